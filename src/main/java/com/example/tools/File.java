/*
 * Stores small values in app-private files opened through MC.Context. An int is stored as one
 * byte, an int array as a length byte followed by one byte per element, and a String as its bytes
 * in the default charset. Each write replaces the whole file, and a file must be read with the
 * same overload that wrote it. Errors are printed and swallowed, so reads fall back to 0 or null.
 */
package com.example.tools;

import android.content.Context;

import com.example.snxxk.huawei.MC;

import java.io.FileInputStream;
import java.io.FileOutputStream;

//读取相关文件
public class File
{
	//将文件内容重新写入
	public static void write(int value,String FileName)
	{
		try 
		{
			// FileOutputStream.write(int) keeps only the low 8 bits, so -1 is stored as 255 and
			// reads back as 255.
			FileOutputStream fout=MC.Context.openFileOutput(FileName, Context.MODE_PRIVATE);
			fout.write(value);
			fout.close();
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	
	//读取一个整型的内容
	public static int read(int value,String FileName)
	{
		// A missing file makes openFileInput throw, so the caller gets 0; an empty file gives -1
		// from read().
		int result=0;
		try 
		{
			FileInputStream _in=MC.Context.openFileInput(FileName);
			if(_in==null)
			{
				result=0;
			}
			else
			{
				result=_in.read();
				_in.close();
			}
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		return result;
	}
	
	//将内容重新写入
	public  static void write(int value[],String FileName)
	{
		int m;
		try 
		{
			FileOutputStream fout=MC.Context.openFileOutput(FileName, Context.MODE_PRIVATE);
			// The length takes a single byte, so an array reads back whole only if it has fewer
			// than 256 elements, each from 0 to 255.
			fout.write(value.length);
			for(m=0;m<value.length;m++)
			{
				fout.write(value[m]);
			}
			fout.close();
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	//读取文件内容
	public static int[] read(int[] value,String FileName)
	{
		int[] v=null;
		int m=0;
		try 
		{
			FileInputStream _in=MC.Context.openFileInput(FileName);
			if(_in==null)
				return null;
			else
			{
				m=_in.read();
				v=new int[m];
				for(m=0;m<v.length;m++)
				{
					v[m]=_in.read();
				}
				_in.close();
			}
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		return v;
	}
	
	public static void write(String value,String FileName)
	{
		try
		{
			FileOutputStream fout=MC.Context.openFileOutput(FileName, Context.MODE_PRIVATE);
			byte[] bytes=value.getBytes();
			fout.write(bytes);
			fout.close();
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	
	public static String read(String value,String FileName)
	{
		String result=null;
		try 
		{
			FileInputStream _in=MC.Context.openFileInput(FileName);
			byte[] bytes=new byte[_in.available()];
			_in.read(bytes);
			result=new String(bytes,0,bytes.length);
			_in.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return result;
	}
	//删除文件
	public static void RemoveFile(String FilePath)
	{
		// Only the name with ".str" appended is deleted.
		FilePath+=".str";
		MC.Context.deleteFile(FilePath);
	}
}

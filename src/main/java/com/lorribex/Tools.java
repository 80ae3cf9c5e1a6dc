package com.lorribex;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.example.snxxk.huawei.MC;

public class Tools {
	
	public static Bitmap CreateImage(int id){
		Bitmap image = BitmapFactory.decodeResource(MC.Context.getResources(), id);
		return image;
	}
	
	public static int Imageid(String s,int xh){
		int imID;
		// With s "bg" and xh 3, this looks up drawable "bg3". getIdentifier returns 0 when no such
		// resource exists.
		String str = s+xh;
		imID = MC.Context.getResources().getIdentifier(str, "drawable", MC.Context.getPackageName());
		return imID;
	}
	
	public static Bitmap createBitmap(int id){
		Resources r = MC.Context.getResources();
		return BitmapFactory.decodeResource(r,id);
		
	}
	/**
	 * 绘制图片
	 * @param g 画布
	 */
	public static void DrawImage(Canvas g,Bitmap im,int x,int y,int ix,int iy,
			int iw,int ih,Paint p){
		// Copies the iw×ih region at (ix,iy) to (x,y) at the same size.
		g.drawBitmap(im, new Rect(ix,iy,ix+iw,iy+ih), new Rect(x,y,x+iw,y+ih), p);
	}
	
	public static void DrawImage(Canvas g,Bitmap im,float x,float y,int ix,int iy,
			int iw,int ih,Paint p){
		
		// Float position allows sub-pixel placement.
		g.drawBitmap(im, new Rect(ix,iy,ix+iw,iy+ih), new RectF(x,y,iw+x,ih+y), p);
	}
}

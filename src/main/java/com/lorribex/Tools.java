/*
 * Static helpers that load drawable bitmaps through the resources of MC.Context and copy a
 * rectangular region of an image onto a canvas without scaling.
 */
package com.lorribex;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.example.snxxk.huawei.MC;

public class Tools {
	
	public static Bitmap CreateImage(int id){
		return BitmapFactory.decodeResource(MC.Context.getResources(), id);
	}
	
	public static int Imageid(String s,int xh){
		// Builds the resource name by appending the number to the prefix, so "bg" with 3 looks up
		// drawable "bg3"; getIdentifier returns 0 when no such drawable exists.
		return MC.Context.getResources().getIdentifier(s+xh, "drawable", MC.Context.getPackageName());
	}
	
	public static Bitmap createBitmap(int id){
		return BitmapFactory.decodeResource(MC.Context.getResources(),id);
		
	}
	/**
	 * 绘制图片
	 * @param g 画布
	 */
	public static void DrawImage(Canvas g,Bitmap im,int x,int y,int ix,int iy,
			int iw,int ih,Paint p){
		// Source and destination rectangles share width and height, so the region is drawn at
		// natural size with its top-left corner at (x, y).
		g.drawBitmap(im, new Rect(ix,iy,ix+iw,iy+ih), new Rect(x,y,x+iw,y+ih), p);
	}
	
	public static void DrawImage(Canvas g,Bitmap im,float x,float y,int ix,int iy,
			int iw,int ih,Paint p){
		
		g.drawBitmap(im, new Rect(ix,iy,ix+iw,iy+ih), new RectF(x,y,iw+x,ih+y), p);
	}
}

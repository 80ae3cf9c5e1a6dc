/*
 * Slides an image right by 10 and up by 17 per upDate, clamped at x 270 and y 110. With guan 2 and
 * stage starting at 1, the first update sets hp to 0 and stage becomes 2.
 */
package com.garnobex;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class effect_ten extends effectBase {
	
	 int vx;
	 int vy;
	 int guan;
	 
	 Bitmap im;
	 int x;
	 int y;
     
	 int stage;
	 public effect_ten(int _x,int _y,Bitmap _im,int _guan )
     {
		  im=_im;
		  x=_x;
		  y=_y;
		  guan=_guan;
		   stage=1;
	 }
	 @Override
	 public void render(Canvas g,Paint paint)
	 {
		 g.drawBitmap(im,x,y,paint);
	 }
	 
	 
	 @Override
	public void upDate() {
		 x+=10;
		 if(x>=270)x=270;
		 y-=17;
		 if(y<=110)y=110;
		 
		 if(guan-stage==1) 
		 {
			 hp=0;
			 
			  stage+=1; 
		 }
	}

}

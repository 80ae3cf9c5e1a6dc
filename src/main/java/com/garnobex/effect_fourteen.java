/*
 * Drops an image 30 pixels per upDate until y is clamped at 370, then counts time down from 10 and
 * sets hp to 0 when time reaches 0.
 */
package com.garnobex;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class effect_fourteen extends effectBase {
    
	 Bitmap im;
	 int x;
	 int y;

	 int time;
	public effect_fourteen(int _x, int _y,Bitmap _im )
    {
       im=_im;
       x=_x;
       y=_y;
       
       time=10;
    }
	
	 @Override
	 public void render(Canvas g,Paint paint)
	 {
		  g.drawBitmap(im,x,y,paint);
	 }
	 
	 @Override
		public void upDate() {
			 y+=30;
			 if(y>=370) 
			 {
				 y=370;
				 time--;
			 }
			 if(time<=0)hp=0;
		}

}

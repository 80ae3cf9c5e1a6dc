/*
 * Grows and shrinks an image around its centre while time counts down from 7, with status
 * switching between growing and shrinking at scales 1.3 and 1. After that, status 2 and a falling
 * ap fade it out until hp is 0.
 */
package com.garnobex;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.example.tools.TPaint;

public class effect_seven extends effectBase {
	Bitmap im;
	int x;
	int y;
	int status;
	float s_w;
	float s_h;
	int time;
	int ap;
	public effect_seven(int _x, int _y,Bitmap _im )
     {
       im=_im;
       x=_x;
       y=_y;
       s_w=1.0f;
       s_h=1.0f;
       time=7;
       status=0;
       ap=255;
     }
	
	 @Override
	 public void render(Canvas g,Paint paint)
	 {
		  paint.setAlpha(ap);
		  TPaint.DrawImagEffect(g, im, x+im.getWidth()/2, y+im.getHeight()/2,0.0f, 0.0f, 0.0f, 0.0f, s_w, s_h,0,0.0f,paint);
		   paint.setAlpha(255); 
	 }
	 
	 @Override
		public void upDate() {
			
			 time--;
			 
			 if( time>=0)
			 {
			 	if(status==0)
			 	{
			 		 s_w+=0.3;
			 		 s_h+=0.3;
			 		 if(s_w>=1.3f&&s_h>=1.3f) 
			 		 status=1;
			 	}
			 	else if(status==1)
			 	{
			 		s_w-=0.3;
			 		s_h-=0.3;
			 		if(s_w<=1f&&s_h<=1f)
			 		status=0;
			 		
			 	}
			 	else if(status==2)
			 	{
			 		s_w=1f;
			 		s_h=1f;
			 	}
			 	
			 }
			 if(time<0)
			 {
				 
				 // time is reset to -2 so it stays negative; ap then loses 60 per update and goes
				 // below 0 on the fifth one (255 down to -45).
				 time=-2;
				 status=2;
				 
				 ap-=60;
				 if(ap<=0) hp=0;
				
			 }
			
		}

}

/*
 * Pulses an image around its centre between scale 1 and 1.3 for seven updates, then holds it and
 * fades it out by 60 alpha per update until hp is 0. render applies ap to the shared paint and
 * then restores 255.
 */
package com.garnobex;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.example.tools.TPaint;

public class effect_nine extends effectBase{
    Bitmap im;
    int x;
    int y;
    int  status;
    float s_w;
    float s_h;
    int time;
    int ap;
    public  effect_nine(int _x ,int _y,Bitmap _im)
    {
    	 im=_im;
         x=_x;
         y=_y;
         s_w=1f;
         s_h=1f;
         time=7;
         status=0;
         ap=255;
    }
    
    @Override
	public void render(Canvas g, Paint paint) {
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
    	 		s_w=1.0f;
    	 		s_h=1.0f;
    	 	}
    	 	
    	 }
    	 if(time<0)
    	 {
    		 
    		 // Pinning time at -2 keeps every later update in this fade branch; alpha goes 255,
    		 // 195, 135, 75, 15, then -45, so the effect ends on the fifth fade update.
    		 time=-2;
    		 status=2;
    		 ap-=60;
    		
    		 if(ap<=0) hp=0;
    	 }
	}

}

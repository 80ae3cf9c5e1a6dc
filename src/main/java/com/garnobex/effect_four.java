/*
 * A spinning sprite that flies off at a random velocity while it grows and fades. Each upDate
 * scales it up by 0.3 to a cap of 1.5, turns it 30 degrees, moves it and lowers alpha by 40 until
 * hp is 0.
 */
package com.garnobex;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.example.tools.TPaint;

import java.util.Random;

public class effect_four  extends effectBase{
	Bitmap im;
	int x;
	int y;
   
	float s_w;
	float s_h;
    
    int alpha;
    int angle;
    int vx;
    int vy;
    Random Ran;
    public effect_four(int _x,int _y,Bitmap _im)
    {
    	 im=_im;
    	x=_x;
        y=_y;
        s_w=s_h=0.5f;
        hp=1;
        Ran  = new Random();
        // vx falls in -30..29 and vy in 25..49; y moves by -vy, so the sprite always rises.
        vx = Math.abs(Ran.nextInt() % 60) - 30;
        vy = Math.abs(Ran.nextInt() % 25) + 25;
        angle =  Math.abs(Ran.nextInt() % 360) ;
        alpha = 255;
    }
    
     
     @Override
 	public void render(Canvas g, Paint paint) {
    	// The alpha is set on the shared paint and put back to 255 after drawing, so later draws
    	// are not faded.
    	paint.setAlpha(alpha);
    	paint.setDither(true); 
        TPaint.DrawImagEffect(g, im, x+im.getWidth()/2, y+im.getHeight()/2,
        		 0.0f, 0.0f, 0.0f, 0.0f, s_w, s_h, angle,0, paint);
        paint.setAlpha(255);
     }
 	@Override
 	public void upDate() {
 		   s_w+=0.3f;
 		   s_h+=0.3f;
 		  if(s_w>=1.5f)s_w=1.5f;
 	      if(s_h>=1.5f)s_h=1.5f;
 		  angle += 30;
 		  if(angle>=360)angle=0;
 		  
 		  x  = x+vx;
 		  y += -vy;
 		  // Starting from 255, alpha drops to 15 after six updates and to -25 on the seventh,
 		  // which ends the effect.
 		  alpha-=40 ;
 		  if(alpha<=0)hp=0;
 	}
 	

}

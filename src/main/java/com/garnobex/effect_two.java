/*
 * Cycles frames 0 to 4 of an 11-by-14 strip, taking source x from fi*11. Each upDate moves the
 * sprite by a velocity drawn once in -20..19 per axis and reverses it past the screen edges
 * Main.SW and Main.SH minus the bitmap size.
 */
package com.garnobex;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.example.snxxk.huawei.Main;
import com.lorribex.Tools;

import java.util.Random;

public class effect_two extends effectBase {

	 Bitmap im;
	 Random m_random;
	 int vx;
	 int vy;
	 int x;
	 int y;
	 
	 boolean suofang_k;
	 
	 float s_w;
	 float s_h;

	 int fi;
	 
	 public  effect_two(int _x ,int _y,Bitmap _im)
	 {
		 im=_im;
		 m_random=new Random();
		 // The abs of nextInt() % 40 gives 0..39, so subtracting 20 yields -20..19.
		 vx = Math.abs(m_random.nextInt() % 40) - 20;
		 vy = Math.abs(m_random.nextInt() % 40) - 20;
		 
		x=_x;
		y=_y;
	    suofang_k=false;
	    
	    s_w=1.0f;
	    s_h=1.0f;
	 }
	 
		@Override
		public void render(Canvas g, Paint paint) {
			Tools.DrawImage(g, im, x, y, fi*11, 0,11, 14, paint);
		}
		
		@Override
		public void upDate() {
			fi++;if(fi>=5)fi=0;
			if( x < Main.SW - im.getWidth() || x > 0
					||  y > 0  || y < Main.SH - im.getHeight() )
			{
				 x += vx;
				 y += vy;
			}
			if(x > Main.SW - im.getWidth() || x < 0
					||  y < 0  || y > Main.SH - im.getHeight() )
			{
				vx=-vx;
				vy=-vy ;
			}
		
		}

}

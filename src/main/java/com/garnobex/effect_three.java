/*
 * Shows a firework: the rocket frames in im_huomiao climb 80 pixels per upDate until y reaches
 * tz_y. Then one of four burst animations is picked at random and played, and hp goes to 0 when
 * the burst frames run out. status 0 is the climb and status 1 the burst; render and upDate both
 * branch on it.
 */
package com.garnobex;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public class effect_three extends effectBase {
       
	    Bitmap[] im_huomiao;
	    Bitmap[] im_yanhua1;
	    Bitmap[] im_yanhua2;
	    Bitmap[] im_yanhua3;
	    Bitmap[] im_yanhua4;
	    
	    int fi;
        int fi_yanhua1;
        int fi_yanhua2;
        int fi_yanhua3;
        int fi_yanhua4;
        
        /**
         * Height at which the climb stops; the burst starts once y <= tz_y.
         */
        int tz_y;
	    int status;
	    
	    int vx;
		int vy;
		// random roll (0-99) choosing which burst animation is shown
		int variant;
		
		int fi_yanhua5;
		int x;
		int y;
       
		Random r;
	    
       public effect_three(int _x,int _y,int _tz_y,Bitmap[] _im_huomiao,
    		  Bitmap[] _im_yanhua1,Bitmap[] _im_yanhua2,Bitmap[] _im_yanhua3,
    		  Bitmap[] _im_yanhua4) 
       {
    	   im_huomiao=_im_huomiao;
    	   im_yanhua1=_im_yanhua1;
    	   im_yanhua2=_im_yanhua2;
    	   im_yanhua3=_im_yanhua3;
    	   im_yanhua4=_im_yanhua4;
    	   
    	   status=0;
    	   
    	   fi=0;
    	   fi_yanhua1=0;
    	   fi_yanhua2=0;
    	   fi_yanhua3=0;
    	   fi_yanhua4=0;
           x=_x;
    	   y=_y;
    	   hp=1;
    	   tz_y=_tz_y;
    	   r=new Random();
       }
       @Override
  	   public void render(Canvas g,Paint paint)
  	  {
       	  if(status==0) g.drawBitmap(im_huomiao[fi],x,y,paint);
          if(status==1)
          {
        	  // With variant in 0..99, the four bursts get 30%, 20%, 20% and 30% of the rolls; a
        	  // roll of 45, for example, draws im_yanhua2.
        	  if(variant<30)
        		  g.drawBitmap(im_yanhua1[fi_yanhua1],x-70,y-40,paint);
        	  else if(variant<50)
        		  g.drawBitmap(im_yanhua2[fi_yanhua2],x-70,y-50,paint);
        	  else if(variant<70)
        		  g.drawBitmap(im_yanhua3[fi_yanhua3],x-70,y-50,paint);
        	  else                             
        		  g.drawBitmap(im_yanhua4[fi_yanhua4],x-70,y-50,paint);
        	  
          }
        	  
  	  }
       @Override
		public void upDate() 
       {
    	  if(status==0)
    	  { 
    		  y-=80;
    		  fi++;
    		  if(fi>=im_huomiao.length)
    		  fi=0;
    		  if(y<=tz_y)
    		  {
    			  status=1;
    			  variant=Math.abs(r.nextInt()%100);
    		  }
    	  }
    	  // This runs in the same upDate that switched status, so the first burst frame drawn is
    	  // index 1.
    	  if(status==1)
    	  {
    			  // All four counters advance together, so hp becomes 0 when the shortest burst
    			  // array ends, whichever burst is shown.
    			  fi_yanhua1++;
    			  if(fi_yanhua1>=im_yanhua1.length)
    			  hp=0;
    			  fi_yanhua2++;
    			  if(fi_yanhua2>=im_yanhua2.length)
        			  hp=0;
    			  fi_yanhua3++;
    			  if(fi_yanhua3>=im_yanhua3.length)
        			  hp=0;
    			  fi_yanhua4++;
    			  if(fi_yanhua4>=im_yanhua4.length)
        			  hp=0;
    	  }
       }
       

}

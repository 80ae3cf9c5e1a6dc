package com.garnobex;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Moves down until y reaches 50, then jumps back toward the top and rests at y 0; ends after ten
 * updates.
 */
public class effect_thirteen extends effectBase {
    Bitmap im;
    int x;
    int y;
    int time;
    int status;
    public effect_thirteen(int _x,int _y,Bitmap _im){
        im=_im;
        x=_x;
        y=_y;
        time=10;
        status=0;
    }
    @Override
    public void render(Canvas g, Paint paint) {
        g.drawBitmap(im,x,y,paint);
    }

    @Override
    public void upDate() {
       // Not an else: the tick that sets status 1 also moves up 50. From y -100: 20, then 140 and
       // 90, then pinned at 0.
       if(status==0){
           y+=120;
           if(y>=50)
               status=1;
       }
       if(status==1){
           y-=50;
           if(y<=50)
               y=0;
       }

        time--;
        if(time<=0)
            hp=0;
    }
}

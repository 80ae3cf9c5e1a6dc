/*
 * Drops a bitmap by 30 per upDate until y is clamped at 370, then holds it there. time counts down
 * only while the bitmap is held, so the effect ends on the tenth update at 370, counting the
 * arrival.
 */
package com.garnobex;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class effect_eleven extends effectBase {
    Bitmap im;
    int x;
    int y;
    int time;
    public effect_eleven(int _x,int _y,Bitmap _im){
        im=_im;
        x=_x;
        y=_y;
        time=10;
    }
    @Override
    public void render(Canvas g, Paint paint) {
        g.drawBitmap(im,x,y,paint);
    }

    @Override
    public void upDate() {
      y+=30;
        if(y>=370){
            y=370;
            time--;
        }

        if(time<=0)
            hp=0;
    }
}

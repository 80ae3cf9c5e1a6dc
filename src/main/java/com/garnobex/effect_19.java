/*
 * Shows one bitmap that pulses in scale for seven updates and then fades out slowly.
 */
package com.garnobex;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.example.tools.TPaint;

public class effect_19 extends effectBase {
    Bitmap im;
    float s_w;
    float s_h;
    int alpha;
    int x;
    int y;
    int status;
    int time;
    public effect_19(int _x,int _y,Bitmap _im){
        im=_im;
        x=_x;
        y=_y;
        s_w=1;
        s_h=1;
        status=0;
        alpha=255;
        time=7;
    }
    @Override
    public void render(Canvas g, Paint paint) {
        paint.setAlpha(alpha);
        // Offsets x and y by half the bitmap size, so the point passed is the centre of the box
        // whose top-left corner is x, y.
        TPaint.DrawImagEffect(g,im,x+im.getWidth()/2,y+im.getHeight()/2,0,0,0,0,s_w,s_h,0,0,paint);
        // Restores full opacity, because the manager passes the same Paint to every effect it
        // draws next.
        paint.setAlpha(255);
    }

    @Override
    public void upDate() {
        time--;
        // While time runs from 6 down to 0, the scale flips each update between about 1.3 and 1,
        // ending at about 1.3.
        if(time>=0){
            if(status==0){
                s_w+=0.3;
                s_h+=0.3;
                if(s_w>=1.3f&&s_h>=1.3f)
                    status=1;
            }else if(status==1){
                s_w-=0.3;
                s_h-=0.3;
                if(s_w<=1&&s_h<=1)
                    status=0;
            }else if(status==2){
                s_w=1;
                s_h=1;
            }
        }
        if(time<0){
            // Holding time at -2 keeps each later decrement negative, so the pulse block stays
            // skipped and the fade keeps the last pulse scale.
            time=-2;
            status=2;
            // Steps of 20 take alpha from 255 to -5 in thirteen updates, so the effect lasts
            // twenty updates in all.
            alpha-=20;
            if(alpha<=0){
                hp=0;
            }
        }
    }
}

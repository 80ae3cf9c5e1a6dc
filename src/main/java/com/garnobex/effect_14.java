/*
 * Moves a 250-by-264 frame of im upward by 50 per upDate, and draws im2 at the left edge, 180
 * below it. boom_fi alternates between frames 0 and 8, because adding 8 to 8 goes past 9 and
 * resets it to 0.
 */
package com.garnobex;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.example.tools.TPaint;

import java.util.Random;

public class effect_14 extends effectBase {
    Bitmap im;
    Bitmap im2;
    float s_w;
    float s_h;
    int vx;
    int vy;
    int a;
    int alpha;
    int x;
    int y;
    int boom_fi;
    Random Ran;

    public effect_14(int _x, int _y, Bitmap _im, Bitmap im_2) {
        im = _im;
        im2 = im_2;
        x = _x;
        y = _y;
        hp = 1;
        Ran = new Random();
    }

    @Override
    public void render(Canvas g, Paint paint) {
        TPaint.DrawPartImage(g, im, x, y, 0, boom_fi * 264, 250, 264, false, paint);
        g.drawBitmap(im2, 0, y + 180, paint);
    }

    @Override
    public void upDate() {
        boom_fi += 8;
        if (boom_fi > 9)
            boom_fi = 0;

        y -= 50;
        // Lifetime is ceil((y + 725) / 50) updates; starting from y 0 that is 15 updates, ending
        // at y -750.
        if (y <= -725)
            hp = 0;
    }
}

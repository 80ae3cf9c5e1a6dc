/*
 * Plays every other 75-by-61 frame of a strip at x, y at unit scale. fi goes 0, 2, 4, 6, 8, 10,
 * and the sixth upDate takes it to 12, past 11, which ends the effect.
 */
package com.garnobex;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.example.tools.TPaint;

import java.util.Random;

public class effect_15 extends effectBase {
    Bitmap im;
    Bitmap im2;
    float s_w;
    float s_h;
    int vx;
    int vy;
    int x;
    int y;
    int a;
    int fi;
    public static int fff;
    Random Ran;

    public effect_15(int _x, int _y, Bitmap _im) {
        im = _im;
        x = _x;
        y = _y;
        hp = 1;
        s_w = 1;
        s_h = 1;
    }

    @Override
    public void render(Canvas g, Paint paint) {
        TPaint.DrawImagEffect(g, im, x, y, 0, fi * 61, 75, 61, s_w, s_h, 0, 0, paint);
    }

    @Override
    public void upDate() {
        fi += 2;
        if (fi > 11)
            hp = 0;
    }
}

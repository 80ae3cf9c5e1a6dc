/*
 * Plays a three-frame strip of 157-pixel cells at x, y in two passes, tracked by op, then ends.
 */
package com.garnobex;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.example.tools.TPaint;

import java.util.Random;

public class effect_16 extends effectBase {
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
    int op;
    public static int fff;
    Random Ran;

    public effect_16(int _x, int _y, Bitmap _im) {
        im = _im;
        x = _x;
        y = _y;
        hp = 1;
        s_w = 1;
        s_h = 1;
        op = 0;
    }

    @Override
    public void render(Canvas g, Paint paint) {
        TPaint.DrawImagEffect(g, im, x, y, fi * 157, 0, 157, 157, 1, 1, 0, 0, paint);
    }

    @Override
    public void upDate() {
        if (op == 0) {
            fi++;
            if (fi > 2) {
                fi = 0;
                op = 1;
            }
        }

        // This is not an else: the update that switches op to 1 also runs this block, so fi goes
        // 3, 0, 1 within one call. The drawn frames are 0, 1, 2, 1, 2, and the fifth update ends
        // the effect.
        if (op == 1) {
            fi++;
            if (fi > 2)
                hp = 0;

        }

    }
}

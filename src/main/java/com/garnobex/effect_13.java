/*
 * Steps through a strip of 98-by-101 frames at x, y, advancing one frame per upDate. The fifth
 * call leaves boom_fi at 5 and sets hp to 0, so the manager frees the slot before frame 5 can be
 * drawn.
 */
package com.garnobex;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.example.tools.TPaint;

import java.util.Random;

public class effect_13 extends effectBase {
    Bitmap im;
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

    public effect_13(int _x, int _y, Bitmap _im) {
        im = _im;
        x = _x;
        y = _y;
        hp = 1;
    }

    @Override
    public void render(Canvas g, Paint paint) {
        TPaint.DrawPartImage(g, im, x, y, 0, boom_fi * 101, 98, 101, false, paint);
    }

    @Override
    public void upDate() {
        boom_fi++;
		if (boom_fi > 4)
			hp = 0;
    }
}

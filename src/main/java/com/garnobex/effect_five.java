/*
 * Moves the number dedao_f right by vx and up by vy on each upDate; once y reaches 85 or less, at
 * any x, it sets hp to 0 and scoreEffectEnded to 1.
 */
package com.garnobex;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.example.tools.TPaint;

public class effect_five extends effectBase {
	Bitmap im; 
    float angle;

	float vx;
	float vy;
	float radius;
	int x;
	int y;
    
    public int dedao_f;
    
	public effect_five(int x, int y, Bitmap im,int dedao_f, float vx,float vy)
	{
		this.x = x;
        this.y = y;
        this.im = im;
        this.dedao_f=dedao_f;
        this.vx=vx;
        this.vy=vy;
	}

	@Override
	public void render(Canvas g, Paint paint) {
		TPaint.BMDrawNumber(g, dedao_f, im, x, y, 150, 18, paint);
	}

	@Override
	public void upDate() {
		// The compound assignment narrows back to int, so a vx of 0.9 leaves a positive x
		// unchanged from frame to frame.
		x += vx;
		y -= vy;
		
		if(x <=  150 && y<=  85 )
		{
			hp = 0;
		}
		else if(x >=  150 && y<=  85)
		{
			hp = 0;
		}
		if(hp == 0 )
			scoreEffectEnded = 1;
	}

}

/*
 * Abstract base for frame-driven effects: subclasses draw in render, advance in upDate, and signal
 * completion by dropping hp to zero.
 */
package com.garnobex;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.example.snxxk.huawei.Base;

public abstract class effectBase extends Base {
	public int hp = 1;
	public static int scoreEffectEnded=0;

	public effectBase() {
		scoreEffectEnded = 0;
	}

	public abstract void render(Canvas g, Paint paint);

	public abstract void upDate();
}

package com.example.snxxk.huawei;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;

/**
 * The host's screen: a SurfaceView whose holder locks a Canvas on a bitmap of the display's size
 * and posts nothing. Only the newest view's thread draws; older ones stop at lockCanvas. With
 * {@link #stepped} set, the game's thread stops there too, and the test runs the loop's steps.
 */
@Implements(SurfaceView.class)
public class HostScreen extends ShadowSurfaceView {
	static volatile boolean stepped;
	/** With this set, lockCanvas answers null, as it does while a view has no surface. */
	static volatile boolean noSurface;
	private static volatile int generation;
	private static volatile Holder current;
	private static CountDownLatch parked = new CountDownLatch(1);

	private final Holder holder = new Holder();

	@Override
	@Implementation
	protected SurfaceHolder getHolder() {
		return holder;
	}

	/** Waits until the newest view's thread has stopped at lockCanvas (stepped mode). */
	static void awaitParked() throws InterruptedException {
		parked.await(10, TimeUnit.SECONDS);
	}

	/** A copy of what the screen shows now, or null before the first frame. */
	static Bitmap snapshot() throws InterruptedException {
		Holder h = current;
		if (h == null || h.screen == null) return null;
		h.drawing.acquire();
		try {
			return h.screen.copy(Bitmap.Config.ARGB_8888, false);
		} finally {
			h.drawing.release();
		}
	}

	static class Holder extends ShadowSurfaceView.FakeSurfaceHolder {
		final int gen;
		final Semaphore drawing = new Semaphore(1);
		Bitmap screen;

		Holder() {
			gen = ++generation;
			current = this;
			parked = new CountDownLatch(1);
		}

		@Override
		public Canvas lockCanvas(Rect dirty) {
			if (stepped || gen != generation) {
				if (gen == generation) parked.countDown();
				while (true) LockSupport.park();
			}
			if (noSurface) return null;
			drawing.acquireUninterruptibly();
			if (screen == null) {
				screen = Bitmap.createBitmap(MainActivity.SJ_SW, MainActivity.SJ_SH,
						Bitmap.Config.ARGB_8888);
			}
			return new Canvas(screen);
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
			drawing.release();
		}
	}
}

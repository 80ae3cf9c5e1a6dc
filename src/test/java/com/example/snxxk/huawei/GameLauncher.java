package com.example.snxxk.huawei;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.valtelor.Background;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.FileOutputStream;

/**
 * The start: runs MainActivity on the host's screen until the menu shows, sends the taps of
 * -Dtaps ("x,y" pairs in the game's 480x800 space, or "back", separated by ';'), and writes what
 * the screen shows to target/screen.png. Not part of mvn test; see README.md.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi", shadows = HostScreen.class)
public class GameLauncher {

	/** Tells Robolectric's MediaPlayer that every sound has some length. */
	static void giveSoundsLength() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	@Test
	public void run() throws Exception {
		HostScreen.stepped = false;
		giveSoundsLength();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		long end = System.currentTimeMillis() + 60000;
		while (MC.main.background == null || MC.main.background.canvaIndex != Background.menu) {
			if (System.currentTimeMillis() > end) throw new AssertionError("the menu never showed");
			Thread.sleep(50);
		}
		Thread.sleep(1000);
		for (String tap : System.getProperty("taps", "").split(";")) {
			tap = tap.trim();
			if (tap.isEmpty()) continue;
			if (tap.equals("back")) {
				activity.onKeyDown(KeyEvent.KEYCODE_BACK,
						new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			} else {
				String[] xy = tap.split(",");
				touch(activity.gameView, MotionEvent.ACTION_DOWN, Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
				Thread.sleep(100);
				touch(activity.gameView, MotionEvent.ACTION_UP, Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
			}
			Thread.sleep(1500);
		}
		Bitmap screen = HostScreen.snapshot();
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Wrote target/screen.png");
	}

	static void touch(MC view, int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
		view.onTouchEvent(e);
		e.recycle();
	}
}

/*
 * Runs MainActivity under Robolectric with the HostScreen shadow and polls until the game's own
 * thread reaches the menu. One test waits for an effect_three in the effect list, then samples
 * screen pixels for the menu buttons. The other runs without a surface and checks that the thread
 * ends once the activity is destroyed. HostScreen's flags are static and outlive each test, so
 * start() clears stepped and teardown restores both flags.
 */
package com.example.snxxk.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.garnobex.effectBase;
import com.garnobex.effect_three;
import com.valtelor.Background;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Job 1: the game's own thread runs the splash to the menu on the host's screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi", shadows = HostScreen.class)
public class StartTest {

	Thread thread;

	@After
	public void stopThread() throws Exception {
		HostScreen.stepped = true;
		HostScreen.noSurface = false;
		// The thread field must already be set by start(), or this line throws a
		// NullPointerException.
		if (thread.isAlive()) HostScreen.awaitParked();
	}

	ActivityController<MainActivity> start() {
		HostScreen.stepped = false;
		GameLauncher.giveSoundsLength();
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		// The thread is captured here so teardown and the join below can check whether it is still
		// alive.
		thread = controller.get().gameView.thread;
		return controller;
	}

	@Test
	public void splashLoadsEverythingThenTheMenuOpensWithFireworks() throws Exception {
		start();
		Main main = MC.main;
		// Both wait loops share this one 30-second deadline, so the menu check only gets the time
		// the fireworks wait left over.
		long end = System.currentTimeMillis() + 30000;
		while (!fireworks(main) && System.currentTimeMillis() < end) Thread.sleep(20);

		assertEquals(Background.menu, main.background.canvaIndex);
		assertEquals(360, main.background.dutiao_x);
		assertNotNull(main.sound_ziji);
		assertNotNull(main.guan);
		assertNotNull(main.game);
		assertTrue(fireworks(main));
		while (!menuShown() && System.currentTimeMillis() < end) Thread.sleep(20);
		assertTrue("menu not on the screen", menuShown());
	}

	@Test
	public void withoutASurfaceTheGameGoesOnAndItsThreadEndsWithTheActivity() throws Exception {
		HostScreen.noSurface = true;
		ActivityController<MainActivity> controller = start();
		long end = System.currentTimeMillis() + 30000;
		// The null check comes first because the game thread may not have built the background
		// yet.
		while (MC.main.background == null || MC.main.background.canvaIndex != Background.menu) {
			assertTrue("the menu never came", System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
		controller.pause().stop().destroy();
		// join returns after 5 seconds even if the thread lives, so the assertion below decides.
		thread.join(5000);
		assertFalse(thread.isAlive());
	}

	/** The shop, start and exit buttons at three corners; a passing spark may cover one. */
	static boolean menuShown() throws InterruptedException {
		Bitmap shot = HostScreen.snapshot();
		int seen = 0;
		if (near(shot.getPixel(4, 34), 230, 140, 30)) seen++;
		if (near(shot.getPixel(139, 364), 60, 180, 75)) seen++;
		if (near(shot.getPixel(350, 604), 200, 60, 60)) seen++;
		return seen >= 2;
	}

	static boolean fireworks(Main main) {
		if (main.effect_m == null) return false;
		for (effectBase e : main.effect_m.tx) if (e instanceof effect_three) return true;
		return false;
	}

	static boolean near(int pixel, int r, int g, int b) {
		// Each channel must differ by under 10: a red of 239 matches 230, but 240 does not.
		return Math.abs(Color.red(pixel) - r) < 10 && Math.abs(Color.green(pixel) - g) < 10
				&& Math.abs(Color.blue(pixel) - b) < 10;
	}
}

package com.example.snxxk.huawei;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.example.tools.File;
import com.valtelor.Background;
import com.valtelor.Game;
import com.quanovan.Guan;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

/**
 * Builds MainActivity on the host's screen in stepped mode: the game's thread stops at its first
 * lockCanvas and the test runs the loop's own steps (paint, MC.main.UpDate(), SMSCallBack()).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi", shadows = HostScreen.class)
public abstract class GameTest {
	ActivityController<MainActivity> controller;
	MainActivity activity;
	MC view;
	Main main;
	Background bg;
	Game game;
	Guan guan;
	final Bitmap screen = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
	final Canvas canvas = new Canvas(screen);

	/** Starts the game, or starts it again as after a restart, and runs it to the menu. */
	@Before
	public void startGame() throws Exception {
		HostScreen.stepped = true;
		GameLauncher.giveSoundsLength();
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		view = activity.gameView;
		main = MC.main;
		HostScreen.awaitParked();
		step(36);
		bg = main.background;
		game = main.game;
		guan = main.guan;
	}

	/** One pass of MC.run's loop for each n. */
	void step(int n) {
		for (int i = 0; i < n; i++) {
			view.onPaint(canvas);
			main.UpDate();
			view.SMSCallBack();
		}
	}

	/** Runs the loop until the state holds, at most max passes. */
	void stepUntil(BooleanSupplier state, int max) {
		for (int i = 0; i < max && !state.getAsBoolean(); i++) step(1);
		assertTrue("state not reached in " + max + " steps", state.getAsBoolean());
	}

	/** From the menu or level select: the given level, with the tutorial already seen. */
	void play(int level) {
		if (bg.canvaIndex == Background.levels_one) tap(40, 50);
		File.write(1, "jieshao_jj");
		int unlocked = activity.getSharedPreferences(Main.cun_levels_gk, 0).getInt("levels_gk_jj", 0);
		activity.getSharedPreferences(Main.cun_levels_gk, 0).edit()
				.putInt("levels_gk_jj", Math.max(unlocked, level - 1)).commit();
		tap(240, 394);
		tapLevel(level);
		step(1);
	}

	/** Pause, then the pause panel's level select. */
	void leaveLevel() {
		tap(417, 72);
		tap(195, 490);
	}

	void tapLevel(int level) {
		tap(100 + 99 * ((level - 1) % 4), 207 + 95 * ((level - 1) / 4));
	}

	/** Sets the board from rows given bottom first; rows not given are empty. */
	void board(int... cells) {
		for (int[] row : game.map) java.util.Arrays.fill(row, 0);
		for (int i = 0; i < cells.length; i++) game.map[i / 7][i % 7] = cells[i];
	}

	/** A board of kinds 1 and 2 with no two equal neighbours. */
	void checkerboard() {
		for (int r = 0; r < game.map.length; r++)
			for (int c = 0; c < 7; c++) game.map[r][c] = (r + c) % 2 + 1;
	}

	/** A checkerboard with a 2x2 block of 3s at the bottom left and a pair of 3s on row 4. */
	void blockOfThrees() {
		checkerboard();
		game.map[0][0] = game.map[0][1] = game.map[1][0] = game.map[1][1] = 3;
		game.map[4][5] = game.map[4][6] = 3;
	}

	/** Clears the block of four: 80 points, and a move is left. */
	void clearFour() {
		blockOfThrees();
		clear(0, 0);
	}

	/** Clears the block of four from 80 below the target. */
	void reachTarget() {
		game.dangqianxiao_dedao_f = guan.guoguan_f - 80;
		clearFour();
	}

	int birds() {
		int n = 0;
		for (int[] row : game.map) for (int v : row) if (v != 0) n++;
		return n;
	}

	void tapCell(int row, int col) {
		tap(63 + 59 * col, 692 - 71 * row);
	}

	/** Selects the group at the cell, then clears it. */
	void clear(int row, int col) {
		tapCell(row, col);
		tapCell(row, col);
	}

	void down(float x, float y) {
		send(MotionEvent.ACTION_DOWN, x, y);
	}

	void up(float x, float y) {
		send(MotionEvent.ACTION_UP, x, y);
	}

	void tap(float x, float y) {
		down(x, y);
		up(x, y);
	}

	void send(int action, float x, float y) {
		GameLauncher.touch(view, action, x, y);
	}

	void back() {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	int savedUnlocked() {
		return activity.getSharedPreferences(Main.cun_levels_gk, 0).getInt("levels_gk_jj", -1);
	}
}

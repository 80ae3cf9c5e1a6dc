/*
 * Walks the game through GameTest's stepped loop, one test per job. Each test starts at the menu
 * that startGame reaches, taps points of the 480x800 screen, runs passes with step or stepUntil,
 * and checks fields, files and preferences. Some taps act at once, while others show only after
 * the next pass, so each step sits between a tap and the assertion that needs it. A purchase is
 * paid by setting MainSMS.IsSucceed to 1 before that step.
 */
package com.example.snxxk.huawei;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Looper;

import com.example.tools.File;
import com.example.tools.Sounds;
import com.garnobex.effectBase;
import com.garnobex.effect_six;
import com.huawei.billing.MainSMS;
import com.valtelor.Background;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;

/** One test for each job of ../shared/JOBS.md from the second on; the first is StartTest. */
public class JobsTest extends GameTest {

	MediaPlayer music() throws Exception {
		return music(main.sounds);
	}

	/**
	 * Sounds keeps its MediaPlayer in the private field mp, so reflection opens it, and whatever
	 * mp holds is returned, null included.
	 */
	static MediaPlayer music(Sounds sounds) throws Exception {
		Field mp = Sounds.class.getDeclaredField("mp");
		mp.setAccessible(true);
		return (MediaPlayer) mp.get(sounds);
	}

	/**
	 * Asserts that the newest AlertDialog shows, clicks its button, then idles the main looper so
	 * the click's posted work is done before the caller checks the result.
	 */
	static void answer(int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void job2_musicAndSoundSwitches() throws Exception {
		// (338, 73) is the music switch and (418, 73) the sound switch; each change shows after
		// the next step and is stored, reading 255 when off and 0 when music is back on.
		assertTrue(music().isPlaying());
		tap(338, 73);
		step(1);
		assertFalse(music().isPlaying());
		assertEquals(255, File.read(0, "BMC"));

		down(418, 73);
		assertEquals(R.raw.buttonclick, Sounds.Voice);
		up(418, 73);
		step(1);
		assertFalse(main.sound_ziji.sound_kaiguan);
		assertEquals(255, File.read(0, "voice"));
		down(338, 73);
		assertEquals(0, Sounds.Voice);
		up(338, 73);
		step(1);
		assertTrue(music().isPlaying());
		assertEquals(0, File.read(1, "BMC"));

		// A Sounds built with 0 must get through Update, Pause and Resume with no track; once
		// BackMusic names a track, Update starts it.
		Sounds noTrack = new Sounds(0);
		noTrack.Update();
		noTrack.Pause();
		noTrack.Resume();
		Sounds.BackMusic = R.raw.bg1;
		noTrack.Update();
		assertTrue(music(noTrack).isPlaying());
	}

	@Test
	public void job3_shopPurchasesAreAnsweredUnpaidAndBackReturns() {
		// Unpaid, the purchase at (367, 279) is settled in one step, leaving InSMS false and the
		// shop open.
		tap(70, 70);
		assertEquals(Background.game_shop, bg.canvaIndex);
		tap(367, 279);
		step(1);
		assertEquals(2, guan.shijian_shu);
		assertFalse(MainSMS.InSMS);
		assertEquals(Background.game_shop, bg.canvaIndex);
		tap(355, 737);
		assertEquals(Background.menu, bg.canvaIndex);

		// Inside a level, (455, 775) opens the shop with shop_z 2; with shijian_shu at 0, (25,
		// 775) raises a panel whose (64, 759) opens it with shop_z 9; leaving returns to the
		// level.
		play(1);
		tap(455, 775);
		assertEquals(2, bg.shop_z);
		tap(367, 407);
		step(1);
		assertEquals(2, guan.shengming_shu);
		assertEquals(Background.game_jiemian_chuangguan, bg.canvaIndex);

		guan.shijian_shu = 0;
		tap(25, 775);
		assertTrue(game.shoudongchukuang);
		tap(64, 759);
		assertEquals(9, bg.shop_z);
		tap(355, 737);
		assertEquals(Background.game_jiemian_chuangguan, bg.canvaIndex);
	}

	@Test
	public void job4_levelSelect() {
		int[] stars = new int[100];
		stars[0] = 2;
		File.write(stars, "xingxing");
		tap(240, 394);
		assertEquals(Background.levels_one, bg.canvaIndex);
		assertEquals(2, game.xing[0]);
		tap(40, 50);
		assertEquals(Background.menu, bg.canvaIndex);
		tap(240, 394);

		// Level 2 is locked: both the unpaid (120, 470) and (380, 470) close jinbuqu with
		// guan_ji_k still 0, while level 3's jinbuqu1 drops by itself.
		tapLevel(2);
		assertTrue(bg.jinbuqu);
		tap(120, 470);
		step(1);
		assertFalse(bg.jinbuqu);
		assertEquals(Background.levels_one, bg.canvaIndex);
		assertEquals(0, bg.guan_ji_k);
		tapLevel(2);
		tap(380, 470);
		assertFalse(bg.jinbuqu);

		tapLevel(3);
		assertTrue(bg.jinbuqu1);
		step(15);
		assertFalse(bg.jinbuqu1);

		tapLevel(1);
		assertEquals(Background.game_jiemian_chuangguan, bg.canvaIndex);
		assertEquals(1, guan.guan);
		assertEquals(5, game.map.length);
		assertEquals(1000, guan.guoguan_f);
	}

	@Test
	public void job5_selectClearScorePackCountdownAndBomb() {
		// The 2x2 block of 3s is one group: the first tap marks it negative, and a tap inside the
		// selection clears it for 80 points.
		play(1);
		blockOfThrees();
		tapCell(0, 0);
		assertTrue(game.map[1][1] < 0);
		assertTrue(game.map[0][2] > 0);
		tapCell(1, 1);
		assertEquals(80, game.dangqianxiao_dedao_f);
		boolean combo = false;
		for (effectBase e : main.effect_m.tx) combo |= e instanceof effect_six;
		assertTrue(combo);
		// On the sixth pass the columns drop two rows: column 0's 1, 2, 1 from rows 2 to 4 move to
		// rows 0 to 2, row 4 empties, and the four cells read 1, 2, 2, 1.
		step(5);
		assertEquals(-3, game.map[0][0]);
		step(1);
		assertArrayEquals(new int[] {1, 2, 2, 1}, new int[] {game.map[0][0], game.map[0][1], game.map[1][0], game.map[1][1]});
		assertEquals(0, game.map[4][0]);
		// play's one pass plus six here make seven, each taking 0.5 from 447.
		assertEquals(447 - 0.5f * 7, guan.time, 0);

		game.zhadan_time = 115;
		step(1);
		assertTrue(game.zhadan_kg);
		int before = birds();
		tap(427, 157);
		assertFalse(game.zhadan_kg);
		assertEquals(80 + 150, game.dangqianxiao_dedao_f);
		assertTrue(birds() < before && birds() >= before - 4);
	}

	@Test
	public void job6_levelPassed() {
		// reachTarget lands exactly on 1000, so the pass and saved unlock come at once; with the
		// full 447 left, three stars and a reward bird follow, and (245, 612) starts level 2.
		play(1);
		reachTarget();
		assertTrue(game.guanguoguan);
		assertEquals(1, savedUnlocked());
		stepUntil(() -> game.jiangniao_tishi, 30);
		assertEquals(3, game.xing[0]);
		assertEquals(3, File.read(game.xing, "xingxing")[0]);
		assertEquals(1, game.fa_length);
		tap(240, 400);
		stepUntil(() -> game.xiayiguan_k, 10);

		tap(245, 612);
		stepUntil(() -> guan.guan == 2, 20);
		assertEquals(1300, guan.guoguan_f);
		assertEquals(8, game.map.length);
		assertEquals(447, guan.time, 0);
	}

	/** The board of the level-1 freeze: clearing the top right leaves no move. */
	void noMoveLeft() {
		// The top row ends in a pair of 2s at columns 5 and 6; clearing them leaves no equal
		// neighbours and a score short of 1000.
		play(1);
		checkerboard();
		game.map[4][6] = 2;
		clear(4, 6);
		stepUntil(() -> game.guanshibai, 20);
	}

	@Test
	public void job7_levelFailedAndLives() {
		// With lives left the life panel rises by itself; (64, 759) spends one, and the board
		// refills to 35 birds.
		noMoveLeft();
		stepUntil(() -> game.zidong_chukuang_shengming, 40);
		assertEquals(1, game.shengmingUsed);
		tap(64, 759);
		assertEquals(1, guan.shengming_shu);
		step(10);
		assertEquals(0, game.shengmingUsed);
		assertEquals(35, birds());

		// With no lives, (414, 759) leads to the failure panel, whose two buttons return to level
		// select with nothing unlocked.
		guan.shengming_shu = 0;
		checkerboard();
		game.map[4][6] = 2;
		clear(4, 6);
		stepUntil(() -> game.zidong_chukuang_shengming_mei, 60);
		tap(414, 759);
		assertTrue(game.shibai_kg);
		tap(300, 607);
		tap(110, 400);
		step(1);
		assertEquals(Background.levels_one, bg.canvaIndex);
		assertEquals(0, bg.guan_ji_k);
	}

	@Test
	public void job8_items() {
		play(1);
		guan.time = 300;
		tap(25, 775);
		assertEquals(400, guan.time, 0);
		assertEquals(1, guan.shijian_shu);

		checkerboard();
		tap(80, 775);
		assertEquals(1, guan.shengming_shu);
		step(10);
		boolean checker = true;
		for (int r = 0; r < 5; r++) for (int c = 0; c < 7; c++) checker &= game.map[r][c] == (r + c) % 2 + 1;
		assertFalse("no new board", checker);

		guan.time = 32.5f;
		step(1);
		assertTrue(game.tishishijian_kg);
		tap(64, 759);
		assertEquals(100, guan.time, 0);
		assertEquals(0, guan.shijian_shu);

		// A reward bird of kind 2 dragged onto the 1 at cell (0, 0) leaves a 3 there and uses the
		// reward up.
		game.fa_length = 1;
		game.fajiangli[0] = 2;
		game.map[0][0] = 1;
		down(244, 150);
		send(android.view.MotionEvent.ACTION_MOVE, 110, 725);
		up(110, 725);
		assertEquals(3, game.map[0][0]);
		assertEquals(0, game.fa_length);
	}

	@Test
	public void job9_pausePanel() {
		play(1);
		tap(417, 72);
		assertTrue(game.zanting_kg);
		float time = guan.time;
		step(5);
		assertEquals(time, guan.time, 0);
		tap(188, 415);
		assertFalse(main.sound_ziji.music_kaiguan);
		tap(285, 490);
		assertFalse(game.zanting_kg);
		step(1);
		assertTrue(guan.time < time);
		leaveLevel();
		assertEquals(Background.levels_one, bg.canvaIndex);
	}

	@Test
	public void job10_tutorialAndHints() {
		// Each of the eleven pages is tapped once jieshao_time reaches 1, and finishing stores 1
		// under jieshao_jj.
		tap(240, 394);
		tapLevel(1);
		assertTrue(game.jieshao_kg);
		for (int i = 0; i < 11; i++) {
			stepUntil(() -> game.jieshao_time == 1, 40);
			tap(200, 100);
		}
		assertFalse(game.jieshao_kg);
		assertEquals(1, File.read(0, "jieshao_jj"));

		leaveLevel();
		play(2);
		guan.time = 200;
		reachTarget();
		stepUntil(() -> game.xiayiguan_k, 30);
		tap(245, 612);
		stepUntil(() -> game.tianniao_kg, 20);
		stepUntil(() -> !game.tianniao_kg, 11);

		leaveLevel();
		play(9);
		assertTrue(game.tishi_bingniao_kg);
		tap(240, 500);
		assertFalse(game.tishi_bingniao_kg);
		leaveLevel();
		play(19);
		assertTrue(game.tishi_hunluan_kg);
		tap(240, 500);
		assertFalse(game.tishi_hunluan_kg);
	}

	@Test
	public void job11_helpAndAbout() {
		tap(240, 484);
		assertEquals(Background.game_help, bg.canvaIndex);
		tap(355, 737);
		assertEquals(Background.menu, bg.canvaIndex);
		tap(57, 680);
		assertEquals(Background.guanyu, bg.canvaIndex);
		tap(355, 737);
		assertEquals(Background.menu, bg.canvaIndex);
	}

	@Test
	public void job12_backKeyAndExit() {
		back();
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(Background.menu, bg.canvaIndex);
		tap(240, 574);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		answer(DialogInterface.BUTTON_NEGATIVE);

		// Back from a level's shop returns to the level; back with Yes in the level goes to level
		// select and saves the stars just set.
		play(1);
		tap(455, 775);
		back();
		assertEquals(Background.game_jiemian_chuangguan, bg.canvaIndex);
		game.xing[0] = 2;
		back();
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals(Background.levels_one, bg.canvaIndex);
		assertEquals(2, File.read(game.xing, "xingxing")[0]);
		back();
		assertEquals(Background.menu, bg.canvaIndex);
		tap(240, 484);
		back();
		assertEquals(Background.menu, bg.canvaIndex);
		tap(57, 680);
		back();
		assertEquals(Background.menu, bg.canvaIndex);
		tap(70, 70);
		back();
		assertEquals(Background.menu, bg.canvaIndex);

		// The replacement manager allows every permission, so the old one can be put back, and
		// turns System.exit into a SecurityException carrying the status.
		SecurityManager before = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(java.security.Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		guan.best_f = 640;
		try {
			back();
			answer(DialogInterface.BUTTON_POSITIVE);
			throw new AssertionError("Yes did not exit");
		} catch (SecurityException exited) {
			assertEquals("exit 0", exited.getMessage());
		} finally {
			System.setSecurityManager(before);
		}
		assertEquals(640, activity.getSharedPreferences(Main.cun_chuangguan_jilvfan, 0).getInt("chuangguan_ff", 0));
	}

	@Test
	public void job13_progressKeptAcrossRestarts() throws Exception {
		// startGame builds a fresh activity and runs it to the menu, so each value asserted
		// afterwards is one the first run saved.
		play(1);
		tap(25, 775);
		reachTarget();
		stepUntil(() -> game.jiangniao_tishi, 30);
		back();
		answer(DialogInterface.BUTTON_POSITIVE);

		startGame();
		tap(240, 394);
		assertEquals(1, bg.guan_ji_k);
		assertEquals(1000, guan.best_f);
		assertEquals(1, guan.shijian_shu);
		assertEquals(2, guan.shengming_shu);
		assertEquals(3, game.xing[0]);
		assertEquals(1, game.fa_length);
		assertEquals(1, game.fajiangli[0]);
		assertEquals(1, game.jiangniao_k);
	}

	@Test
	public void job14_pauseAndResumeTheMusic() throws Exception {
		controller.pause();
		assertFalse(music().isPlaying());
		assertTrue(MC.ispause);
		controller.resume();
		assertTrue(music().isPlaying());
		assertFalse(MC.ispause);
	}

	@Test
	public void job15_paidPurchases() {
		// With a paid answer, both shop items reach 7, the lives are also stored in preferences,
		// and a locked level 2 opens unlocked.
		tap(70, 70);
		tap(367, 279);
		MainSMS.IsSucceed = 1;
		step(1);
		assertEquals(7, guan.shijian_shu);
		tap(367, 407);
		MainSMS.IsSucceed = 1;
		step(1);
		assertEquals(7, guan.shengming_shu);
		assertEquals(7, activity.getSharedPreferences(Main.cun_shengming_shu, 0).getInt("shengming_f", 0));
		tap(355, 737);

		tap(240, 394);
		tapLevel(2);
		tap(120, 470);
		MainSMS.IsSucceed = 1;
		step(1);
		assertEquals(Background.game_jiemian_chuangguan, bg.canvaIndex);
		assertEquals(2, guan.guan);
		assertEquals(1, bg.guan_ji_k);

		// Paid, the failure panel's two buttons skip to level 3 and unlock it.
		game.shibai_kg = true;
		tap(300, 607);
		tap(110, 400);
		MainSMS.IsSucceed = 1;
		step(2);
		assertEquals(3, guan.guan);
		assertEquals(2, bg.guan_ji_k);
		assertEquals(Background.game_jiemian_chuangguan, bg.canvaIndex);
	}
}

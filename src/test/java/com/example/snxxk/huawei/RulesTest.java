/*
 * Pins the rules the jobs rest on by setting boards and fields directly, then calling Game methods
 * or running passes; the last tests check effect_thirteen and the File, TMath and TPaint helpers
 * on their own.
 */
package com.example.snxxk.huawei;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.example.tools.File;
import com.example.tools.TMath;
import com.example.tools.TPaint;
import com.garnobex.effect_thirteen;
import com.huawei.billing.MainSMS;
import com.valtelor.Background;

import org.junit.Test;

import java.util.stream.IntStream;

/** The rules that the jobs rest on. */
public class RulesTest extends GameTest {

	/** The selected cells, numbered row * 7 + column. */
	int[] negatives() {
		// Scanning row 0 first returns the cells sorted, as the assertions expect.
		return IntStream.range(0, game.map.length * 7).filter(i -> game.map[i / 7][i % 7] < 0).toArray();
	}

	/**
	 * A 6 groups with 1s and a 7 with 2s, so (0, 0) takes cells 0 to 2 and (1, 2) takes 7, 8, 9
	 * and the 7 at 15. A tap outside a selection only drops it, and the lone 5 at (0, 6) selects
	 * nothing.
	 */
	@Test
	public void selectionGroupsTheSameKindAndKindsFiveApart() {
		play(1);
		board(1, 6, 1, 3, 4, 4, 5,
				2, 2, 7, 3, 1, 1, 2,
				1, 7, 1, 2, 1, 2, 1,
				2, 1, 2, 1, 2, 1, 2,
				1, 2, 1, 2, 1, 2, 1);
		tapCell(0, 0);
		assertArrayEquals(new int[] {0, 1, 2}, negatives());
		tapCell(0, 3);
		assertArrayEquals(new int[0], negatives());
		tapCell(1, 2);
		assertArrayEquals(new int[] {7, 8, 9, 15}, negatives());
		tapCell(0, 3);
		tapCell(0, 6);
		assertArrayEquals(new int[0], negatives());
	}

	/**
	 * The group is the 2 at (0, 0), the 7 beside it and the 2 above: three birds score 45, as four
	 * score 80, both 5 times the count squared. The 7 stays as a 2; on level 19 the three 7s
	 * become kinds 1 to 4 in place.
	 */
	@Test
	public void clearedBirdsOfKinds6To10BecomeTheirPartnerOrOnLevels19And20ARandomKind() {
		play(10);
		checkerboard();
		game.map[0][0] = 2;
		game.map[0][1] = 7;
		clear(0, 0);
		assertEquals(45, game.dangqianxiao_dedao_f);
		step(6);
		assertEquals(1, game.map[0][0]);
		assertEquals(2, game.map[0][1]);
		assertEquals(1, game.map[1][1]);

		leaveLevel();
		play(19);
		tap(460, 500);
		for (int r = 0; r < game.map.length; r++)
			for (int c = 0; c < 7; c++) game.map[r][c] = (r + c) % 2 + 6;
		game.map[0][0] = 7;
		clear(0, 0);
		step(6);
		for (int v : new int[] {game.map[0][0], game.map[1][0], game.map[0][1]}) assertTrue(v >= 1 && v <= 4);
		assertEquals(6, game.map[2][0]);
		assertEquals(6, game.map[1][1]);
	}

	/**
	 * A checkerboard reports true, and any matching pair, across a row or up a column, makes it
	 * false.
	 */
	@Test
	public void noMoveIsFoundOnlyWhenNoNeighboursMatch() {
		play(1);
		int[] full = {5, 5, 5, 5, 5, 5, 5};
		checkerboard();
		assertTrue(game.chaozhao_shengyu(full, main.effect_m, guan));
		game.map[2][3] = game.map[2][4];
		assertFalse(game.chaozhao_shengyu(full, main.effect_m, guan));
		checkerboard();
		game.map[3][6] = game.map[4][6];
		assertFalse(game.chaozhao_shengyu(full, main.effect_m, guan));
	}

	@Test
	public void targetScoreForEachLevelOnStartAndOnClear() {
		for (int level = 1; level <= 20; level++) {
			play(level);
			assertEquals(level, guan.guan);
			assertEquals(target(level), guan.guoguan_f);
			leaveLevel();
		}
		play(1);
		for (int level = 2; level <= 21; level++) {
			game.guoguan = true;
			step(1);
			assertEquals(level > 20 ? 1 : level, guan.guan);
			assertEquals(target(guan.guan), guan.guoguan_f);
		}
	}

	/**
	 * 300 more per level from 1000, so level 9 gets 3400, except the four levels listed.
	 */
	static int target(int level) {
		switch (level) {
		case 7: return 2900;
		case 8: return 3000;
		case 19: return 7000;
		case 20: return 8000;
		default: return 1000 + 300 * (level - 1);
		}
	}

	/**
	 * Score 1000 passes and 999 fails; guan.po holds off the failure, and at time 32 a short score
	 * neither fails nor passes.
	 */
	@Test
	public void passOrFailWhenNoMoveIsLeft() {
		play(1);
		guan.time = 100;
		game.fengoubugou(1, 1000, main.effect_m, guan, 1000);
		assertTrue(game.guanguoguan);
		game.guanguoguan = false;
		game.fengoubugou(1, 999, main.effect_m, guan, 1000);
		assertTrue(game.guanshibai);
		game.guanshibai = false;
		guan.po = true;
		game.fengoubugou(1, 999, main.effect_m, guan, 1000);
		assertFalse(game.guanshibai);
		guan.po = false;
		guan.time = 32;
		game.fengoubugou(1, 999, main.effect_m, guan, 1000);
		assertFalse(game.guanshibai || game.guanguoguan);
		game.fengoubugou(1, 1000, main.effect_m, guan, 1000);
		assertTrue(game.guanguoguan);
	}

	/**
	 * 170, 223 and 224 left give one, two and three stars; the reward bird comes with the third.
	 */
	@Test
	public void starsByTimeLeftAndTheRewardBirdAtThree() {
		play(1);
		int[] times = {170, 223, 224};
		for (int stars = 1; stars <= 3; stars++) {
			guan.time = times[stars - 1];
			reachTarget();
			stepUntil(() -> game.xiayiguan_k || game.jiangniao_tishi, 30);
			assertEquals(stars, game.xing[0]);
			assertEquals(stars == 3 ? 1 : 0, game.fa_length);
			if (stars < 3) tap(345, 612);
			step(1);
		}
	}

	/**
	 * With 35 birds, bonus is 100 times (10 minus birds left), clamped: 32 cleared leaves 3 for
	 * 700, 20 leaves 15 for 0, 36 gives 1100 cut to 1000. Running out adds 700 to 100.
	 */
	@Test
	public void leftoverBonusIs100ForEachBirdUnderTenClampedTo0And1000() {
		play(1);
		game.shenyujige = true;
		int[][] clearedAndBonus = {{32, 700}, {20, 0}, {35, 1000}, {36, 1000}};
		for (int[] c : clearedAndBonus) {
			game.shengyu_jishu = c[0];
			view.onPaint(canvas);
			assertEquals(c[1], game.jiade);
		}
		game.shengyu_jishu = 32;
		game.dangqianxiao_dedao_f = 100;
		stepUntil(() -> !game.shenyujige, 12);
		assertEquals(800, game.dangqianxiao_dedao_f);
		assertEquals(0, game.map[0][0]);
	}

	/**
	 * Four birds charge zhadan_time to 12; from 113 two passes reach 115 and arm the bomb. Hitting
	 * two birds still scores 150; level 15 scores 300.
	 */
	@Test
	public void bombChargesFromClearsAndTimeAndClearsA2x2BlockInsideTheBoard() {
		play(1);
		clearFour();
		assertEquals(12, game.zhadan_time);
		game.zhadan_time = 113;
		guan.time = 441;
		step(2);
		assertEquals(115, game.zhadan_time);
		assertTrue(game.zhadan_kg);
		assertTrue(game.jiangzhadan_tishi);
		assertEquals(1, File.read(0, "jiang_zhadan"));

		board(new int[28]);
		game.map[4][2] = 1;
		game.map[4][3] = 2;
		int score = game.dangqianxiao_dedao_f;
		tap(427, 157);
		assertEquals(0, game.map[4][3]);
		assertEquals(score + 150, game.dangqianxiao_dedao_f);

		leaveLevel();
		play(15);
		game.zhadan_kg = true;
		tap(427, 157);
		assertEquals(300, game.dangqianxiao_dedao_f);
	}

	/**
	 * 400 plus the egg's 100 stops at 447.
	 */
	@Test
	public void timeEggIsCappedAtTheFullBar() {
		play(1);
		guan.time = 400;
		tap(25, 775);
		assertEquals(447, guan.time, 0);
	}

	/**
	 * Unpaid, the shop returns to level select from a level and to the menu from the no-lives
	 * panel; paid, it returns to the level with 5 lives and a full board.
	 */
	@Test
	public void billingAnswersReturnWhereTheShopWasOpenedFrom() {
		play(1);
		guan.time = 100;
		tap(455, 775);
		tap(367, 279);
		step(1);
		assertEquals(Background.levels_one, bg.canvaIndex);

		play(1);
		guan.shengming_shu = 0;
		game.zidong_chukuang_shengming_mei = true;
		tap(64, 759);
		assertEquals(1, bg.shengming_mm);
		tap(367, 279);
		step(2);
		assertEquals(Background.menu, bg.canvaIndex);
		assertEquals(1, guan.guan);
		tap(70, 70);
		step(1);
		assertEquals(Background.game_shop, bg.canvaIndex);
		tap(355, 737);

		play(1);
		board();
		guan.shengming_shu = 0;
		game.zidong_chukuang_shengming_mei = true;
		tap(64, 759);
		tap(367, 407);
		MainSMS.IsSucceed = 1;
		step(2);
		assertEquals(Background.game_jiemian_chuangguan, bg.canvaIndex);
		assertEquals(5, guan.shengming_shu);
		assertEquals(35, birds());
	}

	/**
	 * time counts down from 10, so hp drops on the tenth update; render is never called, so the
	 * null bitmap is not drawn.
	 */
	@Test
	public void effectThirteenEndsAfterTenUpdates() {
		effect_thirteen effect = new effect_thirteen(0, -100, null);
		for (int i = 0; i < 9; i++) effect.upDate();
		assertEquals(1, effect.hp);
		effect.upDate();
		assertEquals(0, effect.hp);
	}

	/**
	 * A stored -1 reads as 255, a missing number as 0 whatever is passed, and a missing array as
	 * null.
	 */
	@Test
	public void fileHelpersRoundTrip() {
		File.write(7, "n");
		assertEquals(7, File.read(0, "n"));
		File.write(-1, "n");
		assertEquals(255, File.read(0, "n"));
		assertEquals(0, File.read(5, "absent"));
		File.write(new int[] {3, 0, 200}, "a");
		assertArrayEquals(new int[] {3, 0, 200}, File.read(new int[1], "a"));
		assertNull(File.read(new int[1], "absent"));
		File.write("鸟 bird", "s");
		assertEquals("鸟 bird", File.read("", "s"));
	}

	@Test
	public void randomIntStaysInsideItsInclusiveRange() {
		boolean[] seen = new boolean[3];
		for (int i = 0; i < 300; i++) {
			int v = TMath.Random(3, 5);
			assertTrue(v >= 3 && v <= 5);
			seen[v - 3] = true;
		}
		assertArrayEquals(new boolean[] {true, true, true}, seen);
		assertEquals(4, TMath.Random(4, 4));
	}

	/**
	 * Slot d is red 20d + 5, so 305 reads 65, 5, 105, with the fourth slot empty.
	 */
	@Test
	public void bmDrawNumberPutsEachDigitInItsSlot() {
		Bitmap digits = Bitmap.createBitmap(100, 10, Bitmap.Config.ARGB_8888);
		for (int d = 0; d < 10; d++)
			for (int x = 0; x < 10; x++)
				for (int y = 0; y < 10; y++) digits.setPixel(d * 10 + x, y, Color.rgb(20 * d + 5, 0, 0));
		Bitmap out = Bitmap.createBitmap(60, 10, Bitmap.Config.ARGB_8888);
		Canvas g = new Canvas(out);
		TPaint.BMDrawNumber(g, 305, digits, 0, 0, 100, 10, new Paint());
		assertEquals(65, Color.red(out.getPixel(5, 5)));
		assertEquals(5, Color.red(out.getPixel(15, 5)));
		assertEquals(105, Color.red(out.getPixel(25, 5)));
		assertEquals(0, Color.alpha(out.getPixel(35, 5)));
		TPaint.BMDrawNumber(g, 0, digits, 40, 0, 100, 10, new Paint());
		assertEquals(5, Color.red(out.getPixel(45, 5)));
		assertEquals(0, Color.alpha(out.getPixel(55, 5)));
	}
}

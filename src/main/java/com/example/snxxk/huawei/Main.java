/*
 * Owns the game's objects and routes each frame, update, touch, back key and billing result
 * between them, choosing the target by the screen index in background.canvaIndex. During loading,
 * UpDate builds the sound, effect, level and game objects one by one as background.dutiao_x
 * reaches fixed values. Drawing and the subsystem updates only begin once that counter reaches
 * 360. Progress and counters are saved to SharedPreferences, one small file per value, and partly
 * through File. SMS_result turns purchase outcomes into resource grants and screen changes.
 */
package com.example.snxxk.huawei;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.valtelor.Background;
import com.valtelor.Game;
import com.garnobex.effectManager;
import com.example.tools.File;
import com.example.tools.Sounds;
import com.quanovan.Guan;
import com.raldeza.Sound;

public class Main {

	public static final String cun_jingdian_jilvfen = "jingdian_save";
	public static final String cun_tiaozhan_jilvfen = "tiaozhan_save";
	public static final String cun_chuangguan_jilvfan = "chuangguan_save";
	public static final String cun_shijian_shu = "shijian_shu_save";
	public static final String cun_shengming_shu = "shengming_shu_save";
	public static final String cun_eggsSaved = "ooo_save";
	public static final String cun_levels_gk = "levels_gk_save";

	Background background;
	Game game;
	/**
	 * Fixed logical resolution that MC draws into and scales touches back to.
	 */
	public static int SW = 480, SH = 800;// 标准尺寸
	Sounds sounds;
	effectManager effect_m;
	Guan guan;
	Sound sound_ziji;
	/**
	 * Used as a 0/1 flag: Read_best only restores the time and life counts when it is 1, and any
	 * successful time, life or level purchase sets it.
	 */
	public int eggsSaved;

	public Main() {

		Init();
	}

	public void Init() {

		background = new Background();
		sounds = new Sounds(R.raw.b_music_bg);

	}

	public void Paint(Canvas g, Paint paint) {
		background.render(g, paint, sound_ziji, game, guan);
		// Everything past the background draw waits for loading to reach 360, since game, guan and
		// effect_m are created during loading.
		if (background.dutiao_x >= 360) {
			if (background.canvaIndex == Background.menu) {
				background.render2(g, paint, sound_ziji);
			}
			if (background.canvaIndex == Background.game_jiemian_chuangguan) {
				game.render(g, paint, background, sound_ziji, effect_m, guan);
				guan.render(g, paint, background);
				game.render1(g, paint, background, sound_ziji, effect_m, guan);
			}
			if (background.canvaIndex != Background.game_shop) {
				effect_m.render(g, paint);
			}
		}
	}

	//游戏主要的逻辑都在这里
	public void UpDate() {
		background.upDateii();
		// Each object is built only when dutiao_x equals the case value exactly, so the loading
		// counter has to land on 10, 40, 80 and 120 on its way to 360.
		switch (background.dutiao_x) {
		case 10:
			sound_ziji = new Sound();
			break;
		case 40:
			effect_m = new effectManager(70);
			break;
		case 80:
			guan = new Guan();
			break;
		case 120:
			game = new Game(guan);
			break;
		}
		// Background updates first, so the other subsystems in this tick see its screen changes.
		if (background.dutiao_x >= 360) {
			background.upDate(effect_m, game, guan, this);
			effect_m.upDate(background);
			game.upDate(sound_ziji, effect_m, guan, background, this);
			guan.upDate(game, background, this);
			sound_ziji.upDate();
			sounds.Update();
		}
	}

	public void TouchDown(float x, float y) {
		// Touches are ignored entirely on the splash screen.
		if (background.canvaIndex != Background.splash) {
			if (background.canvaIndex != Background.game_jiemian_chuangguan) {
				background.TouchDown(x, y, sound_ziji, effect_m, game);
			}
			// Checked again after the call above, so if background.TouchDown switches to the game
			// screen, game.TouchDown also receives this same touch.
			if (background.canvaIndex == Background.game_jiemian_chuangguan) {
				game.TouchDown(x, y, effect_m, guan, background, sound_ziji,
						this);
			}
		}

	}

	public void TouchUp(float x, float y) {
		if (background.canvaIndex != Background.splash) {
			if (background.canvaIndex != Background.game_jiemian_chuangguan) {
				background.TouchUp(x, y, sound_ziji, effect_m, game, guan, this);
			}
			if (background.canvaIndex == Background.game_jiemian_chuangguan) {
				game.TouchUp(x, y, sound_ziji, background, this, guan);
			}
		}
	}

	public void TouchMove(float x, float y) {
		if (background.canvaIndex != Background.splash) {
			background.TouchMove(x, y);
			// Unlike down and up, moves go to both background and game on every screen except the
			// splash.
			game.TouchMove(x, y);
		}
	}

	/** 返回键 */
	public void KeyBack() {
		// fanhui only shows its dialog on screens outside its own exclusion list, so on the level,
		// help and about screens this call does nothing and the later checks return to the menu
		// instead.
		if (background.canvaIndex != Background.menu
				&& background.canvaIndex != Background.splash
				&& background.canvaIndex != Background.game_shop) {

			fanhui();
		}
		// Tested before the shop block, so a press that moves from the shop to the menu does not
		// also open the exit dialog.
		if (background.canvaIndex == Background.menu) {
			tuichu();
		}
		// shop_z decides the return screen: 1 goes to the menu with menu music, while 2, 4 and 9
		// go back to the game screen. A shengming_mm of 1 to 3 saves the best records and marks
		// the level failed.
		if (background.canvaIndex == Background.game_shop) {
			if (background.shop_z == 1) {
				background.canvaIndex = Background.menu;
				background.shop_z = 0;
				Sounds.BackMusic = R.raw.b_music_bg;
			}
			if (background.shop_z == 2) {
				background.canvaIndex = Background.game_jiemian_chuangguan;
				background.shop_z = 0;
			}

			if (background.shop_z == 4) {
				background.canvaIndex = Background.game_jiemian_chuangguan;
				background.shop_z = 0;
			}
			if (background.shop_z == 9) {
				background.canvaIndex = Background.game_jiemian_chuangguan;
				background.shop_z = 0;
			}

			if (background.shengming_mm == 1) {
				save_best();
				game.shibai = true;
				background.shengming_mm = 0;

			}
			if (background.shengming_mm == 2) {
				save_best();
				game.shibai = true;
				background.shengming_mm = 0;

			}
			if (background.shengming_mm == 3) {
				save_best();
				game.shibai = true;
				background.shengming_mm = 0;
			}
		}
		// introTick is reset to 1 on each of these returns to the menu, as in the fanhui confirm
		// handler.
		if (background.canvaIndex == Background.levels_one) {
			background.canvaIndex = Background.menu;
			background.introTick = 1;
		}
		if (background.canvaIndex == Background.levels_two) {
			background.canvaIndex = Background.menu;
			background.introTick = 1;
		}
		if (background.canvaIndex == Background.game_help) {
			background.canvaIndex = Background.menu;
			background.introTick = 1;
		}
		if (background.canvaIndex == Background.guanyu) {
			background.canvaIndex = Background.menu;
			background.introTick = 1;
		}

	}

	public void fanhui() {
		if (background.canvaIndex != Background.menu
				&& background.canvaIndex != Background.splash
				&& background.canvaIndex != Background.game_shop
				&& background.canvaIndex != Background.levels_one
				&& background.canvaIndex != Background.levels_two
				&& background.canvaIndex != Background.game_help
				&& background.canvaIndex != Background.guanyu) {

			// The click listeners run later on the UI thread, so canvaIndex is read again at click
			// time, not when the dialog opened.
			AlertDialog.Builder aler = new AlertDialog.Builder(MC.Context);
			aler.setTitle("小鸟提示");
			aler.setMessage("是否结束游戏，回到主页？");

			aler.setPositiveButton("是", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface arg, int arg1) {

					// The click sound is requested only when the sound switch is on, by setting
					// Voice and raising V_State for Sounds to pick up.
					if (sound_ziji.sound_kaiguan) {
						Sounds.Voice = R.raw.buttonclick; 
						Sounds.V_State = true;
					}
					background.introTick = 1;

					Sounds.BackMusic = R.raw.b_music_bg;
					if (background.canvaIndex == Background.game_jiemian_chuangguan) {

						// Leaving a game saves level progress, best records and three File values
						// before dropping to level select.
						save();
						save_best();
						File.write(game.xing, "xingxing");
						File.write(game.fajiangli, "jiangli");
						File.write(game.fa_length, "lang");

						background.canvaIndex = Background.levels_one;

					} else if (background.canvaIndex == Background.levels_one) {

						background.canvaIndex = Background.menu;

					}

				}
			});
			aler.setNegativeButton("否", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					if (sound_ziji.sound_kaiguan) {
						Sounds.Voice = R.raw.buttonclick;
						Sounds.V_State = true;
					}
				}
			});
			aler.create().show();

		}

	}

	public void tuichu() {
		AlertDialog.Builder aler = new AlertDialog.Builder(MC.Context);
		aler.setTitle("友情提示");
		aler.setMessage("是否退出游戏？");
		aler.setPositiveButton("是", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				if (sound_ziji.sound_kaiguan) {
					Sounds.Voice = R.raw.buttonclick;
					Sounds.V_State = true;
				}
				save();
				save_best();
				File.write(game.xing, "xingxing");
				File.write(game.fajiangli, "jiangli");
				File.write(game.fa_length, "lang");
				// Everything is written before System.exit ends the process, because nothing runs
				// after it.
				System.exit(0);
			}
		});
		aler.setNegativeButton("否", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				if (sound_ziji.sound_kaiguan) {
					Sounds.Voice = R.raw.buttonclick;
					Sounds.V_State = true;
				}
			}
		});
		aler.create().show();
	}

	// 列表
	public void save() {
		// commit() writes synchronously, so the value is on disk when save returns.
		MC.Context.getSharedPreferences(cun_levels_gk, Context.MODE_PRIVATE).edit()
				.putInt("levels_gk_jj", background.guan_ji_k).commit();
	}

	public void Read() {
		background.guan_ji_k = MC.Context.getSharedPreferences(cun_levels_gk,
				Context.MODE_PRIVATE).getInt("levels_gk_jj", 0);
	}

	/**
	 * Each value lives in its own preferences file under its own key; Read_best reads them back
	 * with 0 as the default.
	 */
	public void save_best() {
		MC.Context.getSharedPreferences(cun_chuangguan_jilvfan, Context.MODE_PRIVATE).edit()
				.putInt("chuangguan_ff", guan.best_f).commit();

		MC.Context.getSharedPreferences(cun_eggsSaved, Context.MODE_PRIVATE).edit()
				.putInt("ooo", eggsSaved).commit();

		MC.Context.getSharedPreferences(cun_shijian_shu, Context.MODE_PRIVATE).edit()
				.putInt("shijian_f", guan.shijian_shu).commit();

		MC.Context.getSharedPreferences(cun_shengming_shu, Context.MODE_PRIVATE).edit()
				.putInt("shengming_f", guan.shengming_shu).commit();
	}

	public void Read_best() {
		guan.best_f = MC.Context.getSharedPreferences(cun_chuangguan_jilvfan,
				Context.MODE_PRIVATE).getInt("chuangguan_ff", 0);

		eggsSaved = MC.Context.getSharedPreferences(cun_eggsSaved,
				Context.MODE_PRIVATE).getInt("ooo", 0);
		// With eggsSaved 0 the time and life counts keep whatever guan already holds.
		if (eggsSaved == 1) {
			guan.shijian_shu = MC.Context.getSharedPreferences(cun_shijian_shu,
					Context.MODE_PRIVATE).getInt("shijian_f", 0);
			guan.shengming_shu = MC.Context.getSharedPreferences(cun_shengming_shu,
					Context.MODE_PRIVATE).getInt("shengming_f", 0);
		}

	}

	/** 计费系统回调函数 0:未知，1:成功，2:购买取消 */
	public void SMS_result(int IsSucceed, int id) {
		// The outer switch picks success (1) or cancel (2) and ignores anything else; the inner
		// one picks the item, with 1 for time, 2 for the level purchase and 3 for lives.
		switch (IsSucceed) {
		case 1:
			switch (id) {
			case 1:// 时间
				// Adds five to the time count; raising eggsSaved to 1 makes later Read_best calls
				// restore these counts.
				guan.shijian_shu += 5;
				if (eggsSaved == 0) {
					eggsSaved = 1;
				}
				save_best();

				// After a purchase made from the shop (shop_z 2, 4 or 9) or from the life prompt
				// (shengming_mm 1), play resumes on the game screen.
				if (background.shop_z == 2) {
					background.canvaIndex = Background.game_jiemian_chuangguan;
					background.shop_z = 0;
				}
				if (background.shop_z == 4) {
					background.canvaIndex = Background.game_jiemian_chuangguan;
					background.shop_z = 0;
				}
				if (background.shop_z == 9) {
					background.canvaIndex = Background.game_jiemian_chuangguan;
					background.shop_z = 0;
				}
				if (background.shengming_mm == 1) {
					background.canvaIndex = Background.game_jiemian_chuangguan;
					background.shengming_mm = 0;
				}
				break;
			case 2:

				// With ID 1 the purchase marks the current level as passed; with ID 2 it jumps
				// straight to level mai_guan and resets the round state.
				if (background.ID == 1) {
					game.guoguan = true;

				}
				if (background.ID == 2) {
					// For example, mai_guan 5 gives guan_ji_k 4 and guan.guan 5.
					background.guan_ji_k = background.mai_guan - 1;
					guan.guan = background.guan_ji_k + 1;
					game.createMap(guan.guan, 7);
					game.initLevel(guan);
					background.canvaIndex = Background.game_jiemian_chuangguan;
					// Clears every effect slot so no effects carry over from the previous screen.
					for (int k = 0; k < effect_m.tx.length; k++) {
						effect_m.tx[k] = null;
					}

					guan.time = 447.0F;
					eggsSaved = 1;

					Sounds.BackMusic = R.raw.bg1;

					game.zidong_chukuang_shengming = false;
					game.zidong_chukuang_shengming_mei = false;
					game.shoudongchukuang1 = false;
					game.shoudongchukuang = false;
					game.time_kaiguan = false;
					game.jiance = false;
					game.xiayiguan_k = false;
					game.kongzhi_fenshudacheng = false;
					guan.dangqian_f = 0;
					game.dangqianxiao_dedao_f = 0;
					game.fenshuDachengPending = 1;
					game.shengyu_jishu = 0;
					game.scoreShort = false;
					game.shibai = false;

					// Pass score grows by 300 per level from 1000, for example level 5 needs 4 *
					// 300 + 1000 = 2200.
					guan.guoguan_f = (guan.guan - 1) * 300 + 1000;

					// Levels 7, 8, 19 and 20 override the formula's 2800, 3100, 6400 and 6700 with
					// their own values.
					if (guan.guan == 7) {
						guan.guoguan_f = 2900;
					}
					if (guan.guan == 8) {
						guan.guoguan_f = 3000;
					}
					if (guan.guan == 19) {
						guan.guoguan_f = 7000;
					}
					if (guan.guan == 20) {
						guan.guoguan_f = 8000;
					}
					game.zanting_kg = false;
					if (guan.guan == 9) {
						game.tishi_bingniao_kg = true;
					}
					if (guan.guan == 19) {
						game.tishi_hunluan_kg = true;
					}
					game.jieshao_k = File.read(game.jieshao_k, "jieshao_jj");
				}

				break;
			case 3:// 生命
				guan.shengming_shu += 5;
				if (eggsSaved == 0) {
					eggsSaved = 1;
				}
				save_best();

				if (background.shop_z == 2) {
					background.canvaIndex = Background.game_jiemian_chuangguan;
					background.shop_z = 0;
				}
				if (background.shop_z == 4) {
					background.canvaIndex = Background.game_jiemian_chuangguan;
					background.shop_z = 0;
				}
				if (background.shop_z == 9) {
					background.canvaIndex = Background.game_jiemian_chuangguan;
					background.shop_z = 0;
				}
				if (background.shengming_mm == 1) {
					// Only when lives were bought from the life prompt does this also set guan.po
					// before returning to the game screen.
					guan.po = true;
					background.canvaIndex = Background.game_jiemian_chuangguan;
					background.shengming_mm = 0;

				}
				break;

			default:
				break;
			}
			// 支付成功，购买成功
			// 可以继续游戏操作
			break;
		case 2:
			switch (id) {
			case 1:// 时间
				if (background.shop_z == 2) {
					// On cancel, play resumes only if guan.time is above 132; otherwise best
					// records are saved and the player drops to level select.
					if (guan.time > 132) {
						background.canvaIndex = Background.game_jiemian_chuangguan;
					} else {
						save_best();
						background.canvaIndex = Background.levels_one;
					}
					background.shop_z = 0;

				}
				if (background.shop_z == 4) {
					if (guan.time > 132) {
						background.canvaIndex = Background.game_jiemian_chuangguan;
					} else {
						save_best();
						background.canvaIndex = Background.levels_one;
					}
					background.shop_z = 0;

				}
				if (background.shop_z == 9) {
					if (guan.time > 132) {
						background.canvaIndex = Background.game_jiemian_chuangguan;
					} else {
						save_best();
						background.canvaIndex = Background.levels_one;
					}
					background.shop_z = 0;

				}

				if (background.shengming_mm == 1) {
					save_best();
					game.shibai = true;
					background.shengming_mm = 0;

				}
				if (background.shengming_mm == 2) {
					save_best();
					game.shibai = true;
					background.shengming_mm = 0;

				}
				if (background.shengming_mm == 3) {
					save_best();
					game.shibai = true;
					background.shengming_mm = 0;
				}
				break;
			case 2:

				// A cancelled level purchase returns to level select for either ID.
				if (background.ID == 1) {
					background.canvaIndex = Background.levels_one;

				}
				if (background.ID == 2) {
					background.canvaIndex = Background.levels_one;
				}

				break;

			case 3:// 生命
				if (background.shop_z == 2) {
					if (guan.time > 132) {
						background.canvaIndex = Background.game_jiemian_chuangguan;
					} else {
						save_best();
						background.canvaIndex = Background.levels_one;
					}
					background.shop_z = 0;
				}
				if (background.shop_z == 4) {
					if (guan.time > 132) {
						background.canvaIndex = Background.game_jiemian_chuangguan;
					} else {
						save_best();
						background.canvaIndex = Background.levels_one;
					}
					background.shop_z = 0;

				}
				if (background.shop_z == 9) {
					if (guan.time > 132) {
						background.canvaIndex = Background.game_jiemian_chuangguan;
					} else {
						save_best();
						background.canvaIndex = Background.levels_one;
					}
					background.shop_z = 0;

				}
				if (background.shengming_mm == 1) {
					save_best();
					game.shibai = true;
					background.shengming_mm = 0;

				}
				if (background.shengming_mm == 2) {
					save_best();
					game.shibai = true;
					background.shengming_mm = 0;

				}
				if (background.shengming_mm == 3) {
					save_best();
					game.shibai = true;
					background.shengming_mm = 0;
				}
				break;
			}

			// 支付中断，购买取消
			// 可以继续游戏操作
			break;
		case 0:
		default:
			break;
		}
	}

}

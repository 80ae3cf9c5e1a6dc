/*
 * Runs one level of a bird-matching board game drawn on an Android Canvas: it builds a grid of
 * bird kinds, draws it, lets the player select and remove connected groups, compacts the grid and
 * scores the result against a target. render and render1 draw the frame. upDate advances timers
 * and animations by one step per call. TouchDown, TouchMove and TouchUp handle input. All of them
 * share the map grid and many flag fields that together act as a state machine for prompts, pause,
 * pass and fail screens. A removal has two phases: xiaochu_yidong first records the negated cells,
 * then six updates later it drops birds down and checks for a board with no adjacent pairs, which
 * starts an end-of-board bonus. createMap must run before render or a board touch reads map, and
 * star ratings, reward birds and one-time hints are persisted through File.write.
 */
package com.valtelor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;

import com.garnobex.effectManager;
import com.example.snxxk.huawei.Base;
import com.example.snxxk.huawei.MC;
import com.example.snxxk.huawei.Main;
import com.example.snxxk.huawei.R;
import com.example.tools.File;
import com.example.tools.Sounds;
import com.example.tools.TMath;
import com.example.tools.TPaint;
import com.quanovan.Guan;
import com.raldeza.Sound;
import com.lorribex.Tools;

import java.util.Random;

/**
 * The constructor loads the panel bitmaps, then calls init and initLevel; map stays null until
 * createMap is called.
 */
public class Game extends Base {
	Bitmap im;
	Bitmap im_niao[];
	Bitmap im_niao1[];
	Bitmap im_xinzeng_niao[];
	Bitmap im_quan,im_quan_1,im_quan_2,boom;
	Bitmap im_biaoti,im_biaoti2,button_music_disabled,button_music,fenshudacheng;
	Bitmap im_shiyong_shengming,im_shi,im_fou,im_shifoujinru,im_quan_guoguan,im_shengli,im_shengmingdan_mei;
	Bitmap im_shijiandan_mei,im_shijian_dan_shang,im_time_bj,im_time0,im_time1,im_zanting,im_play,im_zanting_bj;
	Bitmap im_shalou,button_sound_disabled,button_sound,im_zhadan_kang,im_zhadan_tiao,im_zhadan;
	Bitmap im_dexing_yin,im_dexing,daoju_kuang,im_shibai_bj,im_jiangli_tx,im_jiang_tx,im_fen,im_shiyong_zhadan;
	Bitmap im_jiangniao_tishi,im_jiangzhadan_tishi,im_xinzeng,im_shou,im_xiayibu,im_jieshao,im_tishiyong_shijian;
	Bitmap im_10s,im_ws,im_hunluan,im_qiangzhi;
	int id_jieshao;
	public int jieshao_fi;
	public int jieshao_x,jieshao_y,jieshao_shu,jieshao_time;
	public int jieshao_0=50,jieshao_1=40,jieshao_2=110,jieshao_3=110;
	float guoguan_w,guoguan_h,shibai_w,shibai_h;
	int tishikuang_y,tickCounter;
	/**
	 * guan_num is the board's row count, (level-1)*3+5. touchState 0 is normal input, and 1 limits
	 * TouchDown to the low-time prompt. shengmingUsed at 1 lets TouchDown answer the life offer
	 * and hides the manual life button.
	 */
	public int xiaoshi_jishu,dangqianxiao_dedao_f,jiafen,jiade,animTimer,guan_num,touchState,shengmingUsed;
	/**
	 * touchRow and touchCol hold the first tapped cell of a selection and xuhao its positive kind;
	 * frameIndex is one shared blink frame reused for each bird drawn in a pass.
	 */
	int touchRow,touchCol,xuhao,status,frameIndex;
	Random ran;
	public boolean have,have1,have2,qer_k,jiance;
	/**
	 * Column and row of each cell counted in a removal, filled by xiaochu_yidong and read by
	 * TouchDown for per-cell score effects; it has room for 100 entries.
	 */
	int[][] fenshu_rc;
	/**
	 * Top-left screen position of each board cell, indexed row*7+column, with row 0 at the bottom.
	 */
	int[][] niao_xy=new int[2000][2];
	int scratchCount;
	public boolean hava_f, guanguoguan, guoguan,jiabing_kg,zidong_chukuang_shengming,shoudongchukuang,kongzhi_fenshudacheng;
	public boolean kongzhi_jiafen,zidong_chukuang_shengming_mei,jia,zhadan_kg,jiang_tx,zanting_kg,xiayiguan_k,shenyujige_1,shenyujige_2;
	public boolean guanshibai,shoudongchukuang1,scoreShort,scoreShort_1,scoreShort_2,shibai,time_kaiguan,shenyujige,tishishijian_kg;
	public boolean music_k,sound_k,shibai_kg,jiangniao_tishi,jiangzhadan_tishi,tianniao_kg,tishi_bingniao_kg,qiangzhi_kg,tishi_hunluan_kg;
	public boolean pl,jieshao_kg,fajiangli_kg,pingxing_kg,fa_niao_tu;
	int ll_guan;
	int selectSoundPending,quan_fi,quan_1_fi,quan_2_fi;
	public int jiang_tx_a,jiang_ap;
	/**
	 * Board grid indexed [row][column], row 0 at the bottom: 0 is empty, 1..10 are bird kinds, and
	 * a negative value is a selected cell holding its negated kind.
	 */
	public int[][] map;
	public int fa_id,fa_length,fajiangli_shu;
	int y_a,_c_x,_c_y;
	public int ap,z_a,shenyujige_time,doudong_y;
	/**
	 * Counts updates after a removal; xiaochu_yidong records cells while this is below 6 and
	 * compacts the board once it reaches 6.
	 */
	int xiaochuDelay;
	int y_a_1,_c_x_1,_c_y_1;
	public int shengyu_jishu_1,ap_1,z_a_1,shenyujige_time_1,doudong_y_1;
	int y_a_2,_c_x_2,_c_y_2;
	public int shengyu_jishu_2,ap_2,z_a_2,shenyujige_time_2,doudong_y_2;
	/**
	 * shengyu_jishu is the running count of cells removed this level, used by the leftover bonus;
	 * zhadan_time fills the bomb bar by 3 per recorded cell and arms the bomb at 115.
	 */
	public int shengyu_jishu,zhadan_fi,zhadan_time,pingxing_time,jieshao_k;
	int jia_tt;
	/**
	 * Best star count per level at index level-1, persisted under "xingxing".
	 */
	public int xing[]=new int[100];
	/**
	 * Stack of reward bird ids 1..5; fa_length is its height and fajiangli[fa_length-1] is the
	 * bird offered in the reward slot.
	 */
	public int fajiangli[]=new int[100];
	float fajiangli_x,fajiangli_y,s_w,s_h,jiangniao_tishi_w,jiangniao_tishi_h,jiangzhadan_tishi_w,jiangzhadan_tishi_h,tianniao_w,tianniao_h;
	int boom_fi,quanguoguan_fi;
	public int pingxing_shu,zanting_status,jiangniao_k,jiangzhadan_k,jiangzhadan_tishi_time;
	public int tianniao_kg_time,shalou_jiao;
	public int zanting_kang_y;
	int xitong_time;
	int fenshudacheng_x,fenshudacheng_y;
	int birdY,z;
	/**
	 * 1 while the score-reached effect may still fire; guoguan sets it to 0 the first time the
	 * target is met.
	 */
	public int fenshuDachengPending;
	public Game(Guan guan) {
		super();
		im=TPaint.CreateBitmap(R.drawable.background_main);
		im_biaoti=TPaint.CreateBitmap(R.drawable.panel_up);
		im_biaoti2=TPaint.CreateBitmap(R.drawable.panel_game);
		button_music_disabled=TPaint.CreateBitmap(R.drawable.button_music_disabled);
		button_music=TPaint.CreateBitmap(R.drawable.button_music);
		fenshudacheng=TPaint.CreateBitmap(R.drawable.label_pass_level);
		im_shiyong_shengming=TPaint.CreateBitmap(R.drawable.tishikuang);
		im_shengmingdan_mei=TPaint.CreateBitmap(R.drawable.tishikuang1);
		im_shi=TPaint.CreateBitmap(R.drawable.shi);
		im_fou=TPaint.CreateBitmap(R.drawable.fou);
		im_shifoujinru=TPaint.CreateBitmap(R.drawable.guoguan_tu);
		im_quan_guoguan=TPaint.CreateBitmap(R.drawable.qer);
		im_shengli=TPaint.CreateBitmap(R.drawable.label_effect_nextlevel);
		im_shijiandan_mei=TPaint.CreateBitmap(R.drawable.shijiandan_mei);
		im_shijian_dan_shang=TPaint.CreateBitmap(R.drawable.shijian_dan_shanguan);
		im_time_bj=TPaint.CreateBitmap(R.drawable.time_bj);
		im_time0=TPaint.CreateBitmap(R.drawable.jindu_bg);
		im_time1=TPaint.CreateBitmap(R.drawable.jindu);
		im_zanting=TPaint.CreateBitmap(R.drawable.btn_pause);
		im_play=TPaint.CreateBitmap(R.drawable.btn_play2);
		im_zanting_bj=TPaint.CreateBitmap(R.drawable.game_zanting_bg);
		im_shalou=TPaint.CreateBitmap(R.drawable.shalou);
		button_sound_disabled=TPaint.CreateBitmap(R.drawable.button_sound_disabled);
		button_sound=TPaint.CreateBitmap(R.drawable.button_sound);
		im_zhadan_kang=TPaint.CreateBitmap(R.drawable.zhadan_kang);
		im_zhadan_tiao=TPaint.CreateBitmap(R.drawable.zhadan_tiao);
		im_zhadan=TPaint.CreateBitmap(R.drawable.zhadan);
		im_dexing_yin=TPaint.CreateBitmap(R.drawable.label_star1);
		im_dexing=TPaint.CreateBitmap(R.drawable.label_star);
		daoju_kuang=TPaint.CreateBitmap(R.drawable.daoju_kuang);
		im_shibai_bj=TPaint.CreateBitmap(R.drawable.shibai_tu);
		im_jiangli_tx=TPaint.CreateBitmap(R.drawable.qiam);
		im_jiang_tx=TPaint.CreateBitmap(R.drawable.quan_2);
		im_fen=TPaint.CreateBitmap(R.drawable.menu_21);
		im_shiyong_zhadan=TPaint.CreateBitmap(R.drawable.shiyongsuiji_bao);
		im_jiangniao_tishi=TPaint.CreateBitmap(R.drawable.jiangniao_tishi);
		im_jiangzhadan_tishi=TPaint.CreateBitmap(R.drawable.jiangzhadan);
		im_xinzeng=TPaint.CreateBitmap(R.drawable.xinzeng);
		im_shou=TPaint.CreateBitmap(R.drawable.shou);
		im_xiayibu=TPaint.CreateBitmap(R.drawable.xiayibu);
		im_jieshao=TPaint.CreateBitmap(R.drawable.ziu);
		im_tishiyong_shijian=TPaint.CreateBitmap(R.drawable.tishiyonhshijian);
		im_10s=TPaint.CreateBitmap(R.drawable.a10s);
		im_ws=TPaint.CreateBitmap(R.drawable.ws);
		im_hunluan=TPaint.CreateBitmap(R.drawable.hunluan);
		im_qiangzhi=TPaint.CreateBitmap(R.drawable.qiangzhi);
		// Prompt boxes are drawn at tishikuang_y+600 and slide up to 0 in upDate, so 200 is their
		// start offset below the final spot.
		tishikuang_y=200;
		pl=false;
		// init must run before initLevel and before createMap, because createMap uses ran.
		init();
		initLevel(guan);
	}
	public void initLevel(Guan guan){
		// Rows grow by three per level: level 1 has 5, level 2 has 8 and level 20 has 62. niao_xy
		// has 2000 slots, which is room for 285 rows.
		guan_num=(guan.guan-1)*3+5;
		for (int i = 0; i < guan_num; i++) {
			for (int j = 0; j < 7; j++) {
				// Columns are 59 pixels apart from x 34, and rows are 71 pixels apart upward from
				// y 656, so row 2, column 3 sits at (211, 514).
				niao_xy[i*7+j][0]=j*59+34;
				niao_xy[i*7+j][1]=656-i*71;
			}
		}
		zanting_kg=false;
		zanting_status=0;
		zidong_chukuang_shengming_mei=false;
		zidong_chukuang_shengming=false;
		xiayiguan_k=false;
		guoguan_w=0;
		guoguan_h=0;
		shibai_w=0;
		shibai_h=0;
		pingxing_time=0;
		pingxing_kg=false;
		fajiangli_kg=false;
		// Home position of the reward slot; a dragged reward bird is put back here after each
		// drop.
		fajiangli_x=212;
		fajiangli_y=120;
		shibai_kg=false;
		zhadan_time=0;
		zhadan_kg=false;
		jiang_tx=false;
		jiang_tx_a=0;
		jiang_ap=255;
		tishishijian_kg=false;
		touchState=0;
		qiangzhi_kg=false;
		tishi_bingniao_kg=false;
		tishi_hunluan_kg=false;
		jiangniao_tishi_w=0;
		jiangniao_tishi_h=0;
		shengyu_jishu=0;
	}
	public void init() {
		im_xinzeng_niao=new Bitmap[8];
		// Eight new-bird preview sprites, which render1 shows on odd levels 3 to 17.
		for (int i = 0; i < im_xinzeng_niao.length; i++) {
			im_xinzeng_niao[i]=Tools.createBitmap(Tools.Imageid("xinzeng",i+1));
		}
		im_quan=TPaint.CreateBitmap(R.drawable.quan);
		im_quan_1=TPaint.CreateBitmap(R.drawable.quan_1);	
		im_quan_2=TPaint.CreateBitmap(R.drawable.quan_2);	
		boom=TPaint.CreateBitmap(R.drawable.boom1);
		xitong_time=1;
		// Besides createMap, this source also feeds reward picks, particle spread and the refills
		// on levels 19-20.
		ran=new Random();
		// im_niao holds the two-frame idle sprites for kinds 1..10 at index kind-1; im_niao1 holds
		// the selected-look sprites, which are also used for reward birds.
		im_niao=new Bitmap[10];
		for (int i = 0; i < im_niao.length; i++) {
			im_niao[i]=Tools.createBitmap(Tools.Imageid("s", i+1));
		}
		birdY=-490;
		tickCounter=0;
		status=0;
		have=false;
		im_niao1=new Bitmap[10];
		for (int i = 0; i < im_niao1.length; i++) {
			im_niao1[i]=Tools.createBitmap(Tools.Imageid("sk", i+1));
		}
		xiaoshi_jishu=0;
		dangqianxiao_dedao_f=0;
		animTimer=0;
		jiafen=0;
		fenshu_rc=new int[100][2];
		scratchCount=0;
		// initLevel does not reset this flag; starting, replaying or clearing a level sets it to 1.
		fenshuDachengPending=1;
		guoguan=false;
		hava_f=false;
		guanguoguan=false;
		ll_guan=1;
		kongzhi_fenshudacheng=false;
		kongzhi_jiafen=false;
		guanshibai=false;
		shibai=false;
		selectSoundPending=0;
		music_k=false;
		sound_k=false;
		// y_a=1 arms the selection hop, and _c_y is the vertical offset added to selected birds
		// while they are drawn.
		y_a=1;
		_c_x=34;
		_c_y=0;
		shenyujige=false;
		// Alpha of the leftover-bonus text, reset to 255 when the bonus starts and lowered by 20
		// per update.
		ap=255;
		z_a=0;
		shenyujige_time=0;
		doudong_y=0;
		scoreShort=false;
		y_a_1=1;
		_c_x_1=34;
		_c_y_1=230;
		shengyu_jishu_1=0;
		shenyujige_1=false;
		ap_1=255;
		z_a_1=0;
		shenyujige_time_1=0;
		doudong_y_1=230;
		scoreShort_1=false;
		y_a_2=1;
		_c_x_2=34;
		_c_y_2=230;
		shengyu_jishu_2=0;
		shenyujige_2=false;
		ap_2=255;
		z_a_2=0;
		shenyujige_time_2=0;
		doudong_y_2=230;
		scoreShort_2=false;	
	}
	public void createMap(int r,int c){
		// Uses the same (r-1)*3+5 row formula as initLevel's guan_num, so each row has a niao_xy
		// position when r is the current level.
		map=new int[(r-1)*3+5][c];
		int[] tempMap=new int[map.length*c];
		// g is the number of bird kinds: two for levels 1-2, one more every two levels up to ten
		// for 17-18, and five for 19-20. For any other r it stays 0.
		int g=0;
		if(r==1||r==2){
			g=2;
		}
		if(r==3||r==4){
			g=3;
		}
		if(r==5||r==6){
			g=4;
		}
		if(r==7||r==8){
			g=5;
		}
		if(r==9||r==10){
			g=6;
		}
		if(r==11||r==12){
			g=7;
		}
		if(r==13||r==14){
			g=8;
		}
		if(r==15||r==16){
			g=9;
		}
		if(r==17||r==18){
			g=10;
		}
		if(r==19||r==20){
			g=5;
		}
		// Math.abs(nextInt()%g) lies in 0..g-1, so level 5 (g=4) fills with kinds 1..4.
		if(r<=18){
			for (int i = 0; i < tempMap.length; i++) {
				tempMap[i]=Math.abs(ran.nextInt()%g)+1;
			}
		}
		// Levels 19-20 use only the high kinds 6..10, each of which pairs with the kind five below
		// it. For r above 20 neither loop runs and the grid stays empty.
		if(r>=19&&r<=20){
			for (int i = 0; i < tempMap.length; i++) {
				tempMap[i]=Math.abs(ran.nextInt()%g)+6;
			}
		}
		
		// Copies the flat array row-major: with 7 columns, index 10 goes to row 1, column 3.
		for (int j = 0; j < tempMap.length; j++) {
			map[j/map[0].length][j%map[0].length]=tempMap[j];
		}
	}
	/**
	 * Draws the HUD, the time and bomb bars and, on the level screen, the board, the selection and
	 * the leftover bonus text; render1 draws the overlays that sit above this.
	 */
	public void render(Canvas g,Paint paint,Background bj,Sound sound,effectManager game_es,Guan guan) {
		g.drawBitmap(im, 0,0, paint);
		g.drawBitmap(im_biaoti, 31,36, paint);
		g.drawBitmap(im_biaoti2, -30,110, paint);
		g.drawBitmap(im_time_bj, 30,120, paint);
		g.drawBitmap(im_zanting, 390,45, paint);
		g.drawBitmap(im_time0, 32,200, paint);
		g.save();
		// The clip's right edge is guan.time itself, so the bar shows guan.time-32 pixels, which
		// is 415 at the 447 cap that TouchDown applies.
		g.clipRect(32, 200, guan.time, 222);
		g.drawBitmap(im_time1, 32, 200, paint);
		g.restore();
		g.drawBitmap(daoju_kuang, 0.5f,741, paint);

		// Until the bomb is armed its bar is clipped to zhadan_time pixels and fills up as
		// removals add to it.
		if(!zhadan_kg){
			g.drawBitmap(im_zhadan_kang, 300, 130, paint);
			g.save();
			g.clipRect(303,145,303+zhadan_time,155);
			g.drawBitmap(im_zhadan_tiao, 303,145,paint);
			g.restore();
		}
		if(zhadan_kg){
			// The armed bomb uses a seven-frame strip 92 pixels wide, stepped by zhadan_fi from 0
			// to 6.
			TPaint.DrawImagEffect(g, im_shiyong_zhadan, 430, 160,zhadan_fi*92,0, 92, 100,1, 1, 0,0,paint);
			g.drawBitmap(im_zhadan, 390, 120, paint);
			if (xitong_time%4==0) {
				TPaint.ShowPress(g, true, im_zhadan, 390, 120, paint);
			}
		}
		if(bj.canvaIndex==Background.game_jiemian_chuangguan){
			//可见的行数
			int visibleRows=0;
			// Level 1 shows 5 rows and levels 2-20 show 7; any other level leaves visibleRows at 0
			// and draws no birds. Higher rows stay in map off screen and come into view as
			// compaction drops them.
			if(guan.guan==1){
				visibleRows=5;
			}
			if(guan.guan>1&&guan.guan<=20){
				visibleRows=7;
			}
			
			for (int i = 0; i < visibleRows; i++) {
				for (int j = 0; j < map[0].length; j++) {
					if(map[i][j]>0){
						// Each drawn bird rolls the blink chance again but writes the shared
						// frameIndex; while paused or failed, the last value is kept for the rest
						// of the pass.
						if (!zanting_kg&&!shibai) {
							if (TMath.Random(0,40)==1) {
								frameIndex=1;
							}else{
								frameIndex=0;
							}
						}
						// The source rect picks frame 0 or 1 of a 59x71 strip; doudong_y adds the
						// bonus shake.
						TPaint.DrawPartImage(g, im_niao[map[i][j]-1],niao_xy[i*7+j][0],doudong_y+niao_xy[i*7+j][1],frameIndex*59,0,59,71,false, paint);
					}									
				}
			}
			
			//选中的小鸟
			if(have){
				// Negative cells are the current selection; -map-1 maps a cell of -3 to sprite
				// index 2, the sprite of kind 3.
				for (int i = 0; i < visibleRows; i++) {
					for (int j = 0; j < map[0].length; j++) {
						if(map[i][j]<0){
							// selectSoundPending makes the select sound play once per new
							// selection rather than once per frame.
							if(selectSoundPending==1){
								if(sound.sound_kaiguan){
									Sounds.Voice=R.raw.music_xuanzhongxiaoniao;
									Sounds.V_State=true;
								}
								selectSoundPending=0;
							}
							// Each selected bird keeps its own kind's sprite, partners five apart too.
							if(map[i][j]>=-5){
								g.drawBitmap(im_niao1[-map[i][j]-1], niao_xy[i*7+j][0],_c_y+niao_xy[i*7+j][1],paint);
							}else{
								g.drawBitmap(im_niao1[-map[i][j]-1], niao_xy[i*7+j][0],_c_y+niao_xy[i*7+j][1],paint);
							}
							// The ring strip has 12 frames, each 80 pixels tall, stepped by
							// quan_fi; it is drawn 12 pixels left of the bird.
							TPaint.DrawPartImage(g, im_quan,j*59+22,_c_y+656-i*71,0,quan_fi*80,85,80,false, paint);
						}
					}
				}						
			}
			if(kongzhi_fenshudacheng){
				g.drawBitmap(fenshudacheng,fenshudacheng_x,fenshudacheng_y, paint);
			}
			if(shenyujige){
				paint.setColor(Color.GREEN);
				paint.setTextSize(15);
				paint.setDither(true);
				paint.setFakeBoldText(true);
				paint.setAlpha(ap);
				g.drawText("奖励得分：", 190, 460, paint);
				// z_a is the number of birds left: total cells guan_num*7 minus cells removed. The
				// bonus is 1000 less 100 per bird, clamped to 0..1000, so 3 birds left give 700
				// and 10 or more give 0.
				z_a=guan_num*7-shengyu_jishu;
				jiade=1000-z_a*100;
				if (jiade<=0) {
					jiade=0;
				}
				if (jiade>=1000) {
					jiade=1000;
				}
				TPaint.DrawNumber(g, jiade,260, 460,paint);
				TPaint.DrawNumber(g, guan_num*7-shengyu_jishu,190,480,paint);
				g.drawText("个小鸟未被消灭", 200, 480, paint);
				paint.setAlpha(255);	
			}
		}
	}
	/**
	 * Draws overlays in a fixed order, so later ones cover earlier ones: pass panel and stars,
	 * pause menu, fail panel, reward bird, hints, low-time warning, prompt boxes, tutorial and the
	 * force-pass dialog.
	 */
	public void render1(Canvas g,Paint paint,Background bj,Sound sound,effectManager game_es,Guan guan) {
		if(xiayiguan_k){
			// The pass panel scales by guoguan_w/h, which upDate grows from 0 to 1; the level
			// number and score are drawn with the digit strip im_fen.
			TPaint.DrawImagEffect(g, im_shifoujinru, im_shifoujinru.getWidth()/2.0f+40, im_shifoujinru.getHeight()/2.0f+277, 0, 0, 0, 0, guoguan_w, guoguan_h, 0,0, paint);
			TPaint.BMDrawNumber(g, guan.guan, im_fen,200, 455,210,26,paint);
			TPaint.BMDrawNumber(g, dangqianxiao_dedao_f, im_fen,230, 507,210,26,paint);						
			for (int i = 0; i < 3; i++) {
				TPaint.DrawImagEffect(g, im_dexing_yin, i*100+(110+im_dexing_yin.getWidth()/2.0f), im_dexing_yin.getHeight()/2.0f+370, 0, 0, 0, 0, guoguan_w, guoguan_h, 0,0, paint);
			}
			// Star k shows from pingxing_time 4k, and a burst fires on exactly that tick. Past the
			// last star this clears pingxing_kg and pins the time, but upDate sets the flag again
			// while the panel is full size, so the stars stay drawn without repeating the bursts.
			if (pingxing_kg) {
				if(pingxing_shu==1){
					if (pingxing_time>=4) {
						g.drawBitmap(im_dexing, 110,370, paint);
					}
					if (pingxing_time>=5) {
						pingxing_kg=false;
						pingxing_time=5;
					}
					if (pingxing_time==4) {
						game_es.Create(15, 145, 400,0,0,0,0);
					}
				}
				if(pingxing_shu==2){
					if (pingxing_time>=4) {
						g.drawBitmap(im_dexing, 110,370, paint);
					}
					if (pingxing_time>=8) {
						g.drawBitmap(im_dexing, 210,370, paint);
					}
					if (pingxing_time>=9) {
						pingxing_kg=false;
						pingxing_time=9;
					}
					if (pingxing_time==4) {
						game_es.Create(15, 145, 400,0,0,0,0);
					}
					if (pingxing_time==8) {
						game_es.Create(15, 245, 400,0,0,0,0);
					}
				}
				if(pingxing_shu==3){
					if (pingxing_time>=4) {
						g.drawBitmap(im_dexing, 110,370, paint);
					}
					if (pingxing_time>=8) {
						g.drawBitmap(im_dexing, 210,370, paint);
					}
					if (pingxing_time>=12) {
						g.drawBitmap(im_dexing, 310,370, paint);
					}
					if (pingxing_time>=13) {
						pingxing_kg=false;
						pingxing_time=13;
					}
					if (pingxing_time==4) {
						game_es.Create(15, 145, 400,0,0,0,0);
					}
					if (pingxing_time==8) {
						game_es.Create(15, 245, 400,0,0,0,0);
					}
					if (pingxing_time==12) {
						game_es.Create(15, 345, 400,0,0,0,0);
					}
				}
			}
		}
		// The pause menu's position follows zanting_kang_y; each toggle draws the on or off icon
		// from the Sound flags, pressed while music_k or sound_k is set.
		if (zanting_kg) {
			g.drawBitmap(im_play, 390,45, paint);
			g.drawBitmap(im_zanting_bj, 40,zanting_kang_y, paint);
			if(sound.music_kaiguan){
				g.drawBitmap(button_music, 150, zanting_kang_y+100, paint);
				if (music_k) {
					TPaint.ShowPress(g, true, button_music, 150,zanting_kang_y+100, paint);
				}
			}
			if(!sound.music_kaiguan){
				g.drawBitmap(button_music_disabled, 150,zanting_kang_y+100, paint);
				if (music_k) {
					TPaint.ShowPress(g, true, button_music_disabled, 150,zanting_kang_y+100, paint);
				}
			}
			if(sound.sound_kaiguan){
				g.drawBitmap(button_sound, 240,zanting_kang_y+100, paint);
				if (sound_k) {
					TPaint.ShowPress(g, true, button_sound, 240,zanting_kang_y+100, paint);
				}
			}
			if(!sound.sound_kaiguan){
				g.drawBitmap(button_sound_disabled, 240, zanting_kang_y+100, paint);
				if (sound_k) {
					TPaint.ShowPress(g, true, button_sound_disabled, 240,zanting_kang_y+100, paint);
				}
			}
		}
		// The fail panel scales in like the pass panel and shows guan.guoguan_f with the digit
		// strip.
		if (shibai_kg) {
			TPaint.DrawImagEffect(g, im_shibai_bj, im_shibai_bj.getWidth()/2.0f+40, im_shibai_bj.getHeight()/2.0f+277, 0, 0, 0, 0, shibai_w, shibai_h, 0,0, paint);
			TPaint.BMDrawNumber(g, guan.guoguan_f, im_fen,240, 510,210,26,paint);
		}
		// With one reward stored, the bird is drawn at its drag position. With two or more, the
		// top one stays in the slot and fa_niao_tu draws the dragged copy. im_niao1[id] is the
		// sprite of kind id+1, which is the value TouchUp writes on a drop.
		if (fa_length==1) {
			g.drawBitmap(im_niao1[fajiangli[fa_length-1]], fajiangli_x, fajiangli_y,paint);
			TPaint.DrawImagEffect(g, im_jiang_tx, 241, 157,0,jiang_tx_a*80,85,80, 1.1f, 1.1f, 0,0,paint);
		}
		if (fa_length>=2) {
			g.drawBitmap(im_niao1[fajiangli[fa_length-1]], 212, 120, paint);
			TPaint.DrawImagEffect(g, im_jiang_tx, 241, 157,0,jiang_tx_a*80,85,80, 1, 1, 0,0,paint);
		}
		// The reward notice fades as upDate lowers jiang_ap by 30 per update.
		if (jiang_tx) {
			paint.setColor(Color.GREEN);
			paint.setTextSize(30);
			paint.setDither(true);
			paint.setFakeBoldText(true);
			paint.setAlpha(jiang_ap);
			g.drawText("超过目标分500：", 50, 250, paint);
			g.drawText("奖励替换小鸟一只", 50, 300, paint);
			paint.setAlpha(255);	
		}
		if (fa_niao_tu) {
			g.drawBitmap(im_niao1[fajiangli[fa_length-1]], fajiangli_x, fajiangli_y,paint);
		}
		// Ring transition after choosing the next level, scaled by s_w/h, which upDate grows by
		// 0.5 per tick.
		if (qer_k) {
			TPaint.DrawImagEffect(g, im_quan_guoguan, im_quan_guoguan.getWidth()/2.0f+23, 402, 0, quanguoguan_fi*262, 435, 262, s_w,s_h, 0,0, paint);
		}
		if (jiangniao_tishi) {
			TPaint.DrawImagEffect(g, im_jiangniao_tishi, im_jiangniao_tishi.getWidth()/2.0f+40, im_jiangniao_tishi.getHeight()/2.0f+200, 0, 0, 0, 0, jiangniao_tishi_w,jiangniao_tishi_h, 0,0, paint);
		}
		if (jiangzhadan_tishi) {
			TPaint.DrawImagEffect(g, im_jiangzhadan_tishi, im_jiangzhadan_tishi.getWidth()/2.0f+40, im_jiangzhadan_tishi.getHeight()/2.0f+200, 0, 0, 0, 0, jiangzhadan_tishi_w,jiangzhadan_tishi_h, 0,0, paint);
		}
		// On levels 3, 5, ..., 17 the panel also shows im_xinzeng_niao[(level-3)/2] with a ring,
		// so level 9 shows index 3.
		if (tianniao_kg) {
			TPaint.DrawImagEffect(g, im_xinzeng, im_xinzeng.getWidth()/2.0f+40, im_xinzeng.getHeight()/2.0f+250, 0, 0, 0, 0, tianniao_w,tianniao_h, 0,0, paint);
			if(guan.guan==3){
				TPaint.DrawImagEffect(g, im_xinzeng_niao[0], 340, 375, 0, 0, 0, 0, tianniao_w,tianniao_h, 0,0, paint);
				TPaint.DrawImagEffect(g, im_quan, 338.5f, 380,0,quan_fi*80,85,80, tianniao_w, tianniao_h, 0,0,paint);
			}
			if(guan.guan==5){
				TPaint.DrawImagEffect(g, im_xinzeng_niao[1], 340, 375, 0, 0, 0, 0, tianniao_w,tianniao_h, 0,0, paint);
				TPaint.DrawImagEffect(g, im_quan, 338.5f, 380,0,quan_fi*80,85,80, tianniao_w, tianniao_h, 0,0,paint);
			}
			if(guan.guan==7){
				TPaint.DrawImagEffect(g, im_xinzeng_niao[2], 340, 375, 0, 0, 0, 0, tianniao_w,tianniao_h, 0,0, paint);
				TPaint.DrawImagEffect(g, im_quan, 338.5f, 380,0,quan_fi*80,85,80, tianniao_w, tianniao_h, 0,0,paint);
			}
			if(guan.guan==9){
				TPaint.DrawImagEffect(g, im_xinzeng_niao[3], 340, 375, 0, 0, 0, 0, tianniao_w,tianniao_h, 0,0, paint);
				TPaint.DrawImagEffect(g, im_quan, 338.5f, 380,0,quan_fi*80,85,80, tianniao_w, tianniao_h, 0,0,paint);
			}
			if(guan.guan==11){
				TPaint.DrawImagEffect(g, im_xinzeng_niao[4], 340, 375, 0, 0, 0, 0, tianniao_w,tianniao_h, 0,0, paint);
				TPaint.DrawImagEffect(g, im_quan, 338.5f, 380,0,quan_fi*80,85,80, tianniao_w, tianniao_h, 0,0,paint);
			}
			if(guan.guan==13){
				TPaint.DrawImagEffect(g, im_xinzeng_niao[5], 340, 375, 0, 0, 0, 0, tianniao_w,tianniao_h, 0,0, paint);
				TPaint.DrawImagEffect(g, im_quan, 338.5f, 380,0,quan_fi*80,85,80, tianniao_w, tianniao_h, 0,0,paint);
			}
			if(guan.guan==15){
				TPaint.DrawImagEffect(g, im_xinzeng_niao[6], 340, 375, 0, 0, 0, 0, tianniao_w,tianniao_h, 0,0, paint);
				TPaint.DrawImagEffect(g, im_quan, 338.5f, 380,0,quan_fi*80,85,80, tianniao_w, tianniao_h, 0,0,paint);
			}
			if(guan.guan==17){
				TPaint.DrawImagEffect(g, im_xinzeng_niao[7], 340, 375, 0, 0, 0, 0, tianniao_w,tianniao_h, 0,0, paint);
				TPaint.DrawImagEffect(g, im_quan, 338.5f, 380,0,quan_fi*80,85,80, tianniao_w, tianniao_h, 0,0,paint);
			}
		}
		
		// At 132 or less time left, unless the level has just passed or failed, the time-item
		// button is ringed and its 10s label flashes whenever guan.time is a multiple of 4.
		if(guan.time<=132&&!guanshibai&&!guanguoguan){
			TPaint.DrawImagEffect(g, im_quan, 31, 770, 0, quan_fi*80, 85,80, 0.8f, 0.8f, 0,0,paint);
			g.drawBitmap(im_10s, -1, 750, paint);
			if ( guan.time%4==0) {
				TPaint.ShowPress1(g, true, im_10s, -1, 750, paint);
			}
		}
		// Prompt boxes share one slot: the box is drawn at tishikuang_y+600 and the yes/no buttons
		// at x 40 and 390, 135 pixels lower, which are the rectangles TouchDown tests once
		// tishikuang_y reaches 0.
		if(zidong_chukuang_shengming){
			g.drawBitmap(im_shiyong_shengming, 7, tishikuang_y+600, paint);
			g.drawBitmap(im_shi, 40, tishikuang_y+735,paint);
			g.drawBitmap(im_fou, 390, tishikuang_y+735,paint);
		}
		if(shoudongchukuang){
			g.drawBitmap(im_shijiandan_mei, 7, tishikuang_y+600, paint);
			g.drawBitmap(im_shi, 40, tishikuang_y+735,paint);
			g.drawBitmap(im_fou, 390, tishikuang_y+735,paint);
		}
		if(zidong_chukuang_shengming_mei){
			g.drawBitmap(im_shengmingdan_mei, 7, tishikuang_y+600, paint);
			g.drawBitmap(im_shi,40, tishikuang_y+735, paint);
			g.drawBitmap(im_fou, 390,  tishikuang_y+735,paint);
		}
		if(shoudongchukuang1){
			g.drawBitmap(im_shengmingdan_mei, 7, tishikuang_y+600, paint);
			g.drawBitmap(im_shi,40, tishikuang_y+735, paint);
			g.drawBitmap(im_fou, 390,  tishikuang_y+735,paint);
		}
		// The tutorial text strip shows frame jieshao_fi, 58 pixels tall, only after the hand has
		// reached its target (jieshao_time 1).
		if (jieshao_kg&&jieshao_k==0){
			//显示指导界面
			if (jieshao_time==1) {
				TPaint.DrawPartImage(g, im_jieshao, 60, 250,0,jieshao_fi*58,374,58,false, paint);
			}
			g.drawBitmap(im_shou, jieshao_x, jieshao_y, paint);
		}
		if (tishishijian_kg){
			g.drawBitmap(im_tishiyong_shijian, 7, tishikuang_y+600, paint);
			g.drawBitmap(im_shi,40,  tishikuang_y+735,paint);
			g.drawBitmap(im_fou, 390,  tishikuang_y+735,paint);
		}
		if(tishi_bingniao_kg){
			TPaint.DrawImagEffect(g, im_ws, im_ws.getWidth()/2.0f+40, im_ws.getHeight()/2.0f+450, 0, 0, 0, 0, jiangniao_tishi_w,jiangniao_tishi_h, 0,0, paint);
		}
		if(tishi_hunluan_kg){
			TPaint.DrawImagEffect(g, im_hunluan, im_hunluan.getWidth()/2.0f+40, im_hunluan.getHeight()/2.0f+200, 0, 0, 0, 0, tianniao_w,tianniao_h, 0,0, paint);
		}
		if(qiangzhi_kg){
			TPaint.DrawImagEffect(g, im_qiangzhi, im_qiangzhi.getWidth()/2.0f+40, im_qiangzhi.getHeight()/2.0f+200, 0, 0, 0, 0, tianniao_w,tianniao_h, 0,0, paint);
		}
	}

	/**
	 * Advances one tick of the timers and animations. Several blocks can run in one call, and the
	 * order matters where one block sets a flag that a later one reads, as with the pass sequence
	 * opening the pass panel.
	 */
	public void upDate(Sound sound,effectManager game_es,Guan guan,Background bj,Main main) {
		//控制说明
		if (jieshao_kg&&bj.canvaIndex==Background.game_jiemian_chuangguan&&jieshao_k==0) {
			// Each tutorial step places the hand or moves it toward a target by a fixed step;
			// reaching the target sets jieshao_time to 1, which lets a tap in TouchDown move to
			// the next step.
			if (jieshao_shu==0) {
				jieshao_0=50;
				jieshao_1=40;
				jieshao_2=110;
				jieshao_3=110;
				jieshao_x=100;
				jieshao_y=60;
				jieshao_time=1;
			}else if (jieshao_shu==1) {
				// From step 0's x of 100, adding 8 per tick passes 200 on the 13th tick (204),
				// which is clamped and ends the step.
				jieshao_0=165;
				jieshao_1=40;
				jieshao_2=220;
				jieshao_3=110;
				jieshao_x+=8;
				if (jieshao_x>=200) {
					jieshao_x=200;
					jieshao_time=1;
				}
			}else if (jieshao_shu==2) {
				jieshao_0=270;
				jieshao_1=40;
				jieshao_2=380;
				jieshao_3=110;
				jieshao_x+=8;
				if (jieshao_x>=360) {
					jieshao_x=360;
					jieshao_time=1;
				}
			}else if (jieshao_shu==3) {
				jieshao_0=390;
				jieshao_1=40;
				jieshao_2=445;
				jieshao_3=110;
				jieshao_x+=8;
				if (jieshao_x>=430) {
					jieshao_x=430;
					jieshao_time=1;
				}
			}else if (jieshao_shu==4) {
				// Moves the hand diagonally left: y stops at 110 after 5 ticks, and x, starting at
				// 430 from step 3, reaches 130 after 20 ticks, which ends the step.
				jieshao_0=70;
				jieshao_1=105;
				jieshao_2=160;
				jieshao_3=170;
				jieshao_x-=15;
				jieshao_y+=10;
				if (jieshao_y>=110) {
					jieshao_y=110;
				}
				if (jieshao_x<=130) {
					jieshao_x=130;
					jieshao_time=1;
				}
			}else if (jieshao_shu==5) {
				jieshao_0=200;
				jieshao_1=140;
				jieshao_2=300;
				jieshao_3=190;
				jieshao_x+=15;
				jieshao_y+=10;
				if (jieshao_y>=160) {
					jieshao_y=160;
				}
				if (jieshao_x>=280) {
					jieshao_x=280;
					jieshao_time=1;
				}
			}else if (jieshao_shu==6) {
				jieshao_0=300;
				jieshao_1=130;
				jieshao_2=450;
				jieshao_3=180;
				jieshao_x+=15;
				jieshao_y-=10;
				if (jieshao_y<=130) {
					jieshao_y=130;
				}
				if (jieshao_x>=430) {
					jieshao_x=430;
					jieshao_time=1;
				}
			}else if (jieshao_shu==7) {
				jieshao_0=20;
				jieshao_1=190;
				jieshao_2=460;
				jieshao_3=240;
				jieshao_y+=10;
				if (jieshao_y>=180) {
					jieshao_y=180;
					jieshao_time=1;
				}
			}else if (jieshao_shu==8) {
				// Moves the hand down to the bottom buttons: the step ends when y reaches 750, 23
				// ticks from 180, while x is clamped at 40 on its own.
				jieshao_0=10;
				jieshao_1=747;
				jieshao_2=55;
				jieshao_3=790;
				jieshao_x-=20;
				jieshao_y+=25;
				if (jieshao_y>=750) {
					jieshao_y=750;
					jieshao_time=1;
				}
				if (jieshao_x<=40) {
					jieshao_x=40;
				}
			}else if (jieshao_shu==9) {
				jieshao_0=55;
				jieshao_1=747;
				jieshao_2=110;
				jieshao_3=790;
				jieshao_x+=20;
				if (jieshao_x>=80) {
					jieshao_x=80;
					jieshao_time=1;
				}
			}else if (jieshao_shu==10) {
				jieshao_0=420;
				jieshao_1=747;
				jieshao_2=480;
				jieshao_3=790;
				jieshao_x+=20;
				if (jieshao_x>=450) {
					jieshao_x=450;
					jieshao_time=1;
				}
			}
		}
		// quan_fi is a 12-frame counter (0..11) that is also advanced in the selection and
		// new-bird blocks, so it can step more than once in one call.
		if(guan.time<=132){
			quan_fi++;
			if(quan_fi>11){
				quan_fi=0;
			}
		}
		// This hint grows by 0.2 per tick and jumps to full size once it reaches 0.6 instead of
		// growing to 1.
		if (jiangniao_tishi) {
			jiangniao_tishi_w+=0.2f;
			jiangniao_tishi_h+=0.2f;
			if (jiangniao_tishi_w>=0.6f&&jiangniao_tishi_h>=0.6f) {
				jiangniao_tishi_w=1;
				jiangniao_tishi_h=1;
			}
		}
		if (tishi_bingniao_kg) {
			jiangniao_tishi_w+=0.2f;
			jiangniao_tishi_h+=0.2f;
			if (jiangniao_tishi_w>=1&&jiangniao_tishi_h>=1) {
				jiangniao_tishi_w=1;
				jiangniao_tishi_h=1;
			}
		}
		if (tishi_hunluan_kg) {
			tianniao_w+=0.2f;
			tianniao_h+=0.2f;
			if (tianniao_w>=1&&tianniao_h>=1) {
				tianniao_w=1;
				tianniao_h=1;
			}
		}
		if (qiangzhi_kg) {
			tianniao_w+=0.2f;
			tianniao_h+=0.2f;
			if (tianniao_w>=1&&tianniao_h>=1) {
				tianniao_w=1;
				tianniao_h=1;
			}
		}
		// The bomb hint closes itself after 20 ticks; the other hints wait for a tap in TouchDown.
		if (jiangzhadan_tishi) {
			jiangzhadan_tishi_time++;
			jiangzhadan_tishi_w+=0.2f;
			jiangzhadan_tishi_h+=0.2f;
			if (jiangzhadan_tishi_w>=0.6f&&jiangzhadan_tishi_h>=0.6f) {
				jiangzhadan_tishi_w=1;
				jiangzhadan_tishi_h=1;
			}
			if (jiangzhadan_tishi_time==20) {
				jiangzhadan_tishi=false;
				jiangzhadan_tishi_w=0;
				jiangzhadan_tishi_h=0;
			}
		}
		// At exactly 32 time left this opens the time-item prompt, unless the level has passed,
		// and touchState 1 limits input to that prompt. Dropping the time to 31 keeps the branch
		// from running on the next update unless time returns to 32.
		if (guan.time==32) {
			if (!guanguoguan) {
				tishishijian_kg=true;
			}
			touchState=1;
			guan.time=31;
		}
		// Full bar: arm the bomb; while the persisted jiangzhadan_k is 0, also show its hint and
		// save 1.
		if(zhadan_time>=115){
			zhadan_kg=true;
			if (jiangzhadan_k==0) {
				jiangzhadan_tishi=true;
				jiangzhadan_k=1;
				File.write(jiangzhadan_k, "jiang_zhadan");
			}
		}
		if (zhadan_kg) {
			zhadan_fi++;
			if (zhadan_fi>6) {
				zhadan_fi=0;
			}
		}
		//过关
		if(guanguoguan){
			// Pass sequence driven by animTimer and held while the reward hint is open: fireworks
			// at 7, stars and reward at 18, the pass panel at 20 and reset at 21.
			if(!jiangniao_tishi){
				animTimer++;
				if (animTimer==7) {
					game_es.Create(3, 100, 700,190,0,0,0);
					game_es.Create(3, 160, 700,250,0,0,0);
					game_es.Create(3, 220, 700,300,0,0,0);
					game_es.Create(3, 220, 700,180,0,0,0);
					game_es.Create(3, 280, 700,250,0,0,0);
					game_es.Create(3, 340, 700,190,0,0,0);
					if(sound.sound_kaiguan){
						Sounds.Voice=R.raw.music_finish;
						Sounds.V_State=true;
					}
				}
				if(animTimer==18){
					// Stars by time left: one by default, two when above 170 and below 224, and
					// three plus a reward bird at 224 or more.
					pingxing_shu=1;
					//获得星星
					if (guan.time<224&&guan.time>170) {
						pingxing_shu=2;
					}
					if (guan.time>=224) {
						fajiangli_kg=true;
						pingxing_shu=3;
					}
					// xing is written first, then written again if this run beats the stored best
					// for the level.
					File.write(xing, "xingxing");
					if (pingxing_shu>xing[guan.guan-1]) {
						xing[guan.guan-1]=pingxing_shu;
						File.write(xing, "xingxing");
					}
					if (fajiangli_kg) {
						//不同等级可奖励的小鸟种类不同
						int rewardKinds=0;
						// Reward kinds by level: 1 for levels 1-2, 2 for 3-4, 3 for 5-6, 4 for 7-8
						// and 5 for 9-40. fa_id is then 1..rewardKinds, so a level-6 reward is 1,
						// 2 or 3.
						if(guan.guan==1||guan.guan==2){
							rewardKinds=1;
						}
						if(guan.guan==3||guan.guan==4){
							rewardKinds=2;
						}
						if(guan.guan==5|guan.guan==6){
							rewardKinds=3;
						}
						if(guan.guan==7|guan.guan==8){
							rewardKinds=4;
						}
						if(guan.guan>=9&&guan.guan<=40){
							rewardKinds=5;
						}
						fa_id=Math.abs(ran.nextInt()%rewardKinds)+1;
						// Pushes the reward onto the stack and persists its height under "lang";
						// while jiangniao_k is 0 it also opens the reward hint and saves 1.
						fa_length++;
						fajiangli[fa_length-1]=fa_id;
						File.write(fa_length, "lang");
						if(jiangniao_k==0){
							jiangniao_tishi=true;
							jiangniao_k=1;
							File.write(jiangniao_k, "jiang_niao");
						}
						jiang_tx=true;
					}
				}
				if(animTimer==20){
					xiayiguan_k=true;
				}
				if(animTimer>=21){
					animTimer=0;
					guanguoguan=false;
				}
			}
		}
		//失败
		if(guanshibai){
			// Fail sequence: effect and sound at 7, then at 25 the life offer if lives remain or
			// the no-lives box if none do, and reset at 30.
			animTimer++;
			if(animTimer==7){
				game_es.Create(12, 120, -80,0,0,0,0);
				if(sound.sound_kaiguan){
					Sounds.Voice=R.raw.music_fail;
					Sounds.V_State=true;
				}
			}
			if(animTimer==25){
				if(guan.shengming_shu>0){
					zidong_chukuang_shengming=true;
					// Setting shengmingUsed to 1 enables the offer's buttons in TouchDown and
					// hides the manual life button while it stays 1.
					shengmingUsed=1;
					tishikuang_y=200;
					
				}
				if(guan.shengming_shu<=0){
					zidong_chukuang_shengming_mei=true;
					tishikuang_y=200;
				}
			}
			if(animTimer>=30){
				animTimer=0;
				guanshibai=false;
			}
		}
		//分数
		if (kongzhi_fenshudacheng) {
			// The score-reached label flies from (110,370) toward (250,100): x stops after 14
			// ticks and y after 15.
			fenshudacheng_x+=10;
			if (fenshudacheng_x>=250) {
				fenshudacheng_x=250;
			}
			fenshudacheng_y-=18;
			if (fenshudacheng_y<=100) {
				fenshudacheng_y=100;
			}
		}
		//选中的小鸟
		if(have){
			// Selection hop: _c_y goes to -12 and then to -24, which passes -23 and snaps back to
			// 0, so selected birds lift 12 pixels for a single tick.
			if(y_a==1){
				_c_y-=12;
				if(_c_y<=-23){
					_c_y=0;
					y_a=0;
				}
			}
			quan_fi++;
			if(quan_fi>11){
				quan_fi=0;
			}
			boom_fi++;
			if (boom_fi>5) {
				boom_fi=0;
			}
		}
		// End-of-board bonus, started by xiaochu_yidong when no adjacent pair remains: the text
		// fades, the board shakes, the bonus is added at tick 8 and the board is emptied at tick
		// 11.
		if(shenyujige){
			// k is a fresh array of zeros, so the clearing loop below starts each column at row 0
			// and empties the whole grid.
			int[] k=new int[7];
			shenyujige_time++;
			ap-=20;
			if(ap<=0){
				ap=0;
			}
			if(shenyujige_time==8){	
				game_es.Create(5,240,450,1000-z_a*100,-13,50,0);
				dangqianxiao_dedao_f+=jiade;
				// The bonus can lift the score to the target; fengoubugou then decides pass or
				// fail, and guoguan runs only if the score-reached label is not already showing.
				fengoubugou(guan.guan, dangqianxiao_dedao_f, game_es, guan,guan.guoguan_f);
				if(!kongzhi_fenshudacheng){
					guoguan(guan.guan, dangqianxiao_dedao_f, game_es, guan, sound,guan.guoguan_f,bj,main);
				}
			}
			
			// Shake: from 0 the offset goes -3, -2, -1, -3, ..., because a value at or below -4 is
			// pulled back by 4 and a result at or above 0 is pushed down by 3.
			if(shenyujige_time<11){
				doudong_y-=3;
				if (doudong_y<=-4) {
					doudong_y+=4;
					if (doudong_y>=0) {
						doudong_y-=3;
					}
				}
			}
			if(shenyujige_time>=11){
				for (int j = 0; j < map[0].length; j++) {
					for (int i = k[j]; i < map.length; i++) {
						map[i][j]=0;
					}
				}
				shenyujige=false;
			}
		}
		// Second phase of a removal: six updates after TouchDown sets time_kaiguan, xiaochu_yidong
		// runs with xiaochuDelay at 6 and compacts the board.
		if(time_kaiguan&&bj.canvaIndex==Background.game_jiemian_chuangguan){
			xiaochuDelay++;
			if(xiaochuDelay>=6){
				xiaochu_yidong(guan,game_es);	
				xiaochuDelay=0;
				time_kaiguan=false;
			}
		}
		// Any open prompt box slides up by 20 per tick, taking 10 ticks to go from offset 200 to
		// 0.
		if(zidong_chukuang_shengming||zidong_chukuang_shengming_mei||shoudongchukuang1||shoudongchukuang||tishishijian_kg){
			tishikuang_y-=20;
			if (tishikuang_y<=0) {
				tishikuang_y=0;
			}
		}
		// The pass panel zooms in; once at full size, pingxing_kg is set again on each call, which
		// keeps render1 drawing the stars after it clears the flag.
		if(xiayiguan_k){
			guoguan_w+=0.2f;
			guoguan_h+=0.2f;
			if (guoguan_w>=1&&guoguan_h>=1) {
				guoguan_w=1;
				guoguan_h=1;
				pingxing_kg=true;
			}
			if (pingxing_kg) {
				pingxing_time++;
				// On level 20 an extra effect fires with each star reveal.
				if(guan.guan==20){
					if(pingxing_shu==1){
						if (pingxing_time==4) {
							game_es.Create(18,80,430,0,0,0,0);
						}
					}
					if(pingxing_shu==2){
						if (pingxing_time==8) {
							game_es.Create(18,80,430,0,0,0,0);
						}
					}
					if(pingxing_shu==3){
						if (pingxing_time==12) {
							game_es.Create(18,80,430,0,0,0,0);
						}
					}
				}
			}
		}
		// The ring transition grows by 0.5 per tick, and at 7 (14 ticks) it sets guoguan; on even
		// levels other than 20 it also opens the new-bird panel.
		if(qer_k){
			quanguoguan_fi++;
			if(quanguoguan_fi>5){
				quanguoguan_fi=0;
			}
			s_w+=0.5f;
			s_h+=0.5f;
			Log.v("AAA进了", "B进了");
			if (s_w>=7) {
				guoguan=true;
				qer_k=false;
				s_w=0;
				s_h=0;
				if(guan.guan%2==0&&guan.guan!=20){
					tianniao_kg=true;
				}
			}
		}
		// The new-bird panel grows to full size and closes itself after 10 ticks.
		if(tianniao_kg){
			quan_fi++;
			if(quan_fi>11){
				quan_fi=0;
			}
			tianniao_kg_time++;
			tianniao_w+=0.2f;
			tianniao_h+=0.2f;
			if (tianniao_w>=1&&tianniao_h>=1) {
				tianniao_w=1;
				tianniao_h=1;
			}
			if(tianniao_kg_time>=10){
				tianniao_kg=false;
				tianniao_kg_time=0;
				tianniao_w=0;
				tianniao_h=0;
			}
		}
		// After a life is used, guan.po is set 10 ticks later; fengoubugou reads it so that a
		// short score does not fail the level.
		if(jia){
			jia_tt++;
			if (jia_tt==10) {
				guan.po=true;
				jia_tt=0;
				jia=false;
			}
		}
		// The pause menu drops in by 100 per tick and stops at 277, three ticks from 0.
		if(zanting_kg&&zanting_status==0){
			zanting_kang_y+=100;
			if(zanting_kang_y>=277){
				zanting_kang_y=277;
			}
		}
		if(shibai_kg){
			shibai_w+=0.2f;
			shibai_h+=0.2f;
			if (shibai_w>=1&&shibai_h>=1) {
				shibai_w=1;
				shibai_h=1;
			}
		}
		// The reward slot's ring cycles frames 0..6 while any reward is stored.
		if (fa_length>=1) {
			jiang_tx_a++;
			if (jiang_tx_a>6) {
				jiang_tx_a=0;
			}
		}
		// The reward notice fades out over 9 ticks, then its alpha is reset for the next time.
		if (jiang_tx) {
			jiang_ap-=30;
			if (jiang_ap<=0) {
				jiang_tx=false;
				jiang_ap=255;
			}
		}
	}
		
	/**
	 * Handles a press. With touchState 0 it dismisses hints, advances the tutorial, answers prompt
	 * boxes, handles the HUD buttons, selects and removes birds, starts a reward drag and fires
	 * the bomb; with touchState 1 it answers only the low-time prompt.
	 */
	public void TouchDown(float x, float y,effectManager game_es,Guan guan,Background bj,Sound sound,Main main) {	
		if(touchState==0){
			if (tishi_bingniao_kg) {
				if (x>0&&x<480&&y>230&&y<800) {
					tishi_bingniao_kg=false;
					jiangniao_tishi_w=0;
					jiangniao_tishi_h=0;
				}
			}
			if (tishi_hunluan_kg) {
				if (x>0&&x<480&&y>230&&y<800) {
					tishi_hunluan_kg=false;
					tianniao_w=0;
					tianniao_h=0;
				}
			}
			// A tap advances the tutorial only after the hand has arrived; after step 10 the
			// tutorial ends and jieshao_k is persisted as 1.
			if (jieshao_kg&&jieshao_k==0) {
				if (x>50&&x<400&&y>0&&y<800&&jieshao_time==1) {
					jieshao_shu++;
					jieshao_fi++;
					jieshao_time=0;
					if (jieshao_shu==11) {
						jieshao_kg=false;
						jieshao_k=1;
						File.write(jieshao_k, "jieshao_jj");
					}
				}
			}
			if (jiangniao_tishi) {
				if (x>0&&x<480&&y>0&&y<800) {
				jiangniao_tishi=false;
				jiangniao_tishi_w=0;
				jiangniao_tishi_h=0;
				}
			}
			// Life offer after a fail: yes spends a life, and jia makes upDate set guan.po 10
			// ticks later; no opens the fail panel.
			if (zidong_chukuang_shengming) {
				if(shengmingUsed==1){
					if (x > 40 && x < 89 && y > 735 && y < 783) {
						guan.shengming_shu--;
						main.save_best();
						game_es.Create(14, 250, 800, 0, 0, 0, 0);
						game_es.Create(14, 0, 800, 0, 0, 0, 0);
						jia = true;
						zidong_chukuang_shengming = false;
						tishikuang_y=200;
						if (sound.sound_kaiguan) {
							Sounds.Voice = R.raw.click_shengming;
							Sounds.V_State = true;
						}
						zidong_chukuang_shengming = false;
					}
					if (x > 390 && x < 439 && y > 735 && y < 783) {
						main.save_best();
						shibai_kg = true;
						zidong_chukuang_shengming = false;
						tishikuang_y=200;
						if (sound.sound_kaiguan) {
							Sounds.Voice = R.raw.buttonclick;
							Sounds.V_State = true;
						}
						zidong_chukuang_shengming = false;
					}
				}
			}
			// HUD and board input is ignored while paused, while the fail or pass panel is up,
			// during the tutorial and while the pass sequence runs.
			if(!zanting_kg&&!shibai_kg&&!xiayiguan_k&&!jieshao_kg&&!guanguoguan){
				if (x > 390 && x < 444 && y > 45 && y < 99) {
					if (sound.sound_kaiguan) {
						Sounds.Voice = R.raw.buttonclick;
						Sounds.V_State = true;
					}
					zanting_kg=true;
				}
				//时间道具和生命道具
				if (bj.canvaIndex==Background.game_jiemian_chuangguan&&!guanguoguan&&!guanshibai) {
					// Time item: with none left, tapping opens the buy prompt; otherwise it adds
					// 100, capped at 447, so 400 becomes 447.
					if(!shoudongchukuang){
						if(!zidong_chukuang_shengming&&!zidong_chukuang_shengming_mei&&!shoudongchukuang1&&!tishishijian_kg){
							if (x >0 && x < 50 && y > 751 && y < 800) {
								if (sound.sound_kaiguan) {
									Sounds.Voice = R.raw.buttonclick;
									Sounds.V_State = true;
								}
								if (guan.shijian_shu<=0) {
									shoudongchukuang=true;
								}
								if (guan.shijian_shu>0) {
									guan.time+=100;
									if (guan.time>=447) {
										guan.time=447;
									}
									game_es.Create(17,110, 200,0,0,0,0);
									guan.shijian_shu--;
									main.save_best();
									if (sound.sound_kaiguan) {
										Sounds.Voice = R.raw.buttonclick;
										Sounds.V_State = true;
									}
									if (sound.sound_kaiguan) {
										Sounds.Voice = R.raw.click_shijian;
										Sounds.V_State = true;
									}
								}
							}
						}
					}else{
						// Buy-time prompt open: yes goes to the shop with shop_z 9; no keeps
						// playing if 32 or more time is left and fails the level otherwise.
						if(!zidong_chukuang_shengming&&!zidong_chukuang_shengming_mei&&!shoudongchukuang1){
							Log.v("ACC"+shoudongchukuang, "B进了");
							if (x > 40 && x < 89 && y > 735 && y < 783) {
								if (bj.canvaIndex==Background.game_jiemian_chuangguan) {
									bj.shop_z=9;
								}
								bj.canvaIndex=Background.game_shop;
								shoudongchukuang=false;
								tishikuang_y=200;
								if (sound.sound_kaiguan) {
									Sounds.Voice = R.raw.buttonclick;
									Sounds.V_State = true;
								}
							}
							if (x > 390 && x < 439 && y > 735 && y < 783) {
								if (guan.time>=32) {
									if (bj.canvaIndex==Background.game_jiemian_chuangguan) {
										bj.canvaIndex=Background.game_jiemian_chuangguan;
									}
								}else{
									guanshibai=true;
								}
								shoudongchukuang=false;
								tishikuang_y=200;
								if(sound.sound_kaiguan){
									Sounds.Voice=R.raw.buttonclick;
									Sounds.V_State=true;
								}
							}
						}
					}
					// Life item: the button needs shengmingUsed at 0 and no other prompt open, and
					// with no lives left it opens the buy-life prompt instead.
					if(!shoudongchukuang&&!shoudongchukuang1&&bj.canvaIndex!=Background.game_shop&&!tishishijian_kg&&!zidong_chukuang_shengming&&shengmingUsed==0){
						if (x >60 && x < 100 && y > 751 && y < 800) {
							if (sound.sound_kaiguan) {
								Sounds.Voice = R.raw.buttonclick;
								Sounds.V_State = true;
							}
							if (guan.shengming_shu<=0) {
								shoudongchukuang1=true;
							}
							if (guan.shengming_shu>0) {
								game_es.Create(14,250,800,0,0,0,0);
								game_es.Create(14,0,800,0,0,0,0);
								guan.shengming_shu--;
								main.save_best();
								if(sound.sound_kaiguan){
									Sounds.Voice=R.raw.buttonclick;
									Sounds.V_State=true;
								}
								jia=true;
								if(sound.sound_kaiguan){
									Sounds.Voice=R.raw.click_shengming;
									Sounds.V_State=true;
								}
							}
						}
					}else{
						// This else runs whenever the life-button test above fails; with no lives
						// left it answers the buy-life prompt, where yes goes to the shop with
						// shop_z 4.
						if(guan.shengming_shu<=0){
							if (x > 40 && x < 89 && y > 735 && y < 783) {
								if (bj.canvaIndex==Background.game_jiemian_chuangguan) {
									bj.shop_z=4;
								}
								bj.canvaIndex=Background.game_shop;
								shoudongchukuang1=false;
								tishikuang_y=200;
								if (sound.sound_kaiguan) {
									Sounds.Voice = R.raw.buttonclick;
									Sounds.V_State = true;
								}
								
							}
							if (x > 390 && x < 439 && y > 735 && y < 783) {
								if (bj.canvaIndex==Background.game_jiemian_chuangguan) {
									bj.canvaIndex=Background.game_jiemian_chuangguan;
								}
								shoudongchukuang1=false;
								tishikuang_y=200;
								if (sound.sound_kaiguan) {
									Sounds.Voice = R.raw.buttonclick;
									Sounds.V_State = true;
								}
	
							}
						}
					}
				}
				// Shop button at the bottom right, with shop_z 2, when no prompt box is open.
				if(bj.canvaIndex!=Background.game_shop&&!zidong_chukuang_shengming&&!zidong_chukuang_shengming_mei&&!shoudongchukuang1&&!shoudongchukuang){
					if (x >430 && x < 480 && y > 751 && y < 800) {
						if (bj.canvaIndex==Background.game_jiemian_chuangguan) {
							bj.shop_z=2;
						}
						bj.canvaIndex=Background.game_shop;
						if(sound.sound_kaiguan){
							Sounds.Voice=R.raw.buttonclick;
							Sounds.V_State=true;
						}
					}
				}
				// No-lives box after a fail: yes opens the shop with shengming_mm 1, and no opens
				// the fail panel.
				if (zidong_chukuang_shengming_mei) {
					if (x > 40 && x < 89 && y > 735 && y < 783) {
						if (bj.canvaIndex==Background.game_jiemian_chuangguan) {
							bj.shengming_mm=1;
						}
						bj.canvaIndex=Background.game_shop;
						zidong_chukuang_shengming_mei=false;
						tishikuang_y=200;
						if (sound.sound_kaiguan) {
							Sounds.Voice = R.raw.buttonclick;
							Sounds.V_State = true;
						}
					}
					if (x > 390 && x < 439 && y > 735 && y < 783) {
						main.save_best();
						shibai_kg = true;
						jiance=false;
						bj.shop_z=0;
						zidong_chukuang_shengming_mei = false;
						tishikuang_y=200;
						if (sound.sound_kaiguan) {
							Sounds.Voice = R.raw.buttonclick;
							Sounds.V_State = true;
						}
					}
				}
				//消除
				if(bj.canvaIndex==Background.game_jiemian_chuangguan&&guan.time>32&&!jieshao_kg&&!time_kaiguan&&!shoudongchukuang&&!shoudongchukuang1){
					// Board taps need more than 32 time left, no pending compaction, no tutorial
					// and no buy prompt. yTop is the top of the visible rows: 727-5*71=372 on
					// level 1 and 727-7*71=230 otherwise.
					int yTop=0;
					if(guan.guan==1){
						yTop=372;
					}
					if(guan.guan!=1){
						yTop=230;
					}
					if(x > 34 && x < 447&& y >yTop && y < 727) {	
						if (!have) {
							// Screen to cell: the row counts up from y 727 in 71-pixel steps and
							// the column from x 34 in 59-pixel steps, so (100,600) is row 1,
							// column 1; x below 447 keeps the column at 6 or less.
							touchRow=(int)(727-y)/71;
							touchCol=(int)(x-34)/59;
							xuhao=map[touchRow][touchCol];
							// The tapped cell is negated before chazhao so the search does not
							// come back to it; chazhao makes it positive again if no neighbour
							// matched, leaving a lone bird unselected.
							if(map[touchRow][touchCol]>0){
								map[touchRow][touchCol]=-map[touchRow][touchCol];
								have=true;
								y_a=1;
								chazhao(touchRow, touchCol, xuhao, 0);
								selectSoundPending=1;
							}else{
								have=false;
							}
						}else if (have&&(x > 34||x < 447|| y > 230|| y < 727)) {
							// 判断这个点是不是符合规定或者是符合消除的条件
							int newr=(int)(727-y)/71;
							int newc=(int)(x-34)/59;
							// 刚好选中同一种,进行消除
							if(map[touchRow][touchCol]==map[newr][newc]||(map[touchRow][touchCol]==map[newr][newc]+5&&map[newr][newc]<-5&&map[newr][newc]!=0)||(map[touchRow][touchCol]==map[newr][newc]-5&&map[newr][newc]>=-5&&map[newr][newc]!=0)){	
								time_kaiguan=true;
								if(map[touchRow][touchCol]<0){
									if(sound.sound_kaiguan){
										Sounds.Voice=R.raw.xiaoshi;
										Sounds.V_State=true;
									}
								}
								int _x=touchCol*59+34;
								int _y=656-touchRow*71+25;
								int _xx,_yy;
								// Bursts 20 particles within about 80 pixels of the first cell's
								// centre.
								if (map[touchRow][touchCol]<0) {
									for (int i = 0; i < 20; i++) {
										_xx=Math.abs(ran.nextInt()%160)-80;
										_yy=Math.abs(ran.nextInt()%160)-80;
										game_es.Create(4, _x+_xx,_y+_yy,0,0,0,0);
									}
									// The counter is reset so xiaochu_yidong refills fenshu_rc
									// from index 0 with the selected cells.
									xiaoshi_jishu=0;
								}	
								// First phase: xiaochuDelay is below 6 here, so this call only
								// records and counts the negated cells, and time_kaiguan schedules
								// the compaction.
								xiaochu_yidong(guan,game_es);
								
								// Each counted cell sends a score effect toward (150,85) at speed
								// 45. For row 0, column 0 the cell is at (34,727), about 652 away,
								// so vy is about 44 and vx about 8, positive because the target
								// lies to the right.
								for (int i = 0; i < xiaoshi_jishu; i++) {
									int xx=fenshu_rc[i][0]*59+34;
									int yy=727-fenshu_rc[i][1]*71;
									int dx=Math.abs(150-xx);
									int dy=Math.abs(85-yy);
								
									float xiebian=(float)Math.sqrt(dx*dx+dy*dy);
									float vy=Math.abs((85-yy)*45/xiebian);
									float vx=Math.abs((150-yy)*45/xiebian);
									if(150>xx){
										vx=Math.abs((150-xx)*45/xiebian);
									}
									if(150<xx){
										vx=-Math.abs((150-xx)*45/xiebian);
									}	
									// 646-row*71 is at least 159 for rows 0..6, so effects are
									// made for the visible rows only.
									if (646-fenshu_rc[i][1]*71>=159) {
										game_es.Create(5,fenshu_rc[i][0]*59+34, 727-fenshu_rc[i][1]*71,i*10+5, vx, vy, 0);
										game_es.Create(13,fenshu_rc[i][0]*59+10, 646-fenshu_rc[i][1]*71,0, 0, 0, 0);
									}
								}
								
								// Combo effect by group size: 3-4, 5-6 and 7-8 birds each get
								// their own effect, and 9-20 also plays the reward sound.
								if(xiaoshi_jishu>=3&&xiaoshi_jishu<=4){
									game_es.Create(6, 110, 370,0,0,0,0);
								}
								if(xiaoshi_jishu>=5&&xiaoshi_jishu<=6){
									game_es.Create(7, 110, 370,0,0,0,0);
								}
								if(xiaoshi_jishu>=7&&xiaoshi_jishu<=8){
									game_es.Create(8, 110, 370,0,0,0,0);
								}
								if(xiaoshi_jishu>=9&&xiaoshi_jishu<=20){
									if(sound.sound_kaiguan){
										Sounds.Voice=R.raw.sound_reward;
										Sounds.V_State=true;
									}
									game_es.Create(9, 110, 370,0,0,0,0);
								}
								// Group score is 5+15+25+..., which totals 5n² for n birds: three
								// birds give 45 and ten give 500.
								for (int i = 0; i < xiaoshi_jishu; i++) {
									jiafen=i*10+5;
									dangqianxiao_dedao_f+=jiafen;
								}							
								// guoguan compares the running score with the level target for the
								// score-reached effect.
								guan.meiguande_f=dangqianxiao_dedao_f;
								guoguan(guan.guan, guan.meiguande_f, game_es, guan, sound, guan.guoguan_f,bj,main);
								xiaoshi_jishu=0;
							}else if(map[touchRow][touchCol]!=map[newr][newc]){
								for (int i = 0; i < guan_num; i++) {
									for (int j = 0; j < 7; j++) {
										if(map[i][j]<0){
											map[i][j]=-map[i][j];
										}
									}
								}	
							}
							have=false;
							}
					}
				}
			}
			// Pressing the reward slot starts a drag, which TouchMove moves and TouchUp drops.
			if (fa_length>=1&&!zidong_chukuang_shengming&&!shibai_kg&&!xiayiguan_k&&x > 210 && x < 278&& y >120 && y < 186) {
				fa_niao_tu=true;
			}
			// Bomb: it clears the selection, lets zhadan pick a random occupied visible cell, and
			// adds 150 points on levels up to 14 or 300 beyond.
			if(zhadan_kg&&!xiayiguan_k&&!shibai_kg&&!zidong_chukuang_shengming&&!guanguoguan&&!shoudongchukuang1&&!shoudongchukuang&&!shenyujige&&!guanguoguan&&!guanshibai){
				if (x > 390 && x < 464&& y >120 && y < 195) {
					if(sound.sound_kaiguan){
						Sounds.Voice=R.raw.shandian;
						Sounds.V_State=true;
					}
					zhadan_kg=false;
					zhadan_time=0;
					for (int i = 0; i < guan_num; i++) {
						for (int j = 0; j < 7; j++) {
							if(map[i][j]<0){
								map[i][j]=-map[i][j];
							}
						}
					}
					int target[]=zhadan(map,guan);
					if(target!=null){
						// Clears the 2x2 block running from the picked cell toward higher row and
						// column. It stays within the board's rows and within rows and columns
						// 0..6, and only positive cells are counted.
						for (int i = target[0]; i < target[0]+2; i++) {
							for (int j = target[1]; j < target[1]+2; j++) {
								if(i<=6&&i<map.length&&j<=6&&i>=0&&j>=0&&map[i][j]>0){
									map[i][j]=0;
									shengyu_jishu++;
									// Each cleared cell also raises shengyu_jishu, and
									// time_kaiguan makes upDate compact the board six updates
									// later.
									xiaochu_yidong(guan,game_es);	
									time_kaiguan=true;
								}
							}
						}
						// The blast effect is placed from the picked cell's column and row.
						game_es.Create(16, target[1]*59+100, 656-target[0]*71,0,0,0,0);
					}
					if(guan.guan<=14){
						dangqianxiao_dedao_f+=150;
					}else{
						dangqianxiao_dedao_f+=300;
					}
				}
			}
			
		}else if (touchState==1) {
			// Low-time prompt: yes sets time to 100 if a time item is left, or switches to the
			// buy-time prompt if none is; no opens the fail panel. Both return touchState to 0 and
			// reset the prompt offset.
			if (tishishijian_kg){
				if (x > 40 && x < 89 && y > 735 && y < 783) {
					if (guan.shijian_shu>0) {
						guan.time=100;
						guan.shijian_shu--;
						main.save_best();
						tishishijian_kg=false;
						touchState=0;
						tishikuang_y=200;
						if (sound.sound_kaiguan) {
							Sounds.Voice = R.raw.buttonclick;
							Sounds.V_State = true;
						}
					}else{
						shoudongchukuang=true;
						tishishijian_kg=false;
						touchState=0;
						tishikuang_y=200;
					}
				}
				if (x > 390 && x < 439 && y > 735 && y < 783) {
					shibai_kg = true;
					tishishijian_kg=false;
					touchState=0;
					tishikuang_y=200;
					if (sound.sound_kaiguan) {
						Sounds.Voice = R.raw.buttonclick;
						Sounds.V_State = true;
					}
				}
			}
		}
	}
	/**
	 * Collects the non-empty cells of the visible rows (5 on level 1, otherwise 7) column by
	 * column and returns one at random as {row, column}, or null when there are none; the returned
	 * array is an entry of cells.
	 */
	int[] zhadan(int[][] map,Guan guan){
		int cells[][];
		if(guan.guan==1){
			cells=new int[5*7][2];
		}else{
			cells=new int[7*7][2];
		}
		int c=0;
		for (int j = 0; j < 7; j++) {
			for (int i = 0; i < cells.length/7; i++) {
				if(map[i][j]!=0){
					cells[c][0]=i;
					cells[c][1]=j;
					c++;
				}
			}
		}
		int picked[]=null;
		if(c!=0){
			// TMath.Random picks an index among the c collected cells.
			c=TMath.Random(0, c-1);
			picked=cells[c];
		}
		return picked;
	}
	/**
	 * Handles a release: the buttons of the pass panel, pause menu, fail panel and force-pass
	 * dialog, and dropping a dragged reward bird.
	 */
	public void TouchUp(float x, float y,Sound sound,Background bj,Main main,Guan guan) {
		if(bj.canvaIndex==Background.game_jiemian_chuangguan){
			if(xiayiguan_k){
				// Pass panel buttons: level list (with saves), next level through the ring
				// transition, or replay through guan.chongwan.
				if (x > 110 && x < 180 && y > 577 && y < 647) {
					if(sound.sound_kaiguan){
						Sounds.Voice=R.raw.buttonclick;
						Sounds.V_State=true;
					}
					bj.canvaIndex=Background.levels_one;
					main.save();
					main.save_best();
					
					xiayiguan_k=false;
					guoguan_w=0;
					guoguan_h=0;
				}
				if (x > 210 && x < 280 && y > 577 && y < 647) {
					qer_k=true;
					if(sound.sound_kaiguan){
						Sounds.Voice=R.raw.buttonclick;
						Sounds.V_State=true;
					}
					xiayiguan_k=false;
					guoguan_w=0;
					guoguan_h=0;
				}
				if (x > 310 && x < 380 && y > 577 && y < 647) {
					if(sound.sound_kaiguan){
						Sounds.Voice=R.raw.buttonclick;
						Sounds.V_State=true;
					}
					guan.chongwan=true;
					pingxing_kg=false;
					pingxing_time=0;
					fajiangli_kg=false;
					xiayiguan_k=false;
					guoguan_w=0;
					guoguan_h=0;
				}
			}
			if (zanting_kg) {
				// The music and sound buttons set a press flag here, and the toggle blocks below
				// flip the setting and clear that flag in the same call.
				if (x >150 && x <226 && y > 377 && y < 453) {
					music_k=true;
					if (sound.sound_kaiguan) {
						Sounds.Voice = R.raw.buttonclick;
						Sounds.V_State = true;
					}
				}
				if (x >240 && x <316 && y > 377 && y < 453) {
					sound_k=true;
					if (sound.sound_kaiguan) {
						Sounds.Voice = R.raw.buttonclick;
						Sounds.V_State = true;
					}
				}
				//回关卡界面
				if (x >160 && x <230 && y > 457 && y < 526) {
					if (sound.sound_kaiguan) {
						Sounds.Voice = R.raw.buttonclick;
						Sounds.V_State = true;
					}
					bj.canvaIndex=Background.levels_one;
					main.save();
					main.save_best();
					zanting_kg=false;	
					zanting_kang_y=0;
				}
				if (x >250 && x <320 && y > 457 && y < 526) {
					if (sound.sound_kaiguan) {
						Sounds.Voice = R.raw.buttonclick;
						Sounds.V_State = true;
					}
					zanting_kg=false;	
					zanting_kang_y=0;
				}
				if(x>=150&&x<=226&&y>=377&&y<=453){
					if(sound.music_kaiguan){
						sound.music_kaiguan=false; music_k=false;
					}else{
						sound.music_kaiguan=true;
						music_k=false;
					}
				}
				if(x>=240&&x<=316&&y>=377&&y<=453){
					if(sound.sound_kaiguan){
						sound.sound_kaiguan=false; sound_k=false;
					}else{
						sound.sound_kaiguan=true; sound_k=false;
					}
				}
			}
		}
		if(fa_niao_tu){
			fa_niao_tu=false;
			// The drop point uses the sprite's top-left: column (x-34+25)/59 and row (692-y)/71,
			// so a sprite at (100,530) lands on row 2, column 1.
			if (fajiangli_x > 34 && fajiangli_x < 447&& fajiangli_y > 230 && fajiangli_y < 727) {
				int _c= ((int) fajiangli_x - 34 + 25) / 59;
				int _r= (656 + 36 - (int)fajiangli_y) / 71;
				// The target cell must hold a kind from 1 to 5; it becomes the reward id plus one,
				// matching the sprite im_niao1[id] shown during the drag.
				if(_r<map.length&&map[_r][_c]<=5&&map[_r][_c]>0){
				if(sound.sound_kaiguan){
					Sounds.Voice=R.raw.tihuangchenggong;
					Sounds.V_State=true;
				}
				map[_r][_c]=fajiangli[fa_length-1]+1;
				// Pops the used reward and persists the new stack height.
				fa_length--;
				File.write(fa_length, "lang");
				fajiangli_x=212;
				fajiangli_y=120;
				}else{
					if(sound.sound_kaiguan){
						Sounds.Voice=R.raw.tihuanshibai;
						Sounds.V_State=true;
					}
					fajiangli_x=212;
					fajiangli_y=120;
				}
			}else{
				if(sound.sound_kaiguan){
					Sounds.Voice=R.raw.tihuanshibai;
					Sounds.V_State=true;
				}
				fajiangli_x=212;
				fajiangli_y=120;
			}
		}
		// Fail panel buttons: level list with saves, replay through guan.chongwan, or the
		// force-pass dialog.
		if (shibai_kg) {
			if (x > 110 && x < 180 && y > 572 && y < 642) {
				if(sound.sound_kaiguan){
					Sounds.Voice=R.raw.buttonclick;
					Sounds.V_State=true;
				}
				bj.canvaIndex=Background.levels_one;
				main.save();
				main.save_best();
				shibai_kg=false;
				shibai_w=0;
				shibai_h=0;
			}
			if (x > 205 && x < 270 && y > 572 && y < 642) {
				if(sound.sound_kaiguan){
					Sounds.Voice=R.raw.buttonclick;
					Sounds.V_State=true;
				}
				guan.chongwan=true;
				pingxing_kg=false;
				pingxing_time=0;
				fajiangli_kg=false;
				shibai_kg=false;
				shibai_w=0;
				shibai_h=0;
			}
			if (x > 265 && x < 335 && y > 572 && y < 642) {
				if(sound.sound_kaiguan){
					Sounds.Voice=R.raw.buttonclick;
					Sounds.V_State=true;
				}
				qiangzhi_kg=true;
			}
		}
		if (qiangzhi_kg) {
			// Force-pass yes: on the furthest unlocked level (up to 20) it calls MC.EnterSMS(2,
			// false) and sets bj.ID to 1, and on a level already passed it sets guoguan directly;
			// no returns to the level list.
			if (x > 90 && x < 130 && y > 380 && y < 420) {
				if(sound.sound_kaiguan){
					Sounds.Voice=R.raw.buttonclick;
					Sounds.V_State=true;
				}
				if (bj.guan_ji_k==guan.guan-1) {
					if (guan.guan<=20) {
						MC.EnterSMS(2, false);
						bj.ID=1;
					}
				}else{
					guoguan=true;
				}
				qiangzhi_kg=false;
				tianniao_w=0;
				tianniao_h=0;
				shibai_kg=false;
				shibai_w=0;
				shibai_h=0;
			}
			if (x > 350 && x < 390 && y > 380 && y < 420) {
				if(sound.sound_kaiguan){
					Sounds.Voice=R.raw.buttonclick;
					Sounds.V_State=true;
				}
				bj.canvaIndex=Background.levels_one;
				main.save();
				main.save_best();
				shibai_kg=false;
				shibai_w=0;
				shibai_h=0;	
				qiangzhi_kg=false;
				tianniao_w=0;
				tianniao_h=0;
			}
		}
	}
	//寻找相连的同种小鸟
	public boolean chazhao(int r1, int c1,int id,int f) {
		boolean bo = false;
		int r = r1;
		int c = c1;
		for (int i = 1; i < 5; i++) {
			r = r1;
			c = c1;
			if (f != i) {
				switch (i) {
				case 1:
					if (c > 0)
						c--;
					break;
				case 2:
					if (c < 6)
						c++;
					break;
				case 3:
					if (r > 0)
						r--;

					break;
				case 4:

					// The row limit is guan_num-1, the top row of the board.
					if (r < guan_num-1)
						r++;
					break;
				default:
					break;
				}
				if (c == c1 && r == r1){
					continue;
				}
			// id is the positive kind of the first cell, so cells that are already negated do not
			// match and are not visited twice; kinds 1..5 also accept id+5, and kinds 6..10 accept
			// id-5.
			if(id==map[r][c]||(id+5==map[r][c]&&id<=5)||(id-5==map[r][c]&&id>5)){
				map[r][c]=-map[r][c];
				for (int j = 0; j < 1; j++) {
						// 反方向不再回查
						int k=0;
						switch (i) {
						case 1:
							k=2;
							break;
						case 2:
							k=1;
							break;
						case 3:
							k=4;
							break;
						case 4:
							k=3;
							break;
						default:
							break;
						}
						chazhao(r, c, id, k);
				}
				bo = true;
			}
		}
		}
		// On the top-level call the start cell has been negated by the caller, so it is flipped
		// back when no neighbour matched.
		if(f==0&&((map[r1][c1]>0&&bo)||(map[r1][c1]<0&&!bo))){
			map[r1][c1]=-map[r1][c1];
		}
		return bo;
	}
	/**
	 * Two-phase removal. While xiaochuDelay is below 6 it records each negative cell in fenshu_rc
	 * and raises xiaoshi_jishu and shengyu_jishu by 1 and zhadan_time by 3. At 6 or more it
	 * compacts each column downward and then checks for a board with no pairs.
	 */
	public void xiaochu_yidong(Guan guan,effectManager game_es){
		int m[][] = map;
		int k[] = new int[7];
		int l=-1;
		for (int i = 0; i < 7; i++) {
			k[i] = 0;
		}
		//记录被选中的位置
		if(xiaochuDelay<6){
			for (int j = 0; j < m[0].length; j++) {
				for (int i = 0; i <m.length; i++) {
					if (m[i][j] < 0) {
						fenshu_rc[xiaoshi_jishu][1]=i;
						fenshu_rc[xiaoshi_jishu][0]=j;
						xiaoshi_jishu++;
						shengyu_jishu++;
						zhadan_time+=3;
					}
				}
			}
		}
		//得到新的K，并进行赋值
		if(xiaochuDelay>=6){
							// k[l] is the next free row of column l. Positive cells move down to
							// k[l]; selected cells of kinds 6..10 stay as the partner kind 1..5 on
							// levels up to 18, or as a random 1..4 on levels 19-20; other negative
							// and empty cells are dropped.
							for (int j = 0; j < m[0].length; j++) {
								l++;
								for (int i = 0; i < m.length; i++) {
									if (m[i][j] <= 0) {
										//可以移动的
										if (k[l]==0&&i==map.length-1) {
											l--;
										}
										if (m[i][j] >=-10&&m[i][j]<-5) {
											if (guan.guan<=18) {
												map[k[l]][l] = (-map[i][j])-5;
											}
											if (guan.guan==19||guan.guan==20) {
												map[k[l]][l] = Math.abs(ran.nextInt()%4)+1;
											}
											k[l]++;
										
										}							
									} else {
										//不可以动且不为0的
										map[k[l]][l] = m[i][j];
										k[l]++;
									}
								}
							}
							// Zeroes everything at or above each column's new height k; after a
							// shift the last column's k stays 0, so it ends empty.
							for (int j = 0; j < map[0].length; j++) {
								for (int i = k[j]; i < map.length; i++) {
									if (map[i][j] != 0) {
										map[i][j] = 0;
									}
								}
							}				
			// No equal neighbours left starts the leftover bonus, which upDate runs.
			if(chaozhao_shengyu(k, game_es, guan)){
				ap=255;
				shenyujige=true;
				shenyujige_time=0;
			}
			xiaochuDelay=0;
			time_kaiguan=false;
		}
	}
	/**
	 * Returns true when no cell below its column's height has an equal right neighbour or, in rows
	 * up to 5, an equal cell above it; a zero ends the scan of its column. Values are compared for
	 * plain equality.
	 */
	public boolean chaozhao_shengyu(int[] _k,effectManager game_es,Guan guan){
		for (int j = 0; j < _k.length; j++) {
			for (int i = 0; i < _k[j]; i++) {
				if (map[i][j]==0) {
					break;
				}
				//判断右边
				if (j<_k.length-1&&j<6) {
					if (map[i][j]==map[i][j+1]) {
						return false;
					}
				}
				if (i+1<_k[j]&&i<6) {
					if (map[i][j]==map[i+1][j]) {
						return false;
					}
					if (i>5&&i<map.length-1&&map[i][j]==map[i+1][j]) {
						if (j<_k.length-1&&j<6) {
							map[0][j]=0;
							map[1][j]=0;
							map[2][j]=0;
							xiaochu_yidong(guan, game_es);
						}
						return false;
					}
				}
			}
		}
		return true;
	}
	/**
	 * The level passes when the score reaches targetScore. With more than 32 time left, a
	 * shortfall fails unless guan.po is set; at 32 or less, only a pass is checked.
	 */
	public void fengoubugou(int _guan,int meiguande_f,effectManager game_es,Guan guan,int targetScore){
		if(guan.time>32){
			if(meiguande_f>=targetScore){
				guanguoguan=true;
			}
			if(meiguande_f<targetScore){
			if(!guan.po){
				guanshibai=true;
				pingxing_shu=0;
			}
			// These flags are set on any shortfall with more than 32 time left, even when guan.po
			// keeps the level from failing.
			scoreShort=true;
			scoreShort_1=true;
			scoreShort_2=true;
			}
		}else{
			if(meiguande_f>=targetScore){
				guanguoguan=true;
			}
		}
	}
	public void guoguan(int _guan,int meiguande_f,effectManager game_es,Guan guan,Sound sound,int targetScore,Background bj,Main main){
		
		// Fires while fenshuDachengPending is 1 and then clears it: it starts the flying label,
		// sets the pass flag, and unlocks the next level when this is the furthest unlocked one up
		// to 20, so level 4 with guan_ji_k 3 raises it to 4.
		if(fenshuDachengPending==1&&meiguande_f>=targetScore){
			pingxing_shu=1;
			if(sound.sound_kaiguan){
				Sounds.Voice=R.raw.fenshu_dacheng;
				Sounds.V_State=true;
			}
			kongzhi_fenshudacheng=true;
			fenshudacheng_x=110;
			fenshudacheng_y=370;
			fenshuDachengPending=0;
			guanguoguan=true;
			if (bj.guan_ji_k==guan.guan-1&&guan.guan<=20) {
				bj.guan_ji_k=guan.guan;
				main.save();
			}
			
		}
	}
	@Override
	public void TouchMove(float x, float y) {
		// While a drag is active and no blocking panel is open, moves the reward sprite so its
		// top-left sits 70 pixels up and left of the finger.
		if (fa_niao_tu&&!zidong_chukuang_shengming&&!shibai_kg&&!xiayiguan_k) {
			fajiangli_x=x-70;
			fajiangli_y=y-70;
		}
	}
}

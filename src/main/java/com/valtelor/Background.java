/*
 * Drives the game's screens outside play (splash loader, main menu, shop, help, about and a
 * 20-tile level picker) and the per-tick bookkeeping of a running level, all switched on the
 * integer canvaIndex. On each splash tick upDateii moves the loading bar 10 pixels and, at bar
 * values 10 to 50, creates the bitmaps the other screens draw, so those screens cannot render
 * until the splash has run that far. render and render2 draw the current screen, and upDate runs
 * the menu intro effects, resets after a failed run and the level countdown. TouchDown only marks
 * buttons as pressed and queues a click sound, while TouchUp performs the action and changes
 * canvaIndex, reading and writing shared Game, Guan and Main state.
 */
package com.valtelor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.garnobex.effectManager;
import com.example.snxxk.huawei.Base;
import com.example.snxxk.huawei.MC;
import com.example.snxxk.huawei.Main;
import com.example.snxxk.huawei.R;
import com.example.tools.File;
import com.example.tools.Sounds;
import com.example.tools.TPaint;
import com.quanovan.Guan;
import com.raldeza.Sound;
import com.lorribex.Tools;

public class Background extends Base{
	/**
	 * Values for canvaIndex; each branch in the render, update and touch methods is chosen by
	 * comparing canvaIndex with one of these.
	 */
	public static int splash=0, menu=1,game_jiemian_chuangguan=2,
	 game_shop=5, game_help=6,levels_one=7,levels_two=8,
     guanyu=9;
	public int canvaIndex;
	/**
	 * Tick counter reset on some screen changes; on the level picker it times the auto-closing
	 * popup, which closes when it reaches 15.
	 */
	int canvaIndexTime;
	/**
	 * Pressed highlights: set by TouchDown when the finger lands on a button, cleared in TouchUp,
	 * and drawn as pressed by render2.
	 */
	public boolean button_1_k, button_2_k, button_3_k, button_4_k;
	public boolean music_k, sound_k, shop_k;
	/**
	 * These bitmaps are built when the object is created, so the splash screen can draw them;
	 * every other bitmap field stays null until upDateii loads it.
	 */
	Bitmap  background_splash=TPaint.CreateBitmap(R.drawable.background_splash),
			im_time=TPaint.CreateBitmap(R.drawable.loadingdutiao0),
			im_time1=TPaint.CreateBitmap(R.drawable.loadingdutiao1), background_menu, button_level1,
			button_level2, button_level3, button_exit, button_music, button_music_disabled, button_sound,
			button_sound_disabled ,im_help_bj,im_help_lvkuang;
	/**
	 * fi cycles 0..2 and picks the 65-pixel-wide frame of the splash bird; quan_fi cycles 0..5 and
	 * picks a 262-pixel-high row of the menu animation.
	 */
	public int fi, quan_fi ,introTick;
	/**
	 * dutiao_x is the loading-bar position in pixels, starting at the default 0 and capped at 360;
	 * ID is set to 2 when the unlock offer's buy button is released.
	 */
	public int   dutiao_x ,ID;
	Bitmap im_quan,im_shop,im_shop_push,fanhui,fanhui_push,im_shop_bj,im_heiban
	,im_levels_niu,im_levels_niu2,im_help_baidi
	,im_er,im_shop_goumai,im_shijian_dan
	,im_shop_goumai1,im_shengming_dan,im_help,im_guanyu,im_si;
	Bitmap[] im_levels;//关卡小图
	Bitmap im_levels_bj;//关卡背景
	public boolean fanhui_k;
	public  int shop_z=0;//1退出商店为菜单画面,2退出商店为关卡画面.
	Bitmap im_levels_yinying;//没有解锁的关卡小图
	Bitmap im_levels_xing;//关卡上星星
	
	/**
	 * guan_ji_k is the highest playable tile index (0-based), so tiles 0..guan_ji_k are open;
	 * mai_guan is the 1-based level number of the tile offered for unlocking.
	 */
	public int guan_ji_k=0,mai_guan;
	/**
	 * jinbuqu shows the unlock offer for the next locked tile and stays until one of its buttons
	 * is released; jinbuqu1 shows the notice for any other locked tile and closes itself.
	 */
	public boolean jinbuqu=false,jinbuqu1=false;
	
	Bitmap im_jinbuqu,im_weijieshuo;
	Bitmap niao_time=TPaint.CreateBitmap(R.drawable.niao_time);
	/**
	 * Popup scale factors that grow from 0 by 0.2 per tick and are clamped at 1.
	 */
	float jinbuqu_w=0,jinbuqu_h=0;
	Bitmap im_dexing=TPaint.CreateBitmap(R.drawable.levelsxing);
	 public boolean levels_niu_kg=false;
	 public boolean levels_niu_kg2=false;
	/**
	 * Values 1, 2 and 3 make the shop's back button save the best record, set game.shibai and
	 * reset this field to 0.
	 */
	public int shengming_mm;
	public Background(){
		Init();
	}
	
	/**
	 * Also run by the constructor; it leaves dutiao_x, the loaded bitmaps and the level-picker
	 * fields unchanged.
	 */
	@Override
	public void Init(){
		// The class always starts on the splash screen with no button pressed and the menu intro
		// ready to replay (introTick=1).
		canvaIndex=splash;
		canvaIndexTime=0;
		music_k=sound_k=button_1_k=button_2_k=button_3_k=button_4_k=shop_k=false;
		introTick=1;
		shop_z=0;
		}
	
	public void render(Canvas g, Paint paint,Sound s,Game game,Guan guan) {
		if(canvaIndex==splash){
			
					g.drawBitmap(background_splash, 0, 0, paint);
					g.save();
					// The clip's right edge follows the bar while the fill image is drawn 310
					// pixels left of dutiao_x, so both slide right together; at dutiao_x=100 the
					// clip ends at x=270 and the image starts at x=-210.
					g.clipRect(25, 650, dutiao_x+170, 687);
					g.drawBitmap(im_time1, dutiao_x-310, 662, paint);
					g.restore();
					g.drawBitmap(im_time, 15, 650, paint);
					TPaint.DrawPartImage(g, niao_time, dutiao_x+50, 630, fi*65, 0, 65, 63, false, paint);	
			
			}
					
		if(canvaIndex==menu){
			 g.drawBitmap(background_menu,0,0,paint);	
				}
		
		if(canvaIndex==game_shop){
			 g.drawBitmap(im_shop_bj, 0, 0, paint);
			 
		g.drawBitmap(fanhui, 275, 715, paint);
		if(fanhui_k)
		TPaint.ShowPress(g, true, fanhui_push, 275, 715, paint);
		// Two item rows 128 pixels apart; the text, prices and buy buttons below use the same
		// spacing.
		for(int i=0;i<2;i++){
		g.drawBitmap(im_help_baidi, 65, 200+i*128, paint);
		g.drawBitmap(im_help_lvkuang, 68, 205+i*128, paint);
		}
		paint.setColor(Color.RED);
		 paint.setTypeface(Typeface.SANS_SERIF);
		 paint.setTextSize(25);
		 paint.setAntiAlias(true);
		 paint.setDither(true);
		g.drawText("时间蛋X5", 180, 240, paint);
		g.drawText("使用后剩", 180, 270, paint);
		g.drawText("余时间+10S", 180, 300, paint);
		g.drawText("生命蛋X5", 180, 368, paint);
		g.drawText("重置地图。", 180, 398, paint);
		g.drawBitmap(im_er, 355, 210, paint);
		g.drawBitmap(im_er, 355, 338, paint);
		g.drawBitmap(im_shop_goumai, 320, 250, paint);
		g.drawBitmap(im_shop_goumai1, 320, 378, paint);
		g.drawBitmap(im_shijian_dan, 75, 205, paint);
		g.drawBitmap(im_shengming_dan, 75, 333, paint);
		}
			
		
		if(canvaIndex==game_help){
			g.drawBitmap(im_help_bj, 0, 0, paint);
			g.drawBitmap(fanhui, 275, 715, paint);
		if(fanhui_k)
		TPaint.ShowPress(g, true, fanhui_push, 275, 715, paint);
		}
				
		if(canvaIndex==levels_one){
		
			g.drawBitmap(im_levels_bj, 0,0, paint);
			for(int i=0;i<5;i++)
				for(int j=0;j<4;j++){
				   // The grid is 5 rows by 4 columns, tile index i*4+j, tile origin (50+j*99,
				   // 162+i*95); for i=2, j=1 the index is 9 and the origin is (149, 352).
				   if(i*4+j<=guan_ji_k)
					{
					 g.drawBitmap(im_levels[i*4+j], 50+j*99, 162+i*95, paint);
					 // One star per point in game.xing for that tile, spaced 25 pixels apart along
					 // the tile's lower edge.
					 for(int l=0;l<game.xing[i*4+j];l++)
					 g.drawBitmap(im_dexing, 63+j*99+l*25,   227+i*95, paint);
					 }
				else{
					g.drawBitmap(im_levels_yinying, 50+j*99, 162+i*95, paint);
					}
				}
			  if(jinbuqu){
				  // The image centre is worked out from its size, and the growing factors from
				  // upDate are passed in so the popup opens from zero scale.
				  TPaint.DrawImagEffect(g, im_jinbuqu,50+im_jinbuqu.getWidth()/2f,
						  277+im_jinbuqu.getHeight()/2f, 0, 0, 0, 0, jinbuqu_w, jinbuqu_h, 0, 0, paint);
			  }
			  if(jinbuqu1){
				  TPaint.DrawImagEffect(g, im_weijieshuo,50+im_weijieshuo.getWidth()/2f,
						  277+im_weijieshuo.getHeight()/2f, 0, 0, 0, 0, jinbuqu_w, jinbuqu_h, 0, 0, paint);
			  }
			  
		
			  
		}
		
		if(canvaIndex==guanyu){
			g.drawBitmap(im_guanyu, 0, 0, paint);
			g.drawBitmap(fanhui, 275, 715, paint);
		      if(fanhui_k)
		TPaint.ShowPress(g, true, fanhui_push, 275, 715, paint);
		}
		

	}
	public void render2( Canvas g, Paint paint,Sound s) {
		if(canvaIndex==menu){
			// Takes row quan_fi of the animation strip, e.g. quan_fi=3 reads source y=786.
			TPaint.DrawPartImage(g, im_quan, 20, 250, 0, quan_fi*262, 435, 262, false, paint);
			g.drawBitmap(im_help, 0, 620, paint);
			g.drawBitmap(im_shop, 0,30, paint);
			if(shop_k)
			TPaint.ShowPress(g, true, im_shop_push, 0, 30, paint);
			g.drawBitmap(im_heiban, 360, 695, paint);
			g.drawBitmap(button_level1, 135, 360, paint);
			if(button_1_k){
			TPaint.ShowPress(g, true, button_level1, 135, 360, paint);
			}
			g.drawBitmap(button_level2, 135, 450, paint);
			if(button_2_k){
			TPaint.ShowPress(g, true, button_level2, 135, 450, paint);
			}
			g.drawBitmap(button_level3, 135, 540, paint);
			
			if(button_3_k){
			TPaint.ShowPress(g, true, button_level3, 135, 540, paint);
			}
		
			// The music and sound buttons pick the enabled or disabled bitmap from the Sound
			// flags; the pressed overlay uses the same bitmap that was just drawn.
			if(s.music_kaiguan==true){
				g.drawBitmap(button_music, 300, 35, paint);
				if(music_k)
		    	TPaint.ShowPress(g,true,button_music, 300,35, paint);}
	    	if(s.music_kaiguan==false){
	    		g.drawBitmap(button_music_disabled,300,35, paint);
		    	if(music_k)
		  	    	TPaint.ShowPress(g,true,button_music_disabled,300,35, paint);
	    	}
	    	if(s.sound_kaiguan==true){
	    	g.drawBitmap(button_sound,380,35, paint);
	    	if(sound_k)
		    	TPaint.ShowPress(g,true,button_sound,380,35, paint);}
	    	if(s.sound_kaiguan==false){	
	    	g.drawBitmap(button_sound_disabled,380,35, paint);
	    	if(sound_k)
		    	TPaint.ShowPress(g,true,button_sound_disabled,380,35, paint);
	    	}	
		}
	}
	
public void	upDateii(){
	if(canvaIndex==splash){
		// Bird frame index runs 0, 1, 2 and wraps.
		fi+=1;
		if(fi>2)fi=0;
		dutiao_x+=10;
		// 加载进度条推进时分批加载图片
		switch(dutiao_x){
		// Each batch matches an exact bar value, and the bar only grows by 10, so every batch
		// loads once during the splash; the level picker, menu and about images come first.
		case 10:
			
			im_levels_bj = TPaint.CreateBitmap(R.drawable.im_levels_bj);
		
			im_levels=new Bitmap[40];
			for(int i=0;i<im_levels.length;i++){
				im_levels[i]=Tools.createBitmap(Tools.Imageid("levels",i+1));
				
			}
			im_levels_yinying=TPaint.CreateBitmap(R.drawable.levels_yinying);
			im_levels_xing=TPaint.CreateBitmap(R.drawable.levelsxing);
			im_jinbuqu=TPaint.CreateBitmap(R.drawable.jiesuohoujinru);
			
			background_menu = TPaint.CreateBitmap(R.drawable.background_menu);
			button_level1 = TPaint.CreateBitmap(R.drawable.button_level1);
			im_shop = TPaint.CreateBitmap(R.drawable.shop);
			im_shop_push = TPaint.CreateBitmap(R.drawable.sgop_push);
			im_heiban = TPaint.CreateBitmap(R.drawable.heiban);
			im_levels_niu = TPaint.CreateBitmap(R.drawable.levels_niu);
			im_levels_niu2 = TPaint.CreateBitmap(R.drawable.levels_niu2);
			im_guanyu = TPaint.CreateBitmap(R.drawable.game_guanyu);
			im_weijieshuo = TPaint.CreateBitmap(R.drawable.weijieshuo);
			
		  break;
		case 20:
			button_level2 = TPaint.CreateBitmap(R.drawable.button_level2);
			button_level3 = TPaint.CreateBitmap(R.drawable.button_level3);
			im_shop_bj = TPaint.CreateBitmap(R.drawable.shop_bj);
			fanhui = TPaint.CreateBitmap(R.drawable.fanhui);
			fanhui_push = TPaint.CreateBitmap(R.drawable.fanhui_push);
			im_help_baidi = TPaint.CreateBitmap(R.drawable.ui_background_small);
		 break;
		case 30:
			
			button_exit = TPaint.CreateBitmap(R.drawable.button_exit);
			button_music = TPaint.CreateBitmap(R.drawable.button_music);
			
			im_help_lvkuang = TPaint.CreateBitmap(R.drawable.ui_icon_frame);
			
			im_shop_goumai = TPaint.CreateBitmap(R.drawable.ui_buy);
			im_shop_goumai1 = TPaint.CreateBitmap(R.drawable.ui_buy);
		 break;
		case 40:
			
			button_music_disabled = TPaint.CreateBitmap(R.drawable.button_music_disabled);
			button_sound = TPaint.CreateBitmap(R.drawable.button_sound);
			im_er = TPaint.CreateBitmap(R.drawable.shop_money_er);
			im_si = TPaint.CreateBitmap(R.drawable.shop_money_si);
			im_shengming_dan = TPaint.CreateBitmap(R.drawable.shengming_dan);
		 break;
		case 50:
			button_sound_disabled = TPaint.CreateBitmap(R.drawable.button_sound_disabled);
			im_shijian_dan = TPaint.CreateBitmap(R.drawable.shijian_dan);
			im_help = TPaint.CreateBitmap(R.drawable.bangzhu);
		
			im_help_bj = TPaint.CreateBitmap(R.drawable.help_bj);
			
			im_quan = TPaint.CreateBitmap(R.drawable.qer);
			
		 break;
			
				}
				
		// Starting from 0, the bar reaches 360 after 36 ticks; it is then pinned there and the
		// menu opens.
		if(dutiao_x>=360){
			
			canvaIndex=menu;
			canvaIndexTime=0;
			dutiao_x=360;
			shop_z=0;
		}
	}
	}
	public void upDate(effectManager effect_m,Game game,Guan guan,Main main) {
		if(canvaIndex==menu){
		// Advances the intro counter on every menu tick, even after the intro ends at 25.
		introTick+=1;
		
		// introTick starts at 1 and becomes 2 on the first tick. Setting it to 25 at 8 ends the
		// bursts, so they run for ticks 2..8 only. Resetting it to 1 replays the whole intro.
		if(introTick>=1&&introTick<24){
			// Each tick of the intro adds three effects of type 1 and three of type 2 at the two
			// fixed points.
			for(int i=0;i<3;i++){
			effect_m.Create(1, 150,270, 0,0f,0f, 0);
			effect_m.Create(2, 150,570, 0,0f,0f, 0);
			}}
	if(introTick==2){
		effect_m.Create(3, 160,700, 160,0f,0f, 0);
		effect_m.Create(3, 230,700, 140,0f,0f, 0);
		effect_m.Create(3, 300,700, 200,0f,0f, 0);
		effect_m.Create(3, 360,700, 130,0f,0f, 0);
	}
	if(introTick==4){	
		effect_m.Create(3, 90,700, 130,0f,0f, 0);
		effect_m.Create(3, 410,700, 160,0f,0f, 0);
			
		}
	if(introTick==8){	
		effect_m.Create(3, 60, 700, 330,0f,0f, 0);
		effect_m.Create(3, 140, 700, 390,0f,0f, 0);
		effect_m.Create(3, 210, 700, 410,0f,0f, 0);
		effect_m.Create(3, 280, 700, 370,0f,0f, 0);
		effect_m.Create(3, 370, 700, 350,0f,0f, 0);
		effect_m.Create(3, 390, 700, 340,0f,0f, 0);
		introTick=25;
		
	}
	
		// Menu animation row cycles 0..5.
		quan_fi++;
		if(quan_fi>5)
		quan_fi=0;
		}
	// A failed run inside the shop returns to the menu with level 1, score 0 and target 1000
	// restored, and saves that state; the failure is then cleared so the menu's shop opens.
	if(canvaIndex==game_shop&&game.shibai==true){
			
		  // Same reset as the shop case, applied when a level run fails on the play screen.
		  canvaIndex=menu;
		  game.shibai=false;
		  game.shengyu_jishu= 0;//剩余生命
          game.dangqianxiao_dedao_f=0;//当前所得分
          guan.guan=1 ;//定义 当前关卡（游戏进行第几关）
          guan.guoguan_f=1000;//关卡通关所需分=1000
          guan.dangqian_f=0;//当前分
          introTick=1;
          main.save();
          main.save_best();
        
          Sounds.BackMusic=R.raw.b_music_bg;
	}
	if(canvaIndex==Background.game_jiemian_chuangguan){
		//..判断胜负条件
	if(game.shibai==true){
		 canvaIndex=menu;
		 game.shibai=false;
	      game.shengyu_jishu= 0;//剩余生命
         game.dangqianxiao_dedao_f=0;//当前所得分
         guan.guan=1 ;//定义	当前关卡（游戏进行第几关）
         guan.guoguan_f=1000;//关卡通关所需分=1000
         guan.dangqian_f=0;//当前分
         introTick=1;
         main.save();
         main.save_best();	        
         Sounds.BackMusic=R.raw.b_music_bg;
          
	}
	// System time counts every tick on the play screen, even while paused or while a dialog is
	// shown.
	game.xitong_time+=1;
	
		// The countdown runs only when no pause, dialog, tip or intro flag is set; level 9 and 19
		// tips and the first-run intro flag set during level start hold it here until they are
		// cleared.
		if(game.zanting_kg==false
				&&canvaIndex!=game_shop
				&&game.xiayiguan_k==false
				&&game.fajiangli_kg==false
				&&game.zidong_chukuang_shengming==false
		        &&game.zidong_chukuang_shengming_mei==false
				&&game.shibai_kg==false
				&&game.shoudongchukuang==false
				&&game.guanguoguan==false
				&&game.shoudongchukuang1==false
				&&game.tianniao_kg==false
				&&game.jieshao_kg==false
				&&game.tishi_bingniao_kg==false
				&&game.tishi_hunluan_kg==false){
		// Time falls by half a unit per tick; from the start value 447 it reaches 440 after 14
		// ticks.
		guan.time-=0.5f;	
		
		// Halves are exact in float, so this hits 440, 430 and so on, once every 20 ticks, adding
		// 2 each time.
		if(guan.time%10==0){
			game.zhadan_time+=2;
		}
		// Exact equality works for the same reason: 447 minus 132 is 315, reached on tick 630.
		if(guan.time==132)
		{effect_m.Create(19, 80, 230, 0,0f,0f, 0);
		  	 }
		
	}
	}
	
if(canvaIndex==levels_one){
	if(jinbuqu){
		// Adding 0.2f five times lands at or just past 1, so the offer is fully open after about
		// five ticks.
		jinbuqu_w+=0.2f;
		jinbuqu_h+=0.2f;
		if(jinbuqu_w>=1&&jinbuqu_h>=1){
			jinbuqu_w=1;
			jinbuqu_h=1;}
	 }
	
	if(jinbuqu1){
		jinbuqu_w+=0.2f;
		jinbuqu_h+=0.2f;
		if(jinbuqu_w>=1&&jinbuqu_h>=1){
			jinbuqu_w=1;
			jinbuqu_h=1;}
		// The notice closes 15 ticks after it opens and its scale returns to 0 for the next one.
		canvaIndexTime+=1;
		if(canvaIndexTime>=15){
			jinbuqu1=false;
			jinbuqu_w=0;
			jinbuqu_h=0;
			
			canvaIndexTime=0;
		}
	}

}

	}
	
	
	public void TouchDown(float x,float y,Sound sound,effectManager effect_m,Game game){
		//触屏事件发生思路：1，触屏事件能运行程序，2，链接程序运行图片位置
			if(canvaIndex==menu){
				// This rectangle covers the icon drawn at (0, 620) and opens the about screen
				// right on press, unlike the other menu buttons, which act on release.
				if(x>0 && x<115 && y>620 && y<740)
				{
					if(sound.sound_kaiguan==true){
		        		  Sounds.Voice=R.raw.buttonclick;
		        		  Sounds.V_State=true;
		    			}
					 canvaIndex=guanyu;
				}
				
		    	// Hit rectangles match where render2 draws each button; the click is only queued
		    	// through Sounds.Voice and V_State, and only while sound effects are on.
		    	if(x>0 && x<146 && y>30 && y<113 )//商店
	   		 	{
		    		if(sound.sound_kaiguan==true){
		        		  Sounds.Voice=R.raw.buttonclick;
		        		  Sounds.V_State=true;
		    			}
		        	shop_k=true;
	   		 	}
	   		  if(x>=300&&x<=376&&y>=35&&y<=111)//音乐
				 {music_k=true; 
				 if(sound.sound_kaiguan==true){
	        		  Sounds.Voice=R.raw.buttonclick;
	        		  Sounds.V_State=true;
	    			}
				 }
	   		  if(x>=380&&x<=456&&y>=35&&y<=111)//音效
				 {sound_k=true;
				 if(sound.sound_kaiguan==true){
	        		  Sounds.Voice=R.raw.buttonclick;
	        		  Sounds.V_State=true;
	    			}
				 }
			
				 if(x>135 && x<354&& y>360&&y<428)//1
				 {button_1_k=true;
				 if(sound.sound_kaiguan==true){
	        		  Sounds.Voice=R.raw.buttonclick;
	        		  Sounds.V_State=true;
	    			}
				 }
				 if(x>135 && x<354&& y>450&&y<518)//2
				 {button_2_k=true;
				 if(sound.sound_kaiguan==true){
	        		  Sounds.Voice=R.raw.buttonclick;
	        		  Sounds.V_State=true;
	    			}
				 }
				 if(x>135 && x<354&& y>540&&y<608)//3
				 {button_3_k=true;
				 if(sound.sound_kaiguan==true){
	        		  Sounds.Voice=R.raw.buttonclick;
	        		  Sounds.V_State=true;
	    			}
				 }
				
				 }
	
			
			if(canvaIndex==game_shop){//游戏商店
				if((x>275&&x<435&&y>715&&y<760)){//商店返回
					fanhui_k=true;
					if(sound.sound_kaiguan==true){
		        		  Sounds.Voice=R.raw.buttonclick;
		        		  Sounds.V_State=true;
		    			}
					}	
				// The two buy buttons call MC.EnterSMS with codes 1 and 3 right on press.
				if((x>320&&x<414&&y>250&&y<308))//时间蛋
					 {
					if(sound.sound_kaiguan==true){
		        		  Sounds.Voice=R.raw.buttonclick;
		        		  Sounds.V_State=true;
		    			}
					MC.EnterSMS(1, false);
					
					 }
				
				if((x>320&&x<414&&y>378&&y<436))
				 {
					if(sound.sound_kaiguan==true){
		        		  Sounds.Voice=R.raw.buttonclick;
		        		  Sounds.V_State=true;
		    			}
					MC.EnterSMS(3, false);
					
				  }
				
				}//game_shop结束
			
			
			// The help and about screens share the back-button rectangle at (275..435, 715..760).
			if(canvaIndex==game_help)//游戏帮助
			if((x>275&&x<435&&y>715&&y<760)){//游戏帮助返回菜单
				fanhui_k=true;
				if(sound.sound_kaiguan==true){
	        		  Sounds.Voice=R.raw.buttonclick;
	        		  Sounds.V_State=true;
	    			}
			}
			if(canvaIndex==guanyu)//游戏关于
				if((x>275&&x<435&&y>715&&y<760)){
					fanhui_k=true;
					if(sound.sound_kaiguan==true){
		        		  Sounds.Voice=R.raw.buttonclick;
		        		  Sounds.V_State=true;
		    			}
				}
		}
	public void TouchUp(float x,float y,Sound sound, effectManager effect_m,Game game,Guan guan,Main main){
		if(canvaIndex==menu){
			// Releasing over the shop reloads saved progress before opening it and records
			// shop_z=1, so its back button returns to the menu.
			if(x>0 && x<146 && y>30 && y<113 )//商店
	   		 	{
					shop_k=false;
					main.Read();
					main.Read_best();
					
					canvaIndex=game_shop;	
					shop_z=1;
					
	   		 	} 
			// The highlights are cleared even when the finger lifts outside the button.
			if(shop_k==true){
				shop_k=false;
	        	}
			music_k=sound_k=button_1_k=button_2_k=button_3_k=false;
		    	 // Each release over the music or sound button flips the matching Sound flag.
		    	 if(x>=300&&x<=376&&y>=35&&y<=111)//音乐开关
				 {
					 
				if(sound.music_kaiguan==true){
					sound.music_kaiguan=false;
					music_k=false;
				}
				else{ 
					sound.music_kaiguan=true;
					music_k=false;}
		    }
		    	 if(x>=380&&x<=456&&y>=35&&y<=111)//音效开关
				 {
				 if(sound.sound_kaiguan==true)
				 {sound.sound_kaiguan=false;sound_k=false;}
				 else{ sound.sound_kaiguan=true;sound_k=false;}
			}
				
		    // The first level button reloads saved progress, stars and reward state from storage
		    // before opening the picker.
		    if(x>135 && x<354&& y>360&&y<428)//1
		    {
		    	button_1_k=false;
		    			
		    			main.Read();
						main.Read_best();
						 // The stars and rewards arrays are replaced only when the stored read
						 // returns non-null, so existing arrays survive a missing entry.
						 if(File.read(game.xing,"xingxing")!=null)
			              {game.xing=File.read(game.xing,"xingxing");}
       					 
 		                 if(File.read(game.fajiangli,"jiangli")!=null)
							 {game.fajiangli=File.read(game.fajiangli,"jiangli");}
		                 game.fa_length= File.read(game.fa_length,"lang");
		                 game.jiangniao_k= File.read(game.jiangniao_k,"jiang_niao");
		                 game.jiangzhadan_k= File.read(game.jiangzhadan_k,"jiang_zhadan");
		                  // With eggsSaved at 0, both egg counts start at 2. Starting a level sets
		                  // eggsSaved to 1.
		                  if (main.eggsSaved==0) 
						    {  guan.shengming_shu=2;
							   guan.shijian_shu=2;
						    }

						 // A stored intro value of 0 sets jieshao_kg, which also stops the
						 // countdown in upDate.
						 game.jieshao_k= File.read(game.jieshao_k,"jieshao_jj");
			  	         if(game.jieshao_k==0){game.jieshao_kg=true;}
		    	
		    	canvaIndex=levels_one;
		    	canvaIndexTime=0;
		    	}
				 // The second button opens help; the third calls main.tuichu.
				 if(x>135 && x<354&& y>450&&y<518)
				 {button_2_k=false;
				 canvaIndex=game_help;}
				 if(x>135 && x<354&& y>540&&y<608)
				 {
					 button_3_k=false; 
					main.tuichu();
				 }
			    
		  }	
			else if(canvaIndex==game_shop){
				
				// shop_z picks where back goes: 1 returns to the menu, while 2, 4 and 9 return to
				// the play screen; any other value keeps the shop open.
				if(x>275&&x<435&&y>715&&y<760){//商店返回
					fanhui_k=false;
					
					if(shop_z==1){
							canvaIndex=menu;
							shop_z=0;
							Sounds.BackMusic=R.raw.b_music_bg;
						
						}
					if(shop_z==2){
						canvaIndex=game_jiemian_chuangguan;
						shop_z=0;
						}
					if(shop_z==4){
						canvaIndex=game_jiemian_chuangguan;
						shop_z=0;
						}
					if(shop_z==9){
						canvaIndex=game_jiemian_chuangguan;
						shop_z=0;
						}
					 // Cases 1 to 3 do the same thing: save the best record and flag a failure
					 // that upDate handles on the play screen.
					 if(shengming_mm==1)
						{  main.save_best();
						  
						   game.shibai = true;
						   shengming_mm=0;
						}
					if(shengming_mm==2){
						 main.save_best();
						   game.shibai = true;
						   shengming_mm=0;
						}
					if(shengming_mm==3)
						{
						main.save_best();
						   game.shibai = true;
						   shengming_mm=0;
						}
					
				}
								
				}
			else if(canvaIndex==game_help){//游戏帮助
				
				if(x>275&&x<435&&y>715&&y<760){//游戏帮助返回菜单
					fanhui_k=false;
					canvaIndex=menu;
					
					Sounds.BackMusic=R.raw.b_music_bg;
				   
					}
					
				}
			else if(canvaIndex==levels_one){//关卡选择返回菜单事件
				// Top-left back button of the level picker; it works even while a popup is open.
				if(x>0&&x<87&&y>0&&y<102)
				{
					if(sound.sound_kaiguan==true){
		        		  Sounds.Voice=R.raw.buttonclick;
		        		  Sounds.V_State=true;
		    			}
					canvaIndex=menu;
				}
				
			// While the unlock offer is open, only its two buttons react and grid taps are
			// ignored.
			if(jinbuqu){	
				
			  // Buy button: calls MC.EnterSMS with code 2, then closes the offer and resets its
			  // scale.
			  if(x>100&&x<140&&y>447&&y<492)
				{
				  MC.EnterSMS(2, false);
				  ID=2;
				  jinbuqu=false;
				  jinbuqu_w=0;
				  jinbuqu_h=0;
				}
			 if(x>360&&x<400&&y>447&&y<492)
				{
				jinbuqu=false;
				jinbuqu_w=0;
				jinbuqu_h=0;	 
				}
				
			}
			else{
					// Tiles are 99 pixels wide and adjacent, but 91 pixels high on a 95-pixel row
					// pitch, so taps in the 4-pixel gap between rows hit no tile.
					for(int i=0;i<5;i++)
					for(int j=0;j<4;j++){
					if(x>50+j*99&&x<149+j*99&&y>162+i*95&&y<253+i*95){
						
							if(i*4+j<=guan_ji_k&&jinbuqu==false)
							{	
								if(sound.sound_kaiguan==true){
					        		  Sounds.Voice=R.raw.buttonclick;
					        		  Sounds.V_State=true;
					  			}
								
								// Tile index plus one is the level number, e.g. tile 9 starts
								// level 10.
								guan.guan=i*4+j+1;
								game.createMap(guan.guan, 7);
								// createMap runs before initLevel and before the flag resets below.
								// The resets leave any dialog flags from the previous run off, so
								// the countdown in upDate can run.
								game.initLevel(guan);
							canvaIndex=game_jiemian_chuangguan;	
							// Clears every running effect so nothing from the menu or the last run
							// carries into the level.
							for(int k=0;k<effect_m.tx.length;k++)
								effect_m.tx[k] =null;
							// Every level starts with 447 time units; main.eggsSaved=1 ends the
							// two-egg default used by the first menu button.
							guan.time=447;
							main.eggsSaved=1;
							Sounds.BackMusic=R.raw.bg1;
							
							game.zidong_chukuang_shengming=false;
							game.zidong_chukuang_shengming_mei=false;
						    game.shoudongchukuang1=false;
							game.shoudongchukuang=false;
							game.time_kaiguan=false;
							game.jiance=false;
							game.xiayiguan_k=false;
							game.kongzhi_fenshudacheng=false;
							guan.dangqian_f=0;//当前分
							game.dangqianxiao_dedao_f=0;//当前得到的分
							game.fenshuDachengPending = 1;
							game.shengyu_jishu= 0;//剩余生命
				            game.scoreShort=false;
				            game.shibai=false;
					        // Target score grows by 300 per level, e.g. level 5 needs
					        // 1000+300*4=2200; levels 7, 8, 19 and 20 use the fixed values below
					        // instead.
					        guan.guoguan_f=1000+300*(guan.guan-1);
					        if(guan.guan==7)
					        	guan.guoguan_f=2900;
					        if(guan.guan==8)
					        	guan.guoguan_f=3000;
					        if(guan.guan==19)
							         guan.guoguan_f=7000;
							if(guan.guan==20)
								         guan.guoguan_f=8000;
					    game.zanting_kg=false;
					   
					   // Levels 9 and 19 open with a tip flag set, which holds the countdown.
					   if(guan.guan==9)game.tishi_bingniao_kg=true;
						if(guan.guan==19)game.tishi_hunluan_kg=true;	 
						game.jieshao_k= File.read(game.jieshao_k,"jieshao_jj");
							
							}
						else if(jinbuqu==false){
							   
							 
							// The tile just past the last playable one opens the unlock offer and
							// records its level number in mai_guan.
							if(i*4+j==guan_ji_k+1){
								jinbuqu=true;
								mai_guan=(i*4+j+1);
							
							}
						   else	if(i*4+j<=guan_ji_k+(20-guan_ji_k+1)){
									// The test reduces to index <= 21, which every grid index
									// 0..19 meets, so any other locked tile shows the self-closing
									// notice.
									jinbuqu1=true;
								
								}
							
							}
					}
				}
			 	
			}
			
			}
			else if(canvaIndex==guanyu){
				
				if(x>275&&x<435&&y>715&&y<760){//关于返回菜单
					fanhui_k=false;
					canvaIndex=menu;
					
					Sounds.BackMusic=R.raw.b_music_bg;
				    }
				
				}
			}
	
	/**
	 * Drag events are ignored on every screen.
	 */
	@Override
	public void TouchMove(float x,float y){
	}
	
	
}

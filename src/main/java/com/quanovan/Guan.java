/*
 * Tracks the level number, pass threshold, current and best score and two counters, and draws them
 * as digit images. upDate runs each frame and, in the level mode of Background, copies the score
 * from Game. When Game flags a pass, or a replay or po request is set here, it resets Game's board
 * fields and rebuilds the map for the current level. A pass advances the level, wrapping from 20
 * back to 1, and may save progress through Main.
 */
package com.quanovan;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.valtelor.Background;
import com.valtelor.Game;
import com.garnobex.effectBase;
import com.example.snxxk.huawei.Base;
import com.example.snxxk.huawei.Main;
import com.example.snxxk.huawei.R;
import com.example.tools.TPaint;

//游戏的得分
public class Guan extends Base{
	
	public static final String cun_levels_gk = "levels_gk_save";
	
	public Bitmap im = TPaint.CreateBitmap(R.drawable.number);
	public Bitmap im2 = TPaint.CreateBitmap(R.drawable.menu_21);
	
	public int meiguoguan_jiadefen2000 = 2000;//每过一关加的分数
	public int meiguoguan_jiadefen3000 = 3000;
	public int guan = 1;//当前关数
	public int guoguan_f = 1000;//过关要过的分数
	public int best_f = 0;//最好成绩 分数
	public int meiguande_f = 0;//每过一关得到分数
	public int dangqian_f;//当前得到的分数
	
	public float time;//剩余时间
	
	public int shijian_shu;//时间
	public int shengming_shu;
	public boolean chongwan;//是否重玩
	public boolean po;//破除
	
	public Guan(){
		
		shijian_shu = 2;
		shengming_shu = 2;
		po = false;
		init();
	}
	
	//初始化
	public void init(){
		dangqian_f = 0;
		chongwan = false;
		time = 447;
	}
	
	//绘制分数，时间
	public void render(Canvas g,Paint p,Background bj)
	{
			TPaint.BMDrawNumber(g, shijian_shu,im, 30, 775,150,18, p);
			TPaint.BMDrawNumber(g, shengming_shu,im, 78, 775,150,18, p);
		// Level, threshold and scores are drawn only in level mode, while the two counters are
		// drawn in every mode.
		if(bj.canvaIndex == Background.game_jiemian_chuangguan ){
			
			TPaint.BMDrawNumber(g, guan,im, 70, 85,150,18, p);
			TPaint.BMDrawNumber(g, guoguan_f,im, 75, 145,150,18, p);
			
			TPaint.BMDrawNumber(g,dangqian_f,im, 150, 85,150,18, p);
			TPaint.BMDrawNumber(g, best_f,im, 290,85,150,18, p);
			
		}
	}
	
	public void upDate(Game game,Background bj,Main main){
		
		if(shijian_shu <=0)
			shijian_shu = 0;
		if(shengming_shu <=0)
			shengming_shu = 0;
		if(bj.canvaIndex == Background.game_jiemian_chuangguan ){
			dangqian_f = game.dangqianxiao_dedao_f;
			
			if(best_f == 0){
				best_f = dangqian_f;
			}else if(dangqian_f >= best_f){
				best_f = dangqian_f;
			}
			
			effectBase.scoreEffectEnded = 0;
			//过关
			if(game.guoguan){
				game.jiance = false;
				
				if(guan <20){
					guan++;
				}else{
					guan = 1;
				}

				dangqian_f=0;
				// The threshold grows by 300 per level, so level 5 needs 4*300+1000 = 2200; levels
				// 7, 8, 19 and 20 are overridden below.
				guoguan_f = (guan -1) * 300 + 1000;
				
				if(guan == 7){
					guoguan_f = 2900;//过关分数直接跳很多
				}
				if(guan == 8){
					guoguan_f = 3000;//过关分数直接跳很多
				}
				if(guan == 19){
					guoguan_f = 7000;//过关分数直接跳很多
				}
				if(guan == 20){
					guoguan_f = 8000;//过关分数直接跳很多
				}
				
				//每关游戏时间
				time =447;
				meiguande_f = 0;//当前每关得分
				game.dangqianxiao_dedao_f = 0;//每过一关分数清零
				
				game.kongzhi_fenshudacheng = false;
				game.fenshuDachengPending = 1;
				// initLevel receives this Guan, so guan must already be advanced before the call.
				game.initLevel(this);//要重新创建
				//当前关初始游戏设置
				game.createMap(guan,7);
				game.shengyu_jishu = 0;
				game.ap = 255;
				game.shenyujige = false;
				game.shenyujige_time = 0;
				game.doudong_y = 0;
				
				init();
				
				//存储过的关卡
				if(bj.guan_ji_k == guan -2 && guan <=20 ){
					
					bj.guan_ji_k = guan -1;

					main.save();
				}
				
				
				if(guan == 9)
					game.tishi_bingniao_kg = true;
				if(guan == 19)
					game.tishi_hunluan_kg = true; 
				
				game.guoguan = false;
				
			}
			//重玩
			if(chongwan){
				game.jiance= false;//去掉方块删除判断
				game.kongzhi_fenshudacheng = false;
				game.fenshuDachengPending = 1;
				
				game.createMap(guan,7);
				
				game.shengyu_jishu = 0;
				game.ap = 255;
				game.shenyujige = false;
				game.shenyujige_time = 0;
				
				game.doudong_y = 0;
				dangqian_f = 0;
				game.dangqianxiao_dedao_f = 0;
				game.zhadan_kg = false;
				game.zhadan_time = 0;
				
				init();
				
				chongwan = false;
			}
			//破除
			if(po){
				game.jiance= false;//去掉方块删除判断
				game.kongzhi_fenshudacheng = false;
				game.fenshuDachengPending = 1;
				
				game.createMap(guan,7);
				
				game.shengyu_jishu = 0;
				game.ap = 255;
				game.shenyujige = false;
				game.shenyujige_time = 0;
				
				game.doudong_y = 0;
				game.shengmingUsed = 0;
				
				po = false;
			}
			
		}
		
	}
}

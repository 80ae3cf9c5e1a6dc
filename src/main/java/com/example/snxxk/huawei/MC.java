/*
 * Runs the game on its own thread. Each tick of about 100 ms it draws the whole frame into an
 * offscreen bitmap of Main's fixed size and stretches it onto the surface at real screen size. It
 * then advances the game state through Main and delivers any finished billing result. Touches are
 * scaled from screen pixels back into the fixed space before Main sees them, and the back key and
 * pause/resume are passed along. EnterSMS starts a purchase by setting shared MainSMS fields, and
 * SMSCallBack, polled every tick, hands the result to Main and clears those fields.
 */
package com.example.snxxk.huawei;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.example.tools.File;
import com.huawei.billing.MainSMS;

@SuppressLint("ViewConstructor")
public class MC extends SurfaceView implements Runnable {
	SurfaceHolder surfaceHolder;
	Thread thread;
	Canvas buf_g;
	/**
	 * When true, EnterSMS reports success without showing the billing dialog; the constructor
	 * resets it to false.
	 */
	public static boolean IsCheat;
	Bitmap buf;
	Paint paint;
	public static Context Context;
	NoteInfo noteInfo;
	/**
	 * Set by MainActivity's onPause/onResume; while true the loop skips drawing and updating but
	 * keeps sleeping each tick.
	 */
	static boolean ispause;// 暂停
	volatile boolean running = true;// MainActivity.onDestroy ends the thread

	static Main main;

	public MC(Context context, MainActivity _mainactivity) {
		super(context);
		MC.Context = context;
		// The back buffer is always Main.SW x Main.SH (480x800), whatever the device size; scaling
		// happens only when it is copied to the surface.
		this.buf = Bitmap.createBitmap(Main.SW, Main.SH, Bitmap.Config.ARGB_8888);
		this.buf_g = new Canvas(buf);
		this.surfaceHolder = this.getHolder();
		this.paint = new Paint();
		MC.IsCheat = false;
		// 加载游戏↓
		main = new Main();

		// 初始化线程
		this.thread = new Thread(this);
		// Started only after main is assigned, because run() calls main on its first tick.
		thread.start();
		// 线程开启
	}

	// 线程
	@Override
	public void run() {
		while (running) {
			try {
				long st = System.currentTimeMillis();
				// Target tick length, so the loop runs at most about 10 ticks per second.
				long slt = 100;// 休眠时间
				if (!ispause) {
					onPaint(buf_g);
					// Null while there is no surface: the frame is not shown, the game goes on.
					Canvas canvas = surfaceHolder.lockCanvas(null);
					if (canvas != null) {
						canvas.drawBitmap(buf, null, new Rect(0, 0,
								MainActivity.SJ_SW, MainActivity.SJ_SH),
								new Paint());
						surfaceHolder.unlockCanvasAndPost(canvas);
					}
					main.UpDate();
					SMSCallBack();
				}
				long et = System.currentTimeMillis();// time flexible

				// Sleeps only the remainder, for example 70 ms after a 30 ms tick; a tick of 100
				// ms or more goes straight to the next one.
				if (et - st < slt)
					Thread.sleep(slt - (et - st));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	// run()end
	// 实现游戏刷新
	public void onPaint(Canvas g) {
		g.drawARGB(255, 0, 0, 0);
		// 加载画图↓

		main.Paint(g, paint);
		// 结束画图
	}

	@Override
	public boolean onTouchEvent(android.view.MotionEvent e) {
		// The billing UI gets the first look at every touch; a touch it consumes never reaches the
		// game.
		if (MainActivity.ms.SMSTouchEvent(e)) {
			return true;
		}
		float _x = e.getX();
		float _y = e.getY();
		// Maps screen pixels to the fixed space, for example x 540 on a 1080-pixel-wide screen
		// gives 480 * 540 / 1080 = 240.
		_x = Main.SW * _x / MainActivity.SJ_SW;
		_y = Main.SH * _y / MainActivity.SJ_SH;
		switch (e.getAction()) {
		case MotionEvent.ACTION_DOWN:
			main.TouchDown(_x, _y);
			break;
		case MotionEvent.ACTION_UP:
			main.TouchUp(_x, _y);
			break;
		case MotionEvent.ACTION_MOVE:
			main.TouchMove(_x, _y);
			break;
		}
		return true;
	};

	public boolean KeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			main.KeyBack();

			// Returning true consumes the first back press, so the activity's default handling
			// (finishing) does not run.
			return true;
		}
		return false;
	}

	public void Pause() {
		main.sounds.Pause();
	}

	public void Resume() {
		main.sounds.Resume();
	}

	/** 进入计费系统 */
	public static void EnterSMS(int id, boolean IsRecord) {
		MainSMS.InSMS = true;
		MainSMS.IsSucceed = 0;
		MainSMS.SMSID = id;
		String s = MainSMS.RecordName
				+ id;
		// && binds tighter than ||, so cheat mode alone succeeds; otherwise success needs IsRecord
		// and a stored value of 1 under RecordName plus id.
		if (IsCheat || IsRecord
				&& File.read(1, s) == 1) {
			MainSMS.IsSucceed = 1;
		} else {
			// Purchase ids are 1-based while the NoteInfo tables are 0-based, so id 1 reads index
			// 0.
			int money = NoteInfo.SMS_MONEY[id - 1];
			String s_Marked = NoteInfo.SMS_PAYINFO[id - 1][0];
			String s_Title = NoteInfo.SMS_PAYINFO[id - 1][1];
			String s_Description = NoteInfo.SMS_PAYINFO[id - 1][2];
			MainActivity.ms.ShowEnter(IsRecord, money, s_Marked,
					s_Title, s_Description);
		}
	}

	/** 计费系统回调函数 0:未知，1:成功，2:购买取消 */
	public void SMSCallBack() {
		// A nonzero IsSucceed means a result is waiting; resetting all three fields lets the next
		// EnterSMS start from a clear state.
		if (MainSMS.IsSucceed != 0) {
			main.SMS_result(MainSMS.IsSucceed, MainSMS.SMSID);
			MainSMS.IsSucceed = 0;
			MainSMS.InSMS = false;
			MainSMS.SMSID = 0;
		}
	};
}

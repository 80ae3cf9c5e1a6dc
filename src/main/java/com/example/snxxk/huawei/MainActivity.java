/*
 * Full-screen activity that records the real screen size for MC's scaling, shows MC as its content
 * and builds the MainSMS billing helper from NoteInfo's settings. Key presses go to billing first,
 * then to the game. Pause and resume toggle the music and MC.ispause, and destroy stops the game
 * loop.
 */
package com.example.snxxk.huawei;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.huawei.billing.MainSMS;

public class MainActivity extends Activity {
	public static int SJ_SW, SJ_SH;
	MC gameView;
	public static MainSMS ms = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		DisplayMetrics wh = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(wh);
		// Stored before MC is built, because MC's thread starts in its constructor and scales each
		// frame by these values.
		SJ_SW = wh.widthPixels;
		SJ_SH = wh.heightPixels;
		gameView = new MC(this, this);
		setContentView(gameView);
		ms = new MainSMS(this, NoteInfo.userID, NoteInfo.applicationID,
				NoteInfo.RSA_PRIVATE, NoteInfo.RSA_PUBLIC, NoteInfo.GameName);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The loop exits after its current tick; the thread is not joined.
		gameView.running = false;
		ms.SMSDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Short-circuit order gives billing the first chance; only keys neither handles reach the
		// default Activity handling.
		if (ms.SMSKeyDown(keyCode, event)
				|| gameView.KeyDown(keyCode, event)) {
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onPause() {
		gameView.Pause();
		// Stops game updates and drawing while the MC thread stays alive and idles.
		MC.ispause = true;
		super.onPause();
		ms.SMSPause();
	}

	@Override
	protected void onResume() {
		gameView.Resume();
		MC.ispause = false;
		super.onResume();
		ms.SMSResume();
	}
}

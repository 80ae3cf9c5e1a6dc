/*
 * Stand-in for the billing service's entry point, which can't be had here. It is not the real
 * SDK: it shows no payment dialog and answers every purchase unpaid (IsSucceed = 2, cancelled),
 * so the game's own cancel path runs. Nothing in it grants a purchase; only a test's own code may
 * set IsSucceed to 1. Touches and keys are passed on to the game.
 */
package com.huawei.billing;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.MotionEvent;

public class MainSMS {
	/** True while a purchase is under way. */
	public static boolean InSMS = false;
	/** 0: no answer yet, 1: paid, 2: cancelled. */
	public static int IsSucceed = 0;
	/** The purchase point being bought. */
	public static int SMSID = 0;
	/** Prefix of the files that record a bought item. */
	public static String RecordName = "sms_record";

	public MainSMS(Activity activity, String userID, String applicationID,
			String rsaPrivate, String rsaPublic, String gameName) {
	}

	/** Asks for a payment; the stand-in answers it as cancelled. */
	public void ShowEnter(boolean IsRecord, int money, String marked,
			String title, String description) {
		IsSucceed = 2;
	}

	public boolean SMSTouchEvent(MotionEvent e) {
		return false;
	}

	public boolean SMSKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	public void SMSPause() {
	}

	public void SMSResume() {
	}

	public void SMSDestroy() {
	}
}

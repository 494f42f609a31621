/*
 * Stand-in for the Umeng game analytics agent: logs each call instead of reporting it.
 */
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

public class UMGameAgent {

	public static void setDebugMode(boolean debug) {
		Log.i("UMeng", "setDebugMode " + debug);
	}

	public static void init(Context context) {
		Log.i("UMeng", "init");
	}

	public static void onPause(Context context) {
		Log.i("UMeng", "onPause");
	}

	public static void onResume(Context context) {
		Log.i("UMeng", "onResume");
	}
}

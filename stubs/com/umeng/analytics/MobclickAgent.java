/*
 * Stand-in for the Umeng analytics agent (no served version has updateOnlineConfig): logs the call.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

	public static void updateOnlineConfig(Context context) {
		Log.i("UMeng", "updateOnlineConfig");
	}
}

/*
 * Stand-in for the Umeng analytics SDK's configuration (no served version has setChannel): logs the
 * channel it is given.
 */
package com.umeng.analytics;

import android.util.Log;

public class AnalyticsConfig {

	public static void setChannel(String channel) {
		Log.i("UMeng", "setChannel " + channel);
	}
}

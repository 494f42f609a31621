/*
 * Records a login statistic to the log, one line per record.
 */
package com.baidu.bdgame.sdk.internal;

import android.content.Context;
import android.util.Log;

class MessageHelper {
    static final String TAG = "BDPlatformStat";

    static void show(Context ctx, StatRecord record) {
        Log.i(TAG, "stat " + record + " in " + ctx.getPackageName());
    }
}

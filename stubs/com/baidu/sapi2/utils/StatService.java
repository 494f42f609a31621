/*
 * Stand-in for the Baidu passport SDK's (com.baidu.sapi2) statistics: writes each event to the
 * log.
 */
package com.baidu.sapi2.utils;

import android.util.Log;

public class StatService {
    public static void onEvent(StatEvent event) {
        Log.i("SapiStatService", "event " + event.name());
    }
}

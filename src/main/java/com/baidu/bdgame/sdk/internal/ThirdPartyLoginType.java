/*
 * Names the third-party provider ("qq", "renren", "sina", "txweibo") that AccountLoginPanel asks
 * ThirdPartyLoginActivity to sign in with, together with the activity that asked.
 */
package com.baidu.bdgame.sdk.internal;

import android.app.Activity;

public class ThirdPartyLoginType {

    private final String provider;
    /** The activity the sign-in was started from. */
    private final Activity activity;

    ThirdPartyLoginType(String provider, Activity activity) {
        this.provider = provider;
        this.activity = activity;
    }

    public String getProvider() {
        return provider;
    }
}

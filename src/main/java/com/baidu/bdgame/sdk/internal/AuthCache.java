/*
 * Keeps the token of the last sign-in in the SDK's preferences file; SessionManager.clear empties
 * it.
 */
package com.baidu.bdgame.sdk.internal;

import android.content.Context;

class AuthCache {
    static final String KEY_TOKEN = "auth_token";

    static void put(Context ctx, String token) {
        SdkPreferences.get(ctx).edit().putString(KEY_TOKEN, token).commit();
    }

    static void clear(Context ctx) {
        SdkPreferences.get(ctx).edit().remove(KEY_TOKEN).commit();
    }
}

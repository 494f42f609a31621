/*
 * The SDK's settings in its one SharedPreferences file "bdp_sdk" (AccountRepository and AuthCache
 * keep their data in the same file): debug mode, the last switched-to account type, and the base
 * URL of the platform API, whose default is the string resource bdp_api_base_url.
 */
package com.baidu.bdgame.sdk.internal;

import android.content.Context;
import android.content.SharedPreferences;

class SdkPreferences {
    static final String FILE = "bdp_sdk";
    static final String KEY_DEBUG_MODE = "debug_mode";
    static final String KEY_ACCOUNT_TYPE = "account_type";
    static final String KEY_API_BASE_URL = "api_base_url";

    static SharedPreferences get(Context ctx) {
        return ctx.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    static void putDebugMode(Context ctx, boolean debugMode) {
        get(ctx).edit().putBoolean(KEY_DEBUG_MODE, debugMode).commit();
    }

    static void putAccountType(Context ctx, int accountType) {
        get(ctx).edit().putInt(KEY_ACCOUNT_TYPE, accountType).commit();
    }

    static int getAccountType(Context ctx, int defaultType) {
        return get(ctx).getInt(KEY_ACCOUNT_TYPE, defaultType);
    }

    static String getApiBaseUrl(Context ctx) {
        return get(ctx).getString(KEY_API_BASE_URL,
                ctx.getString(ResourceUtils.getString(ctx, "bdp_api_base_url")));
    }
}

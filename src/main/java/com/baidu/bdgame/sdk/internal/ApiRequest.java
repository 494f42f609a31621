/*
 * One request to the platform API: its form, its URL (the base URL setting of SdkPreferences plus
 * the form's path) and the listener told the result, which may be null.
 */
package com.baidu.bdgame.sdk.internal;

import android.content.Context;

class ApiRequest {
    final Context context;
    final RequestParams params;
    final ResultCallback listener;

    ApiRequest(Context context, RequestParams params, ResultCallback listener) {
        this.context = context;
        this.params = params;
        this.listener = listener;
    }

    String getUrl() {
        return SdkPreferences.getApiBaseUrl(context) + params.path;
    }
}

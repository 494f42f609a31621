/*
 * Receives the events SessionManager.dispatchEvent passes on while someone is logged in.
 */
package com.baidu.bdgame.sdk.internal;

import android.content.Context;

public interface SessionEventListener {
    void onEvent(Context ctx, String event);
}

/*
 * Answer of a login-SDK call: a result code (0 is success), a description and the call's data.
 */
package com.baidu.bdgame.sdk.internal;

public interface ResultCallback {
    void onResult(int resultCode, String resultDesc, Object extraData);
}

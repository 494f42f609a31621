/*
 * Stand-in for the Baidu passport SDK's (com.baidu.sapi2) answer to a passport call; the codes are
 * the stand-in's own.
 */
package com.baidu.sapi2;

public interface SapiCallback {
    int SUCCESS = 0;
    int CAPTCHA_REQUIRED = 1;
    int AMBIGUOUS_ACCOUNT = 2;
    int FAILURE = -1;

    void onResult(int code, String message, Object data);
}

/*
 * Told by BaiduLoginView when the user asks to register or to sign in through the 91 or Dk form
 * instead; the activity hosting the form implements it and is set through setListener.
 */
package com.baidu.bdgame.sdk.internal;

public interface LoginListener {

    void onRegister();

    void onOtherLogin91();

    void onOtherLoginDk();
}

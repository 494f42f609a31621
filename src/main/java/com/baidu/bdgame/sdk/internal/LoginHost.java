/*
 * Implemented by a host controller that wants to hear when DkLoginView's fields change focus or
 * text (DkLoginView.notifyHost calls it only on a controller that implements this).
 */
package com.baidu.bdgame.sdk.internal;

public interface LoginHost {
    void onViewReady();
}

/*
 * Holds the single login-state listener of the process.
 */
package com.baidu.bdgame.sdk.internal;

class LoginStateManager {
    private static final LoginStateManager INSTANCE = new LoginStateManager();

    private LoginStateListener listener;

    static LoginStateManager getInstance() {
        return INSTANCE;
    }

    synchronized void setListener(LoginStateListener listener) {
        this.listener = listener;
    }
}

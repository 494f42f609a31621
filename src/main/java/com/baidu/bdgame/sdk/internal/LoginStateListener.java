/*
 * Listener held by LoginStateManager; SessionManager.clear detaches it. Nothing in the SDK calls
 * it back, so it declares no methods.
 */
package com.baidu.bdgame.sdk.internal;

interface LoginStateListener {
}

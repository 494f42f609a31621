/*
 * Callback invoked with the saved account after its history row is deleted.
 */
package com.baidu.bdgame.sdk.internal;

public interface OnAccountRemoveListener {
    void onAccountRemoved(AccountInfo account);
}

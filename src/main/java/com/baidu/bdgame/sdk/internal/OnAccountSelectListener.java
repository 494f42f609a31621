/*
 * Callback invoked with the saved account picked from the history list.
 */
package com.baidu.bdgame.sdk.internal;

public interface OnAccountSelectListener {
    void onAccountSelected(AccountInfo accountInfo);
}

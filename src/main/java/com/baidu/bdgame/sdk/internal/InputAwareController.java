/*
 * Implemented by a host controller that wants to hear about edits and focus changes in
 * AccountLoginPanel's fields (AccountLoginPanel.notifyController calls it only on a controller
 * that implements this).
 */
package com.baidu.bdgame.sdk.internal;

public interface InputAwareController {
    void onInputChanged();
}

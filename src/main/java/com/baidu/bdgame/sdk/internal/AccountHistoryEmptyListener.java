/*
 * Told by AccountHistoryList when it has no account rows left to show.
 */
package com.baidu.bdgame.sdk.internal;

interface AccountHistoryEmptyListener {
    void onEmpty();
}

/*
 * Called by AccountHistoryList when the last saved account of BaiduLoginView's history is deleted:
 * hides the history and the arrow.
 */
package com.baidu.bdgame.sdk.internal;

import android.view.View;

class AccountListEmptyListener implements AccountHistoryEmptyListener {

    final AccountListCallback parent;

    AccountListEmptyListener(AccountListCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onEmpty() {
        parent.owner.historyLayout.setVisibility(View.GONE);
        parent.owner.accountArrow.setVisibility(View.GONE);
    }
}

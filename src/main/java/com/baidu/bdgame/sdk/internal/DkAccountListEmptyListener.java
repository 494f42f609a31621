/*
 * Called when the last saved account is deleted from DkLoginView's history: hides the history
 * and the arrow.
 */
package com.baidu.bdgame.sdk.internal;

import android.view.View;

class DkAccountListEmptyListener implements AccountHistoryEmptyListener {

    final DkAccountListCallback parent;

    DkAccountListEmptyListener(DkAccountListCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onEmpty() {
        parent.owner.historyLayout.setVisibility(View.GONE);
        parent.owner.accountArrow.setVisibility(View.GONE);
    }
}

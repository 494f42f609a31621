/*
 * Renders saved accounts as rows inside a container supplied by the caller and routes row taps to
 * the select and delete listeners. show stores the container and the empty callback, then draws
 * the rows. HistoryDeleteListener later edits accounts and calls renderItems again, so show must
 * run before any delete.
 */
package com.baidu.bdgame.sdk.internal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class AccountHistoryList {

    Context context;
    /**
     * Holds the same list object the caller passed in, not a copy, so deletions also remove
     * entries from the caller's list. Entries are cast to AccountInfo when rows are built.
     */
    List accounts;
    private ViewGroup container;
    private AccountHistoryEmptyListener emptyListener;
    OnAccountSelectListener selectListener;
    OnAccountRemoveListener removeListener;

    public AccountHistoryList(Context context, List accounts) {
        this.context = context;
        this.accounts = accounts;
    }

    /**
     * Each row gets its own delete and click listeners bound to that row's account, so the
     * handlers do not depend on the row's position after the list changes.
     */
    private View createItemView(int position, boolean shouldShowDivider) {
        AccountInfo entity = (AccountInfo) accounts.get(position);
        View itemView = LayoutInflater.from(context).inflate(
                ResourceUtils.getLayoutId(context, "bdp_adapter_account_history_list_item"),
                null);
        TextView txtAccount = itemView
                .findViewById(ResourceUtils.getId(context, "txt_account"));
        txtAccount.setText(entity.getUsername());
        ImageView imgDel = itemView
                .findViewById(ResourceUtils.getId(context, "img_del"));
        imgDel.setOnClickListener(new HistoryDeleteListener(this, entity));
        View vDivider = itemView.findViewById(ResourceUtils.getId(context, "v_divider"));
        vDivider.setVisibility(shouldShowDivider ? View.VISIBLE : View.INVISIBLE);
        itemView.setOnClickListener(new HistoryItemListener(this, entity));
        return itemView;
    }

    /**
     * Clears and rebuilds every row on each call. A divider shows under every row except the last:
     * with three accounts, rows 0 and 1 show it and row 2 hides it. An empty list adds no rows and
     * calls the empty listener if one is set.
     */
    final void renderItems() {
        container.removeAllViews();
        container.setBackgroundResource(ResourceUtils.getDrawableId(context,
                "bdp_bg_white_round_border"));
        // Converts 6 dp to pixels for the current display and applies it to all four sides.
        int padding = Dimens.dp(context, 6.0F);
        container.setPadding(padding, padding, padding, padding);
        if (accounts.size() > 0) {
            for (int i = 0; i < accounts.size(); i++) {
                boolean shouldShowDivider = i != accounts.size() - 1;
                container.addView(createItemView(i, shouldShowDivider));
            }
        } else {
            if (emptyListener != null) {
                emptyListener.onEmpty();
            }
        }
    }

    public void show(ViewGroup container, AccountHistoryEmptyListener emptyListener) {
        this.container = container;
        this.emptyListener = emptyListener;
        renderItems();
    }

    public void setOnSelectListener(OnAccountSelectListener listener) {
        this.selectListener = listener;
    }

    public void setOnRemoveListener(OnAccountRemoveListener listener) {
        this.removeListener = listener;
    }

}

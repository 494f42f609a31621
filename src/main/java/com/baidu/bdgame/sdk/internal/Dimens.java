/*
 * Converts density-independent pixels to pixels for the current display.
 */
package com.baidu.bdgame.sdk.internal;

import android.content.Context;

class Dimens {
    static int dp(Context ctx, float dp) {
        return (int) (dp * ctx.getResources().getDisplayMetrics().density + 0.5F);
    }
}

/*
 * Records a numbered login statistic event, not reported at once, to the log.
 */
package com.baidu.bdgame.sdk.internal;

import android.content.Context;

class LoginStats {
    static void record(Context ctx, int event) {
        MessageHelper.show(ctx, MessageTable.get(event));
    }
}

/*
 * The AlertDialog builder BaiduLoginView uses for its login-type dialog.
 */
package com.baidu.bdgame.sdk.internal;

import android.app.Activity;
import android.app.AlertDialog;

class DialogBuilder extends AlertDialog.Builder {

    DialogBuilder(Activity activity) {
        super(activity);
    }
}

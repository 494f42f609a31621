/*
 * Stand-in for the Baidu platform SDK's ViewController (the SDK's outer layer, not rebuilt here):
 * the controller that hosts one login form on an Activity. It hands out the activity, shows and
 * hides a plain loading dialog, and ends the activity with a result.
 */
package com.baidu.platformsdk.controller;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

public class ViewController {

    /** Result Intent extras set by setFinishActivityCallbackResult. */
    public static final String EXTRA_CODE = "code";
    public static final String EXTRA_DESC = "desc";

    private final Activity activity;
    private ProgressDialog loadingDialog;

    public ViewController(Activity activity) {
        this.activity = activity;
    }

    public Context getContext() {
        return activity;
    }

    public Activity getActivity() {
        return activity;
    }

    /** Shows the loading dialog with the message (none when null). */
    public void loadStatusShow(String message) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(activity);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    public void loadStatusShow(int resId) {
        loadStatusShow(activity.getString(resId));
    }

    public void loadStatusHide() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Ends the activity with RESULT_OK for code 0 (RESULT_CANCELED otherwise) and an Intent holding
     * the code and description.
     */
    public void setFinishActivityCallbackResult(int code, String desc, Object extra) {
        Intent data = new Intent();
        data.putExtra(EXTRA_CODE, code);
        data.putExtra(EXTRA_DESC, desc);
        activity.setResult(code == 0 ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data);
        activity.finish();
    }
}

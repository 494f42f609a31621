/*
 * Stand-in for the Baidu platform SDK's ThirdPartyLoginActivity (QQ, Renren, Sina and Tencent
 * Weibo sign-in; not rebuilt here): no provider exists on this device, so it answers
 * RESULT_CANCELED, with a description naming the provider, as soon as it is created.
 */
package com.baidu.platformsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.bdgame.sdk.internal.ThirdPartyLoginType;
import com.baidu.platformsdk.controller.ViewController;

public class ThirdPartyLoginActivity extends Activity {

    public static final String EXTRA_PROVIDER = "provider";

    public static void start(Activity activity, int requestCode, ThirdPartyLoginType type) {
        Intent intent = new Intent(activity, ThirdPartyLoginActivity.class);
        intent.putExtra(EXTRA_PROVIDER, type.getProvider());
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        data.putExtra(ViewController.EXTRA_DESC,
                "No " + getIntent().getStringExtra(EXTRA_PROVIDER) + " sign-in here");
        setResult(RESULT_CANCELED, data);
        finish();
    }
}

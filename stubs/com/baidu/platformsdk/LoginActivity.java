/*
 * Stand-in for the Baidu platform SDK's LoginActivity (the SDK's outer layer, not rebuilt here):
 * the activity that starts the SDK (SessionManager.init) and shows one login form in a
 * ViewController of its own. The intent's string extra "form" picks it: "dk" for DkLoginView, "91"
 * for AccountLoginPanel (boolean extra "thirdParty", default true, shows its provider row), any
 * other value or none for BaiduLoginView. The Baidu form's other-login buttons switch to the Dk
 * or 91 form. Results of activities it starts go to the callbacks the forms set: request 999
 * (third-party sign-in) to the third-party callback, any other to the login callback.
 */
package com.baidu.platformsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.baidu.bdgame.sdk.internal.AccountLoginPanel;
import com.baidu.bdgame.sdk.internal.BaiduLoginView;
import com.baidu.bdgame.sdk.internal.DkLoginView;
import com.baidu.bdgame.sdk.internal.LoginListener;
import com.baidu.bdgame.sdk.internal.ResultCallback;
import com.baidu.bdgame.sdk.internal.SessionManager;
import com.baidu.platformsdk.controller.ViewController;

public class LoginActivity extends Activity implements LoginListener {

    public static final String EXTRA_FORM = "form";
    public static final String FORM_DK = "dk";
    public static final String FORM_91 = "91";
    public static final String EXTRA_THIRD_PARTY = "thirdParty";

    /** The request code AccountLoginPanel starts ThirdPartyLoginActivity with. */
    private static final int THIRD_PARTY_REQUEST_CODE = 999;

    private ViewController viewController;
    private ResultCallback loginCallback;
    private ResultCallback thirdPartyLoginCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SessionManager.getInstance().init(this);
        viewController = new ViewController(this);
        String form = getIntent().getStringExtra(EXTRA_FORM);
        if (FORM_DK.equals(form)) {
            onOtherLoginDk();
        } else if (FORM_91.equals(form)) {
            onOtherLogin91();
        } else {
            BaiduLoginView view = new BaiduLoginView(viewController, true);
            view.setListener(this);
            setContentView(view.getView());
        }
    }

    public void setLoginCallback(ResultCallback callback) {
        this.loginCallback = callback;
    }

    public void setThirdPartyLoginCallback(ResultCallback callback) {
        this.thirdPartyLoginCallback = callback;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ResultCallback callback = requestCode == THIRD_PARTY_REQUEST_CODE
                ? thirdPartyLoginCallback : loginCallback;
        if (callback != null) {
            String desc = data != null ? data.getStringExtra(ViewController.EXTRA_DESC) : null;
            callback.onResult(resultCode == RESULT_OK ? 0 : -1, desc, data);
        }
    }

    /** Registration is not part of this stand-in; the user is told so. */
    @Override
    public void onRegister() {
        Toast.makeText(this, "Registration is not available in this stand-in",
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onOtherLogin91() {
        boolean thirdParty = getIntent().getBooleanExtra(EXTRA_THIRD_PARTY, true);
        setContentView(new AccountLoginPanel(viewController, thirdParty).getView());
    }

    @Override
    public void onOtherLoginDk() {
        setContentView(new DkLoginView(viewController, false).getView());
    }
}

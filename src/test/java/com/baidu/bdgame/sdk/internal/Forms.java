/*
 * Opens a login form in the LoginActivity stand-in, saves accounts through SessionManager, and
 * reads and works the form as a user would.
 */
package com.baidu.bdgame.sdk.internal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.platformsdk.LoginActivity;
import com.baidu.sapi2.SapiAccountManager;
import com.galvivia.cjnyx.baidu.R;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

final class Forms {

    static Context ctx() {
        return RuntimeEnvironment.getApplication();
    }

    /** The passport stand-in lives across tests: a fast registration clears its failures and captcha. */
    static void resetPassport() {
        SapiAccountManager.getInstance().getAccountService().fastReg((code, message, data) -> { }, 5);
    }

    static void save(String name, int type, String token, String password, String secret, long time) {
        SessionManager.getInstance().recordAccount(ctx(),
                new UserInfo(name, type, token, password, secret), time);
    }

    /** form: null for the Baidu form, "dk" or "91". */
    static LoginActivity open(String form) {
        return Robolectric.buildActivity(LoginActivity.class, new Intent(ctx(), LoginActivity.class)
                .putExtra(LoginActivity.EXTRA_FORM, form)).setup().get();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Clicks as a finger would: fails on a hidden or disabled view. */
    static void click(Activity a, int id) {
        shadowOf(a.<View>findViewById(id)).checkedPerformClick();
    }

    static boolean enabled(Activity a, int id) {
        return a.findViewById(id).isEnabled();
    }

    static String placeholder(String name) {
        return Digests.hexDigest(name.getBytes()).substring(0, 12);
    }

    static View row(Activity a, int i) {
        return ((ViewGroup) a.findViewById(R.id.linHistory)).getChildAt(i);
    }

    static List<String> rows(Activity a) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < ((ViewGroup) a.findViewById(R.id.linHistory)).getChildCount(); i++) {
            names.add(((TextView) row(a, i).findViewById(R.id.txt_account)).getText().toString());
        }
        return names;
    }

    /** The form set RESULT_OK and finished the activity. */
    static boolean loggedIn(Activity a) {
        return shadowOf(a).getResultCode() == Activity.RESULT_OK && a.isFinishing();
    }
}

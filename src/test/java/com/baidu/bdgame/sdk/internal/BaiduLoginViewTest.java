/*
 * The Baidu login form (BaiduLoginView) as the LoginActivity stand-in shows it: prefill, history,
 * the login button rule and the ways a login goes (typed, stored, captcha, ambiguous, one-tap).
 */
package com.baidu.bdgame.sdk.internal;

import static com.baidu.bdgame.sdk.internal.Forms.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.baidu.platformsdk.LoginActivity;
import com.baidu.sapi2.SapiAccountManager;
import com.galvivia.cjnyx.baidu.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Each test opens fresh LoginActivity instances through Forms. Accounts are saved with explicit
 * times, and the newest saved account of the form's type is the one prefilled.
 */
@RunWith(RobolectricTestRunner.class)
public class BaiduLoginViewTest {

    @Before
    public void reset() {
        resetPassport();
    }

    /**
     * Returns, in order, the messages logged under the "SapiStatService" tag during the current
     * test.
     */
    private static List<String> stats() {
        return Arrays.asList(ShadowLog.getLogsForTag("SapiStatService").stream()
                .map(item -> item.msg).toArray(String[]::new));
    }

    @Test
    public void prefillsSavedAccountAndLogsInTypedAccount() {
        // The times 1, 2 and 3 set the order. alice is the newest type-0 account and has a secret.
        // dkuser is type 1, so the Baidu form leaves it out.
        save("bob", 0, "t-bob", null, null, 1);
        save("alice", 0, "t-alice", null, "s-alice", 2);
        save("dkuser", 1, "t-dk", null, null, 3);
        LoginActivity a = open(null);
        for (String id : ("edtFocus edtAccount imgAccountDel imgArrow edtPass imgPassDel txtFindPass"
                + " linVerifycode edtVerifycode imgVerifycodeDel imgVerifycode imgVerifycodeLoading"
                + " imgChangeVerifycode btnLogin btnOneKeyRegister txtCreateAccount linBaiduChannel"
                + " linOtherLogin btnOtherLogin91 btnOtherLoginDk imgLogo linHistory").split(" ")) {
            // Every view name listed above must resolve through ResourceUtils.getId to a view in
            // the form.
            assertNotNull(id, a.findViewById(ResourceUtils.getId(a, id)));
        }
        assertEquals("alice", text(a, R.id.edtAccount));
        assertEquals(placeholder("alice"), text(a, R.id.edtPass));
        // History rows run newest first: alice (time 2), then bob (time 1). dkuser is not listed.
        assertEquals(Arrays.asList("alice", "bob"), rows(a));
        // Action 0 is ACTION_DOWN. After opening the form and these two touches, exactly the two
        // stat messages below must be logged, in that order.
        a.findViewById(R.id.edtAccount).dispatchTouchEvent(MotionEvent.obtain(0, 0, 0, 0, 0, 0));
        a.findViewById(R.id.edtPass).dispatchTouchEvent(MotionEvent.obtain(0, 0, 0, 0, 0, 0));
        assertEquals(Arrays.asList("event PV_LOGIN", "event OP_LOGIN"), stats());

        // The typed name replaces the prefilled alice, so the login uses the typed credentials and
        // the record is saved under carol.
        type(a, R.id.edtAccount, "carol");
        type(a, R.id.edtPass, "pw");
        click(a, R.id.btnLogin);
        assertTrue(loggedIn(a));
        assertEquals("carol", SessionManager.getInstance().getUserName());
        AccountInfo saved = SessionManager.getInstance().getLastAccount(a);
        assertEquals("carol", saved.getUsername());
        assertEquals(SapiAccountManager.getInstance().getSession("bduss"), saved.getSecret());
    }

    @Test
    public void buttonRuleAndCaptchaAfterThreeBlankPasswords() {
        LoginActivity a = open(null);
        // The button needs both an account and a password. Here neither is typed.
        assertFalse(enabled(a, R.id.btnLogin));
        type(a, R.id.edtAccount, "dave");
        assertFalse(enabled(a, R.id.btnLogin));
        type(a, R.id.edtPass, " ");
        // A single space counts as a password, so the rule checks for non-empty text, not
        // non-blank text.
        assertTrue(enabled(a, R.id.btnLogin));
        // click fails on a disabled view, so the button stays enabled for all four attempts. It
        // becomes disabled only after the last one.
        for (int i = 0; i < 4; i++) {
            click(a, R.id.btnLogin);
        }
        assertEquals(View.VISIBLE, a.findViewById(R.id.linVerifycode).getVisibility());
        assertFalse(enabled(a, R.id.btnLogin));
        ImageView image = a.findViewById(R.id.imgVerifycode);
        // The captcha image is a bitmap 120 pixels wide.
        assertEquals(120, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        assertEquals(View.VISIBLE, image.getVisibility());

        click(a, R.id.imgChangeVerifycode);
        List<ShadowLog.LogItem> captchas = ShadowLog.getLogsForTag("SapiAccountService");
        // Two log lines: the first captcha, and the refresh just clicked.
        assertEquals(2, captchas.size());
        String line = captchas.get(1).msg;
        type(a, R.id.edtPass, "pw");
        // The last four characters of the refresh's log line are the current code. Typing them
        // along with a new password re-enables the button.
        type(a, R.id.edtVerifycode, line.substring(line.length() - 4));
        assertTrue(enabled(a, R.id.btnLogin));
        click(a, R.id.btnLogin);
        assertTrue(loggedIn(a));
    }

    @Test
    public void placeholderNeedsTokenAndSecretForBaiduTokenForDkPasswordFor91() {
        // Types 0, 1 and 2 belong to the Baidu, Dk and 91 forms. Each "-full" account, saved at
        // time 1, holds what its form's placeholder needs: a token and secret for Baidu, a token
        // for Dk, a password for 91. Each "-part" account, saved at time 2, lacks it.
        save("b-full", 0, "t", null, "s", 1);
        save("b-part", 0, "t", null, null, 2);
        save("d-full", 1, "t", null, null, 1);
        save("d-part", 1, null, "p", null, 2);
        save("n-full", 2, null, "p", null, 1);
        save("n-part", 2, "t", null, null, 2);
        for (String form : new String[] {null, "dk", "91"}) {
            LoginActivity a = open(form);
            // The newer "-part" account is prefilled, and its password field stays empty.
            assertTrue(text(a, R.id.edtAccount).endsWith("-part"));
            assertEquals("", text(a, R.id.edtPass));
            // Row 1 is the older "-full" account, which gets the placeholder.
            row(a, 1).performClick();
            String full = text(a, R.id.edtAccount);
            assertTrue(full.endsWith("-full"));
            assertEquals(placeholder(full), text(a, R.id.edtPass));
            // Going back to the "-part" row clears the placeholder again.
            row(a, 0).performClick();
            assertEquals("", text(a, R.id.edtPass));
        }
    }

    @Test
    public void placeholderLogsInStoredCredentialEditedNameLogsInTyped() {
        save("zed", 0, "t-zed", null, null, 1);
        save("13800138000", 0, "t-138", null, "s", 2);
        LoginActivity a = open(null);
        // With the placeholder showing, a login uses the stored token t-138 without asking for a
        // password.
        click(a, R.id.btnLogin);
        assertTrue(loggedIn(a));
        assertEquals("t-138", SessionManager.getInstance().getToken());

        a = open(null);
        row(a, 1).performClick();
        // Choosing zed and then typing the other saved name with a password is ambiguous. The form
        // asks in a dialog, and its positive button logs in the typed name.
        type(a, R.id.edtAccount, "13800138000");
        type(a, R.id.edtPass, "pw");
        click(a, R.id.btnLogin);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work posted to the main looper, so the login finishes before the checks below.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loggedIn(a));
        assertEquals("13800138000", SessionManager.getInstance().getUserName());

        a = open(null);
        row(a, 1).performClick();
        type(a, R.id.edtPass, "pw");
        // zed has no secret, so no placeholder appears and the typed password is used. This gives
        // a fresh token instead of the stored t-zed.
        click(a, R.id.btnLogin);
        assertTrue(loggedIn(a));
        assertEquals("zed", SessionManager.getInstance().getUserName());
        assertFalse("t-zed".equals(SessionManager.getInstance().getToken()));
    }

    @Test
    public void createAccountIsRegisterEntryUnlessPhoneBoundAccountIsSaved() {
        LoginActivity a = open(null);
        assertEquals(a.getString(R.string.bdp_account_username_register),
                text(a, R.id.txtCreateAccount));
        // Without a saved 11-digit account, the click only shows a toast and the form stays open.
        click(a, R.id.txtCreateAccount);
        assertNotNull(ShadowToast.getLatestToast());
        assertFalse(a.isFinishing());

        // Once this account is saved, the link text changes and clicking it logs in with the
        // account's stored token.
        save("13900139000", 0, "t-phone", null, null, 1);
        a = open(null);
        assertEquals(a.getString(R.string.bdp_baidu_create_account), text(a, R.id.txtCreateAccount));
        click(a, R.id.txtCreateAccount);
        assertTrue(loggedIn(a));
        assertEquals("t-phone", SessionManager.getInstance().getToken());
    }

    @Test
    public void deletingARowClearsTheFieldsOnlyForTheShownAccount() {
        save("gus", 0, "t", null, "s", 1);
        save("fay", 0, "t", null, "s", 2);
        LoginActivity a = open(null);
        // Row 1 is gus, which is not the shown account, so the fields keep fay.
        row(a, 1).findViewById(R.id.img_del).performClick();
        assertEquals("fay", text(a, R.id.edtAccount));
        assertEquals(placeholder("fay"), text(a, R.id.edtPass));
        // Deleting the shown account clears both fields. The history is then empty, so the list
        // and its arrow are hidden.
        row(a, 0).findViewById(R.id.img_del).performClick();
        assertEquals("", text(a, R.id.edtAccount));
        assertEquals("", text(a, R.id.edtPass));
        assertEquals(View.GONE, a.findViewById(R.id.linHistory).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.imgArrow).getVisibility());
    }

    @Test
    public void oneKeyRegisterAndOtherLoginButtonsFollowTheDevice() {
        // With a ready SIM and the 91 package installed, the Dk button is invisible and the 91
        // button switches to the panel that has the QQ image.
        shadowOf(ctx().getSystemService(TelephonyManager.class))
                .setSimState(TelephonyManager.SIM_STATE_READY);
        PackageInfo app91 = new PackageInfo();
        app91.packageName = ThirdPartyChecker.PACKAGE_91;
        shadowOf(ctx().getPackageManager()).installPackage(app91);
        LoginActivity a = open(null);
        assertEquals(View.INVISIBLE, a.findViewById(R.id.btnOtherLoginDk).getVisibility());
        click(a, R.id.btnOtherLogin91);
        assertNotNull(a.findViewById(R.id.imgQqLogin));

        a = open(null);
        // One-key register logs in under a generated name of 10 characters.
        click(a, R.id.btnOneKeyRegister);
        assertTrue(loggedIn(a));
        assertEquals(10, SessionManager.getInstance().getUserName().length());
    }
}

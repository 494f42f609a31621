/*
 * The Dk form (DkLoginView) and the 91 panel (AccountLoginPanel) as the LoginActivity stand-in
 * shows them, and the saved-account list (AccountHistoryList) they share.
 */
package com.baidu.bdgame.sdk.internal;

import static com.baidu.bdgame.sdk.internal.Forms.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.platformsdk.LoginActivity;
import com.baidu.platformsdk.ThirdPartyLoginActivity;
import com.galvivia.cjnyx.baidu.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Accounts are saved with explicit times through Forms. Each form prefills and lists only the
 * accounts of its own type, newest first.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherFormsTest {

    @Before
    public void reset() {
        resetPassport();
    }

    @Test
    public void dkFormPrefillsSavedDkAccountAndLogsIn() {
        save("dkold", 1, "t-old", null, null, 1);
        save("dkuser", 1, "t-dk", null, null, 2);
        // The Baidu account is the newest overall, but the Dk form ignores type 0 and prefills
        // dkuser (time 2).
        save("baidu", 0, "t-b", null, "s", 3);
        LoginActivity a = open("dk");
        assertEquals("dkuser", text(a, R.id.edtAccount));
        assertEquals(placeholder("dkuser"), text(a, R.id.edtPass));
        assertEquals(Arrays.asList("dkuser", "dkold"), rows(a));
        // The placeholder login uses the stored token and records the session as a Dk account.
        click(a, R.id.btnLogin);
        assertTrue(loggedIn(a));
        assertEquals("t-dk", SessionManager.getInstance().getToken());
        assertEquals(Session.AccountType.DK, SessionManager.getInstance().getSession().getAccountType());
    }

    @Test
    public void panel91PrefillsPicksLogsInAndStartsThirdParty() {
        save("old91", 2, null, "p-old", null, 1);
        save("new91", 2, null, "p-new", null, 2);
        LoginActivity a = open("91");
        assertEquals("new91", text(a, R.id.edtAccount));
        assertEquals(placeholder("new91"), text(a, R.id.edtPass));
        // Row 1 is old91 (time 1). Choosing it gives a placeholder for its stored password.
        row(a, 1).performClick();
        assertEquals("old91", text(a, R.id.edtAccount));
        assertEquals(placeholder("old91"), text(a, R.id.edtPass));
        click(a, R.id.btnLogin);
        assertTrue(loggedIn(a));
        // After the login, the last dialog the panel showed is no longer showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("old91", SessionManager.getInstance().getUserName());
        // The saved last account keeps the password of the account that logged in.
        assertEquals("p-old", SessionManager.getInstance().getLastAccount(a).getCredential().getPassword());

        a = open("91");
        click(a, R.id.imgQqLogin);
        // The QQ image starts ThirdPartyLoginActivity for a result with request code 999. Sending
        // RESULT_OK back to it completes the login.
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(999, started.requestCode);
        assertEquals(ThirdPartyLoginActivity.class.getName(), started.intent.getComponent().getClassName());
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        assertTrue(loggedIn(a));
    }

    @Test
    public void historyRowsSelectDeleteAndEmpty() {
        save("c", 0, "t", null, null, 1);
        save("b", 0, "t", null, null, 2);
        save("a", 0, "t", null, null, 3);
        // Type-0 accounts come back newest first: a, b, c. The list object itself is handed to
        // AccountHistoryList.
        List<AccountInfo> accounts = SessionManager.getInstance().listAccounts(ctx(), 0);
        LinearLayout box = new LinearLayout(ctx());
        List<String> heard = new ArrayList<>();
        AccountHistoryList list = new AccountHistoryList(ctx(), accounts);
        // show() fills the box with one row per account. Its callback fires once the last row is
        // removed.
        list.show(box, () -> heard.add("empty"));
        list.setOnSelectListener(account -> heard.add("select " + account.getUsername()));
        list.setOnRemoveListener(account -> heard.add("remove " + account.getUsername()));
        assertEquals(3, box.getChildCount());
        for (int i = 0; i < 3; i++) {
            // Every row except the last shows its divider.
            assertEquals(i < 2 ? View.VISIBLE : View.INVISIBLE,
                    box.getChildAt(i).findViewById(R.id.v_divider).getVisibility());
        }
        box.getChildAt(1).performClick();
        assertEquals(Arrays.asList("select b"), heard);

        box.getChildAt(0).findViewById(R.id.img_del).performClick();
        // Deleting a row removes the account from the list that was passed in, from storage and
        // from the box. It also hides the divider of the new last row.
        assertEquals(2, accounts.size());
        assertEquals(2, box.getChildCount());
        assertEquals(View.INVISIBLE, box.getChildAt(1).findViewById(R.id.v_divider).getVisibility());
        assertEquals(2, SessionManager.getInstance().listAccounts(ctx(), 0).size());
        assertEquals(Arrays.asList("select b", "remove a"), heard);

        box.getChildAt(0).findViewById(R.id.img_del).performClick();
        box.getChildAt(0).findViewById(R.id.img_del).performClick();
        assertEquals(0, box.getChildCount());
        assertTrue(SessionManager.getInstance().listAccounts(ctx(), 0).isEmpty());
        // When the last row is deleted, the empty callback runs before the remove listener, so
        // "empty" comes before "remove c".
        assertEquals(Arrays.asList("select b", "remove a", "remove b", "empty", "remove c"), heard);
    }
}

/*
 * SessionManager as a caller uses it: init, the broadcasts of a session change, logout, signOut's
 * share request to a server on this machine, and events to the listener.
 */
package com.baidu.bdgame.sdk.internal;

import static com.baidu.bdgame.sdk.internal.Forms.ctx;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.baidu.bdgame.sdk.internal.Session.AccountType;
import com.sun.net.httpserver.HttpServer;

import java.lang.ref.Reference;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * SessionManager is a singleton shared by every test. It is reset through init, and Robolectric
 * records the app's broadcasts for each test.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {

    private final SessionManager sessions = SessionManager.getInstance();

    @Before
    public void reset() {
        // init drops any login without broadcasting. setCallback(null) removes a listener left by
        // another test.
        sessions.init(ctx());
        sessions.setCallback(null);
    }

    private static List<Intent> broadcasts() {
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
    }

    /**
     * The token is "tok-" plus user, so signOut's request body can be predicted. The last argument
     * is null.
     */
    private static Session session(String user, AccountType type, boolean guest) {
        return new Session(user, user, "tok-" + user, type, guest, null);
    }

    /** Action's last part and result_code of each broadcast, all within the app's package. */
    private static List<String> heard() {
        List<String> heard = new ArrayList<>();
        for (Intent intent : broadcasts()) {
            assertEquals(ctx().getPackageName(), intent.getPackage());
            // When the "result_code" extra is missing, the entry shows 1.
            heard.add(intent.getAction().replace("com.baidu.platformsdk.intent.", "")
                    + " " + intent.getIntExtra("result_code", 1));
        }
        return heard;
    }

    @Test
    public void initDropsSilentlyLoginBroadcastsLogoutBroadcastsOnce() {
        sessions.onSessionChanged(ctx(), session("u", AccountType.BAIDU, false));
        assertEquals("u", sessions.getUserName());
        // Dropping the login through init adds no broadcast.
        sessions.init(ctx());
        assertFalse(sessions.isLoggedIn());
        assertEquals(Arrays.asList("login 0"), heard());

        sessions.onSessionChanged(ctx(), session("u", AccountType.BAIDU, false));
        sessions.logout(ctx());
        // The first logout broadcasts login with -1003. The second finds no session and broadcasts
        // nothing.
        sessions.logout(ctx());
        assertFalse(sessions.isLoggedIn());
        assertEquals(Arrays.asList("login 0", "login 0", "login -1003"), heard());
    }

    @Test
    public void sessionChangeBroadcastsLoginGuestUpgradeOrConversion() {
        // Guest to full with the same user and type gives guest2fullmember. The same user moving
        // from Dk to Baidu gives convert2baiduaccount. A different user gives a plain login.
        sessions.onSessionChanged(ctx(), session("u", AccountType.DK, true));
        sessions.onSessionChanged(ctx(), session("u", AccountType.DK, false));
        sessions.onSessionChanged(ctx(), session("u", AccountType.BAIDU, false));
        sessions.onSessionChanged(ctx(), session("v", AccountType.BAIDU, false));
        assertEquals(Arrays.asList("login 0", "guest2fullmember 1", "convert2baiduaccount 1",
                "login 0"), heard());

        sessions.onSessionChanged(ctx(), new Session("d", "d", "t", AccountType.DK, false, "k"));
        // Only this Baidu session, whose last argument is "bduss", adds a seventh broadcast
        // (share) after its login. That broadcast carries the value as SHARE_KEY_EXTRA.
        sessions.onSessionChanged(ctx(),
                new Session("b", "b", "t", AccountType.BAIDU, false, "bduss"));
        assertEquals(Arrays.asList("login 0", "guest2fullmember 1", "convert2baiduaccount 1",
                "login 0", "login 0", "login 0", "share 1"), heard());
        assertEquals("bduss", broadcasts().get(6).getStringExtra(SessionManager.SHARE_KEY_EXTRA));
    }

    @Test
    public void signOutPostsTheShareRequestAndLogsOut() throws Exception {
        BlockingQueue<String> bodies = new LinkedBlockingQueue<>();
        // Port 0 lets the system choose a free port. The handler records each request body to
        // /share.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/share", exchange -> {
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
            // A length of -1 sends the 200 status with no response body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            // commit() writes synchronously, so signOut reads this base URL.
            SdkPreferences.get(ctx()).edit().putString(SdkPreferences.KEY_API_BASE_URL,
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/").commit();
            sessions.onSessionChanged(ctx(), session("u", AccountType.BAIDU, false));
            assertTrue(sessions.signOut(ctx()));
            // The body is form-encoded with the session token and package name. poll waits up to
            // 10 seconds, since the request may be sent off the test thread.
            assertEquals("share_key=tok-u&package=" + ctx().getPackageName(),
                    bodies.poll(10, TimeUnit.SECONDS));
            assertFalse(sessions.isLoggedIn());
            assertEquals(Arrays.asList("login 0", "login -1003"), heard());
            // With nobody logged in, signOut returns false.
            assertFalse(sessions.signOut(ctx()));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void eventsReachTheListenerOnlyWhileLoggedIn() {
        List<String> events = new ArrayList<>();
        SessionEventListener listener = (context, event) -> events.add(event);
        sessions.setCallback(listener);
        sessions.dispatchEvent(ctx(), "before");
        sessions.onSessionChanged(ctx(), session("u", AccountType.BAIDU, false));
        sessions.dispatchEvent(ctx(), "during");
        sessions.logout(ctx());
        sessions.dispatchEvent(ctx(), "after");
        // Only the event sent while a session existed reaches the listener. Events before login
        // and after logout are dropped.
        assertEquals(Arrays.asList("during"), events);
        // Keeps the listener strongly reachable through every dispatch above, so the result does
        // not depend on garbage collection.
        Reference.reachabilityFence(listener);
    }
}

/*
 * Drives Supergirl's static entry points that open other screens or start background work, then
 * checks the Intents started, the screens built from them, and the lines that reached Lua through
 * Logs. Each test gets a new Supergirl from startGame, with the log cleared, so only the test's
 * own output is compared. Started screens are not run on their own: a test takes the next started
 * Intent with started and builds that activity from it. Download and unzip work runs off the main
 * thread, so awaitOver polls the main looper and the Lua log until the matching "over" line shows
 * up.
 */
package com.galvivia.cjnyx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.webkit.WebView;
import android.widget.VideoView;

import com.galvivia.cjnyx.baidu.R;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SupergirlScreensTest {

	/**
	 * Gives each test a fresh directory for downloaded and extracted files, deleted when the test
	 * ends.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Supergirl game;

	@Before
	public void startGame() {
		game = Robolectric.buildActivity(Supergirl.class).setup().get();
		// Clearing after setup drops what creating the activity logged, such as its start-up SDK
		// requests, so checks like Logs.lua().isEmpty() see only the test's own calls.
		ShadowLog.clear();
	}

	/**
	 * Takes the next Intent the game started and fails unless it names screen; each call uses up
	 * one Intent, so two calls in a row check two launches in turn.
	 */
	private Intent started(Class<?> screen) {
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/**
	 * Builds an in-memory zip with one entry holding the text as UTF-8; close writes the end of
	 * the archive, which is why toByteArray is read only after it.
	 */
	private static byte[] zip(String name, String text) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(bytes);
		zip.putNextEntry(new ZipEntry(name));
		zip.write(text.getBytes("UTF-8"));
		zip.close();
		return bytes.toByteArray();
	}

	/** Runs the main looper until Lua hears "over" (the tasks work on background threads). */
	private static void awaitOver(int id) throws Exception {
		// Stops after 200 rounds of 50 ms, about 10 seconds, without failing; the test's next
		// assertions then report the missing result.
		for (int i = 0; i < 200 && !Logs.lua().contains("call " + id + " over"); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
	}

	@Test
	public void introVideoPlaysThenAnswersLua() {
		// With callback id 5, this call starts VideoSurfaceDemo, as started checks, and the same 5
		// comes back in the Lua lines.
		Supergirl.showAlertDialog("", "", 5);
		Intent intent = started(VideoSurfaceDemo.class);
		// Registers a 1000 ms clip for Supergirl.mediaPath; the shadow player needs this media
		// info before it can prepare and finish that source.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(game, Uri.parse(Supergirl.mediaPath)),
				new ShadowMediaPlayer.MediaInfo(1000, 0));
		VideoSurfaceDemo video = Robolectric.buildActivity(VideoSurfaceDemo.class, intent).setup().get();
		SurfaceView surface = video.findViewById(R.id.video_surface);
		SurfaceHolder holder = surface.getHolder();
		// The fake holder never creates a surface by itself, so each registered callback is told
		// surfaceCreated to start playback.
		for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(holder);
		}
		// Lua has heard nothing yet, because completion only fires once the looper's clock moves
		// on.
		assertTrue(Logs.lua().isEmpty());
		// Moving two seconds ahead passes the 1000 ms end of the clip, so completion gives Lua
		// "call 5 ok" and then "release 5", and the screen finishes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(Arrays.asList("call 5 ok", "release 5"), Logs.lua());
		assertTrue(video.isFinishing());
	}

	@Test
	public void olderDevicesPlayInAVideoView() {
		PlayMedia video = Robolectric.buildActivity(PlayMedia.class,
				new Intent().putExtra("callBack", 6)).setup().get();
		VideoView view = video.findViewById(R.id.video_view);
		// Completion fires twice, yet Lua gets one ok and one release, so a second completion must
		// add no lines.
		shadowOf(view).getOnCompletionListener().onCompletion(null);
		shadowOf(view).getOnCompletionListener().onCompletion(null);
		assertEquals(Arrays.asList("call 6 ok", "release 6"), Logs.lua());
		assertTrue(video.isFinishing());
	}

	@Test
	public void disclaimerButtonAnswersLua() {
		Supergirl.gotoDisclaimer("", "", 6);
		Disclaimer disclaimer = Robolectric.buildActivity(Disclaimer.class, started(Disclaimer.class))
				.setup().get();
		disclaimer.findViewById(R.id.disclaimer_ok).performClick();
		assertEquals(Arrays.asList("call 6 ok", "release 6"), Logs.lua());
		assertTrue(disclaimer.isFinishing());
	}

	@Test
	public void serverUrlOpensAView() {
		// Only the ACTION_VIEW action and the URL as data are checked; the second and third
		// arguments play no part here.
		Supergirl.gotoSeverUrl("http://localhost/news", "", 0);
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://localhost/news", intent.getDataString());
	}

	@Test
	public void userPageShowsTheUserAndAnswersLuaOnLeaving() {
		// The page must load the URL with "?userID=" and the given id appended, e.g. "42" gives
		// ".../user?userID=42".
		Supergirl.TestMethod3("42", "http://localhost/user", 5);
		UserInfoActivity page = Robolectric.buildActivity(UserInfoActivity.class,
				started(UserInfoActivity.class)).setup().get();
		WebView web = page.findViewById(R.id.user_info_web);
		assertEquals("http://localhost/user?userID=42", shadowOf(web).getLastLoadedUrl());
		// Leaving the page is what answers Lua, with "close" and then the release.
		page.finish();
		assertEquals(Arrays.asList("call 5 close", "release 5"), Logs.lua());

		// A null user id starts no page and leaves Supergirl.userID at "42" from the earlier call.
		Supergirl.TestMethod3(null, "http://localhost/other", 9);
		assertNull(shadowOf(game).getNextStartedActivity());
		assertEquals("42", Supergirl.userID);
	}

	@Test
	public void alertOkAnswersLua() {
		Supergirl.Luatest("标题", "内容", 4);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("内容", shadowOf(dialog).getMessage());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The click's result reaches Lua only after the looper runs its posted work.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("call 4 ok", "release 4"), Logs.lua());
	}

	@Test
	public void downloadFromThisMachineThenUnzip() throws Exception {
		byte[] archive = zip("res/a.txt", "hello");
		// Port 0 lets the system pick a free port, read back through getAddress to build the URL;
		// the archive is served by this process on the loopback address.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/res.zip", exchange -> {
			exchange.sendResponseHeaders(200, archive.length);
			try (OutputStream body = exchange.getResponseBody()) {
				body.write(archive);
			}
		});
		server.start();
		try {
			String dir = folder.getRoot() + "/game/";
			Supergirl.showDownLoadDialog("http://127.0.0.1:" + server.getAddress().getPort() + "/res.zip",
					"res.zip", dir, 8);
			awaitOver(8);
			assertEquals("hello", new String(Files.readAllBytes(new File(dir, "res/a.txt").toPath()), "UTF-8"));
			// Besides the "call 8 100" line, "release 8" must be the very last Lua line, after the
			// "over" line that awaitOver waited for.
			assertTrue(Logs.lua().contains("call 8 100"));
			assertEquals("release 8", Logs.lua().get(Logs.lua().size() - 1));
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void unzipKeepsOrReplacesFilesThatAreThere() throws Exception {
		File dir = folder.newFolder("zip");
		try (FileOutputStream out = new FileOutputStream(new File(dir, "res.zip"))) {
			out.write(zip("a.txt", "new"));
		}
		Files.write(new File(dir, "a.txt").toPath(), "old".getBytes("UTF-8"));
		// Built with false as its last argument, the task leaves the existing a.txt holding "old";
		// its end is logged under id 0, which awaitOver(0) waits for.
		new ZipExtractorTask(dir + "/res.zip", dir + "/", game, false).execute();
		awaitOver(0);
		assertEquals("old", new String(Files.readAllBytes(new File(dir, "a.txt").toPath()), "UTF-8"));

		// Without this clear, awaitOver(0) would return at once on the first run's "call 0 over"
		// line, before the second extraction ends.
		ShadowLog.clear();
		// Going through Supergirl with the same archive and directory overwrites a.txt with the
		// archive's "new".
		Supergirl.doZipExtractorWork("res.zip", dir + "/");
		awaitOver(0);
		assertEquals("new", new String(Files.readAllBytes(new File(dir, "a.txt").toPath()), "UTF-8"));
	}

	@Test
	public void backKeyAsksAndCancelKeepsTheGame() {
		// The back key is consumed (true), sends SDK request "6" once and shows the exit question.
		assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN,
				KeyEvent.KEYCODE_BACK)));
		assertEquals(Arrays.asList("6"), Logs.requests());
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("确定要退出吗?", shadowOf(dialog).getMessage());
		// The negative button only closes the dialog: the activity keeps running and the SDK never
		// logs "destroy".
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(game.isFinishing());
		assertFalse(Logs.sdk().contains("destroy"));
	}
}

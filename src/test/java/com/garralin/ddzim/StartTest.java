/*
 * Checks the app's start against GameServer's in-process player records. A receiver registered
 * before each test collects BROADCAST_USER_LOGIN intents, and awaitLogin advances the main looper
 * until one arrives and consumes it. Each test first meets the launch login of the application
 * Robolectric creates for it. restart() stands for the next program start: it builds a fresh
 * XHCApplication on the same base context, so the stored preferences carry over, and its onCreate
 * starts a second login. The tests then look at which activity a SplashActivity starts, and
 * compare the saved account and session key with the server's record.
 */
package com.garralin.ddzim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.garralin.ddzim.activity.LoginActivity;
import com.garralin.ddzim.activity.MainActivity;
import com.garralin.ddzim.activity.SplashActivity;
import com.garralin.ddzim.http.HttpClientBase;
import com.garralin.ddzim.server.GameServer;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * The start: the application registers a new player at the first start and logs in with the
 * saved account at the next; SplashActivity follows the login broadcast.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/**
	 * It is shared by every test in the class. players is keyed by uid and actions by action name,
	 * and tests read both and swap handlers in actions.
	 */
	private static GameServer server;
	/**
	 * The receiver appends to this list on the main thread, and awaitLogin takes from the front,
	 * so broadcasts are handled in arrival order.
	 */
	private final List<Intent> loginBroadcasts = new ArrayList<Intent>();

	/** before the application is created, so its launch login reaches the stand-in */
	@BeforeClass
	public static void startServer() {
		server = GameServer.start();
	}

	@Before
	public void listenToLogin() {
		// It is registered again in every test, because each test runs with a new application
		// object.
		RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				loginBroadcasts.add(intent);
			}
		}, new IntentFilter("BROADCAST_USER_LOGIN"));
	}

	/** drives the main looper until the next BROADCAST_USER_LOGIN (HTTP replies come back through it) */
	private Intent awaitLogin() throws InterruptedException {
		// The limit is 20 seconds of wall-clock time. If no broadcast has arrived by then, the
		// assertFalse below fails with its message instead of remove throwing.
		long end = System.currentTimeMillis() + 20000;
		while (loginBroadcasts.isEmpty() && System.currentTimeMillis() < end) {
			// idle() runs only what is queued now, and the short sleep lets the HTTP thread post
			// its reply before the next pass.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertFalse("no BROADCAST_USER_LOGIN", loginBroadcasts.isEmpty());
		return loginBroadcasts.remove(0);
	}

	/** the next start of the program: a new application object on the same stored data */
	private static XHCApplication restart() {
		XHCApplication app = new XHCApplication();
		// attach is hidden on Application, so it is called by reflection. Using Robolectric's base
		// context keeps SharedPreferences and files shared between the old and new objects.
		ReflectionHelpers.callInstanceMethod(Application.class, app, "attach",
				ClassParameter.from(Context.class, RuntimeEnvironment.getApplication().getBaseContext()));
		// onCreate is where the new object starts its login, which is why tests await a second
		// broadcast after restart.
		app.onCreate();
		return app;
	}

	private static String nextActivity(SplashActivity splash) {
		// This consumes the recorded start. If the splash started nothing, it gets null and
		// throws, which fails the test.
		return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void firstStartRegistersAndOpensMain_nextStartLogsInWithTheSavedAccount() throws Exception {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// The SplashActivity is built while the launch login is still running, so it is the one
		// that reacts to this broadcast.
		assertTrue(awaitLogin().getBooleanExtra("ret", false));
		assertEquals(MainActivity.class.getName(), nextActivity(splash));

		XHCApplication first = XHCApplication.getInstance();
		int uid = first.getLoginUid();
		JsonObject player = server.players.get(uid);
		// On a first start the generated account must be written to USER_USER and match the server
		// record for the new uid.
		assertEquals(player.get("user").getAsString(), first.getSharedPreferences().getString("USER_USER", ""));
		assertEquals(player.get("skey").getAsString(), HttpClientBase.SKEY);
		assertEquals(first.getLoginUser().name, player.get("name").getAsString());
		// The player count and session key are saved here to show that the next start adds no
		// player and gets a fresh key.
		int players = server.players.size();
		String firstSkey = XHCApplication.SKEY;

		XHCApplication next = restart();
		splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		assertTrue(awaitLogin().getBooleanExtra("ret", false));
		assertEquals(MainActivity.class.getName(), nextActivity(splash));
		assertEquals(uid, next.getLoginUid());
		assertEquals(players, server.players.size());
		// Logging in again must replace the session key with the one the server now holds for the
		// same uid.
		assertNotEquals(firstSkey, XHCApplication.SKEY);
		assertEquals(server.players.get(uid).get("skey").getAsString(), XHCApplication.SKEY);
		// After the login, the venue, announcement and goods lists must have been loaded into the
		// new application object.
		assertFalse(next.publicVenueList.isEmpty());
		assertFalse(next.announcementInfoList.isEmpty());
		assertFalse(next.goodsList.isEmpty());
	}

	@Test
	public void splashRecreatedBeforeTheLogin_onlyTheLiveOneOpensAPage() throws Exception {
		// Consume the launch login first, so the blocked login below is the only one pending.
		assertTrue(awaitLogin().getBooleanExtra("ret", false));
		GameServer.Action login = server.actions.get("Login");
		CountDownLatch answer = new CountDownLatch(1);
		// This wraps the Login handler so the reply waits on the latch until the splash has been
		// created and recreated. Both instances then exist before the login result arrives.
		server.actions.put("Login", call -> {
			answer.await();
			return login.handle(call);
		});
		try {
			restart();
			// recreate() destroys the first SplashActivity and builds a second, and both were
			// alive while the login was pending.
			Robolectric.buildActivity(SplashActivity.class).setup().recreate();
		} finally {
			// The latch is released and the handler restored in finally, so a failure here cannot
			// leave Login blocked for later tests.
			answer.countDown();
			server.actions.put("Login", login);
		}
		assertTrue(awaitLogin().getBooleanExtra("ret", false));
		// 11 seconds of virtual time run any delayed work either splash posted before the starts
		// are counted.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
		List<String> started = new ArrayList<String>();
		Intent next;
		// This reads the application-wide record of starts, so a start from the destroyed instance
		// would also be counted, and exactly one MainActivity is allowed.
		while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
			started.add(next.getComponent().getClassName());
		}
		assertEquals(Collections.singletonList(MainActivity.class.getName()), started);
	}

	@Test
	public void wrongSavedPasswordBroadcastsTheServersMessageAndSplashOpensLogin() throws Exception {
		assertTrue(awaitLogin().getBooleanExtra("ret", false));
		// commit() writes synchronously, so the restart below already reads the changed password.
		XHCApplication.getInstance().getSharedPreferences().edit().putString("USER_PASSWORD", "wrong").commit();

		XHCApplication next = restart();
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		Intent login = awaitLogin();
		assertFalse(login.getBooleanExtra("ret", true));
		// err_desc carries the text the server returned, passed on unchanged.
		assertEquals("密码错误", login.getStringExtra("err_desc"));
		assertFalse(next.isLogin());
		assertEquals(LoginActivity.class.getName(), nextActivity(splash));
	}

}

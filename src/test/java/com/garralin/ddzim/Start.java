/*
 * Runs the app from SplashActivity as a launch would, against the GameServer started once before
 * the test. It moves the main looper forward in 100 ms steps. After each step it creates and
 * starts every service the app asked for, and builds each activity that the shown activity
 * started. It stops once MainActivity is shown, a user is logged in and the pass started nothing
 * new, or after 60 seconds of wall-clock time. It then prints the shown activity's class and the
 * text of every visible, non-empty TextView on its screen.
 */
package com.garralin.ddzim;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garralin.ddzim.activity.MainActivity;
import com.garralin.ddzim.activity.SplashActivity;
import com.garralin.ddzim.server.GameServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The start command (README): the launcher as a player starts it, against the stand-in server in this
 * JVM; follows the activities and services the program starts until the player is on the main screen,
 * then prints what the player sees. Not a test: run it by name.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@BeforeClass
	public static void startServer() {
		GameServer.start();
	}

	@Test
	public void start() throws Exception {
		Activity shown = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// This is a wall-clock deadline of 60000 ms. When it passes, the loop just ends, and
		// whatever activity is shown at that point is printed.
		long end = System.currentTimeMillis() + 60000;
		while (System.currentTimeMillis() < end) {
			// The main looper is paused under Robolectric, so posted work, including replies
			// handed to it by other threads, only runs when it is advanced here.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Intent service;
			// Robolectric only records startService intents. Each one is drained and run here by
			// building its class and calling onCreate, then onStartCommand with flags 0 and start
			// id 1.
			while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
				Class<? extends Service> type = Class.forName(service.getComponent().getClassName()).asSubclass(Service.class);
				Robolectric.buildService(type, service).create().startCommand(0, 1);
			}
			// Only starts made by the activity shown now are read, and the new activity then takes
			// its place in shown.
			Intent next = shadowOf(shown).getNextStartedActivity();
			if (next != null) {
				Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
				ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next).setup();
				shown = controller.get();
			}
			// This also requires that nothing was started in this pass, so a MainActivity that
			// forwards at once is not taken as the final screen.
			if (shown instanceof MainActivity && XHCApplication.getInstance().isLogin() && next == null) {
				break;
			}
			// The real sleep gives network threads time to answer before the next step.
			Thread.sleep(20);
		}
		// One more second of virtual time lets pending screen updates land before printing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		System.out.println("Resumed activity: " + shown.getClass().getName());
		System.out.println("The player sees:");
		print(shown.getWindow().getDecorView());
	}

	/**
	 * Walks the tree depth first in child order. A view that is not VISIBLE hides its whole
	 * subtree, and every printed text gets the same two-space indent, whatever its depth.
	 */
	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}

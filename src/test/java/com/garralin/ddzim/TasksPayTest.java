/*
 * Covers the free-gold download list, share-download tasks, the web portal and its share rewards,
 * payment, and FileDownloadService, against a GameServer whose player JSON and action handlers the
 * tests read or replace. Before each test, static singletons are cleared, a receiver collects
 * login and task-finished broadcasts, and the test waits for the launch login. Helpers read
 * download rows from DbUtils by id and bind adapter rows. They also mimic a package install
 * through the shadow PackageManager, and consume recorded activity starts until a wanted class
 * appears. Tests drive taps, advance the main looper and poll with waitFor, then check both the
 * screen and the server's money, guib and TaskActions step records.
 */
package com.garralin.ddzim;

import static com.garralin.ddzim.Wait.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.garralin.ddzim.activity.ActivityDownCoin;
import com.garralin.ddzim.activity.ActivityFinishTasksToGetReward;
import com.garralin.ddzim.activity.ActivityFreeGoldDownloadList;
import com.garralin.ddzim.activity.ActivityGameActivity;
import com.garralin.ddzim.activity.ActivityShareSelect;
import com.garralin.ddzim.activity.PaySelectActivity;
import com.garralin.ddzim.adapter.AppsManagerAdapter.AppInfo;
import com.garralin.ddzim.adapter.DownLoadAdAdapter;
import com.garralin.ddzim.adapter.DownOpenTaskAdapter;
import com.garralin.ddzim.bean.FileDownloadInfo;
import com.garralin.ddzim.bean.MsgDetail;
import com.garralin.ddzim.bean.ShareDownLoadInfo;
import com.garralin.ddzim.dialog.DialogMyGameTask;
import com.garralin.ddzim.downloadservice.downloader.DownloadProgressListener;
import com.garralin.ddzim.http.HttpAdGetReward;
import com.garralin.ddzim.http.HttpCallback;
import com.garralin.ddzim.server.GameServer;
import com.garralin.ddzim.server.TaskActions;
import com.garralin.ddzim.service.FileDownloadService;
import com.garralin.ddzim.util.DbUtils;
import com.garralin.ddzim.util.QQShareUtil;
import com.garralin.ddzim.util.SharedPreferUtil;
import com.garralin.ddzim.util.WxShareUtil;
import com.garralin.ddzim.view.SharedPopupWindow;
import com.garralin.ddzim.view.pulltorefresh.PullToRefreshListView;
import com.garralin.ddzim.wxapi.WXEntryActivity;
import com.garralin.ddzim.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mm.sdk.openapi.WXAPIStandIn;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

/** Tasks, free gold downloads, web portal, share, pay; and the download service's rules. */
@RunWith(RobolectricTestRunner.class)
public class TasksPayTest {

	/**
	 * It is started once per class, and its players map and actions map are read and changed by
	 * tests.
	 */
	private static GameServer server;
	/**
	 * Holds both login and task-finished broadcasts, in order of arrival.
	 */
	private final List<Intent> broadcasts = new ArrayList<Intent>();
	/**
	 * This is the application object of the current test, whose launch login the setup waits for.
	 */
	private XHCApplication app;

	@BeforeClass
	public static void startServer() {
		server = GameServer.start();
	}

	@Before
	public void login() throws Exception {
		// singletons of an earlier test hold that test's application
		ReflectionHelpers.setStaticField(WxShareUtil.class, "theInstance", null);
		// Each of these static fields is reset to null, so the next getInstance builds a new
		// object bound to this test's application.
		ReflectionHelpers.setStaticField(QQShareUtil.class, "qqShareUtil", null);
		ReflectionHelpers.setStaticField(FileDownloadService.class, "instance", null);
		WxShareUtil.shareType = 0;
		// app is taken before the receiver is registered, so both belong to the same application
		// object.
		app = XHCApplication.getInstance();
		IntentFilter filter = new IntentFilter("BROADCAST_USER_LOGIN");
		filter.addAction("BROADCAST_TASK_FINISHED");
		app.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				broadcasts.add(intent);
			}
		}, filter);
		// The first broadcast to arrive is the launch login, and it must report success.
		waitFor(() -> !broadcasts.isEmpty());
		assertTrue(broadcasts.remove(0).getBooleanExtra("ret", false));
	}

	@After
	public void unpaid() {
		// This static flag decides whether the WeChat pay answer reports payment, and it is reset
		// after every test so it cannot affect the next one.
		WXAPIStandIn.paid = false;
	}

	private int uid() {
		return app.getLoginUid();
	}

	private int serverInt(String field) {
		JsonObject player = server.players.get(uid());
		// A missing field reads as 0, so a balance that was never set still compares correctly.
		return player.has(field) ? player.get(field).getAsInt() : 0;
	}

	private static FileDownloadInfo row(int id) throws Exception {
		return DbUtils.INSTANCE().findById(FileDownloadInfo.class, id);
	}

	private static int state(int id) throws Exception {
		FileDownloadInfo info = row(id);
		// It returns -1 while no row exists, so waitFor can poll before the download service has
		// saved one.
		return info == null ? -1 : info.state;
	}

	/** the row of an adapter, bound now */
	private static View item(Object adapter, int position) {
		// A null convertView makes the adapter build a fresh row, bound to the current data at
		// this moment.
		return ((BaseAdapter) adapter).getView(position, null, new ListView(RuntimeEnvironment.getApplication()));
	}

	private static void click(View item, int id) {
		View view = item.findViewById(id);
		// A click on a hidden button would still run its listener, so visibility is checked first,
		// and idle() then runs the work the click posted.
		assertEquals(View.VISIBLE, view.getVisibility());
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** what the package installer does: the app is installed, launchable, and announced */
	private void install(String pkg) throws Exception {
		PackageInfo info = new PackageInfo();
		info.packageName = pkg;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = pkg;
		// The package is registered with the shadow PackageManager, so installed-package checks
		// see it.
		shadowOf(app.getPackageManager()).installPackage(info);
		ComponentName main = new ComponentName(pkg, pkg + ".Main");
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		// The MAIN/LAUNCHER filter on pkg.Main makes a launch intent for the package resolve,
		// which the tests later find as a start of pkg + ".Main".
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
		// Apps learn of installs from ACTION_PACKAGE_ADDED with a package: URI, and idle()
		// delivers it to registered receivers.
		app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + pkg)));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String toast() {
		// It returns an empty string when no toast has been shown, so equals can be called without
		// a null check.
		return ShadowToast.getTextOfLatestToast() == null ? "" : ShadowToast.getTextOfLatestToast().toString();
	}

	/** waits for the start of this activity class (earlier starts are passed over) */
	private Intent started(String className) throws Exception {
		// A one-element array lets the lambda pass the result out. Starts of other classes are
		// consumed and dropped, and the loop stops at the first match so later starts stay queued.
		final Intent[] found = { null };
		waitFor(() -> {
			Intent intent;
			while (found[0] == null && (intent = shadowOf(app).getNextStartedActivity()) != null) {
				if (intent.getComponent() != null && className.equals(intent.getComponent().getClassName())) {
					found[0] = intent;
				}
			}
			return found[0] != null;
		});
		return found[0];
	}

	/** the activity WeChat (its stand-in) started to answer, run as the system would */
	private <T extends Activity> T answer(Class<T> entry) throws Exception {
		// The intent the app sent to the WeChat side is built into the named entry activity, as
		// the platform would do.
		return Robolectric.buildActivity(entry, started(entry.getName())).setup().get();
	}

	@Test
	public void freeGold_listDownloadInstallOpenAndClaimOnce() throws Exception {
		ActivityFreeGoldDownloadList activity = Robolectric.buildActivity(ActivityFreeGoldDownloadList.class).setup().get();
		List<?> list = ReflectionHelpers.getField(activity, "list");
		// The list is filled asynchronously from the server, with three apps here.
		waitFor(() -> list.size() == 3);
		Object adapter = ReflectionHelpers.getField(activity, "adapter");
		View item = item(adapter, 0);
		assertEquals("开心消消乐", ((TextView) item.findViewById(R.id.tv_item_name)).getText().toString());
		assertEquals("奖励：2000金币", ((TextView) item.findViewById(R.id.tv_item_reward_gold)).getText().toString());

		// The start button opens a confirmation dialog, and only its positive button begins the
		// download.
		click(item, R.id.btn_item_start);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Once the row reaches state 3, the file is checked byte for byte and the size against the
		// server's apk.
		waitFor(() -> state(1001) == 3);
		byte[] apk = TaskActions.apkBytes(1001);
		FileDownloadInfo done = row(1001);
		assertEquals(apk.length, done.downloadedSize);
		assertArrayEquals(apk, Files.readAllBytes(new File(done.filePath).toPath()));
		assertEquals("com.example.freegold.xiaoxiao", done.appPackage);
		// The bar's progress equals the downloaded byte count, for example exactly apk.length when
		// the download is complete.
		Float progress = ReflectionHelpers.getField(item.findViewById(R.id.pb_download_progress), "mProgress");
		assertEquals(apk.length, progress, 0f);

		install("com.example.freegold.xiaoxiao");
		// The package-added broadcast moves the row from 3 to 4 without any tap.
		assertEquals(4, state(1001));
		// The row is rebound so that it shows the open button that matches state 4.
		click(item(adapter, 0), R.id.btn_item_open);
		started("com.example.freegold.xiaoxiao.Main");
		// Opening the app must make the server record step 3 for app 1001 under task 0, and step 2
		// must be recorded too.
		waitFor(() -> TaskActions.done(uid(), 0, 1001, 3));
		assertTrue(TaskActions.done(uid(), 0, 1001, 2));

		int money = serverInt("money");
		View claim = item(adapter, 0);
		click(claim, R.id.btn_item_getreward);
		waitFor(() -> state(1001) == 6);
		assertEquals("恭喜获得2000金币", started(ActivityDownCoin.class.getName()).getStringExtra("downcoin"));
		assertTrue(toast().contains("2000 金币"));
		assertEquals(money + 2000, serverInt("money"));

		// a second claim of the same app is refused
		final String[] again = { null };
		// Calling HttpAdGetReward directly bypasses the row's buttons, so this checks the server
		// refusing the claim: ret 5 and an unchanged balance.
		new HttpAdGetReward(1001, 4, 0, 0, new HttpCallback() {
			@Override
			public void OnHttpComplete(String data) {
				again[0] = data;
			}
		}).execute();
		waitFor(() -> again[0] != null);
		assertEquals(5, new Gson().fromJson(again[0], JsonObject.class).get("ret").getAsInt());
		assertEquals(money + 2000, serverInt("money"));
	}

	/** the row's progress, as the bar holds it */
	private static float progress(View item, int id) {
		return ReflectionHelpers.getField(item.findViewById(id), "mProgress");
	}

	@Test
	public void freeGold_pauseStaysAfterRebind_recycledRowGetsNoOldProgress() throws Exception {
		// The server is slowed so the download is still running when rows are rebound, and finally
		// restores 20.
		GameServer.chunkDelayMs = 60;
		try {
			ActivityFreeGoldDownloadList activity = Robolectric.buildActivity(ActivityFreeGoldDownloadList.class).setup().get();
			List<?> list = ReflectionHelpers.getField(activity, "list");
			waitFor(() -> list.size() == 3);
			BaseAdapter adapter = ReflectionHelpers.getField(activity, "adapter");
			// The row built for position 1 (app 1002) is reused below for position 0, as a
			// ListView does when scrolling.
			View recycled = item(adapter, 1);
			click(recycled, R.id.btn_item_start);
			ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			// the row scrolls away while app 1002 downloads and shows app 1001
			adapter.getView(0, recycled, new ListView(app));
			waitFor(() -> row(1002) != null && row(1002).downloadedSize > 0);
			// Progress of app 1002 must not reach the reused row now showing app 1001.
			assertEquals(0f, progress(recycled, R.id.pb_download_progress), 0f);

			View row = item(adapter, 1);
			click(row, R.id.btn_item_pause);
			// After the pause, rebinding must keep the continue button and not show pause again.
			adapter.getView(1, row, new ListView(app));
			assertEquals(View.VISIBLE, row.findViewById(R.id.btn_item_continue).getVisibility());
			assertEquals(View.GONE, row.findViewById(R.id.btn_item_pause).getVisibility());
			waitFor(() -> state(1002) == 2);
		} finally {
			GameServer.chunkDelayMs = 20;
		}
	}

	/** the task's ads as the given type, the open ad after the download ad, or the other way round */
	private static <T> List<T> ads(JsonObject task, Class<T> type, boolean openFirst) {
		List<T> ads = new ArrayList<T>();
		// Only the first ad of each array is taken, in the chosen order, so position 0 of an
		// adapter is the first key's app.
		for (String key : openFirst ? new String[] { "open_adv", "down_adv" } : new String[] { "down_adv", "open_adv" }) {
			ads.add(new Gson().fromJson(task.getAsJsonArray(key).get(0), type));
		}
		return ads;
	}

	@Test
	public void shareTask_recycledRowsGetNoOldProgress() throws Exception {
		// This gives the player a share task from sender 10001. Its download ads are apps 2001 and
		// 2002.
		JsonObject task = TaskActions.giveShareTask(server, uid(), 10001);
		Handler handler = new Handler(Looper.getMainLooper());
		// download list: 2001, 2002; the row of 2001 is reused for 2002 while 2001 downloads
		BaseAdapter adAdapter = new DownLoadAdAdapter(app, ads(task, ShareDownLoadInfo.DownLoadAD.class, false), handler, 0);
		View ad = item(adAdapter, 0);
		// The tap starts 2001, and the row is then rebound to 2002 before the download ends.
		ad.findViewById(R.id.btn_item_task_start).performClick();
		adAdapter.getView(1, ad, new ListView(app));
		waitFor(() -> state(2001) == 3);
		assertEquals(0f, progress(ad, R.id.pb_download_task_progress), 0f);

		// open list: 2002, 2001; the row of 2002 is reused for 2001 while 2002 downloads
		BaseAdapter openAdapter = new DownOpenTaskAdapter(app, ads(task, ShareDownLoadInfo.OpenAD.class, true), 0, handler);
		View open = item(openAdapter, 0);
		click(open, R.id.btn_item_task_open_start);
		// The first tap only turns the button into a download button because the app is not
		// installed, and this second tap starts the download.
		open.findViewById(R.id.btn_item_task_open_start).performClick();
		openAdapter.getView(1, open, new ListView(app));
		waitFor(() -> state(2002) == 3);
		assertEquals(0f, progress(open, R.id.pb_download_task_open_progress), 0f);
		// The reused row now shows 2001, already downloaded in the first part, so its install
		// button shows.
		assertEquals(View.VISIBLE, open.findViewById(R.id.btn_item_task_open_install).getVisibility());
	}

	@Test
	public void shareTask_openStepWithAppsAlreadyInstalled_isFinished() throws Exception {
		JsonObject task = TaskActions.giveShareTask(server, uid(), 10001);
		// Both task apps are installed before the list is built, so each tap opens an app
		// directly.
		install("com.example.task.buyu");
		install("com.example.task.majiang");
		final List<Integer> messages = new ArrayList<Integer>();
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				messages.add(msg.what);
			}
		};
		BaseAdapter openAdapter = new DownOpenTaskAdapter(app, ads(task, ShareDownLoadInfo.OpenAD.class, true), 0, handler);
		click(item(openAdapter, 0), R.id.btn_item_task_open_start);
		started("com.example.task.buyu.Main");
		waitFor(() -> state(2002) == 5);
		// The handler stays silent after one app is opened, and gets what 600 only after the
		// second.
		assertTrue(messages.isEmpty());
		click(item(openAdapter, 1), R.id.btn_item_task_open_start);
		started("com.example.task.majiang.Main");
		assertEquals("[600]", messages.toString());
	}

	@Test
	public void freeGold_reopenedShowsTheSavedListOnceAndAsksOnce() throws Exception {
		List<?> first = ReflectionHelpers.getField(Robolectric.buildActivity(ActivityFreeGoldDownloadList.class).setup().get(), "list");
		// The first open loads three apps and stores two AppInfo rows, which the second open reads
		// back.
		waitFor(() -> first.size() == 3 && DbUtils.INSTANCE().count(AppInfo.class) == 2);
		GameServer.Action downList = server.actions.get("DownList");
		CountDownLatch answer = new CountDownLatch(1);
		AtomicInteger asked = new AtomicInteger();
		// The DownList handler is wrapped to count calls and hold its reply until the latch is
		// released.
		server.actions.put("DownList", call -> {
			asked.incrementAndGet();
			answer.await();
			return downList.handle(call);
		});
		try {
			List<?> list = ReflectionHelpers.getField(Robolectric.buildActivity(ActivityFreeGoldDownloadList.class).setup().get(), "list");
			waitFor(() -> list.size() >= 2);
			// The sleep plus idle gives any duplicate load time to land before the count of saved
			// apps is checked.
			Thread.sleep(300);
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(2, list.size()); // the saved apps, once
			answer.countDown();
			// The reply replaces the saved entries and does not add to them, so the total is 3,
			// not 5, from one request.
			waitFor(() -> list.size() == 3);
			assertEquals(1, asked.get());
		} finally {
			answer.countDown();
			server.actions.put("DownList", downList);
		}
	}

	@Test
	public void freeGold_failedRequestClosesTheDialogAndTheRefresh() throws Exception {
		GameServer.Action downList = server.actions.get("DownList");
		CountDownLatch drawn = new CountDownLatch(1);
		// Port 0 takes any free port. This server always answers 500, but only after the latch is
		// released.
		HttpServer down = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		down.createContext("/", exchange -> {
			try {
				drawn.await();
			} catch (InterruptedException e) {
			}
			exchange.sendResponseHeaders(500, -1);
			exchange.close();
		});
		down.start();
		String host = System.getProperty("ddzim.host");
		// The host property points the app's requests at the failing server until it is restored.
		System.setProperty("ddzim.host", "127.0.0.1:" + down.getAddress().getPort());
		try {
			ActivityFreeGoldDownloadList activity = Robolectric.buildActivity(ActivityFreeGoldDownloadList.class).setup().get();
			// 100 ms lets the loading dialog show before the failure is let through, so its
			// dismissal is actually tested.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the loading dialog is drawn
			drawn.countDown();
			waitFor(() -> toast().equals("网络错误"));
			assertFalse(((android.support.v4.app.DialogFragment) ReflectionHelpers.getField(activity, "mDialogFragment")).isVisible());
			PullToRefreshListView refresh = activity.findViewById(R.id.free_gold_download_list);
			refresh.setRefreshing(true);
			int toasts = ShadowToast.shownToastCount();
			// A refresh that fails must end the refreshing state; the new toast is the sign that
			// the failure was handled.
			activity.onRefresh(refresh);
			waitFor(() -> ShadowToast.shownToastCount() > toasts);
			assertFalse((Boolean) ReflectionHelpers.getField(refresh, "mRefreshing"));
			// a refused request: the server answers with no list
			System.setProperty("ddzim.host", host);
			// The real server now refuses with code 1, and the refresh must end for that case too.
			server.actions.put("DownList", call -> call.fail(1, "请先登录"));
			refresh.setRefreshing(true);
			int refused = ShadowToast.shownToastCount();
			activity.onRefresh(refresh);
			waitFor(() -> ShadowToast.shownToastCount() > refused);
			assertFalse((Boolean) ReflectionHelpers.getField(refresh, "mRefreshing"));
		} finally {
			// Releasing the latch again in finally keeps a failed test from leaving the HTTP
			// thread blocked before the server stops.
			drawn.countDown();
			System.setProperty("ddzim.host", host);
			server.actions.put("DownList", downList);
			down.stop(0);
		}
	}

	@Test
	public void shareDownloadTask_stepsThenRewardOnce() throws Exception {
		JsonObject pushed = TaskActions.giveShareTask(server, uid(), 10001);
		ShareDownLoadInfo task = new Gson().fromJson(pushed, ShareDownLoadInfo.class);
		// the 6704 push as the TCP side stores it
		MsgDetail msg = new MsgDetail();
		msg.msgType = MsgDetail.LOCAL_MESSAGE_TYPE_RECEIVE_PUSH_FINISH_TASK_TO_GET_REWARD;
		msg.msgData = pushed.toString();
		msg.msgChattingTo = 10001;
		DbUtils.INSTANCE().save(msg);
		Intent start = new Intent(app, ActivityFinishTasksToGetReward.class).putExtra("sharedownloadinfo", task);
		ActivityFinishTasksToGetReward activity = Robolectric.buildActivity(ActivityFinishTasksToGetReward.class, start).setup().get();
		TextView shareState = activity.findViewById(R.id.tv_task_share_state);
		TextView downloadState = activity.findViewById(R.id.tv_task_download_state);
		TextView openState = activity.findViewById(R.id.tv_task_open_state);

		// Claiming before any step is done must be refused.
		activity.findViewById(R.id.btn_get_reward).performClick();
		waitFor(() -> toast().equals("领取失败，分享任务未完成！"));

		// share step: the share screen, WeChat answers, result 100
		activity.findViewById(R.id.rl_share_reward).performClick();
		// The share screen is started for a result and carries the task's share_url.
		Intent select = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(task.share_url, select.getStringExtra("share_url"));
		ActivityShareSelect shareSelect = Robolectric.buildActivity(ActivityShareSelect.class, select).setup().get();
		((GridView) shareSelect.findViewById(R.id.gv_share)).performItemClick(null, 0, 0);
		assertTrue(shareSelect.isFinishing());
		answer(WXEntryActivity.class);
		// Delivering result code 100 to the task screen is what marks the share step done.
		shadowOf(activity).receiveResult(select, 100, null);
		assertEquals("完成", shareState.getText().toString());
		waitFor(() -> TaskActions.done(uid(), task.task_id, 0, 1));

		// download step: download, install, open app 2001
		Object adAdapter = ReflectionHelpers.getField(activity, "adAdapter");
		// Download, install and open of app 2001 complete the download step.
		click(item(adAdapter, 0), R.id.btn_item_task_start);
		waitFor(() -> state(2001) == 3);
		install("com.example.task.majiang");
		waitFor(() -> state(2001) == 4);
		click(item(adAdapter, 0), R.id.btn_item_task_open);
		assertEquals("完成", downloadState.getText().toString());

		// open step: app 2002 is not installed yet, so the button turns to download it
		Object openAdapter = ReflectionHelpers.getField(activity, "openTaskAdapter");
		View open = item(openAdapter, 0);
		// The first tap turns the open button into a download button because app 2002 is missing.
		click(open, R.id.btn_item_task_open_start);
		assertEquals("下载", ((TextView) open.findViewById(R.id.btn_item_task_open_start)).getText().toString());
		open.findViewById(R.id.btn_item_task_open_start).performClick();
		waitFor(() -> state(2002) == 3);
		install("com.example.task.buyu");
		waitFor(() -> state(2002) == 4);
		click(item(openAdapter, 0), R.id.btn_item_task_open_open);
		assertEquals("完成", openState.getText().toString());
		waitFor(() -> TaskActions.done(uid(), task.task_id, 2001, 3) && TaskActions.done(uid(), task.task_id, 2002, 3));

		// my tasks: the task is finished, the home tab is told, the reward is claimed there once
		broadcasts.clear();
		DialogMyGameTask dialog = new DialogMyGameTask(activity);
		dialog.show();
		waitFor(() -> !broadcasts.isEmpty());
		assertEquals("BROADCAST_TASK_FINISHED", broadcasts.get(0).getAction());
		ListView tasks = dialog.findViewById(R.id.gametask_list);
		View row = item(tasks.getAdapter(), 0);
		assertEquals("已完成 3/3", ((TextView) row.findViewById(R.id.item_gametask_progress_text)).getText().toString());
		int dou = serverInt("guib");
		// Claiming in the dialog credits 50 guib once, and the screen's own reward button then
		// gets a refusal with the balance unchanged.
		click(row, R.id.game_task_get);
		waitFor(() -> toast().equals("恭喜你获得奖励50逗币"));
		assertEquals(dou + 50, serverInt("guib"));
		activity.findViewById(R.id.btn_get_reward).performClick();
		waitFor(() -> toast().equals("领取失败!"));
		assertEquals(dou + 50, serverInt("guib"));
	}

	@Test
	public void portal_loadsThePlayersPageForTheAction() throws Exception {
		Intent start = new Intent(app, ActivityGameActivity.class).putExtra("action", "hot");
		ActivityGameActivity activity = Robolectric.buildActivity(ActivityGameActivity.class, start).setup().get();
		String url = shadowOf((WebView) activity.findViewById(R.id.wv_gameActivity)).getLastLoadedUrl();
		// The loaded page URL starts with the portal path and the player's uid, with other
		// parameters in between, and ends with the action.
		assertTrue(url, url.startsWith(server.url("/portal/ddzim/?uid=" + uid() + "&")));
		assertTrue(url, url.endsWith("&action=hot"));
		// the page says it can be shared before it gave a share: the tap does nothing
		Object js = shadowOf((WebView) activity.findViewById(R.id.wv_gameActivity)).getJavascriptInterface("demo");
		// canBeShare is called through the page's JavaScript interface before any share data
		// exists.
		ReflectionHelpers.callInstanceMethod(js, "canBeShare", ReflectionHelpers.ClassParameter.from(String.class, "1"),
				ReflectionHelpers.ClassParameter.from(String.class, "热门"));
		shadowOf(Looper.getMainLooper()).idle();
		activity.findViewById(R.id.iv_gameActivity_share).performClick();
		String page;
		try (InputStream in = new URL(url).openStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
			// The \A delimiter makes next() return the whole response body.
			page = scanner.useDelimiter("\\A").next();
		}
		assertTrue(page, page.contains(app.getLoginUser().name) && page.contains("action: hot"));
		activity.findViewById(R.id.tv_gameActivity_back).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void share_weChatThenQQ_rewardedOncePerArticle() throws Exception {
		ActivityGameActivity activity = Robolectric.buildActivity(ActivityGameActivity.class,
				new Intent(app, ActivityGameActivity.class).putExtra("action", "hot")).setup().get();
		Object page = shadowOf((WebView) activity.findViewById(R.id.wv_gameActivity)).getJavascriptInterface("demo");
		// The page hands over the share data through clickOnAndroid, which opens the share popup.
		ReflectionHelpers.callInstanceMethod(page, "clickOnAndroid",
				ReflectionHelpers.ClassParameter.from(String.class, "热门"),
				ReflectionHelpers.ClassParameter.from(String.class, server.url("/files/icon.png")),
				ReflectionHelpers.ClassParameter.from(String.class, "好文"),
				ReflectionHelpers.ClassParameter.from(String.class, server.url("/portal/ddzim/")),
				ReflectionHelpers.ClassParameter.from(String.class, "分享得金币"),
				ReflectionHelpers.ClassParameter.from(int.class, 7));
		SharedPopupWindow popup = ReflectionHelpers.getField(activity, "popup");
		GridView targets = popup.getContentView().findViewById(R.id.popupwindow_shared_grid);
		int money = serverInt("money");

		targets.performItemClick(null, 0, 0); // WeChat Moments
		answer(WXEntryActivity.class);
		waitFor(() -> toast().equals("分享成功，获得500金币"));
		assertTrue(ActivityFinishTasksToGetReward.shareSuccess);
		assertEquals(money + 500, serverInt("money"));

		// The second target for the same article must be told the reward was already given, with
		// the money unchanged.
		targets.performItemClick(null, 1, 1); // Qzone, same article
		waitFor(() -> toast().equals("分享成功，该文章的分享奖励已领取过"));
		assertEquals(money + 500, serverInt("money"));

		// a popup of any other type count shows Moments and Qzone, and its items share too
		SharedPopupWindow other = new SharedPopupWindow(activity, ReflectionHelpers.getField(activity, "info"), -1, 3, 0);
		GridView two = other.getContentView().findViewById(R.id.popupwindow_shared_grid);
		assertEquals(2, two.getAdapter().getCount());
		two.performItemClick(null, 0, 0); // WeChat Moments
		answer(WXEntryActivity.class);
	}

	private PaySelectActivity paySelect() {
		// The first goods entry is bought with to_uid 0.
		Intent start = new Intent(app, PaySelectActivity.class).putExtra("goodsInfo", app.goodsList.get(0)).putExtra("to_uid", 0);
		PaySelectActivity activity = Robolectric.buildActivity(PaySelectActivity.class, start).setup().get();
		assertEquals(app.goodsList.get(0).name, ((TextView) activity.findViewById(R.id.pay_select_commodity_title)).getText().toString());
		return activity;
	}

	@Test
	public void pay_unpaidShowsCancelAndAddsNothing() throws Exception {
		int money = serverInt("money");
		PaySelectActivity activity = paySelect();
		activity.findViewById(R.id.pay_select_buy).performClick();
		WXPayEntryActivity result = answer(WXPayEntryActivity.class);
		assertEquals(app.getString(R.string.pay_result_callback_cancle), toast());
		assertTrue(result.isFinishing());

		// The second payment option is selected, and its choice is saved as 1 under
		// pay_select_manner.
		activity.findViewById(R.id.pay_select_zfb).performClick();
		activity.findViewById(R.id.pay_select_buy).performClick();
		assertEquals("支付宝支付未完成", toast());
		assertEquals(1, SharedPreferUtil.readInt(app, "pay_select_manner"));
		// The wait gives any late credit time to arrive before the balance is checked as
		// unchanged.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(money, serverInt("money"));
	}

	@Test
	public void pay_paidInTestConfirmsTheOrderOnce() throws Exception {
		WXAPIStandIn.paid = true;
		int money = serverInt("money");
		// Expected credit is the goods' money plus give_money, for example 600 + 60 = 660.
		int goods = app.goodsList.get(0).money + app.goodsList.get(0).give_money;
		paySelect().findViewById(R.id.pay_select_buy).performClick();
		Intent paid = started(WXPayEntryActivity.class.getName());
		Robolectric.buildActivity(WXPayEntryActivity.class, paid).setup();
		waitFor(() -> toast().equals("支付成功，获得" + goods + "金币"));
		assertEquals(money + goods, serverInt("money"));

		// WeChat's answer delivered again: the order is not credited twice
		Robolectric.buildActivity(WXPayEntryActivity.class, paid).setup();
		waitFor(() -> toast().equals("订单已到账"));
		assertEquals(money + goods, serverInt("money"));
	}

	/** records a download's callbacks */
	private static class Recorder implements DownloadProgressListener {
		/**
		 * Only begin, complete and fail are recorded. Size updates just overwrite size.
		 */
		final List<String> calls = new ArrayList<String>();
		/**
		 * volatile lets waitFor read the latest size from the test thread without locking.
		 */
		volatile int size;

		/**
		 * The callbacks run on the download thread while the test reads, hence synchronized.
		 */
		public synchronized void onBeginDownload(int downloadedSize, int totalSize, String filePath) {
			calls.add("begin " + downloadedSize + "/" + totalSize);
		}

		public synchronized void onDownloadSize(int size) {
			this.size = size;
		}

		public synchronized void onDownloadComplete() {
			calls.add("complete");
		}

		public synchronized void onDownloadFail() {
			calls.add("fail");
		}

		synchronized boolean has(String call) {
			return calls.contains(call);
		}
	}

	@Test
	public void download_stopReportsNoFailure_andAddAgainResumesWithRange() throws Exception {
		GameServer.chunkDelayMs = 60;
		try {
			byte[] apk = TaskActions.apkBytes(1002);
			Recorder first = new Recorder();
			FileDownloadService.getInstance().addDownloadTask(1002, TaskActions.apkUrl(1002), first);
			waitFor(() -> first.size > 0);
			// Stopping partway must report neither fail nor complete, only the first begin.
			FileDownloadService.getInstance().stopTask(1002);
			Thread.sleep(300);
			assertEquals("[begin 0/" + apk.length + "]", first.calls.toString());
			int partial = first.size;
			assertTrue(partial < apk.length);

			Recorder second = new Recorder();
			// Adding the same id again must begin at the partial size and finish the file.
			FileDownloadService.getInstance().addDownloadTask(1002, TaskActions.apkUrl(1002), second);
			waitFor(() -> second.has("complete"));
			assertEquals("[begin " + partial + "/" + apk.length + ", complete]", second.calls.toString());
			File file = new File(app.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "1002.apk");
			assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
			// The finished file must parse as an APK archive, not only match the bytes.
			assertNotNull(app.getPackageManager().getPackageArchiveInfo(file.getPath(), 0));
		} finally {
			GameServer.chunkDelayMs = 20;
		}
	}

	@Test
	public void download_addedTwiceForOneId_downloadsOnceToTheNewListener() throws Exception {
		Recorder first = new Recorder();
		Recorder second = new Recorder();
		FileDownloadService.getInstance().addDownloadTask(1003, TaskActions.apkUrl(1003), first);
		// The second add takes over the running download for id 1003, so only the new listener
		// completes.
		FileDownloadService.getInstance().addDownloadTask(1003, TaskActions.apkUrl(1003), second);
		waitFor(() -> second.has("complete"));
		Thread.sleep(200);
		assertFalse(first.has("complete"));
		// Two callbacks in all means one begin and one complete across both listeners, so the file
		// is not fetched twice.
		assertEquals(2, first.calls.size() + second.calls.size());
		assertEquals(TaskActions.apkBytes(1003).length, second.size);
	}
}

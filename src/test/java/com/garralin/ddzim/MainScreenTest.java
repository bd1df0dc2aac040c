/*
 * Robolectric tests of login, registration and the main screen against a GameServer that is
 * started once for the class. The server's players map holds each player's JSON, and tests edit it
 * and then call updateUserInfo to carry the change into the screens. Before each test,
 * awaitStartLogin waits for the login broadcast, so every test starts with a player logged in.
 * Replies arrive off the main thread, so the checks go through waitFor or idle the main looper
 * before asserting.
 */
package com.garralin.ddzim;

import static com.garralin.ddzim.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.garralin.ddz.GameActivity;
import com.garralin.ddz.VanueInfo;
import com.garralin.ddzim.activity.ActivityDayWeekAndMonthRank;
import com.garralin.ddzim.activity.ActivityDownCoin;
import com.garralin.ddzim.activity.ActivityFreeGoldDownloadList;
import com.garralin.ddzim.activity.ActivityGameActivity;
import com.garralin.ddzim.activity.ActivityGameSet;
import com.garralin.ddzim.activity.ActivityLottery;
import com.garralin.ddzim.activity.ActivityMyRedPacket;
import com.garralin.ddzim.activity.ActivityShareSelect;
import com.garralin.ddzim.activity.ActivityShop;
import com.garralin.ddzim.activity.ActivityStartingUpdataVersion;
import com.garralin.ddzim.activity.LoginActivity;
import com.garralin.ddzim.activity.MainActivity;
import com.garralin.ddzim.activity.PlayInfoActivity;
import com.garralin.ddzim.activity.RegisterActivity;
import com.garralin.ddzim.adapter.PopularRankListAdapter;
import com.garralin.ddzim.adapter.PublicVenueAdapter;
import com.garralin.ddzim.bean.AnnouncementInfo;
import com.garralin.ddzim.bean.MsgDetail;
import com.garralin.ddzim.bean.PraiseRankInfojson;
import com.garralin.ddzim.bean.VenueInfo;
import com.garralin.ddzim.dialog.CacheCleaner;
import com.garralin.ddzim.dialog.DialogMyGameTask;
import com.garralin.ddzim.dialog.Dialog_sign_in;
import com.garralin.ddzim.dialog.LackMoneyDialog;
import com.garralin.ddzim.fragment.MainGameFragment;
import com.garralin.ddzim.fragment.MainHomeFragment;
import com.garralin.ddzim.fragment.MainMessageFragment;
import com.garralin.ddzim.fragment.MainPopularRankListFragment;
import com.garralin.ddzim.fragment.MainShowsFragment;
import com.garralin.ddzim.http.HttpCallback;
import com.garralin.ddzim.http.HttpGetLoginRewardList;
import com.garralin.ddzim.http.HttpPhotoWallPlayers;
import com.garralin.ddzim.server.GameServer;
import com.garralin.ddzim.util.DbUtils;
import com.garralin.ddzim.view.pulltorefresh.PullToRefreshScrollView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.internal.LinkedTreeMap;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The login screen and the main screen, against the stand-in server: the
 * player the application registered at its start is the one logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	private static GameServer server;
	/**
	 * Login broadcasts in the order they arrived; awaitLogin takes them from the front.
	 */
	private final List<Intent> logins = new ArrayList<Intent>();
	/**
	 * Set only after the first login has arrived, so getLoginUid has a player.
	 */
	private XHCApplication app;

	/** before the application is created, so its launch registration reaches the stand-in */
	@BeforeClass
	public static void startServer() {
		server = GameServer.start();
	}

	@Before
	public void awaitStartLogin() throws Exception {
		// A new receiver on the application for each test, catching every "BROADCAST_USER_LOGIN"
		// from then on.
		RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				logins.add(intent);
			}
		}, new IntentFilter("BROADCAST_USER_LOGIN"));
		// The default false makes a broadcast with no "ret" extra count as a failed login.
		assertTrue(awaitLogin().getBooleanExtra("ret", false));
		app = XHCApplication.getInstance();
	}

	private Intent awaitLogin() throws Exception {
		waitFor("BROADCAST_USER_LOGIN", () -> !logins.isEmpty());
		// Removing the broadcast consumes it, so the next awaitLogin waits for a newer one.
		return logins.remove(0);
	}

	private JsonObject player() {
		// Follows the current login, so after a registration it returns the new player's record.
		return server.players.get(app.getLoginUid());
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static String next(Activity activity) {
		// Robolectric hands out each started intent once; a second call gives the next one, or
		// null when there is none.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent == null ? null : intent.getComponent().getClassName();
	}

	private static Dialog awaitDialog(Class<?> type) throws Exception {
		// The latest dialog has to be of the type and still showing, so an earlier dialog that was
		// dismissed does not count.
		waitFor(type.getSimpleName(), () -> type.isInstance(ShadowDialog.getLatestDialog())
				&& ShadowDialog.getLatestDialog().isShowing());
		return ShadowDialog.getLatestDialog();
	}

	private MainActivity main() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Runs the work posted to the main thread so the first page and its views exist before the
		// test reads them.
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	private static Fragment page(MainActivity main, int position) {
		// Finds the page at this position by its "android:switcher:" tag in frame_content; null
		// when no fragment carries that tag yet.
		return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.frame_content + ":" + position);
	}

	@Test
	public void loginScreen_wrongPasswordShowsServersMessageAndStays_rightOneOpensMain() throws Exception {
		// The password saved by the launch login, or "" when none is stored.
		String password = app.getSharedPreferences().getString(XHCApplication.USER_PASSWORD, "");
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// The login form opens already filled with the player's account name.
		assertEquals(player().get("user").getAsString(), text(login, R.id.edttxt_login_name));

		((EditText) login.findViewById(R.id.edttxt_login_password)).setText("not" + password);
		login.findViewById(R.id.btn_login).performClick();
		// The default true makes a missing "ret" extra fail the check.
		assertFalse(awaitLogin().getBooleanExtra("ret", true));
		// The toast shows the server's own failure text, and the screen neither closes nor starts
		// another.
		assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(login.isFinishing());
		assertNull(next(login));

		((EditText) login.findViewById(R.id.edttxt_login_password)).setText(password);
		login.findViewById(R.id.btn_login).performClick();
		assertTrue(awaitLogin().getBooleanExtra("ret", false));
		// The right password starts MainActivity and finishes the login screen.
		assertEquals(MainActivity.class.getName(), next(login));
		assertTrue(login.isFinishing());
	}

	@Test
	public void register_logsInAsTheNewPlayer() throws Exception {
		// The launch player's uid, which the new registration has to replace.
		int before = app.getLoginUid();
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		((EditText) register.findViewById(R.id.edttxt_regist_nickName)).setText("新来的");
		((EditText) register.findViewById(R.id.txt_regist_brith)).setText("1990|5|1");
		// Choosing the women button is what makes the server record sex 2 below.
		register.findViewById(R.id.imgbtn_regist_women).performClick();
		register.findViewById(R.id.btn_regist1_next).performClick();
		// Registration ends with a login broadcast, as a plain login does.
		assertTrue(awaitLogin().getBooleanExtra("ret", false));

		assertNotEquals(before, app.getLoginUid());
		assertEquals("新来的", app.getLoginUser().name);
		assertEquals(2, player().get("sex").getAsInt());
		// Only the years are compared: the current year minus 1990, from the birth text
		// "1990|5|1", whatever the month and day.
		assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 1990, app.getLoginUser().age);
		// The new account name is saved in the preferences, where the next launch reads it.
		assertEquals(player().get("user").getAsString(), app.getSharedPreferences().getString(XHCApplication.USER_USER, ""));
		assertEquals(MainActivity.class.getName(), next(register));
	}

	@Test
	public void tabsSwitchPages_headerFollowsTheUser_backTwiceLeaves() throws Exception {
		MainActivity main = main();
		assertEquals(app.getLoginUser().name, text(main, R.id.tv_user_name));
		// The launch player starts with 5000 coins on the server.
		assertEquals("5000", text(main, R.id.tv_user_coin_num));
		assertTrue(page(main, 0) instanceof MainGameFragment);

		int[] tabs = {R.id.tab_game, R.id.tab_pk, R.id.tab_message, R.id.tab_shows, R.id.tab_home};
		Class<?>[] pages = {MainGameFragment.class, MainPopularRankListFragment.class, MainMessageFragment.class,
				MainShowsFragment.class, MainHomeFragment.class};
		// The order 4, 1, 2, 3, 0, 4 reaches every tab, moves both ways and returns to a tab whose
		// page already exists.
		for (int tab : new int[] {4, 1, 2, 3, 0, 4}) {
			main.findViewById(tabs[tab]).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(pages[tab].isInstance(page(main, tab)));
			for (int other = 0; other < 5; other++) {
				// Only the current tab shows the selected icon and the pressed text colour; the
				// other four show the unselected ones.
				ImageView icon = (ImageView) main.findViewById(tabs[other]).findViewById(R.id.iv_main_tab_image);
				assertEquals(other == tab ? R.drawable.vpi__tab_selected_holo : R.drawable.vpi__tab_unselected_holo,
						shadowOf(icon.getDrawable()).getCreatedFromResId());
				TextView label = (TextView) main.findViewById(tabs[other]).findViewById(R.id.tv_main_tab_text);
				assertEquals(main.getResources().getColor(other == tab ? R.color.tab_text_pressed_color : R.color.tab_text_color),
						label.getCurrentTextColor());
			}
			for (int other = 0; other < 5; other++) {
				// Pages not created yet are skipped; a created page is VISIBLE only when its tab
				// is current and GONE otherwise.
				if (page(main, other) != null) {
					assertEquals(other == tab ? View.VISIBLE : View.GONE, page(main, other).getView().getVisibility());
				}
			}
		}

		player().addProperty("money", 777);
		// Changing the server's record alone leaves the header as it was; updateUserInfo(true)
		// fetches it, and the header then shows 777.
		app.updateUserInfo(true);
		waitFor("header coins", () -> text(main, R.id.tv_user_coin_num).equals("777"));

		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// Both presses fall at the same clock time, so the second one is within two seconds of the
		// first: the first shows the toast and the second finishes.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertFalse(main.isFinishing());
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(main.isFinishing());
	}

	private static MsgDetail message(int type, int status) {
		MsgDetail msg = new MsgDetail();
		msg.msgType = type;
		msg.msgStatus = status;
		// The current time, so each saved row is a fresh message.
		msg.msgTime = System.currentTimeMillis();
		return msg;
	}

	@Test
	public void unreadBadge_countsUnreadShownMessagesAndAddsBroadcastNum() throws Exception {
		// Of these four rows only the first two are received and unread (status 0); the read one
		// and the sent one stay out of the badge, so it shows 2.
		DbUtils.INSTANCE().save(message(MsgDetail.LOCAL_MESSAGE_TYPE_RECIEVE_TEXT, 0));
		DbUtils.INSTANCE().save(message(MsgDetail.LOCAL_MESSAGE_TYPE_RECIEVE_PERSON_REDPACKET, 0));
		DbUtils.INSTANCE().save(message(MsgDetail.LOCAL_MESSAGE_TYPE_RECIEVE_IMG, MsgDetail.MESSAGE_STATUS_READ));
		DbUtils.INSTANCE().save(message(MsgDetail.LOCAL_MESSAGE_TYPE_SEND_TEXT, 0));
		MainActivity main = main();
		TextView tips = (TextView) main.findViewById(R.id.tab_message).findViewById(R.id.tv_main_tab_msg_tips);
		waitFor("badge 2", () -> tips.getVisibility() == View.VISIBLE && tips.getText().toString().equals("2"));

		// The broadcast's "Num" is added to the count from the stored messages: 2 + 3 gives 5.
		main.sendBroadcast(new Intent("BROADCAST_UPDATE_MSG_TAG").putExtra("Num", 3));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("5", tips.getText().toString());
	}

	@Test
	public void bankruptcy_underThousandCoinsAfterAGameShowsLackMoneyDialogWhichOpensTheShop() throws Exception {
		MainActivity main = main();
		// 500 coins is under the thousand named in the test, so the exit after a game finds the
		// player broke.
		player().addProperty("money", 500);
		main.sendBroadcast(new Intent("BROADCAST_DDZ_GAME_EXIT"));
		Dialog dialog = awaitDialog(LackMoneyDialog.class);
		dialog.findViewById(R.id.btn_go_to_shop).performClick();
		// The shop button both opens ActivityShop and closes the dialog.
		assertEquals(ActivityShop.class.getName(), next(main));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void gameTab_photoWallPagesPodiumAndCache() throws Exception {
		int richest = 0;
		for (JsonObject p : server.players.values()) {
			// The richest player already on the server; a player without "money" counts as 0.
			richest = Math.max(richest, p.has("money") ? p.get("money").getAsInt() : 0);
		}
		// Fourteen more players, so the wall has more than one page of 12.
		for (int i = 0; i < 14; i++) {
			JsonObject p = new JsonObject();
			p.addProperty("uid", server.newUid());
			p.addProperty("name", i == 0 ? "首富" : "墙" + i);
			// The first one is given one coin more than the richest, so it heads the day's podium;
			// the rest get 1 to 13.
			p.addProperty("money", i == 0 ? richest + 1 : i);
			p.addProperty("vip", 0);
			p.addProperty("compress_head_url", "");
			server.players.put(p.get("uid").getAsInt(), p);
		}
		MainActivity main = main();
		GridView wall = (GridView) main.findViewById(R.id.gv_photowall_imgs);
		waitFor("first page", () -> wall.getAdapter().getCount() == 12);
		// The new richest player is named in the podium slot tv_name2, with the day champion title
		// under it.
		assertEquals("首富", text(main, R.id.tv_name2));
		assertEquals("日榜冠军", text(main, R.id.tv_reward_content22));
		// The shown page is stored in the database as 12 rows.
		waitFor("cached page", () -> DbUtils.INSTANCE().findAll(HttpPhotoWallPlayers.PhotoWallPlayerInfo.class).size() == 12);

		MainGameFragment game = (MainGameFragment) page(main, 0);
		game.onPullUpToRefresh((PullToRefreshScrollView) main.findViewById(R.id.main_pull_refresh_view));
		// Two pages of 12 at most; with fewer than 24 players on the server the wall holds them
		// all, e.g. 15 players give 15.
		int total = Math.min(server.players.size(), 24);
		waitFor("second page", () -> wall.getAdapter().getCount() == total);

		main.findViewById(R.id.iv_pic2).performClick();
		Intent rank = shadowOf(main).getNextStartedActivity();
		// The podium picture opens the day ranking for today's period, written as yyyyMMdd.
		assertEquals("day", rank.getStringExtra("name"));
		assertEquals(new SimpleDateFormat("yyyyMMdd").format(new Date()), rank.getStringExtra("qihao"));
		// Started with that same intent, the rank page titles itself as the day ranking.
		Activity rankPage = Robolectric.buildActivity(ActivityDayWeekAndMonthRank.class, rank).setup().get();
		assertEquals("日排行榜", text(rankPage, R.id.tv_rank_title));
	}

	@Test
	public void signIn_claimsTodayOnce_secondClaimRefused() throws Exception {
		// a main screen that is gone takes no more user changes on its sign-in button
		app.getLoginUser().is_get = 0;
		// Created, started and then destroyed before the live screen exists.
		ActivityController<MainActivity> gone = Robolectric.buildActivity(MainActivity.class).setup();
		View goneSignIn = gone.get().findViewById(R.id.btn_sign_in);
		gone.pause().stop().destroy();
		MainActivity main = main();
		// Only the live screen should take this change; the destroyed screen's button is checked
		// to still show no_sign_selector.
		app.getLoginUser().is_get = 1;
		app.updateUserInfo(false);
		assertEquals(R.drawable.no_sign_selector, shadowOf(goneSignIn.getBackground()).getCreatedFromResId());
		// Back to not signed in, so the live screen offers the claim again.
		app.getLoginUser().is_get = 0;
		app.updateUserInfo(false);

		// a refused read (no data) shows the failure, and the button takes taps again a second later
		GameServer.Action read = server.actions.get("GetLoginRewardList");
		// Until it is put back, the server refuses the reward-list read with ret 1.
		server.actions.put("GetLoginRewardList", call -> call.fail(1, "请先登录"));
		main.findViewById(R.id.btn_sign_in).performClick();
		waitFor("refused read", () -> "请求失败, 请检查您的网络设置!".equals(ShadowToast.getTextOfLatestToast()));
		// The original action comes back before the real claim.
		server.actions.put("GetLoginRewardList", read);
		// Moves the main looper's clock on by one second so the delayed re-enable of the button
		// runs.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(main.findViewById(R.id.btn_sign_in).isClickable());

		// Coins before the claim, to check that exactly 100 are added.
		int money = player().get("money").getAsInt();
		main.findViewById(R.id.btn_sign_in).performClick();
		Dialog dialog = awaitDialog(Dialog_sign_in.class);
		// The first day's reward, as the server lists it, is 100 coins.
		assertEquals("100金币", ((TextView) dialog.findViewById(R.id.sign_in_day1_tv)).getText().toString());
		dialog.findViewById(R.id.sign_in_day1).performClick();
		waitFor("claim", () -> "签到成功, 获得100金币".equals(ShadowToast.getTextOfLatestToast()));

		// A successful claim starts ActivityDownCoin with type 1 and the same text as the toast.
		Intent down = shadowOf(main).getNextStartedActivity();
		assertEquals(ActivityDownCoin.class.getName(), down.getComponent().getClassName());
		assertEquals(1, down.getIntExtra("type", 0));
		assertEquals("签到成功, 获得100金币", down.getStringExtra("downcoin"));
		assertEquals(money + 100, player().get("money").getAsInt());
		// After the claim the button shows the signed-in background.
		assertEquals(R.drawable.is_sign_selector,
				shadowOf(main.findViewById(R.id.btn_sign_in).getBackground()).getCreatedFromResId());

		dialog.dismiss();
		main.findViewById(R.id.btn_sign_in).performClick();
		Dialog again = awaitDialog(Dialog_sign_in.class);
		// Each tap builds a new dialog; in the second one the next day's entry has no click
		// listener.
		assertNotEquals(dialog, again);
		assertFalse(again.findViewById(R.id.sign_in_day2).hasOnClickListeners());

		String[] reply = new String[1];
		// The reward-list request is sent straight, bypassing the screen, to read the server's own
		// answer to a second claim today.
		new HttpGetLoginRewardList(new HttpCallback() {
			@Override
			public void OnHttpComplete(String data) {
				reply[0] = data;
			}
		}, 0).execute();
		waitFor("refusal", () -> reply[0] != null);
		JsonObject envelope = JsonParser.parseString(reply[0]).getAsJsonObject();
		// ret 2 with its message is the refusal, and the player's coins stay at the earlier total.
		assertEquals(2, envelope.get("ret").getAsInt());
		assertEquals("今天已经签到过了", envelope.get("desc").getAsString());
		assertEquals(money + 100, player().get("money").getAsInt());
	}

	private static AnnouncementInfo announcement(String name, int function, String key, Object value) {
		AnnouncementInfo info = new AnnouncementInfo();
		info.name = name;
		info.text = name;
		info.color = "#FF0000";
		info.msg_function = function;
		// A LinkedTreeMap is what Gson builds for a JSON object, so params look as they do when
		// parsed; numbers are passed as doubles, as Gson reads them.
		info.params = new LinkedTreeMap<String, Object>();
		info.params.put(key, value);
		return info;
	}

	@Test
	public void quickStartAndVenueAnnouncement_enterTheGameOrShowLackMoney() throws Exception {
		MainActivity main = main();
		// Quick start picks a venue from the player's coins and opens the game with it.
		main.findViewById(R.id.iv_start_game_random).performClick();
		Intent game = shadowOf(main).getNextStartedActivity();
		assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
		// 5000 coins: the venues 0-20000 and 3000-100000 fit, the one with the higher entry is taken
		assertEquals(2, ((VanueInfo) game.getSerializableExtra(GameActivity.EXTRA_VANUE)).vid);

		// Function 10 opens the game in the venue named by "vid": venue 1 opens, while venue 3 at
		// 5000 coins shows LackMoneyDialog.
		announcement("venue", 10, "vid", 1.0).operate(main);
		assertEquals(1, ((VanueInfo) shadowOf(main).getNextStartedActivity().getSerializableExtra(GameActivity.EXTRA_VANUE)).vid);
		announcement("venue", 10, "vid", 3.0).operate(main);
		awaitDialog(LackMoneyDialog.class).dismiss();

		// Waiting for money -1 on the client makes sure the tap below sees no coins.
		player().addProperty("money", -1);
		app.updateUserInfo(true);
		waitFor("no coins", () -> app.getLoginUser().money == -1);
		main.findViewById(R.id.iv_start_game_random).performClick();
		awaitDialog(LackMoneyDialog.class);
		// With no coins the quick start shows the dialog and opens no game.
		assertNull(next(main));
	}

	@Test
	public void homeRows_openTheirTargets() throws Exception {
		// Set before the screen is built, so the hot-info row is hidden from the start.
		app.getGameConfigInfo().show_webhot = 0;
		MainActivity main = main();
		main.findViewById(R.id.tab_home).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, main.findViewById(R.id.rl_hot_info).getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.rl_small_game).getVisibility());
		// Rows and targets pair by index; performClick still runs a hidden row's listener, so
		// rl_hot_info is tested as well.
		int[] rows = {R.id.rl_user_game_levels, R.id.rl_user_gold_conunt, R.id.rl_user_vip_level, R.id.rl_user_wallet,
				R.id.rl_small_game, R.id.rl_hot_info, R.id.rl_free_gold, R.id.rl_user_red_packet, R.id.rl_setting,
				R.id.rl_update_edition, R.id.rl_share};
		String[] targets = {ActivityLottery.class.getName(), "dh_index", "vip_index", "bag_index", "html5game", "hot",
				ActivityFreeGoldDownloadList.class.getName(), ActivityMyRedPacket.class.getName(),
				ActivityGameSet.class.getName(), ActivityStartingUpdataVersion.class.getName(),
				ActivityShareSelect.class.getName()};
		for (int i = 0; i < rows.length; i++) {
			main.findViewById(rows[i]).performClick();
			Intent intent = shadowOf(main).getNextStartedActivity();
			// Rows that open ActivityGameActivity differ only in their "action" extra; the others
			// are told apart by their class.
			if (intent.getComponent().getClassName().equals(ActivityGameActivity.class.getName())) {
				assertEquals(targets[i], intent.getStringExtra("action"));
			} else {
				assertEquals(targets[i], intent.getComponent().getClassName());
			}
		}
		main.findViewById(R.id.cache_cleaner).performClick();
		awaitDialog(CacheCleaner.class).dismiss();

		// a pending announcement takes the row's click first, then the row opens its own target
		main.findViewById(R.id.rl_user_game_info).performClick();
		assertEquals("欢迎来到斗地主社区", ShadowToast.getTextOfLatestToast());
		assertNull(next(main));
		main.findViewById(R.id.rl_user_game_info).performClick();
		Intent profile = shadowOf(main).getNextStartedActivity();
		assertEquals(PlayInfoActivity.class.getName(), profile.getComponent().getClassName());
		// The profile row opens the player's own page.
		assertEquals(app.getLoginUid(), profile.getIntExtra("uid", 0));
		// The task row opens DialogMyGameTask.
		main.findViewById(R.id.rl_user_task).performClick();
		awaitDialog(DialogMyGameTask.class).dismiss();
	}

	@Test
	public void announcements_rowTextsHomeDotAndFunctions() throws Exception {
		MainActivity main = main();
		main.findViewById(R.id.tab_home).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		View homeDot = main.findViewById(R.id.tab_home).findViewById(R.id.iv_main_tab_msg_tips);
		// The home tab's dot shows while announcements are pending.
		assertEquals(View.VISIBLE, homeDot.getVisibility());
		TextView gameinfo = (TextView) main.findViewById(R.id.tv_gameinfo_dynamic_desc);
		// With announcements pending, the dynamic description shows and the static one is hidden.
		assertEquals(View.VISIBLE, gameinfo.getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.tv_gameinfo_static_desc).getVisibility());

		// Each dynamic row runs its own announcement: two toasts and a task dialog.
		gameinfo.performClick();
		assertEquals("欢迎来到斗地主社区", ShadowToast.getTextOfLatestToast());
		main.findViewById(R.id.tv_shop_home_dynamic_desc).performClick();
		assertEquals("首充送双倍金币", ShadowToast.getTextOfLatestToast());
		main.findViewById(R.id.tv_task_dynamic_desc).performClick();
		awaitDialog(DialogMyGameTask.class).dismiss();
		// With those three done, the static text is back and the home dot is gone.
		assertEquals(View.GONE, gameinfo.getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.tv_gameinfo_static_desc).getVisibility());
		assertEquals(View.GONE, homeDot.getVisibility());

		// a pending free-gold announcement runs its own function, not the task row's
		AnnouncementInfo freegold = announcement("freegold", 1, "text", "免费领金币");
		// Added straight to the application's list, as though it had arrived from the server.
		app.announcementInfoList.add(freegold);
		main.findViewById(R.id.rl_free_gold).performClick();
		assertEquals("免费领金币", ShadowToast.getTextOfLatestToast());
		// Running the announcement marks it operated with 1.
		assertEquals(1, freegold.isOperated);

		// Function 4 opens the activity named by the announcement and passes params as extras; 7.0
		// arrives as the int extra 7.
		AnnouncementInfo open = announcement("open", 4, "uid", 7.0);
		open.activity = PlayInfoActivity.class.getName();
		open.operate(main);
		Intent profile = shadowOf(main).getNextStartedActivity();
		assertEquals(PlayInfoActivity.class.getName(), profile.getComponent().getClassName());
		assertEquals(7, profile.getIntExtra("uid", 0));
		// Function 5 opens the "website" param as the intent's data.
		announcement("site", 5, "website", "http://127.0.0.1/news").operate(main);
		assertEquals("http://127.0.0.1/news", shadowOf(main).getNextStartedActivity().getDataString());
		// Function 6 shows LackMoneyDialog.
		announcement("lack", 6, "text", "").operate(main);
		awaitDialog(LackMoneyDialog.class);
	}

	/** the row's picture is the default header once it is bound to an entry without a picture */
	private static void recycledPictureDropped(BaseAdapter adapter, int id) throws Exception {
		ListView parent = new ListView(RuntimeEnvironment.getApplication());
		// Entry 0 has a picture, which ImageLoader loads into the row.
		View row = adapter.getView(0, null, parent);
		ImageView picture = (ImageView) row.findViewById(id);
		// The loaded picture is shown as a rounded drawable once it arrives.
		waitFor("picture", () -> picture.getDrawable() instanceof RoundedBitmapDisplayer.RoundedDrawable);
		// Handing the row back as convertView reuses that same view for entry 1.
		assertEquals(row, adapter.getView(1, row, parent));
		// Entry 1 has no picture, so the reused row must show the default header and not entry 0's
		// picture.
		assertEquals(R.drawable.user_default_header, shadowOf(picture.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void rankAndVenueRows_withoutPictureDropTheRecycledRowsPicture() throws Exception {
		List<PraiseRankInfojson.DataInfo.RankList> ranks = new ArrayList<PraiseRankInfojson.DataInfo.RankList>();
		// One entry with a picture from the server, one without.
		for (String url : new String[] {server.url("/files/icon.png"), null}) {
			PraiseRankInfojson.DataInfo.RankList rank = new PraiseRankInfojson.DataInfo.RankList();
			rank.compress_head_url = url;
			rank.reward = "";
			ranks.add(rank);
		}
		recycledPictureDropped(new PopularRankListAdapter(ranks, app), R.id.iv_item_portrait);

		List<VenueInfo> venues = new ArrayList<VenueInfo>();
		venues.add(new VenueInfo());
		// Venue 0 gets a picture and venue 1 gets none, the same pairing as the ranks above.
		venues.get(0).pic_webs.add(server.url("/files/icon.png"));
		venues.add(new VenueInfo());
		recycledPictureDropped(new PublicVenueAdapter(app, venues), R.id.iv_venue_img);
	}

	@Test
	public void settingsKept_updateShown_cacheCleared() throws Exception {
		ActivityGameSet set = Robolectric.buildActivity(ActivityGameSet.class).setup().get();
		CheckBox shake = (CheckBox) set.findViewById(R.id.cb_set_shake);
		// Vibration starts on; the tap turns it off in the app config.
		assertTrue(shake.isChecked());
		shake.performClick();
		assertFalse(app.getAppConfig().enableVibrate);
		// A fresh settings screen reads the stored values: vibration off, sound still on.
		ActivityGameSet again = Robolectric.buildActivity(ActivityGameSet.class).setup().get();
		assertFalse(((CheckBox) again.findViewById(R.id.cb_set_shake)).isChecked());
		assertTrue(((CheckBox) again.findViewById(R.id.cb_set_sound)).isChecked());

		ActivityStartingUpdataVersion update = Robolectric.buildActivity(ActivityStartingUpdataVersion.class).setup().get();
		// The update screen shows the server's newer version 2, and its button opens the apk url.
		waitFor("update info", () -> text(update, R.id.is_new_version).equals("发现新版本 2"));
		update.findViewById(R.id.detection_updata_versions).performClick();
		assertEquals(server.url("/files/ddzim.apk"), shadowOf(update).getNextStartedActivity().getDataString());

		String uri = "http://127.0.0.1/cached.png";
		// Three bytes saved in ImageLoader's disk cache give the cleaner a file to remove.
		ImageLoader.getInstance().getDiskCache().save(uri, new ByteArrayInputStream(new byte[] {1, 2, 3}), null);
		assertTrue(ImageLoader.getInstance().getDiskCache().get(uri).exists());
		// Any live activity can host the cleaner dialog.
		Activity host = Robolectric.buildActivity(ActivityLottery.class).setup().get();
		CacheCleaner cleaner = new CacheCleaner(host);
		cleaner.show();
		// The clear button deletes the cached file and closes the dialog.
		cleaner.findViewById(R.id.btn_clear_cache).performClick();
		assertFalse(ImageLoader.getInstance().getDiskCache().get(uri).exists());
		assertFalse(cleaner.isShowing());
	}
}

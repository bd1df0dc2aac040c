/*
 * Drives the app's player screens under Robolectric against a GameServer started once for the
 * class, checking both what the screens show and what the server records. Each test first waits
 * for the application's login. It then seeds players or gifts directly through the server's player
 * map and action handlers, opens activities, clicks views and waits on the outcome, because
 * replies arrive asynchronously. The server's player JSON is shared state: tests read it to check
 * saves and write to it to set up cases such as too little money. Only the praise test starts the
 * TCP service, which the after-hook then destroys.
 */
package com.garralin.ddzim;

import static com.garralin.ddzim.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garralin.ddzim.activity.ActivityGiftListStore;
import com.garralin.ddzim.activity.ActivityMyTwit;
import com.garralin.ddzim.activity.ActivityMyRedPacket;
import com.garralin.ddzim.activity.ActivitySearchFriend;
import com.garralin.ddzim.activity.ActivityShiledList;
import com.garralin.ddzim.activity.ActivityShop;
import com.garralin.ddzim.activity.ChatActivity;
import com.garralin.ddzim.activity.NewEditDataActivity;
import com.garralin.ddzim.activity.PaySelectActivity;
import com.garralin.ddzim.activity.PlayInfoActivity;
import com.garralin.ddzim.activity.PswModifyActivity;
import com.garralin.ddzim.activity.ReportActivity;
import com.garralin.ddzim.activity.ViewPagerActivity;
import com.garralin.ddzim.bean.GetRedListInfoJson;
import com.garralin.ddzim.bean.GoodsInfo;
import com.garralin.ddzim.bean.PlayerGiftInfo;
import com.garralin.ddzim.dialog.LackMoneyDialog;
import com.garralin.ddzim.server.GameServer;
import com.garralin.ddzim.server.PlayerActions;
import com.garralin.ddzim.service.TcpService;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Two players on the stand-in: a profile, editing one's own data and photos,
 * report and blacklist, gifts, shop and red packets; and the rules of praise and the editor's
 * result.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

	/**
	 * Image bytes written as each seeded player's photo and as the file the upload test saves.
	 */
	private static final byte[] PNG = Base64.getDecoder().decode(
			"iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
	/**
	 * Static, so one server serves every test; seeded players take fresh uids from newUid, so
	 * tests don't collide on it.
	 */
	private static GameServer server;
	private XHCApplication app;
	/**
	 * Set only by startTcp; JUnit makes a new instance per test, so the field stays null in tests
	 * that never call it and the after-hook skips it.
	 */
	private ServiceController<TcpService> tcp;

	@BeforeClass
	public static void startServer() {
		server = GameServer.start();
	}

	@Before
	public void awaitLogin() throws Exception {
		app = XHCApplication.getInstance();
		// Tests read the login uid and user, and the shop test needs the goods list, so no test
		// may start before both are ready.
		waitFor(() -> app.isLogin() && !app.goodsList.isEmpty());
	}

	@After
	public void stopTcp() {
		if (tcp != null)
			tcp.destroy();
	}

	/**
	 * Starts TcpService and blocks until it broadcasts BROADCAST_INITED_TCP. The receiver is
	 * registered before the service is built, so the broadcast cannot arrive unheard. A
	 * one-element array carries the flag because the lambda passed to waitFor can capture only
	 * effectively final variables.
	 */
	private void startTcp() throws Exception {
		final boolean[] inited = new boolean[1];
		app.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				inited[0] = true;
			}
		}, new IntentFilter("BROADCAST_INITED_TCP"));
		tcp = Robolectric.buildService(TcpService.class).create().startCommand(0, 1);
		waitFor(() -> inited[0]);
	}

	/** the other player, stored on the stand-in with a photo */
	private static JsonObject otherPlayer(String name) {
		// Login fields derive from the fresh uid: uid 7, for example, gives user "p7", skey "s7"
		// and photo file "p7.png".
		int uid = server.newUid();
		JsonObject p = new JsonObject();
		p.addProperty("uid", uid);
		p.addProperty("user", "p" + uid);
		p.addProperty("password", "pw");
		p.addProperty("skey", "s" + uid);
		p.addProperty("name", name);
		p.addProperty("sex", 1);
		p.addProperty("age", 30);
		p.addProperty("signature", "爱打牌");
		p.addProperty("birthday", "1990|01|02");
		p.addProperty("create_time", 1500000000L);
		// Last login is in seconds, like create_time.
		p.addProperty("latelylogin", System.currentTimeMillis() / 1000);
		p.addProperty("money", 12345);
		p.addProperty("coin", 67);
		p.addProperty("guib", 8);
		p.addProperty("level", 3);
		p.addProperty("total_board", 20);
		p.addProperty("total_win", 11);
		p.addProperty("pk_num", 4);
		p.addProperty("pk_winnum", 2);
		p.addProperty("praise", 5);
		p.add("imagelist", new JsonArray());
		server.players.put(uid, p);
		String url = server.putFile("p" + uid + ".png", PNG);
		// addImage gets the one stored url for both of its url arguments, so whichever url a
		// screen uses loads the stored file.
		PlayerActions.addImage(p, url, url);
		return p;
	}

	/** player buys gift giftId for itself on the stand-in */
	private static void buysOwnGift(JsonObject player, int giftId) throws Exception {
		// Calls the BuyGift handler directly with no client session, giving the player as both
		// caller and uid, so the gift lands on that player's own profile.
		GameServer.Call buy = new GameServer.Call();
		buy.param = new JsonObject();
		buy.param.addProperty("uid", player.get("uid").getAsInt());
		buy.param.addProperty("gift_id", giftId);
		buy.player = player;
		server.actions.get("BuyGift").handle(buy);
	}

	/**
	 * setup() takes the activity through create, start, resume and becoming visible, so its views
	 * are laid out and clickable when it returns.
	 */
	private static <T extends Activity> T open(Class<T> c, Intent intent) {
		return Robolectric.buildActivity(c, intent).setup().get();
	}

	private static Intent uid(int uid) {
		return new Intent().putExtra("uid", uid);
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/**
	 * Searches the window's decor view, so views outside the content area are found too.
	 */
	private static String text(Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	private static View tagged(Activity a, String tag) {
		return a.findViewById(android.R.id.content).findViewWithTag(tag);
	}

	/**
	 * getNextStartedActivity takes the intent off Robolectric's recorded queue, so each call sees
	 * the next launch in click order.
	 */
	private static String started(Activity a) {
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void profileOfAnotherPlayerShowsTheStoredPlayerAndOffersItsActions() throws Exception {
		JsonObject bob = otherPlayer("Bob");
		final int bobUid = bob.get("uid").getAsInt();
		buysOwnGift(bob, 1);
		GameServer.Call post = new GameServer.Call();
		post.param = new JsonObject();
		post.param.addProperty("TextContent", "Bob的新鲜事");
		post.player = bob;
		// A post published through the server is what the profile must preview in its twit row.
		server.actions.get("GzonePublishMblog").handle(post);
		final PlayInfoActivity pia = open(PlayInfoActivity.class, uid(bobUid));
		final GridView gifts = (GridView) pia.findViewById(R.id.gv_gift_list);
		// Waits until both the name and the gift adapter are filled before any field is read.
		waitFor(() -> "Bob".equals(text(pia, R.id.tv_player_info_name)) && gifts.getAdapter() != null);
		assertEquals("未上榜", text(pia, R.id.tv_praise_rank_num));
		assertEquals("Bob的新鲜事", text(pia, R.id.tv_twit_desc));
		pia.findViewById(R.id.rl_twit_layout).performClick();
		assertEquals(ActivityMyTwit.class.getName(), started(pia));

		assertEquals("爱打牌", text(pia, R.id.tv_player_info_signature));
		assertEquals("30", text(pia, R.id.tv_player_info_age));
		// 12345 seeded coins minus the 100 that gift 1 costs, as the gift test asserts, gives
		// 12245.
		assertEquals("12245", text(pia, R.id.tv_player_info_gold));
		assertEquals("20", text(pia, R.id.tv_game_play_total_board));
		assertEquals("5", text(pia, R.id.tv_praise_num));
		assertEquals("鲜花", ((PlayerGiftInfo.GiftInfo) gifts.getAdapter().getItem(0)).gift_name);
		// On another player's profile the action bar shows and the edit button is hidden; the
		// own-profile test checks the opposite.
		assertEquals(View.VISIBLE, pia.findViewById(R.id.player_info_bottom_bar).getVisibility());
		assertEquals(View.GONE, pia.findViewById(R.id.edit_mydata).getVisibility());
		LinearLayout photos = (LinearLayout) pia.findViewById(R.id.ll_player_info_PhotoList);
		// The single child is the one photo that otherPlayer stored.
		assertEquals(1, photos.getChildCount());

		pia.findViewById(R.id.iv_report).performClick();
		Intent report = shadowOf(pia).getNextStartedActivity();
		assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
		assertEquals(bobUid, report.getIntExtra("uid", 0));
		pia.findViewById(R.id.iv_send_msg).performClick();
		assertEquals(ChatActivity.class.getName(), started(pia));
		// The gift button opens the shop in gift mode, carrying the recipient's uid and name; the
		// shop test uses these for its title.
		pia.findViewById(R.id.tv_give_gift).performClick();
		Intent shop = shadowOf(pia).getNextStartedActivity();
		assertEquals(ActivityShop.class.getName(), shop.getComponent().getClassName());
		assertTrue(shop.getBooleanExtra("is_gift", false));
		assertEquals(bobUid, shop.getIntExtra("to_uid", 0));
		assertEquals("Bob", shop.getStringExtra("to_name"));
		// Photo tiles are tagged by position, so "0" is the first photo.
		photos.findViewWithTag("0").performClick();
		Intent viewer = shadowOf(pia).getNextStartedActivity();
		assertEquals(ViewPagerActivity.class.getName(), viewer.getComponent().getClassName());
		assertEquals(bob.get("original_head_url").getAsString(),
				viewer.getStringArrayListExtra("VIEW_PAGE_IMG_URL_LIST").get(0));

		// Searching the uid from the friend search screen must lead back to this profile screen
		// for the same uid.
		ActivitySearchFriend search = open(ActivitySearchFriend.class, new Intent());
		((EditText) search.findViewById(R.id.et_user_id)).setText(String.valueOf(bobUid));
		search.findViewById(R.id.btn_search_user).performClick();
		Intent found = shadowOf(search).getNextStartedActivity();
		assertEquals(PlayInfoActivity.class.getName(), found.getComponent().getClassName());
		assertEquals(bobUid, found.getIntExtra("uid", 0));
	}

	@Test
	public void editOwnDataSavesItAndTheProfileAndHeaderFollow() throws Exception {
		final int me = app.getLoginUid();
		final PlayInfoActivity pia = open(PlayInfoActivity.class, uid(me));
		// The shown name equals the logged-in user's name only once the own profile has loaded.
		waitFor(() -> app.getLoginUser().name.equals(text(pia, R.id.tv_player_info_name)));
		assertEquals(View.VISIBLE, pia.findViewById(R.id.edit_mydata).getVisibility());
		pia.findViewById(R.id.edit_mydata).performClick();
		// The edit button starts the editor for a result; the captured intent is used both to open
		// the editor and to deliver its result back.
		ShadowActivity.IntentForResult edit = shadowOf(pia).getNextStartedActivityForResult();
		assertEquals(NewEditDataActivity.class.getName(), edit.intent.getComponent().getClassName());

		final List<String> header = new ArrayList<String>();
		// Collects every name the application pushes to its user-info listeners, the way a header
		// is told of changes.
		app.addUserInfoChangedListener(u -> header.add(u.name));
		NewEditDataActivity editor = open(NewEditDataActivity.class, edit.intent);
		((EditText) editor.findViewById(R.id.et_edit_name)).setText("新名字");
		((EditText) editor.findViewById(R.id.edituser_signtureText)).setText("新签名");
		editor.findViewById(R.id.btn_save).performClick();
		// Both the server record and the listener must see the new name, proving the save reached
		// the server and was pushed back into the app.
		waitFor(() -> "新名字".equals(server.players.get(me).get("name").getAsString()) && header.contains("新名字"));
		assertEquals("新签名", server.players.get(me).get("signature").getAsString());
		assertEquals("新签名", app.getLoginUser().signature);
		assertEquals(NewEditDataActivity.RESULT_Changed, shadowOf(editor).getResultCode());

		// Handing RESULT_Changed back to the profile makes it reload and show the saved name and
		// signature.
		shadowOf(pia).receiveResult(edit.intent, NewEditDataActivity.RESULT_Changed, null);
		waitFor(() -> "新名字".equals(text(pia, R.id.tv_player_info_name)));
		assertEquals("新签名", text(pia, R.id.tv_player_info_signature));
	}

	@Test
	public void ownProfileClosedIsNoLongerToldOfChanges() throws Exception {
		ActivityController<PlayInfoActivity> own = Robolectric.buildActivity(PlayInfoActivity.class, uid(app.getLoginUid())).setup();
		// Reads the application's private listener list by reflection; the open own profile must
		// have registered itself there.
		List<?> listeners = ReflectionHelpers.getField(app, "userInfoChangeListeners");
		assertTrue(listeners.contains(own.get()));
		// Running the lifecycle through destroy must remove the activity from the list, so a
		// closed screen gets no further updates.
		own.pause().stop().destroy();
		assertFalse(listeners.contains(own.get()));
	}

	@Test
	public void passwordChangeNeedsTheOldPasswordAndIsSavedForTheNextLogin() throws Exception {
		final int me = app.getLoginUid();
		// The seeded password is read from the server so the second attempt can give the correct
		// old one.
		String password = server.players.get(me).get("password").getAsString();
		final PswModifyActivity psw = open(PswModifyActivity.class, new Intent());
		((EditText) psw.findViewById(R.id.edttxt_pswModify_pswOld)).setText("wrong");
		((EditText) psw.findViewById(R.id.edttxt_pswModify_pswNew)).setText("abc123");
		((EditText) psw.findViewById(R.id.edttxt_pswModify_pswNew_ensure)).setText("abc123");
		psw.findViewById(R.id.btn_pswModify_commit).performClick();
		// A wrong old password is refused with a toast and the screen stays open for a retry.
		waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
		((EditText) psw.findViewById(R.id.edttxt_pswModify_pswOld)).setText(password);
		psw.findViewById(R.id.btn_pswModify_commit).performClick();
		// Finishing the screen is the success signal.
		waitFor(() -> psw.isFinishing());
		assertEquals("abc123", server.players.get(me).get("password").getAsString());
		// The new password must also be in shared preferences under USER_PASSWORD, where the test
		// expects the next login to find it.
		assertEquals("abc123", app.getSharedPreferences().getString(XHCApplication.USER_PASSWORD, ""));
	}

	@Test
	public void editorResultIsSetOnlyWhenSomethingWasSaved_birthdayAlsoSetsAge() throws Exception {
		final int me = app.getLoginUid();
		SystemClock.setCurrentTimeMillis(System.currentTimeMillis()); // the age is counted from today
		NewEditDataActivity editor = open(NewEditDataActivity.class, new Intent());
		// This first save changes nothing. Idling the main looper runs any posted work, and the
		// result must still be RESULT_CANCELED.
		editor.findViewById(R.id.btn_save).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).getResultCode());

		((EditText) editor.findViewById(R.id.et_edit_name)).setText("一二三四五六七");
		// A seven-character name is refused as too long and the result stays cancelled. The name
		// is then reset so the next save changes only the birthday.
		editor.findViewById(R.id.btn_save).performClick();
		assertEquals("昵称太长，请重新填写", ShadowToast.getTextOfLatestToast());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).getResultCode());
		((EditText) editor.findViewById(R.id.et_edit_name)).setText(app.getLoginUser().name);

		editor.findViewById(R.id.btn_edit_birthday).performClick();
		Dialog birth = ShadowDialog.getLatestDialog();
		DatePicker picker = (DatePicker) birth.findViewById(R.id.datpck_brith);
		// A valid date is set first, so the out-of-range call below is seen to reset the picker
		// rather than keep the previous value.
		picker.updateDate(2014, 5, 9);
		picker.updateDate(2015 + 1, 5, 9); // out of range: back to 1 January 1990
		assertEquals(1990, picker.getYear());
		assertEquals(0, picker.getMonth());
		// DatePicker months count from zero, so 1995, 4, 7 shows as 1995年05月07日 and is saved as
		// 1995|05|07.
		picker.updateDate(1995, 4, 7);
		birth.findViewById(R.id.btn_brith_set).performClick();
		assertEquals("1995年05月07日", ((Button) editor.findViewById(R.id.btn_edit_birthday)).getText().toString());
		editor.findViewById(R.id.btn_save).performClick();
		// The expected age is the current year in GMT+8 minus 1995, counting whole years only, and
		// must match what the server stored.
		final int age = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("GMT+8"))
				.get(java.util.Calendar.YEAR) - 1995;
		waitFor(() -> "1995|05|07".equals(server.players.get(me).get("birthday").getAsString()));
		assertEquals(age, server.players.get(me).get("age").getAsInt());
		// The result turns to RESULT_Changed only after the save returns, so the test waits for it
		// rather than asserting it.
		waitFor(() -> shadowOf(editor).getResultCode() == NewEditDataActivity.RESULT_Changed);
	}

	/** the photo tile of the editor's strip showing url; a long press opens EditImageDialog */
	private static Dialog longPress(NewEditDataActivity editor, String url) throws Exception {
		// Tiles in the editor's strip are tagged with their compressed image url.
		View tile = editor.findViewById(R.id.play_photo_list).findViewWithTag(url);
		long t = SystemClock.uptimeMillis();
		// Only ACTION_DOWN is sent. Sleeping 700 ms, past Android's default 500 ms long-press
		// timeout, lets the pending long-press fire and open the dialog.
		tile.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
		Thread.sleep(700);
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void photosUploadSetHeadAndDelete() throws Exception {
		final int me = app.getLoginUid();
		final NewEditDataActivity editor = open(NewEditDataActivity.class, new Intent());
		File photo = new File(editor.getFilesDir(), "up.png");
		FileOutputStream out = new FileOutputStream(photo);
		out.write(PNG);
		out.close();
		// Each pass queues the same file and saves. Waiting for the image list to reach n before
		// the next pass keeps the uploads in order, so two passes leave two entries.
		for (int n = 1; n <= 2; n++) {
			final int count = n;
			editor.uploadImagePathList.add(photo.getPath());
			editor.findViewById(R.id.btn_save).performClick();
			waitFor(() -> app.getLoginUser().imagelist.size() == count);
		}
		assertEquals(2, server.players.get(me).getAsJsonArray("imagelist").size());
		assertEquals(NewEditDataActivity.RESULT_Changed, shadowOf(editor).getResultCode());

		final String first = app.getLoginUser().imagelist.get(0).compress_image_url;
		final String second = app.getLoginUser().imagelist.get(1).compress_image_url;
		Dialog menu = longPress(editor, second);
		// In the long-press menu, tag "2" makes the pressed photo the head image; both the app
		// user and the server record must then carry its compressed url.
		menu.findViewById(R.id.root).findViewWithTag("2").performClick();
		waitFor(() -> second.equals(app.getLoginUser().compress_head_url));
		assertEquals(second, server.players.get(me).get("compress_head_url").getAsString());

		menu = longPress(editor, first);
		// Tag "3" deletes the pressed photo, here the first, leaving the second as the only entry.
		menu.findViewById(R.id.root).findViewWithTag("3").performClick();
		waitFor(() -> app.getLoginUser().imagelist.size() == 1);
		assertEquals(1, server.players.get(me).getAsJsonArray("imagelist").size());
		assertEquals(second, app.getLoginUser().imagelist.get(0).compress_image_url);
	}

	@Test
	public void reportThenBlacklistAndTheListShowsThePlayer() throws Exception {
		final int me = app.getLoginUid();
		final int bobUid = otherPlayer("Bob").get("uid").getAsInt();
		final ReportActivity report = open(ReportActivity.class, uid(bobUid));
		tagged(report, "3").performClick(); // 举报
		tagged(report, "5").performClick(); // 色情相关
		waitFor(() -> report.isFinishing());
		// The last entry in PlayerActions.reports is the one just sent; option tag "5" must arrive
		// as reason id 4, with its label as content.
		PlayerActions.Report sent = PlayerActions.reports.get(PlayerActions.reports.size() - 1);
		assertEquals(me, sent.from);
		assertEquals(bobUid, sent.who);
		assertEquals(4, sent.reasonId);
		assertEquals("色情相关", sent.content);

		// A second report screen is opened because the first one finished after reporting.
		ReportActivity shield = open(ReportActivity.class, uid(bobUid));
		tagged(shield, "2").performClick(); // 拉黑
		tagged(shield, "2").performClick(); // 加入黑名单
		// shiledList is static, so the test waits on it directly; the blocked player must be its
		// only entry.
		waitFor(() -> ActivityShiledList.shiledList.size() == 1);
		assertEquals("加入黑名单成功！", ShadowToast.getTextOfLatestToast());
		assertEquals(bobUid, ActivityShiledList.shiledList.get(0).black_uid);

		ActivityShiledList list = open(ActivityShiledList.class, new Intent());
		final ListView rows = (ListView) list.findViewById(R.id.lv_shiled_list);
		waitFor(() -> rows.getAdapter().getCount() == 1);
		// A row view is built from the adapter to read the name it shows.
		assertEquals("Bob", text(rows.getAdapter().getView(0, null, rows), R.id.tv_shiled_name));
	}

	@Test
	public void shopTapOpensPaySelect_giftStoreOffersItsGifts() throws Exception {
		int bobUid = otherPlayer("Bob").get("uid").getAsInt();
		Intent gift = new Intent().putExtra("is_gift", true).putExtra("to_uid", bobUid).putExtra("to_name", "Bob");
		ActivityShop shop = open(ActivityShop.class, gift);
		// Gift mode titles the shop with the recipient's name from the intent.
		assertEquals("送给 Bob", text(shop, R.id.tv_shop_title));
		ListView goods = (ListView) shop.findViewById(R.id.lv_shop);
		assertTrue(goods.getAdapter().getCount() > 0);
		// Tapping a goods row goes to payment with that goods item and the recipient uid, not
		// straight to a purchase.
		goods.performItemClick(goods.getAdapter().getView(0, null, goods), 0, 0);
		Intent pay = shadowOf(shop).getNextStartedActivity();
		assertEquals(PaySelectActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals(((GoodsInfo) goods.getAdapter().getItem(0)).id, ((GoodsInfo) pay.getSerializableExtra("goodsInfo")).id);
		assertEquals(bobUid, pay.getIntExtra("to_uid", 0));

		ActivityGiftListStore store = open(ActivityGiftListStore.class, uid(bobUid));
		final GridView grid = (GridView) store.findViewById(R.id.gv_gift_store);
		waitFor(() -> grid.getAdapter().getCount() > 0);
		// Tapping a gift in the store opens a buy dialog; the first gift is 鲜花, the same gift the
		// profile test sees after buying gift 1.
		grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
		Dialog buy = ShadowDialog.getLatestDialog();
		assertEquals("鲜花", text(buy.getWindow().getDecorView(), R.id.tv_buy_detail_gift_name));
	}

	/** A buys B's gift for itself from B's profile, is refused without money, wears it and puts it away. */
	@Test
	public void giftBoughtOnAProfileJoinsOwnGrid_refusedWithoutMoney_packageTakesItOff() throws Exception {
		JsonObject bob = otherPlayer("Bob");
		buysOwnGift(bob, 1);
		final JsonObject me = server.players.get(app.getLoginUid());
		final int money = me.get("money").getAsInt();
		PlayInfoActivity bobs = open(PlayInfoActivity.class, uid(bob.get("uid").getAsInt()));
		final GridView gifts = (GridView) bobs.findViewById(R.id.gv_gift_list);
		waitFor(() -> gifts.getAdapter() != null);
		// Tapping a gift on another player's profile opens a dialog to buy it for oneself.
		gifts.performItemClick(gifts.getAdapter().getView(0, null, gifts), 0, 0);
		final View buy = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		buy.findViewById(R.id.btn_buy_gift).performClick();
		// The dialog reuses its gift-name field for the outcome message.
		waitFor(() -> "购买成功".equals(text(buy, R.id.tv_buy_detail_gift_name)));
		assertEquals(money - 100, me.get("money").getAsInt());
		// The spend must show on the server first and then reach the app's login user.
		waitFor(() -> app.getLoginUser().money == money - 100);

		// Setting 50 coins on the server, below the 100 price, makes the next buy fail, and the
		// balance stays at 50.
		me.addProperty("money", 50);
		buy.findViewById(R.id.btn_buy_right_now).performClick();
		waitFor(() -> "金币不足".equals(text(buy, R.id.tv_buy_detail_gift_name)));
		assertEquals(50, me.get("money").getAsInt());

		PlayInfoActivity mine = open(PlayInfoActivity.class, uid(app.getLoginUid()));
		final GridView own = (GridView) mine.findViewById(R.id.gv_gift_list);
		waitFor(() -> own.getAdapter() != null);
		// The own grid holds just the gift bought above.
		assertEquals(1, own.getAdapter().getCount());
		assertEquals("鲜花", ((PlayerGiftInfo.GiftInfo) own.getAdapter().getItem(0)).gift_name);
		own.performItemClick(own.getAdapter().getView(0, null, own), 0, 0);
		// Wearing the gift keeps it in the grid; putting it in the package below removes it.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_gift_detail_put_on_it).performClick();
		waitFor(() -> "佩戴成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, own.getAdapter().getCount());
		own.performItemClick(own.getAdapter().getView(0, null, own), 0, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_gift_detail_save_in_package).performClick();
		waitFor(() -> own.getAdapter().getCount() == 0);
		assertEquals("已放入背包", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void redPacketsReceivedOpenedAndSent() throws Exception {
		int me = app.getLoginUid();
		int bobUid = otherPlayer("Bob").get("uid").getAsInt();
		// The 88-coin packet is the one the received list must show and open; the 10-coin packet
		// appears only in the sent list at the end.
		PlayerActions.sendRedPacket(bobUid, me, 88);
		PlayerActions.sendRedPacket(me, bobUid, 10);
		ActivityMyRedPacket packets = open(ActivityMyRedPacket.class, new Intent());
		final ListView rows = (ListView) packets.findViewById(R.id.lv_red_packet);
		waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
		View row = rows.getAdapter().getView(0, null, rows);
		assertEquals("未打开，点击打开", text(row, R.id.item_tv_sned_red_packet_gold));
		assertEquals("Bob", text(row, R.id.tv_receive_send_red_pacekt_username));

		final int money = server.players.get(me).get("money").getAsInt();
		rows.performItemClick(row, 0, 0);
		// Opening marks the item is_open = 1, shows its 88 coins and credits 88 to the user.
		waitFor(() -> ((GetRedListInfoJson.redPacketList) rows.getAdapter().getItem(0)).is_open == 1);
		assertEquals("金币：88", text(rows.getAdapter().getView(0, null, rows), R.id.item_tv_sned_red_packet_gold));
		waitFor(() -> app.getLoginUser().money == money + 88);
		// A second tap on an opened packet only shows another toast; the server balance stays at
		// money + 88, so the packet is not credited twice.
		final int toasts = ShadowToast.shownToastCount();
		rows.performItemClick(row, 0, 0);
		waitFor(() -> ShadowToast.shownToastCount() > toasts);
		assertEquals(money + 88, server.players.get(me).get("money").getAsInt());

		// The sent list replaces the adapter's items with strings that begin with the recipient's
		// name and amount.
		packets.findViewById(R.id.bt_me_send_red_packet).performClick();
		waitFor(() -> rows.getAdapter().getItem(0) instanceof String);
		assertTrue(((String) rows.getAdapter().getItem(0)).startsWith("Bob  金币：10"));
	}

	@Test
	public void praiseIsRefusedWhenTheFreePraisesAreUsedAndNoCoinsAreLeft() throws Exception {
		startTcp();
		final int bobUid = otherPlayer("Bob").get("uid").getAsInt();
		GameServer.Action info = server.actions.get("GetUserInfo");
		CountDownLatch answer = new CountDownLatch(1);
		// Wraps GetUserInfo so its reply blocks on the latch, keeping the profile unloaded while
		// praise is tapped.
		server.actions.put("GetUserInfo", call -> {
			answer.await();
			return info.handle(call);
		});
		final PlayInfoActivity pia;
		try {
			pia = open(PlayInfoActivity.class, uid(bobUid));
			pia.findViewById(R.id.iv_click_to_praise).performClick(); // before the profile has loaded
		} finally {
			// The finally block releases the latch and restores the handler even if opening fails,
			// so later tests get the normal action.
			answer.countDown();
			server.actions.put("GetUserInfo", info);
		}
		// The early praise still counts: the seeded 5 becomes 6.
		waitFor(() -> "Bob".equals(text(pia, R.id.tv_player_info_name)) && "6".equals(text(pia, R.id.tv_praise_num)));
		// Two more praises, to 7 and 8, must succeed; the tap after them is the one refused.
		for (int n = 7; n <= 8; n++) {
			final String count = String.valueOf(n);
			pia.findViewById(R.id.iv_click_to_praise).performClick();
			waitFor(() -> count.equals(text(pia, R.id.tv_praise_num)));
		}
		pia.findViewById(R.id.iv_click_to_praise).performClick();
		// Read by reflection from the activity's private field.
		final LackMoneyDialog lack = ReflectionHelpers.getField(pia, "lackMoneyDialog");
		waitFor(() -> lack.isShowing());
		assertEquals("今天的免费赞已用完, 金币不足", ShadowToast.getTextOfLatestToast());
		// A refused praise leaves the count at 8 on screen and on the server, and neither the
		// screen nor the TCP service closes.
		assertEquals("8", text(pia, R.id.tv_praise_num));
		assertEquals(8, server.players.get(bobUid).get("praise").getAsInt());
		assertFalse(pia.isFinishing());
		assertNotNull(TcpService.getInstance());
	}
}

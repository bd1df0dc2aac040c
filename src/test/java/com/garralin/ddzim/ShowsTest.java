/*
 * Drives the app's shows screens under Robolectric against a GameServer started once for the
 * class, so posts and players pile up across tests and each test tags its text with
 * System.nanoTime() to find its own rows. Setup waits for the app login, takes the logged-in
 * player from server.players as me, and registers a second player, Bob, through the Register
 * handler. Bob and me act on the server directly through as(), which builds a GameServer.Call,
 * runs the named handler and asserts a zero ret. Each test then drives the real activities and
 * checks both the views and the server's stored data. When a test starts the TcpService through
 * openShowsTab(), stopTcp() destroys it after that test.
 */
package com.garralin.ddzim;

import static com.garralin.ddzim.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garralin.ddzim.activity.ActivityMyTwit;
import com.garralin.ddzim.activity.ActivityPublishTwit;
import com.garralin.ddzim.activity.ActivityTwitDetail;
import com.garralin.ddzim.activity.MainActivity;
import com.garralin.ddzim.activity.PlayInfoActivity;
import com.garralin.ddzim.activity.ViewPagerActivity;
import com.garralin.ddzim.adapter.TwitMessageAdapter;
import com.garralin.ddzim.bean.FaceText;
import com.garralin.ddzim.bean.TwitInfo;
import com.garralin.ddzim.activity.ActivityPublishImgPreview;
import com.garralin.ddzim.http.HttpTwitMessage;
import com.garralin.ddzim.http.HttpPraiseTwit;
import com.garralin.ddzim.server.GameServer;
import com.garralin.ddzim.server.TcpStandIn;
import com.garralin.ddzim.service.TcpService;
import com.garralin.ddzim.tcp.receiver.TcpReceiverNewTwitMessage;
import com.garralin.ddzim.util.DbUtils;
import com.garralin.photoselector.model.PhotoModel;
import com.garralin.photoselector.ui.PhotoSelectorActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * The shows tab: the feed and its new-post dot, a post's detail, publishing, replies to
 * me. The app's player is "me"; Bob is a second player who acts on the stand-in directly.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowsTest {

	/**
	 * Static so the single server from startServer() serves every test method in this class.
	 */
	private static GameServer server;
	/**
	 * The server's own player object for the logged-in uid, so later reads such as money see what
	 * handlers changed.
	 */
	private JsonObject me;
	private JsonObject bob;
	/**
	 * Set only by openShowsTab(); null in tests that never open the main screen.
	 */
	private ServiceController<TcpService> tcp;

	@BeforeClass
	public static void startServer() {
		server = GameServer.start();
	}

	@Before
	public void loginAndMeetBob() throws Exception {
		// The app logs in by itself; reading getLoginUid() before this wait could return a uid
		// that is not yet set.
		waitFor("login", () -> XHCApplication.getInstance().isLogin());
		me = server.players.get(XHCApplication.getInstance().getLoginUid());
		GameServer.Call call = new GameServer.Call();
		call.param = new JsonObject();
		call.param.addProperty("name", "Bob");
		// A new Bob per test, built by calling the Register handler with just a name and no
		// player.
		bob = (JsonObject) server.actions.get("Register").handle(call);
	}

	@After
	public void stopTcp() {
		// Guards tests that never started the service.
		if (tcp != null) {
			tcp.destroy();
		}
	}

	/** an action of player on the stand-in, which must succeed */
	private static JsonElement as(JsonObject player, String action, JsonObject param, byte[] body) throws Exception {
		GameServer.Call call = new GameServer.Call();
		call.action = action;
		call.param = param;
		call.player = player;
		call.body = body;
		Object data = server.actions.get(action).handle(call);
		// call.desc serves as the failure message, so a refused action shows the server's reason.
		assertEquals(call.desc, 0, call.ret);
		return (JsonElement) data;
	}

	private static int publish(JsonObject player, String text, JsonArray pictures) throws Exception {
		JsonObject param = new JsonObject();
		// Every post published here uses type 1 with the given text and picture array, which may
		// be empty.
		param.addProperty("type", 1);
		param.addProperty("TextContent", text);
		param.add("picture_url_array", pictures);
		// The handler answers with the new post's GZone_id, which later calls use as Gzone_id.
		return as(player, "GzonePublishMblog", param, null).getAsJsonObject().get("GZone_id").getAsInt();
	}

	private static JsonObject onPost(int id, String key, Object value) {
		JsonObject param = new JsonObject();
		param.addProperty("Gzone_id", id);
		// A null key gives a param naming only the post, as GzoneGetMblogInfo needs.
		if (key != null) {
			// value is stringified, so a JsonElement uid such as me.get("uid") is sent as its
			// number text.
			param.addProperty(key, value.toString());
		}
		return param;
	}

	/** the stored post as its author sees it */
	private static TwitInfo stored(int id, JsonObject viewer) throws Exception {
		JsonElement data = as(viewer, "GzoneGetMblogInfo", onPost(id, null, null), null);
		// The post sits under GZoneArray and is mapped onto the app's own TwitInfo bean, so
		// asserts use the same fields the screens read.
		return new com.google.gson.Gson().fromJson(data.getAsJsonObject().get("GZoneArray"), TwitInfo.class);
	}

	private static byte[] png() throws Exception {
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		// A blank 40x30 RGB image encoded as PNG bytes, used both as an upload body and as a local
		// photo file.
		ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", out);
		return out.toByteArray();
	}

	private static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	private static void clearStarted() {
		// Drains every intent queued so far; the next nextStarted() then returns only an activity
		// started after this call.
		while (nextStarted() != null) {
		}
	}

	private static TwitInfo row(ListView list, int position) {
		return (TwitInfo) list.getAdapter().getItem(position);
	}

	private static boolean dotShown(MainActivity main) {
		// The new-post dot is the iv_main_tab_msg_tips view inside the shows tab button.
		return main.findViewById(R.id.tab_shows).findViewById(R.id.iv_main_tab_msg_tips).getVisibility() == View.VISIBLE;
	}

	private static long storedNotices() throws Exception {
		// Counts the new-post notices kept in the local database; the tests expect zero whenever
		// the feed was visible when the notice came.
		return DbUtils.INSTANCE().count(TcpReceiverNewTwitMessage.ReceiverNewTwitMessage.class);
	}

	private MainActivity openShowsTab() throws Exception {
		// Creates the service and delivers one start command with flags 0 and start id 1, which
		// brings up the TCP link the notices arrive on.
		tcp = Robolectric.buildService(TcpService.class).create().startCommand(0, 1);
		// Pushes sent before the server sees this uid online would not reach the app, so the
		// screen is opened only after TcpStandIn.isOnline.
		waitFor("tcp login", () -> TcpStandIn.isOnline(me.get("uid").getAsInt()));
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Opening the shows tab is what loads the feed.
		main.findViewById(R.id.tab_shows).performClick();
		return main;
	}

	@Test
	public void feedIsPagedAndANewPostNoticeRefreshesItOrLightsTheDot() throws Exception {
		// Bob's object carries if_RZ 1 before he publishes; the first row's iv_identified badge is
		// then expected visible.
		bob.addProperty("if_RZ", 1);
		String tag = "feed" + System.nanoTime();
		for (int i = 0; i < 11; i++) {
			publish(bob, tag + " " + i, new JsonArray());
		}
		MainActivity main = openShowsTab();
		ListView feed = main.findViewById(R.id.lv_twit);
		// Newest first, so row 0 holds post 10 of 0 to 10; the count of 11 includes the footer row
		// that getView(10) returns.
		waitFor("first page", () -> feed.getAdapter().getCount() == 11 && row(feed, 0).TextContent.equals(tag + " 10"));
		// the badge of a certified poster
		View first = feed.getAdapter().getView(0, null, feed);
		assertEquals(View.VISIBLE, first.findViewById(R.id.iv_identified).getVisibility());
		assertEquals("Bob", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
		// the footer loads the next page
		feed.getAdapter().getView(10, null, feed).performClick();
		// After the footer click, position 10 holds the oldest post, tag 0, proving the second
		// page was appended after the first.
		waitFor("second page", () -> feed.getAdapter().getCount() >= 12 && row(feed, 10).TextContent.equals(tag + " 0"));

		// 4084 while the feed is seen: it refreshes, no dot stays
		publish(bob, tag + " new", new JsonArray());
		waitFor("refreshed", () -> row(feed, 0).TextContent.equals(tag + " new"));
		// With the feed on screen the notice refreshes the list and nothing is kept in the
		// database.
		assertEquals(0, storedNotices());
		assertTrue(!dotShown(main));

		// 4084 on another tab: stored, dot on; back on the shows tab: refreshed, cleared
		main.findViewById(R.id.tab_game).performClick();
		publish(bob, tag + " later", new JsonArray());
		waitFor("dot", () -> dotShown(main));
		assertEquals(1, storedNotices());
		main.findViewById(R.id.tab_shows).performClick();
		// Coming back both reloads the feed and clears the stored notice and the dot.
		waitFor("refreshed again", () -> row(feed, 0).TextContent.equals(tag + " later"));
		assertTrue(!dotShown(main));
		assertEquals(0, storedNotices());

		// a row opens the detail with the post
		clearStarted();
		// The click target is the post's ll_item_twit_info part, not the whole row.
		feed.getAdapter().getView(0, null, feed).findViewById(R.id.ll_item_twit_info).performClick();
		Intent detail = nextStarted();
		assertEquals(ActivityTwitDetail.class.getName(), detail.getComponent().getClassName());
		assertEquals(tag + " later", ((TwitInfo) detail.getSerializableExtra(ActivityTwitDetail.TWIT_INFO)).TextContent);
	}

	@Test
	public void detailCommentsRepliesPraisesOnceOpensImagesAndDeletesOnlyOwnPosts() throws Exception {
		JsonObject upload = new JsonObject();
		upload.addProperty("suffix", "png");
		JsonArray pictures = new JsonArray();
		// The image handler gets the PNG as body and its answer, which holds original_picture_url,
		// goes into the post's picture array as is.
		pictures.add(as(bob, "GzonePublishMblogImage", upload, png()));
		int id = publish(bob, "bob's picture", pictures);
		// reply_id from the answer is what a reply to this comment must carry later.
		int bobComment = as(bob, "GzoneComment", onPost(id, "comment_content", "look"), null)
				.getAsJsonObject().get("reply_id").getAsInt();

		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityTwitDetail.class);
		intent.putExtra(ActivityTwitDetail.TWIT_ID, id);
		ActivityTwitDetail detail = Robolectric.buildActivity(ActivityTwitDetail.class, intent).setup().get();
		waitFor("detail", () -> detail.findViewById(R.id.tv_name) != null);
		// The post is Bob's, so the delete button stays hidden for me.
		assertEquals(View.GONE, detail.findViewById(R.id.btn_delete_twit).getVisibility());

		// images open the viewer with the originals
		GridView images = detail.findViewById(R.id.gv_twit_imgs);
		clearStarted();
		images.getAdapter().getView(0, null, images).findViewById(R.id.iv_twit_img).performClick();
		Intent viewer = nextStarted();
		assertEquals(ViewPagerActivity.class.getName(), viewer.getComponent().getClassName());
		// The viewer gets the original_picture_url values, not a thumbnail.
		assertEquals(pictures.get(0).getAsJsonObject().get("original_picture_url").getAsString(),
				viewer.getStringArrayListExtra("VIEW_PAGE_IMG_URL_LIST").get(0));

		// comment, with an emoticon from the panel
		EditText box = detail.findViewById(R.id.edit_user_comment);
		detail.findViewById(R.id.iv_comment).performClick();
		detail.findViewById(R.id.btn_comment_emo).performClick();
		assertEquals(View.VISIBLE, detail.findViewById(R.id.layout_emo).getVisibility());
		// Runs pending main-loop work so the emoticon pager has its first page of faces before it
		// is read.
		shadowOf(Looper.getMainLooper()).idle();
		GridView faces = ((ViewGroup) detail.findViewById(R.id.pager_emo)).getChildAt(0).findViewById(R.id.gridview);
		String face = ((FaceText) faces.getAdapter().getItem(0)).text;
		// Clicking face 0 puts its text into the box, and appending "nice" after it gives the
		// expected content face + "nice".
		faces.performItemClick(null, 0, 0);
		box.append("nice");
		detail.findViewById(R.id.btn_comment_send).performClick();
		ListView comments = detail.findViewById(R.id.lv_comment_list);
		waitFor("comment", () -> comments.getAdapter().getCount() == 2);
		// Index 1 because Bob's comment "look" is index 0.
		TwitInfo.Comment mine = stored(id, bob).comment_array.get(1);
		assertEquals(face + "nice", mine.comment_content);
		assertEquals(me.get("uid").getAsInt(), mine.comment_from_uid);

		// reply to Bob's comment
		comments.performItemClick(null, 0, 0);
		assertEquals("回复 Bob", box.getHint().toString());
		box.setText("thanks");
		detail.findViewById(R.id.btn_comment_send).performClick();
		waitFor("reply", () -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));
		TwitInfo.Comment bobs = stored(id, bob).comment_array.get(0);
		// The reply is stored under Bob's comment, in its reply_data, not as a new top-level
		// comment.
		assertEquals(bobComment, bobs.reply_id);
		assertEquals("thanks", bobs.reply_data.get(0).comment_content);
		assertEquals("Bob", bobs.reply_data.get(0).comment_to_name);

		// praise once: it costs gold and lists me; a second praise is refused
		int money = me.get("money").getAsInt();
		detail.findViewById(R.id.iv_click_to_praise).performClick();
		TextView praises = detail.findViewById(R.id.tv_praise_count);
		waitFor("praise", () -> praises.getText().toString().equals("1"));
		// One praise takes 10 gold from the praiser, read from the shared player object.
		assertEquals(money - 10, me.get("money").getAsInt());
		assertTrue(((TextView) detail.findViewById(R.id.tv_praise_list)).getText().toString()
				.contains(me.get("name").getAsString()));
		final String[] again = new String[1];
		// The second praise goes straight through HttpPraiseTwit with the post id and Bob's uid;
		// the callback keeps the raw answer text.
		new HttpPraiseTwit(data -> again[0] = data, id, bob.get("uid").getAsInt()).execute();
		waitFor("second praise", () -> again[0] != null);
		assertEquals("您已经赞过了", new JSONObject(again[0]).getString("desc"));
		// The refused praise leaves praise_num at 1.
		assertEquals(1, stored(id, bob).praise_num);

		// my own post: delete through the confirm dialog's "删除"
		int myId = publish(me, "to delete", new JsonArray());
		// The same intent is reused with TWIT_ID replaced; the later reopen also relies on it now
		// naming myId.
		intent.putExtra(ActivityTwitDetail.TWIT_ID, myId);
		ActivityTwitDetail own = Robolectric.buildActivity(ActivityTwitDetail.class, intent).setup().get();
		waitFor("own detail", () -> own.findViewById(R.id.btn_delete_twit) != null);
		own.findViewById(R.id.btn_delete_twit).performClick();
		AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// The negative button is the confirm dialog's delete, and the activity finishes once the
		// delete succeeds.
		confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		waitFor("deleted", () -> own.isFinishing());
		// Called without as() because a failing ret is expected here.
		GameServer.Call call = new GameServer.Call();
		call.player = me;
		call.param = onPost(myId, null, null);
		server.actions.get("GzoneGetMblogInfo").handle(call);
		// A nonzero ret shows the post is gone from the server.
		assertNotEquals(0, call.ret);
		// the deleted post opened again: the failure is told
		ShadowToast.reset();
		Robolectric.buildActivity(ActivityTwitDetail.class, intent).setup();
		waitFor("failure told", () -> "动态加载失败, 请重试!".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void publishRefusesAnEmptyPostAndSendsTextAndPhotoThatShowInMyPosts() throws Exception {
		ActivityPublishTwit publish = Robolectric.buildActivity(ActivityPublishTwit.class).setup().get();
		// Lets the location fix land; the published post's latitude of 39.9087 is checked at the
		// end.
		shadowOf(Looper.getMainLooper()).idle(); // the location fix
		// Neither text nor pictures yet, so the click only shows the empty-post toast.
		publish.findViewById(R.id.btn_publish_twit).performClick();
		assertEquals("请先输入文字或添加图片!", ShadowToast.getTextOfLatestToast());

		// the add cell opens the selector; its photo is copied, compressed and shown in the grid
		GridView grid = publish.findViewById(R.id.gv_noScrollgridview);
		grid.getAdapter().getView(0, null, grid).findViewById(R.id.item_grida_image).performClick();
		Intent selector = shadowOf(publish).getNextStartedActivityForResult().intent;
		assertEquals(PhotoSelectorActivity.class.getName(), selector.getComponent().getClassName());
		// The selector is limited to MAX_NUM_OF_IMG photos.
		assertEquals(ActivityPublishTwit.MAX_NUM_OF_IMG, selector.getIntExtra("MAX_SELECTION", 0));
		File photo = File.createTempFile("photo", ".png");
		java.nio.file.Files.write(photo.toPath(), png());
		ArrayList<PhotoModel> photos = new ArrayList<PhotoModel>();
		photos.add(new PhotoModel(photo.getPath()));
		// Hands back one PhotoModel the way the selector's result would.
		shadowOf(publish).receiveResult(selector, Activity.RESULT_OK, new Intent().putExtra("photos", photos));
		// One photo plus the add cell.
		assertEquals(2, grid.getAdapter().getCount());
		ImageView add = grid.getAdapter().getView(1, null, grid).findViewById(R.id.item_grida_image);
		assertEquals(View.VISIBLE, add.getVisibility());

		String text = "hello " + System.nanoTime();
		((EditText) publish.findViewById(R.id.et_publish_twit_content)).setText(text);
		publish.findViewById(R.id.btn_publish_twit).performClick();
		// Publishing finishes the screen with RESULT_OK.
		waitFor("published", () -> publish.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(publish).getResultCode());

		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityMyTwit.class);
		intent.putExtra("UID", me.get("uid").getAsInt());
		intent.putExtra("USER", me.get("name").getAsString());
		ActivityMyTwit mine = Robolectric.buildActivity(ActivityMyTwit.class, intent).setup().get();
		ListView list = mine.findViewById(R.id.lv_twit);
		waitFor("my posts", () -> list.getAdapter().getCount() == 2);
		TwitInfo post = row(list, 0);
		assertEquals(text, post.TextContent);
		assertEquals(me.get("uid").getAsInt(), post.uid);
		assertEquals(1, post.picture_url_array.size());
		// Reading the stored original URL proves the uploaded photo is served with content.
		try (InputStream in = new URL(post.picture_url_array.get(0).original_picture_url).openStream()) {
			assertTrue(in.readAllBytes().length > 0);
		}
		JsonObject stored = null;
		// Scans my list for the unique text; if several matched, the last one would be kept.
		for (JsonElement each : as(me, "GzoneGetMblogList", new JsonObject(), null).getAsJsonObject().getAsJsonArray("GZoneArray")) {
			if (each.getAsJsonObject().get("TextContent").getAsString().equals(text)) {
				stored = each.getAsJsonObject();
			}
		}
		assertEquals(39.9087, stored.get("latitude").getAsDouble(), 0.0001);
	}

	@Test
	public void theAddCellHidesAtTheLimitAndComesBackWhenThePreviewDeletesAPhoto() throws Exception {
		ActivityPublishTwit publish = Robolectric.buildActivity(ActivityPublishTwit.class).setup().get();
		GridView grid = publish.findViewById(R.id.gv_noScrollgridview);
		grid.getAdapter().getView(0, null, grid).findViewById(R.id.item_grida_image).performClick();
		Intent selector = shadowOf(publish).getNextStartedActivityForResult().intent;
		File photo = File.createTempFile("photo", ".png");
		java.nio.file.Files.write(photo.toPath(), png());
		ArrayList<PhotoModel> photos = new ArrayList<PhotoModel>();
		// Fills the grid to exactly the limit in one selector result.
		for (int i = 0; i < ActivityPublishTwit.MAX_NUM_OF_IMG; i++) {
			photos.add(new PhotoModel(photo.getPath()));
		}
		shadowOf(publish).receiveResult(selector, Activity.RESULT_OK, new Intent().putExtra("photos", photos));
		// Position 9 is the add cell after the last photo at the limit, and its image must be
		// hidden there.
		View addCell = grid.getAdapter().getView(9, null, grid);
		assertEquals(View.GONE, addCell.findViewById(R.id.item_grida_image).getVisibility());

		// the preview of the first photo deletes it
		grid.getAdapter().getView(0, null, grid).findViewById(R.id.item_grida_image).performClick();
		Intent preview = shadowOf(publish).getNextStartedActivityForResult().intent;
		ActivityPublishImgPreview previewScreen = Robolectric.buildActivity(ActivityPublishImgPreview.class, preview).setup().get();
		previewScreen.findViewById(R.id.btn_delete_publish_preview_img).performClick();
		assertTrue(previewScreen.isFinishing());
		// The preview's own result code and intent are fed back to the publish screen as the real
		// result path would.
		shadowOf(publish).receiveResult(preview, shadowOf(previewScreen).getResultCode(), shadowOf(previewScreen).getResultIntent());
		// One photo fewer and the add cell back makes a count of 9.
		assertEquals(9, grid.getAdapter().getCount());
		// the recycled cell that was hidden is the add button again
		assertEquals(View.VISIBLE, grid.getAdapter().getView(8, addCell, grid).findViewById(R.id.item_grida_image).getVisibility());
	}

	@Test
	public void repliesToMeListCommentsAndPraisesOnMyPostsAndOpenThePost() throws Exception {
		int id = publish(me, "mine " + System.nanoTime(), new JsonArray());
		as(bob, "GzoneComment", onPost(id, "comment_content", "hi"), null);
		// comment_to_uid names me as the post's owner who receives the praise.
		as(bob, "GzonePraiseMblog", onPost(id, "comment_to_uid", me.get("uid")), null);

		MainActivity main = openShowsTab();
		main.findViewById(R.id.tv_twit_message).performClick();
		assertEquals(View.VISIBLE, main.findViewById(R.id.layout_twit_message).getVisibility());
		ListView messages = main.findViewById(R.id.lv_twit_message);
		// Two entries: the praise at position 0, the comment at position 1.
		waitFor("messages", () -> messages.getAdapter().getCount() == 2);
		View praise = messages.getAdapter().getView(0, null, messages);
		View comment = messages.getAdapter().getView(1, null, messages);
		assertEquals("Bob", ((TextView) praise.findViewById(R.id.tv_userinfo_name)).getText().toString());
		assertEquals(View.VISIBLE, praise.findViewById(R.id.iv_praise).getVisibility());
		assertEquals("hi", ((TextView) comment.findViewById(R.id.tv_twit_comment)).getText().toString());

		clearStarted();
		comment.findViewById(R.id.iv_userinfo_head_img).performClick();
		Intent profile = nextStarted();
		assertEquals(PlayInfoActivity.class.getName(), profile.getComponent().getClassName());
		// The head of a comment row opens Bob's profile by uid.
		assertEquals(bob.get("uid").getAsInt(), profile.getIntExtra("uid", 0));
		// a row without its comment part: the head tap does nothing
		List<HttpTwitMessage.GZone_MyBlog> bare = new ArrayList<HttpTwitMessage.GZone_MyBlog>();
		// A row parsed from only have_picture 0 has no comment part, so the adapter must not start
		// a profile.
		bare.add(new com.google.gson.Gson().fromJson("{\"have_picture\":0}", HttpTwitMessage.GZone_MyBlog.class));
		TwitMessageAdapter adapter = new TwitMessageAdapter(main, bare);
		adapter.getView(0, null, messages).findViewById(R.id.iv_userinfo_head_img).performClick();
		assertEquals(null, nextStarted());
		// A row click, not the head, opens the detail of the post it belongs to.
		messages.performItemClick(comment, 1, 1);
		Intent open = nextStarted();
		assertEquals(ActivityTwitDetail.class.getName(), open.getComponent().getClassName());
		assertEquals(id, open.getIntExtra(ActivityTwitDetail.TWIT_ID, 0));
	}
}

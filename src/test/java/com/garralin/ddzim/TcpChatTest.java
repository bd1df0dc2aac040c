/*
 * Robolectric tests that wait for the app's launch login, start the TcpService from the intent the
 * application queued, and run it against a GameServer started once for the whole class. Other
 * players are Peer objects, each logged in over its own socket that speaks length-prefixed UTF-8
 * JSON. Each test makes peers or TcpStandIn push messages, then calls waitFor, which idles the
 * main looper, until MsgDetail rows, badge broadcasts, notifications or views reach the expected
 * state. The receivers registered in loginAndConnect fill badgeNums, and each Peer constructor
 * fills peers; close() destroys the service and closes those sockets after every test.
 */
package com.garralin.ddzim;

import static com.garralin.ddzim.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garralin.ddzim.activity.ChatActivity;
import com.garralin.ddzim.activity.MainActivity;
import com.garralin.ddzim.adapter.PopularRankListAdapter;
import com.garralin.ddzim.bean.MsgDetail;
import com.garralin.ddzim.db.sqlite.Selector;
import com.garralin.ddzim.server.GameServer;
import com.garralin.ddzim.server.TcpStandIn;
import com.garralin.ddzim.service.TcpService;
import com.garralin.ddzim.tcp.TcpCallback;
import com.garralin.ddzim.tcp.receiver.TcpOnReceiveListener;
import com.garralin.ddzim.tcp.receiver.TcpReceiverBase;
import com.garralin.ddzim.tcp.receiver.TcpReceiverNewTwitMessage;
import com.garralin.ddzim.tcp.sender.TcpPraiseSender;
import com.garralin.ddzim.tcp.sender.TcpSenderBase;
import com.garralin.ddzim.util.DbUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The TCP service and its dispatch, chat, conversations, popularity rank. The app's
 * player (registered at launch) talks with other players that are plain sockets on the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TcpChatTest {

	/**
	 * Shared by all tests: Peer reads its players map, tcpPort and newUid(), and test code reads
	 * tcpPort for the socket.
	 */
	private static GameServer server;
	private XHCApplication app;
	private ServiceController<TcpService> service;
	private int me;
	/**
	 * Gets one entry per BROADCAST_UPDATE_MSG_TAG broadcast, holding its "Num" extra. Tests count
	 * the entries to know how many badge updates were sent.
	 */
	private final List<Integer> badgeNums = Collections.synchronizedList(new ArrayList<Integer>());
	/**
	 * Each Peer adds itself here from its constructor, so close() can shut every socket opened
	 * during the test.
	 */
	private final List<Peer> peers = new ArrayList<Peer>();

	@BeforeClass
	public static void startServer() {
		server = GameServer.start();
	}

	/** another player: stored on the stand-in, logged in over its own socket */
	private class Peer {
		/**
		 * A field initializer runs before the constructor body, so uid is already set when the
		 * player JSON and the login line are built.
		 */
		final int uid = server.newUid();
		final Socket socket;
		final DataInputStream in;
		final DataOutputStream out;

		Peer(String name) throws IOException {
			JsonObject player = new JsonObject();
			player.addProperty("uid", uid);
			player.addProperty("user", "peer" + uid);
			player.addProperty("name", name);
			player.addProperty("skey", "skey" + uid);
			player.addProperty("coin", 5000);
			// The player is stored before the cmd 100 login is sent, and the login carries the
			// same uid and the "skey"+uid key put here.
			server.players.put(uid, player);
			socket = new Socket("127.0.0.1", server.tcpPort);
			// With a 10 s read timeout, read() throws SocketTimeoutException instead of blocking
			// the test forever when an expected command never arrives.
			socket.setSoTimeout(10000);
			in = new DataInputStream(socket.getInputStream());
			out = new DataOutputStream(socket.getOutputStream());
			send("{\"cmd\":100,\"uid\":" + uid + ",\"skey\":\"skey" + uid + "\"}");
			// The first message after login is taken as its reply; any reply with err_desc fails
			// the constructor before the peer is added to peers.
			assertFalse(read().has("err_desc"));
			peers.add(this);
		}

		/**
		 * Frame: a 4-byte big-endian length from writeInt, then the UTF-8 bytes. The length counts
		 * bytes, not chars: "你好" is 2 chars but 6 bytes, so the prefix is 6.
		 */
		void send(String json) throws IOException {
			byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
			out.writeInt(bytes.length);
			out.write(bytes);
			out.flush();
		}

		JsonObject read() throws IOException {
			// Mirrors send: it reads the 4-byte length, then readFully blocks until exactly that
			// many bytes have arrived, or throws EOFException if the socket closes first.
			byte[] bytes = new byte[in.readInt()];
			in.readFully(bytes);
			return JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
		}

		/**
		 * Messages with any other cmd are read and discarded, so a later readCmd cannot see a
		 * message skipped here.
		 */
		JsonObject readCmd(int cmd) throws IOException {
			JsonObject message;
			do {
				message = read();
			} while (message.get("cmd").getAsInt() != cmd);
			return message;
		}

		/**
		 * Sends a cmd 1011 chat line with a fresh random msg_uuid, then blocks until a cmd -1
		 * message comes back, so consecutive say calls from one peer reach the server in order.
		 */
		void say(int to, String text) throws IOException {
			JsonObject chat = new JsonObject();
			chat.addProperty("cmd", 1011);
			chat.addProperty("to_uid", to);
			chat.addProperty("msg", text);
			chat.addProperty("msg_uuid", java.util.UUID.randomUUID().toString());
			send(chat.toString());
			readCmd(-1);
		}
	}

	/** the launch login, then the TCP service the application starts, connected */
	@Before
	public void loginAndConnect() throws Exception {
		app = (XHCApplication) RuntimeEnvironment.getApplication();
		// The application logs in by itself at launch; this only waits for it to finish.
		waitFor(() -> app.isLogin());
		me = app.getLoginUid();
		Intent started;
		// Skips services started at launch before TcpService; if the queue runs out first,
		// getNextStartedService gives null and the loop ends in NullPointerException.
		do {
			started = shadowOf(app).getNextStartedService();
		} while (!started.getComponent().getClassName().equals(TcpService.class.getName()));
		// A one-element array because locals captured by the anonymous receiver must be
		// effectively final, while the flag must change and be read by the waitFor lambda.
		final boolean[] inited = new boolean[1];
		// Both receivers are registered before the service is created, so neither the init
		// broadcast nor an early badge broadcast sent during start-up is missed.
		app.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				inited[0] = true;
			}
		}, new IntentFilter("BROADCAST_INITED_TCP"));
		app.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// A broadcast without the "Num" extra is recorded as 0.
				badgeNums.add(intent.getIntExtra("Num", 0));
			}
		}, new IntentFilter("BROADCAST_UPDATE_MSG_TAG"));
		// Robolectric does not run a started service itself, so the service is built from the same
		// intent and taken through onCreate and onStartCommand with flags 0 and startId 1.
		service = Robolectric.buildService(TcpService.class, started).create().startCommand(0, 1);
		waitFor(() -> inited[0]);
	}

	@After
	public void close() throws IOException {
		// Destroying the service after each test lets the next test's loginAndConnect build and
		// connect a new one.
		service.destroy();
		for (Peer peer : peers) {
			peer.socket.close();
		}
	}

	private static List<MsgDetail> rows(int partner) throws Exception {
		// Every stored message whose msgChattingTo is the partner's uid, whatever its type.
		return DbUtils.INSTANCE().findAll(Selector.from(MsgDetail.class).where("msgChattingTo", "=", partner));
	}

	/**
	 * Returns the first row of that msgType, or null; callers dereference it at once, so a missing
	 * row fails as NullPointerException.
	 */
	private static MsgDetail row(int partner, int type) throws Exception {
		for (MsgDetail msgDetail : rows(partner)) {
			if (msgDetail.msgType == type) {
				return msgDetail;
			}
		}
		return null;
	}

	private static List<Notification> notifications() {
		NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		return shadowOf(manager).getAllNotifications();
	}

	/** Each pushed type reaches its receiver and is stored as its row. */
	@Test
	public void tcpServiceStoresEachTypeThroughItsReceiver() throws Exception {
		Peer a = new Peer("甲");
		a.say(me, "你好");
		// Gson.toJson turns the inner JSON text into a quoted, escaped string literal, so "msg"
		// carries the voice payload as a string, not as an object.
		a.send("{\"cmd\":1061,\"to_uid\":" + me + ",\"msg_uuid\":\"v1\",\"msg\":"
				+ new Gson().toJson("{\"url\":\"http://v/1.amr\",\"voiceLength\":7}") + "}");
		JsonObject announcement = new JsonObject();
		announcement.addProperty("content", "今晚有比赛");
		announcement.addProperty("msg_function", 1);
		TcpStandIn.pushAnnouncement(me, a.uid, announcement);
		JsonObject task = new JsonObject();
		task.addProperty("task_id", 3);
		task.addProperty("share_content", "分享得金币");
		TcpStandIn.pushShareDownLoad(me, a.uid, task);
		// Unlike the four messages above, the new-post push is stored in its own
		// ReceiverNewTwitMessage table rather than as a MsgDetail row.
		TcpStandIn.pushNewTwit(me, a.uid);

		// Four rows: text, voice, announcement and share task, plus exactly one new-post record.
		waitFor(() -> rows(a.uid).size() == 4
				&& DbUtils.INSTANCE().count(TcpReceiverNewTwitMessage.ReceiverNewTwitMessage.class) == 1);
		assertEquals("你好", row(a.uid, MsgDetail.LOCAL_MESSAGE_TYPE_RECIEVE_TEXT).msgData);
		assertEquals("http://v/1.amr", row(a.uid, MsgDetail.LOCAL_MESSAGE_TYPE_RECIEVE_VOICE).msgData);
		assertEquals(7, row(a.uid, MsgDetail.LOCAL_MESSAGE_TYPE_RECIEVE_VOICE).msgVoiceLength);
		assertTrue(row(a.uid, MsgDetail.LOCAL_MESSAGE_TYPE_RECEIVE_PUSH_SYSTEM_ANNOUNCEMENT).msgData.contains("今晚有比赛"));
		assertTrue(row(a.uid, MsgDetail.LOCAL_MESSAGE_TYPE_RECEIVE_PUSH_FINISH_TASK_TO_GET_REWARD).msgData.contains("分享得金币"));
		// A freshly received line is stored with status 0, i.e. unread.
		assertEquals(0, row(a.uid, MsgDetail.LOCAL_MESSAGE_TYPE_RECIEVE_TEXT).msgStatus);
		// One badge broadcast per stored MsgDetail row, so four.
		waitFor(() -> badgeNums.size() == 4);
	}

	/** A line from A is stored and notified at B; B's chat shows it, reads it and answers. */
	@Test
	public void chatLineIsStoredNotifiedShownAndAnswered() throws Exception {
		Peer a = new Peer("甲");
		a.say(me, "晚上打牌吗");
		waitFor(() -> !notifications().isEmpty());
		Notification notification = notifications().get(0);
		assertEquals("甲", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("晚上打牌吗", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// Exactly one badge broadcast, carrying 1, for the single unread line.
		assertEquals(Collections.singletonList(1), badgeNums);
		Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
		assertEquals(a.uid, tap.getIntExtra("UID", 0));
		Thread.sleep(1100); // create_time is in seconds: the voice line comes second
		a.send("{\"cmd\":1061,\"to_uid\":" + me + ",\"msg_uuid\":\"v2\",\"msg\":"
				+ new Gson().toJson("{\"url\":\"http://v/2.amr\",\"voiceLength\":9}") + "}");
		// The voice line adds a second badge broadcast.
		waitFor(() -> badgeNums.size() == 2);

		ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
				new Intent(app, ChatActivity.class).putExtra("UID", a.uid)).setup().get();
		ListView list = (ListView) chat.findViewById(R.id.lv_chatting);
		// The text line first, then the voice line, in create_time order.
		assertEquals(2, list.getAdapter().getCount());
		View line = list.getAdapter().getView(0, null, list);
		assertEquals("晚上打牌吗", ((TextView) line.findViewById(R.id.chatting_content)).getText().toString());
		View voice = list.getAdapter().getView(1, null, list);
		// Shown from voiceLength 9 with two apostrophes appended.
		assertEquals("9''", ((TextView) voice.findViewById(R.id.tv_voice_length)).getText().toString());
		// Opening the chat marks the received text as read in the database.
		assertEquals(MsgDetail.MESSAGE_STATUS_READ, row(a.uid, MsgDetail.LOCAL_MESSAGE_TYPE_RECIEVE_TEXT).msgStatus);
		waitFor(() -> "甲".equals(((TextView) chat.findViewById(R.id.xhc_title_name)).getText().toString()));

		((EditText) chat.findViewById(R.id.et_chatting_input)).setText("好的");
		chat.findViewById(R.id.btn_chat_send).performClick();
		JsonObject received = a.readCmd(4013);
		assertEquals("好的", received.get("msg").getAsString());
		assertEquals(me, received.get("from_uid").getAsInt());
		// Once the peer has it, the own line's status holds both the READ and SENT bits together.
		waitFor(() -> row(a.uid, MsgDetail.LOCAL_MESSAGE_TYPE_SEND_TEXT).msgStatus == (MsgDetail.MESSAGE_STATUS_READ | MsgDetail.MESSAGE_STATUS_SENT));

		// while the chat is open its lines go to it, read, with no badge and no notification
		a.say(me, "八点见");
		// Four lines: the text, the voice, the reply "好的" and "八点见".
		waitFor(() -> list.getAdapter().getCount() == 4);
		assertEquals(4, rows(a.uid).size());
		for (MsgDetail msgDetail : rows(a.uid)) {
			assertEquals(MsgDetail.MESSAGE_STATUS_READ, msgDetail.msgStatus & MsgDetail.MESSAGE_STATUS_READ);
		}
		// Still two, so the line received with the chat open caused no badge broadcast.
		assertEquals(2, badgeNums.size());
		assertEquals(1, notifications().size()); // one id: the voice line's replaced the first
	}

	/** The message tab lists one row per partner, newest first, with unread counts; a row opens the chat. */
	@Test
	public void messageTabListsConversationsWithUnreadCounts() throws Exception {
		Peer a = new Peer("甲");
		Peer b = new Peer("乙");
		a.say(me, "一");
		a.say(me, "二");
		waitFor(() -> rows(a.uid).size() == 2);
		Thread.sleep(1100); // create_time is in seconds
		b.say(me, "三");
		waitFor(() -> rows(b.uid).size() == 1);

		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.tab_message).performClick();
		// Runs the work the tab click posted on the main looper before the list is read.
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = (ListView) main.findViewById(R.id.lv_main_message);
		assertEquals(2, list.getAdapter().getCount());
		View newest = list.getAdapter().getView(0, null, list);
		assertEquals("三", ((TextView) newest.findViewById(R.id.tv_msg_item_content)).getText().toString());
		// The partner name is waited for rather than asserted at once, because it may be filled in
		// after the row is first shown.
		waitFor(() -> "甲".equals(((TextView) list.getAdapter().getView(1, null, list)
				.findViewById(R.id.tv_msg_item_name)).getText().toString()));
		// The two unread lines from 甲; 乙's newer row sorts first.
		assertEquals("2", ((TextView) list.getAdapter().getView(1, null, list)
				.findViewById(R.id.tv_msg_item_unread)).getText().toString());

		// Position 0 is 乙's row, so the chat must open with 乙's uid.
		list.performItemClick(newest, 0, 0);
		Intent open = shadowOf(main).getNextStartedActivity();
		assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
		assertEquals(b.uid, open.getIntExtra("UID", 0));
	}

	/** Praises counted by the stand-in rank the players in the pk tab; the own rank is shown. */
	@Test
	public void pkTabRanksPlayersByPraisesReceived() throws Exception {
		Peer a = new Peer("甲");
		Peer b = new Peer("乙");
		final List<String> replies = Collections.synchronizedList(new ArrayList<String>());
		TcpService.getInstance().send(new TcpPraiseSender(me, a.uid, new TcpCallback() {
			@Override
			public void OnSent(boolean result) {
			}

			@Override
			public void onResult(String response) {
				replies.add(response);
			}
		}));
		waitFor(() -> replies.size() == 1);
		TcpPraiseSender.PraiseResJson praised = new Gson().fromJson(replies.get(0), TcpPraiseSender.PraiseResJson.class);
		assertEquals(6501, praised.cmd);
		assertEquals(1, praised.praise_num);
		// 甲 is told of the praise by a cmd 6503 message naming me as from_uid.
		assertEquals(me, a.readCmd(6503).get("from_uid").getAsInt());
		b.send("{\"cmd\":1931,\"uid\":" + b.uid + ",\"to_uid\":" + a.uid + ",\"msg_uuid\":\"p1\"}");
		assertEquals(2, b.readCmd(6501).get("praise_num").getAsInt());
		a.send("{\"cmd\":1931,\"uid\":" + a.uid + ",\"to_uid\":" + me + ",\"msg_uuid\":\"p2\"}");
		a.readCmd(6501);

		// Set to 1 first, so the final 0 shows that opening the pk tab reset it for a player who
		// has praised.
		PopularRankListAdapter.if_new = 1;
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.tab_pk).performClick();
		ListView list = (ListView) main.findViewById(R.id.lv_popular_rank);
		// The adapter can still be null, or hold fewer rows, until the rank list has loaded.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 2);
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("甲", ((TextView) first.findViewById(R.id.tv_item_name)).getText().toString());
		assertEquals("2", ((TextView) first.findViewById(R.id.tv_item_praise_count)).getText().toString());
		assertEquals("2", ((TextView) main.findViewById(R.id.tv_my_rank)).getText().toString());
		assertEquals("1", ((TextView) main.findViewById(R.id.tv_my_praise_num)).getText().toString());
		assertEquals(0, PopularRankListAdapter.if_new); // this player has praised
	}

	/** Listeners go by priority; one that returns true takes the message: not stored, not counted. */
	@Test
	public void listenersByPriorityAndAClaimedMessageIsNotStored() throws Exception {
		Peer a = new Peer("甲");
		final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
		TcpService.getInstance().addRecieveMsgListener(listener(calls, "low", null), 5);
		// Priority 15 is called before priority 5; a listener returning true stops the message
		// from reaching the next listener and from being stored.
		TcpService.getInstance().addRecieveMsgListener(listener(calls, "high", "claimed"), 15);
		a.say(me, "claimed");
		a.say(me, "free");
		waitFor(() -> rows(a.uid).size() == 1);
		// "claimed": high returns true, so low is never called and nothing is stored. "free": both
		// return false, so it is stored as the only row.
		assertEquals("[high:claimed, high:free, low:free]", calls.toString());
		assertEquals("free", rows(a.uid).get(0).msgData);
		waitFor(() -> badgeNums.size() == 1);
		// A short sleep and one more idle give any late badge broadcast time to arrive, so the
		// next assert proves there was exactly one.
		Thread.sleep(100);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Collections.singletonList(1), badgeNums);
	}

	/** A message of no known type reaches nobody and the connection goes on. */
	@Test
	public void unknownTypeIsDropped() throws Exception {
		Peer a = new Peer("甲");
		final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
		TcpService.getInstance().addRecieveMsgListener(listener(calls, "l", null), 1);
		JsonObject unknown = new JsonObject();
		unknown.addProperty("cmd", 4999);
		unknown.addProperty("from_uid", a.uid);
		// cmd 4999 is a type no receiver handles; the assert only checks that TcpStandIn.push
		// reported it as pushed.
		assertTrue(TcpStandIn.push(me, unknown));
		a.say(me, "after");
		waitFor(() -> rows(a.uid).size() == 1);
		// The listener saw only "after", so the unknown message reached no listener, while the
		// connection still delivered the next line.
		assertEquals("[l:after]", calls.toString());
	}

	/** A request without reply gets OnSent(true), then onResult(null) once, at the timeout. */
	@Test
	public void callbackGetsNullOnceWhenNoReplyComes() throws Exception {
		final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
		// The server gives no reply to this request here, so onResult is reached only through the
		// timeout.
		TcpService.getInstance().send(new TcpSenderBase(MsgDetail.MESSAGE_TYPE_SEND_CHECK_IS_IN_GAME, new TcpCallback() {
			@Override
			public void OnSent(boolean result) {
				calls.add("sent:" + result);
			}

			@Override
			public void onResult(String response) {
				calls.add("result:" + response);
			}
		}));
		waitFor(() -> calls.size() == 2);
		// Once both calls have arrived, waiting 600 ms more would catch a second onResult; the
		// list must still hold exactly two entries.
		Thread.sleep(600);
		assertEquals("[sent:true, result:null]", calls.toString());
	}

	/** records "name:text" of each text line; claims the line equal to claim */
	private static TcpOnReceiveListener listener(final List<String> calls, final String name, final String claim) {
		// Records "name:text" for each message, or "name:null" when OnCovertToMsg gives no
		// MsgDetail. It returns true only for a text equal to claim, so a null claim never takes a
		// message.
		return new TcpOnReceiveListener() {
			@Override
			public boolean onMessageReceive(TcpReceiverBase receiverBase) {
				MsgDetail msgDetail = receiverBase.OnCovertToMsg();
				calls.add(name + ":" + (msgDetail == null ? null : msgDetail.msgData));
				return msgDetail != null && msgDetail.msgData.equals(claim);
			}
		};
	}
}

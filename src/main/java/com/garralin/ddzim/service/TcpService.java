package com.garralin.ddzim.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.gson.Gson;
import com.garralin.ddzim.XHCApplication;
import com.garralin.ddzim.bean.MsgDetail;
import com.garralin.ddzim.bean.ReceiptJson;
import com.garralin.ddzim.bean.UserInfo;
import com.garralin.ddzim.tcp.TcpCallback;
import com.garralin.ddzim.tcp.receiver.TcpOnReceiveListener;
import com.garralin.ddzim.tcp.receiver.TcpReceiverBase;
import com.garralin.ddzim.tcp.receiver.TcpReceiverNewTwitMessage;
import com.garralin.ddzim.tcp.receiver.TcpReceiverShareDownLoad;
import com.garralin.ddzim.tcp.receiver.TcpReceiverSystemAnnouncement;
import com.garralin.ddzim.tcp.receiver.TcpRevicerVoiceChatting;
import com.garralin.ddzim.tcp.receiver.TcpRevicveTextChatting;
import com.garralin.ddzim.tcp.sender.TcpSenderBase;
import com.garralin.ddzim.util.FrameConfig;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The IM connection of the login user, started by XHCApplication after login. Frames both ways:
 * a 4-byte big-endian length, then that many bytes of UTF-8 JSON holding "cmd". It logs in with
 * uid and skey (cmd 100), sends a heartbeat (cmd 1000), writes what the senders build, hands a
 * reply to the sender's callback (matched by msg_uuid) and every other message to the receiver of
 * its cmd: first to the listeners, by priority, else it is stored, counted and notified.
 */
public class TcpService extends Service {

	/** the game server's IM address, used when the setting "ddzim.host" is not given */
	public static final String GAME_SERVER_HOST = "game-server.example";
	public static final int GAME_SERVER_PORT = 8001;

	public static final int HEARTBEAT_SECONDS = 30;
	public static final int RECONNECT_SECONDS = 5;
	/** how long a sender's callback waits for its reply before it gets null */
	public static final int REPLY_TIMEOUT_MS = 15000;

	private static TcpService instance;

	private Handler handler;
	private Gson gson = new Gson();
	private ScheduledExecutorService writer;
	private Thread connectionThread;
	private volatile boolean running;
	private volatile Socket socket;
	private volatile DataOutputStream out;
	private volatile int loginUid;

	private Map<String, TcpSenderBase> waitingSenders = new ConcurrentHashMap<String, TcpSenderBase>();
	private List<ListenerItem> listeners = new ArrayList<ListenerItem>();

	private static class ListenerItem {
		TcpOnReceiveListener listener;
		int priority;
	}

	public static TcpService getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		handler = new Handler(Looper.getMainLooper());
		writer = Executors.newSingleThreadScheduledExecutor();
		writer.scheduleWithFixedDelay(new Runnable() {
			@Override
			public void run() {
				write("{\"cmd\":" + MsgDetail.MESSAGE_TYPE_BEATING + "}");
			}
		}, HEARTBEAT_SECONDS, HEARTBEAT_SECONDS, TimeUnit.SECONDS);
		running = true;
		instance = this;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		UserInfo user = XHCApplication.getInstance().getLoginUser();
		// another player logged in: drop the old connection, the loop logs in again
		if (user != null && socket != null && user.uid != loginUid) {
			closeSocket();
		}
		if (connectionThread == null) {
			connectionThread = new Thread(new Runnable() {
				@Override
				public void run() {
					keepConnected();
				}
			}, "TcpService");
			connectionThread.start();
		}
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		instance = null;
		running = false;
		if (connectionThread != null) {
			connectionThread.interrupt();
		}
		closeSocket();
		writer.shutdownNow();
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/** higher priority listeners are asked first */
	public void addRecieveMsgListener(TcpOnReceiveListener listener, int priority) {
		synchronized (listeners) {
			removeRecieveMsgListener(listener);
			int i = 0;
			while (i < listeners.size() && listeners.get(i).priority >= priority) {
				i++;
			}
			ListenerItem item = new ListenerItem();
			item.listener = listener;
			item.priority = priority;
			listeners.add(i, item);
		}
	}

	public void removeRecieveMsgListener(TcpOnReceiveListener listener) {
		synchronized (listeners) {
			for (int i = 0; i < listeners.size(); i++) {
				if (listeners.get(i).listener == listener) {
					listeners.remove(i);
					return;
				}
			}
		}
	}

	/**
	 * Writes the request on the writer thread. Its callback gets OnSent, then onResult once: the
	 * reply, or null when the write failed, the connection dropped or no reply came in time.
	 */
	public void send(final TcpSenderBase sender) {
		writer.execute(new Runnable() {
			@Override
			public void run() {
				final TcpCallback callback = sender.getCallback();
				final String msgUuid = sender.getMsgUuid();
				if (callback != null) {
					waitingSenders.put(msgUuid, sender);
				}
				boolean sent = write(sender.toJson());
				if (callback == null) {
					return;
				}
				callback.OnSent(sent);
				if (!sent) {
					answer(msgUuid, null);
					return;
				}
				writer.schedule(new Runnable() {
					@Override
					public void run() {
						answer(msgUuid, null);
					}
				}, REPLY_TIMEOUT_MS, TimeUnit.MILLISECONDS);
			}
		});
	}

	/** gives the waiting sender of msgUuid its reply; false when none waits */
	private boolean answer(String msgUuid, String response) {
		TcpSenderBase sender = msgUuid == null ? null : waitingSenders.remove(msgUuid);
		if (sender == null) {
			return false;
		}
		sender.getCallback().onResult(response);
		return true;
	}

	private boolean write(String json) {
		DataOutputStream stream = out;
		if (stream == null) {
			return false;
		}
		try {
			byte[] bytes = json.getBytes("UTF-8");
			synchronized (stream) {
				stream.writeInt(bytes.length);
				stream.write(bytes);
				stream.flush();
			}
			return true;
		} catch (IOException e) {
			closeSocket();
			return false;
		}
	}

	private void keepConnected() {
		while (running) {
			UserInfo user = XHCApplication.getInstance().getLoginUser();
			if (user != null) {
				try {
					connect(user);
				} catch (Exception e) {
					if (running) {
						e.printStackTrace();
					}
				}
				closeSocket();
				// replies that cannot come any more
				for (String msgUuid : new ArrayList<String>(waitingSenders.keySet())) {
					answer(msgUuid, null);
				}
			}
			try {
				Thread.sleep(RECONNECT_SECONDS * 1000);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	/** connects, logs in and reads until the connection ends */
	private void connect(UserInfo user) throws IOException {
		Socket s = new Socket();
		s.connect(new InetSocketAddress(FrameConfig.tcpHost(GAME_SERVER_HOST), FrameConfig.tcpPort(GAME_SERVER_PORT)), 10000);
		s.setSoTimeout(HEARTBEAT_SECONDS * 3 * 1000);
		socket = s;
		DataInputStream in = new DataInputStream(s.getInputStream());
		DataOutputStream stream = new DataOutputStream(s.getOutputStream());
		out = stream;
		loginUid = user.uid;
		write("{\"cmd\":" + MsgDetail.MESSAGE_TYPE_LOGIN + ",\"uid\":" + user.uid + ",\"skey\":" + gson.toJson(user.skey) + "}");
		ReceiptJson login = gson.fromJson(read(in), ReceiptJson.class);
		if (login.cmd != MsgDetail.MESSAGE_TYPE_LOGIN || login.err_desc != null) {
			throw new IOException("login refused: " + login.err_desc);
		}
		sendBroadcast(new Intent("BROADCAST_INITED_TCP"));
		while (running && socket == s) {
			onMessage(read(in));
		}
	}

	private String read(DataInputStream in) throws IOException {
		byte[] bytes = new byte[in.readInt()];
		in.readFully(bytes);
		return new String(bytes, "UTF-8");
	}

	private void closeSocket() {
		Socket s = socket;
		socket = null;
		out = null;
		if (s != null) {
			try {
				s.close();
			} catch (IOException e) {
			}
		}
	}

	private void onMessage(String data) {
		try {
			ReceiptJson message = gson.fromJson(data, ReceiptJson.class);
			if (answer(message.msg_uuid, data)) {
				return;
			}
			final TcpReceiverBase receiver = createReceiver(message.cmd, data);
			if (receiver == null) {
				return;// heartbeat answers and messages of no known type
			}
			List<ListenerItem> items;
			synchronized (listeners) {
				items = new ArrayList<ListenerItem>(listeners);
			}
			for (ListenerItem item : items) {
				if (item.listener.onMessageReceive(receiver)) {
					return;
				}
			}
			receiver.OnInsertToDB();
			if (receiver.OnCovertToMsg() != null) {
				Intent intent = new Intent("BROADCAST_UPDATE_MSG_TAG");
				intent.putExtra("Num", 1);
				sendBroadcast(intent);
			}
			if (XHCApplication.getInstance().getAppConfig().enableNewMessage) {
				// the receivers fetch the sender's name over HTTP: start that from the main thread
				handler.post(new Runnable() {
					@Override
					public void run() {
						receiver.OnNotification((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE));
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private TcpReceiverBase createReceiver(int cmd, String data) {
		switch (cmd) {
		case MsgDetail.MESSAGE_TYPE_RECIEVE_TEXT:
			return new TcpRevicveTextChatting(data, this);
		case MsgDetail.MESSAGE_TYPE_RECIEVE_VOICE:
			return new TcpRevicerVoiceChatting(data, this);
		case MsgDetail.SERVER_PUSH_SYSTEM_ANNOUNCEMENT_MSG_UC:
			return new TcpReceiverSystemAnnouncement(data, this);
		case MsgDetail.SERVER_PUSH_SYSTEM_SHARE_DOWN_MSG_UC:
			return new TcpReceiverShareDownLoad(data, this);
		case MsgDetail.SERVER_PASS_FRIENDS_NEW_MSG_INFORM_MESSAGE_UC:
			return new TcpReceiverNewTwitMessage(data, this);
		}
		return null;
	}
}

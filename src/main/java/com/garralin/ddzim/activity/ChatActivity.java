/*
 * Shows one conversation from the local message table, sends typed text through TcpService and
 * adds incoming lines for the same player as they arrive. onCreate loads and sorts the stored rows
 * into msgList, which ChatAdapter renders; sendText and onMessageReceive append to that same list.
 * Rows are stored with insertToDB before they are shown and updated with updateDB as their status
 * changes. The TCP listener is registered in onResume and removed in onPause, so lines come here
 * only while the screen is in front.
 */
package com.garralin.ddzim.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.garralin.ddzim.R;
import com.garralin.ddzim.bean.AnnouncementInfo;
import com.garralin.ddzim.bean.MsgDetail;
import com.garralin.ddzim.bean.ReceiptJson;
import com.garralin.ddzim.bean.ShareDownLoadInfo;
import com.garralin.ddzim.bean.UserInfo;
import com.garralin.ddzim.db.sqlite.Selector;
import com.garralin.ddzim.http.HttpGetUserInfo;
import com.garralin.ddzim.service.TcpService;
import com.garralin.ddzim.tcp.TcpCallback;
import com.garralin.ddzim.tcp.receiver.TcpOnReceiveListener;
import com.garralin.ddzim.tcp.receiver.TcpReceiverBase;
import com.garralin.ddzim.tcp.sender.TcpChatTextSender;
import com.garralin.ddzim.util.DbUtils;
import com.garralin.ddzim.util.FaceTextUtils;
import com.garralin.ddzim.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * 聊天: the stored conversation with the player of extra "UID" (int), read as it is shown. Sends
 * text lines over TCP; while open it takes this player's incoming lines before TcpService stores
 * and notifies them.
 */
public class ChatActivity extends Activity implements TcpOnReceiveListener {

	/** above MainActivity's 10: an open chat takes its own lines first */
	private static final int LISTENER_PRIORITY = 20;

	/**
	 * From the "UID" extra, 0 when absent; it both filters the stored rows and decides which
	 * incoming lines this screen claims.
	 */
	private int uid;
	/**
	 * Backs ChatAdapter and is changed only on the main thread; the receive callback posts its
	 * addition through handler.
	 */
	private List<MsgDetail> msgList = new ArrayList<MsgDetail>();
	private ChatAdapter adapter;
	private ListView lv_chatting;
	private EditText et_chatting_input;
	private TextView xhc_title_name;
	/**
	 * Created with the activity on the main thread, so posted runnables run there and may touch
	 * the adapter.
	 */
	private Handler handler = new Handler();
	private Gson gson = new Gson();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chatting);
		uid = getIntent().getIntExtra("UID", 0);

		xhc_title_name = (TextView) findViewById(R.id.xhc_title_name);
		lv_chatting = (ListView) findViewById(R.id.lv_chatting);
		et_chatting_input = (EditText) findViewById(R.id.et_chatting_input);
		// The uid is shown until HttpGetUserInfo delivers a non-null UserInfo, whose name then
		// replaces it.
		xhc_title_name.setText(String.valueOf(uid));
		adapter = new ChatAdapter();
		lv_chatting.setAdapter(adapter);
		findViewById(R.id.btn_chat_send).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendText();
			}
		});

		new HttpGetUserInfo(uid, false, new HttpGetUserInfo.GetUserInfoCallback() {
			@Override
			public void onGetUserInfo(boolean isLocal, UserInfo userInfo) {
				if (userInfo != null) {
					xhc_title_name.setText(userInfo.name);
				}
			}
		}).execute();
		loadMessages();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// With no running TcpService nothing is registered, and incoming lines reach this screen
		// only after it resumes again with the service up.
		if (TcpService.getInstance() != null) {
			TcpService.getInstance().addRecieveMsgListener(this, LISTENER_PRIORITY);
		}
	}

	@Override
	protected void onPause() {
		if (TcpService.getInstance() != null) {
			TcpService.getInstance().removeRecieveMsgListener(this);
		}
		super.onPause();
	}

	/** the stored rows of this conversation, oldest first; unread ones are marked read */
	private void loadMessages() {
		try {
			// A failing query is printed and leaves msgList empty, so the screen shows no history
			// instead of closing.
			List<MsgDetail> list = DbUtils.INSTANCE().findAll(Selector.from(MsgDetail.class).where("msgChattingTo", "=", uid));
			if (list != null) {
				msgList.addAll(list);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Sorted by msgTime ascending with null read as 0, so times 5, null, 3 come out as null,
		// 3, 5; comparing instead of subtracting keeps large longs from overflowing.
		Collections.sort(msgList, new Comparator<MsgDetail>() {
			@Override
			public int compare(MsgDetail a, MsgDetail b) {
				long ta = a.msgTime == null ? 0 : a.msgTime;
				long tb = b.msgTime == null ? 0 : b.msgTime;
				return ta < tb ? -1 : (ta == tb ? 0 : 1);
			}
		});
		for (MsgDetail msgDetail : msgList) {
			// Only rows lacking the READ bit are rewritten, so reopening an already read
			// conversation makes no database writes.
			if ((msgDetail.msgStatus & MsgDetail.MESSAGE_STATUS_READ) == 0) {
				msgDetail.msgStatus |= MsgDetail.MESSAGE_STATUS_READ;
				msgDetail.updateDB();
			}
		}
		adapter.notifyDataSetChanged();
		lv_chatting.setSelection(msgList.size() - 1);
	}

	/**
	 * Appends one row and scrolls to it; it touches the adapter, so callers off the main thread
	 * post it through handler.
	 */
	private void addMessage(MsgDetail msgDetail) {
		msgList.add(msgDetail);
		adapter.notifyDataSetChanged();
		lv_chatting.setSelection(msgList.size() - 1);
	}

	private void sendText() {
		String text = et_chatting_input.getText().toString();
		// Whitespace-only input is ignored, but accepted text is stored and sent untrimmed.
		if (text.trim().length() == 0) {
			return;
		}
		final MsgDetail msgDetail = new MsgDetail();
		msgDetail.msgChattingTo = uid;
		msgDetail.msgData = text;
		// Local time in whole seconds, e.g. 12345678 ms becomes 12345; the server's create_time
		// replaces it on a good receipt.
		msgDetail.msgTime = new Date().getTime() / 1000;
		msgDetail.msgType = MsgDetail.LOCAL_MESSAGE_TYPE_SEND_TEXT;
		msgDetail.msgStatus = MsgDetail.MESSAGE_STATUS_READ | MsgDetail.MESSAGE_STATUS_SENDING;
		// The row is stored as SENDING before any network step, so it stays in history even if the
		// send never completes.
		msgDetail.insertToDB();
		et_chatting_input.setText("");
		addMessage(msgDetail);

		// Without the service the row is marked SENDFAIL in the database; it is already on screen
		// from addMessage.
		if (TcpService.getInstance() == null) {
			msgDetail.msgStatus = MsgDetail.MESSAGE_STATUS_READ | MsgDetail.MESSAGE_STATUS_SENDFAIL;
			msgDetail.updateDB();
			ToastUtil.showToast(this, "当前网络不可用, 请稍候再试...");
			return;
		}
		TcpService.getInstance().send(new TcpChatTextSender(msgDetail, new TcpCallback() {
			@Override
			public void OnSent(boolean result) {
			}

			@Override
			public void onResult(String response) {
				// A null response or a receipt carrying err_desc both end as SENDFAIL; only a
				// receipt without err_desc marks SENT.
				ReceiptJson receipt = response == null ? null : gson.fromJson(response, ReceiptJson.class);
				if (receipt != null && receipt.err_desc == null) {
					msgDetail.msgTime = receipt.create_time;
					msgDetail.msgStatus = MsgDetail.MESSAGE_STATUS_READ | MsgDetail.MESSAGE_STATUS_SENT;
				} else {
					msgDetail.msgStatus = MsgDetail.MESSAGE_STATUS_READ | MsgDetail.MESSAGE_STATUS_SENDFAIL;
				}
				msgDetail.updateDB();
				// msgDetail is the same object held in msgList, so refreshing the adapter redraws
				// it; the refresh is posted to the main thread.
				handler.post(new Runnable() {
					@Override
					public void run() {
						adapter.notifyDataSetChanged();
					}
				});
			}
		}));
	}

	@Override
	public boolean onMessageReceive(TcpReceiverBase receiverBase) {
		final MsgDetail msgDetail = receiverBase.OnCovertToMsg();
		// Lines that convert to null or belong to another player return false and are not taken
		// here.
		if (msgDetail == null || msgDetail.msgChattingTo != uid) {
			return false;
		}
		// shown now, so stored as read: no badge, no notification
		msgDetail.msgStatus |= MsgDetail.MESSAGE_STATUS_READ;
		// The insert runs on the calling thread; only the list change is posted to the main
		// thread.
		msgDetail.insertToDB();
		handler.post(new Runnable() {
			@Override
			public void run() {
				addMessage(msgDetail);
			}
		});
		return true;
	}

	private class ChatAdapter extends BaseAdapter {

		/**
		 * Each constant is also the index of its layout in getView's layouts array, and
		 * getViewTypeCount must stay equal to the number of constants.
		 */
		private static final int ROW_RECEIVED = 0, ROW_SENT = 1, ROW_RECEIVED_VOICE = 2, ROW_SENT_VOICE = 3,
				ROW_ANNOUNCEMENT = 4, ROW_SHARE_DOWNLOAD = 5;

		@Override
		public int getCount() {
			return msgList.size();
		}

		@Override
		public Object getItem(int position) {
			return msgList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public int getViewTypeCount() {
			return 6;
		}

		@Override
		public int getItemViewType(int position) {
			// Voice, announcement, task and sent types get their own rows; every other msgType
			// falls back to ROW_RECEIVED.
			switch (msgList.get(position).msgType) {
			case MsgDetail.LOCAL_MESSAGE_TYPE_RECIEVE_VOICE:
				return ROW_RECEIVED_VOICE;
			case MsgDetail.LOCAL_MESSAGE_TYPE_SEND_VOICE:
				return ROW_SENT_VOICE;
			case MsgDetail.LOCAL_MESSAGE_TYPE_RECEIVE_PUSH_SYSTEM_ANNOUNCEMENT:
			case MsgDetail.LOCAL_MESSAGE_TYPE_RECEIVE_PUSH_SYSTEM_ANNOUNCEMENT_DOWNLOAD_APP:
				return ROW_ANNOUNCEMENT;
			case MsgDetail.LOCAL_MESSAGE_TYPE_RECEIVE_PUSH_FINISH_TASK_TO_GET_REWARD:
				return ROW_SHARE_DOWNLOAD;
			case MsgDetail.LOCAL_MESSAGE_TYPE_SEND_TEXT:
			case MsgDetail.LOCAL_MESSAGE_TYPE_SEND_IMG:
			case MsgDetail.LOCAL_MESSAGE_TYPE_SEND_PERSON_REDPACKET:
				return ROW_SENT;
			}
			return ROW_RECEIVED;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			final MsgDetail msgDetail = msgList.get(position);
			int rowType = getItemViewType(position);
			if (view == null) {
				int[] layouts = { R.layout.item_chat_received_message, R.layout.item_chat_sent_message,
						R.layout.item_chat_received_voice, R.layout.item_chat_sent_voice,
						R.layout.item_chat_received_system_announcement, R.layout.item_chat__share_download_layout };
				// A recycled view always comes from the same view type, so it already has the
				// layout for rowType.
				view = LayoutInflater.from(ChatActivity.this).inflate(layouts[rowType], parent, false);
			}
			switch (rowType) {
			case ROW_RECEIVED_VOICE:
			case ROW_SENT_VOICE:
				((TextView) view.findViewById(R.id.tv_voice_length)).setText(msgDetail.msgVoiceLength + "''");
				break;
			case ROW_ANNOUNCEMENT:
				// msgData is parsed again on every bind; content is shown when present, otherwise
				// text, and a tap runs the parsed announcement's operate.
				final AnnouncementInfo announcementInfo = gson.fromJson(msgDetail.msgData, AnnouncementInfo.class);
				TextView content = (TextView) view.findViewById(R.id.chatting_content);
				content.setText(FaceTextUtils.toSpannableString(ChatActivity.this,
						announcementInfo.content != null ? announcementInfo.content : announcementInfo.text));
				content.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						announcementInfo.operate(ChatActivity.this);
					}
				});
				break;
			case ROW_SHARE_DOWNLOAD:
				// share_content wins over down_content; the button passes the parsed object to
				// ActivityFinishTasksToGetReward as "sharedownloadinfo".
				final ShareDownLoadInfo shareDownLoadInfo = gson.fromJson(msgDetail.msgData, ShareDownLoadInfo.class);
				((TextView) view.findViewById(R.id.chatting_content)).setText(FaceTextUtils.toSpannableString(ChatActivity.this,
						shareDownLoadInfo.share_content != null ? shareDownLoadInfo.share_content : shareDownLoadInfo.down_content));
				view.findViewById(R.id.btn_go_to_finish_task).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(ChatActivity.this, ActivityFinishTasksToGetReward.class);
						intent.putExtra("sharedownloadinfo", shareDownLoadInfo);
						startActivity(intent);
					}
				});
				break;
			default:
				((TextView) view.findViewById(R.id.chatting_content)).setText(FaceTextUtils.toSpannableString(ChatActivity.this,
						msgDetail.toMessage().messageData));
				break;
			}
			return view;
		}
	}
}

package com.garralin.ddzim.tcp.receiver;

import android.app.NotificationManager;
import android.content.Context;

import com.google.gson.Gson;
import com.garralin.ddzim.bean.MsgDetail;
import com.garralin.ddzim.db.annotation.Table;
import com.garralin.ddzim.util.DbUtils;

/**
 * 4084: a friend posted something new. Not a chat row: it is kept as one ReceiverNewTwitMessage
 * row, whose count sets the shows-tab dot.
 */
public class TcpReceiverNewTwitMessage extends TcpReceiverBase {

	private ReceiverNewTwitMessage receiverNewTwitMessage;

	public TcpReceiverNewTwitMessage(String dataStr, Context context) {
		super(dataStr, context);
		receiverNewTwitMessage = new Gson().fromJson(dataStr, ReceiverNewTwitMessage.class);
	}

	@Override
	public void OnNotification(NotificationManager notificationMgr) {
		// the shows-tab dot is its notice
	}

	@Override
	public MsgDetail OnCovertToMsg() {
		return null;
	}

	@Override
	public int GetMessageType() {
		return MsgDetail.SERVER_PASS_FRIENDS_NEW_MSG_INFORM_MESSAGE_UC;
	}

	@Override
	public void OnInsertToDB() {
		try {
			DbUtils.INSTANCE().save(receiverNewTwitMessage);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Table(name = "ReceiverNewTwitMessage")
	public static class ReceiverNewTwitMessage {
		public int id;
		public int cmd;
		public int uid;
		public int from_uid;
		public long create_time;
	}
}

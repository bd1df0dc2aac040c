package com.garralin.ddzim.tcp.receiver;

import android.app.NotificationManager;
import android.content.Context;

import com.garralin.ddzim.bean.MsgDetail;

/**
 * One incoming TCP message of a known cmd, built from its raw JSON. TcpService stores it
 * (OnInsertToDB) and posts its notification unless a listener handled it.
 */
public abstract class TcpReceiverBase {

	protected String dataStr;
	protected Context context;

	public TcpReceiverBase(String dataStr, Context context) {
		this.dataStr = dataStr;
		this.context = context;
	}

	public abstract void OnNotification(NotificationManager notificationMgr);

	/** the chat row of this message, or null when it is not one */
	public abstract MsgDetail OnCovertToMsg();

	/** the cmd this receiver reads */
	public abstract int GetMessageType();

	public void OnInsertToDB() {
		MsgDetail msgDetail = OnCovertToMsg();
		if (msgDetail != null) {
			msgDetail.insertToDB();
		}
	}
}

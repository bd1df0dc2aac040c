package com.garralin.ddzim.tcp.sender;

import com.garralin.ddzim.bean.MsgDetail;
import com.garralin.ddzim.tcp.TcpCallback;

/**
 * 1934: tells the server the player checked for bankruptcy (BrokeGet answered).
 */
public class TcpBrokenNotification extends TcpSenderBase {

	public TcpBrokenNotification(TcpCallback callback) {
		super(MsgDetail.CLIENT_SEND_BROKE_NOTICE_REQ, callback);
	}
}

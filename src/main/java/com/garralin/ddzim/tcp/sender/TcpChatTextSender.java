package com.garralin.ddzim.tcp.sender;

import com.garralin.ddzim.bean.MsgDetail;
import com.garralin.ddzim.tcp.TcpCallback;

/**
 * 1011: a text line to msgDetail.msgChattingTo. The message id is the msg_uuid, so the receipt
 * (with the server's create_time) matches the stored row.
 */
public class TcpChatTextSender extends TcpSenderBase {

	public TcpChatTextSender(MsgDetail msgDetail, TcpCallback callback) {
		super(MsgDetail.MESSAGE_TYPE_SEND_TEXT, callback);
		json.addProperty("msg_uuid", msgDetail.id);
		json.addProperty("to_uid", msgDetail.msgChattingTo);
		json.addProperty("msg", msgDetail.msgData);
	}
}

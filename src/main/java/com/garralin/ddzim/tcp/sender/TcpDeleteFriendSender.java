package com.garralin.ddzim.tcp.sender;

import com.garralin.ddzim.bean.MsgDetail;
import com.garralin.ddzim.tcp.TcpCallback;

/**
 * 1041: uid drops friendUid from its friends. Reply cmd 4041 when done.
 */
public class TcpDeleteFriendSender extends TcpSenderBase {

	public TcpDeleteFriendSender(int uid, int friendUid, TcpCallback callback) {
		super(MsgDetail.MESSAGE_TYPE_SEND_DELETE_FRIEND, callback);
		json.addProperty("uid", uid);
		json.addProperty("to_uid", friendUid);
	}
}

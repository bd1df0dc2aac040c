package com.garralin.ddzim.tcp.sender;

import com.garralin.ddzim.tcp.TcpCallback;

/**
 * Signs uid up for the group match group_id. Reply cmd 5001 when signed up.
 */
public class TcpApplyGroupMacthSender extends TcpSenderBase {

	public static final int CLIENT_APPLY_GROUP_MATCH_REQ = 1201;

	public TcpApplyGroupMacthSender(int uid, int group_id, TcpCallback callback) {
		super(CLIENT_APPLY_GROUP_MATCH_REQ, callback);
		json.addProperty("uid", uid);
		json.addProperty("group_id", group_id);
	}
}

package com.garralin.ddzim.tcp.sender;

import com.garralin.ddzim.bean.MsgDetail;
import com.garralin.ddzim.tcp.TcpCallback;

/**
 * 1931: fromUid praises toUid. Reply 6501 (done) or 6502 (refused), read as PraiseResJson.
 */
public class TcpPraiseSender extends TcpSenderBase {

	public TcpPraiseSender(int fromUid, int toUid, TcpCallback callback) {
		super(MsgDetail.CLIENT_SEND_PRAISE_REQ, callback);
		json.addProperty("uid", fromUid);
		json.addProperty("to_uid", toUid);
	}

	public static class PraiseResJson {
		public int cmd;
		public int is_user_money;//1: 这次点赞花了金币
		public int praise_cost;
		public int praise_num;//对方的点赞总数
		public int err_num;//2: 金币不足
		public String err_desc;
	}
}

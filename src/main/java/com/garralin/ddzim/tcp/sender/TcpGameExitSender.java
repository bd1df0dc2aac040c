package com.garralin.ddzim.tcp.sender;

import com.garralin.ddzim.bean.MsgDetail;

/**
 * 1933: the player left the card game's room.
 */
public class TcpGameExitSender extends TcpSenderBase {

	public TcpGameExitSender() {
		super(MsgDetail.CLIENT_SEND_NOTICE_OUT_FROM_ROOM_REQ, null);
	}
}

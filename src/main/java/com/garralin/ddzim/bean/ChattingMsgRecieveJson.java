package com.garralin.ddzim.bean;

/**
 * A chat line from the TCP server (text, or voice as VoiceDetail JSON in msg).
 */
public class ChattingMsgRecieveJson {
	public int from_uid;
	/**
	 * Boxed Long, so it can be null, like MsgDetail.msgTime.
	 */
	public Long create_time;
	public String msg;
}

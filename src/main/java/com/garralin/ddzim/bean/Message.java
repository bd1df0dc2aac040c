package com.garralin.ddzim.bean;

import com.garralin.ddzim.db.annotation.Id;
import com.garralin.ddzim.db.annotation.NoAutoIncrement;
import com.garralin.ddzim.db.annotation.Table;

/**
 * 会话: the latest message with one partner (MsgDetail.toMessage), one row per partner, which
 * saveOrUpdate overwrites.
 */
@Table(name = "Message")
public class Message {
	/**
	 * The partner (uid or room id), MsgDetail.msgChattingTo.
	 */
	@Id(column = "messageID")
	@NoAutoIncrement
	public int messageID;
	/**
	 * Boxed Long, so it can be null, like MsgDetail.msgTime.
	 */
	public Long messageTime;
	public int messageType;
	public String messageData;
}

package com.garralin.ddzim.bean;

public class NotifyOpenPersonalRedPacketReciveJson {
	public int cmd;
	/**
	 * Held as a long; RobedRedPacketList holds its create_time as a String.
	 */
	public long create_time;//创建时间
	public int from_uid;//发送人ID
	public int uid;//接受人uid
	public int red_id;//红包id
	public int watcher_id;//拆红包人
}

/*
 * Maps the offline-message reply: ret and desc, then data holding MsgList, with one
 * OffLineMsgDetail per pending message.
 */
package com.garralin.ddzim.bean;

import java.util.List;

/**
 *          离线消息返回包
 *	data(object):
 *	--MsgList(list)
 *	----msg_type(int):
 *	----from_uid(int):
 *	----uid(int):
 *	----reg(int,0-已读,1-未读,2-接受好友):
 *	----msg(str):
 *	----create_time(ll):
 */
public class OffLineMsgJson {
	public int ret;
	public String desc;
	public ListMessage data;
	public static class ListMessage {
		public List<OffLineMsgDetail> MsgList;
	}
	public static class OffLineMsgDetail {
		public int msg_type;
		public int reg;//0-已读,1-未读,2-接受好友
		public String msg;
		public Long create_time;
		public int from_uid;
		public int uid;
	}
}

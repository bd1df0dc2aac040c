/*
 * Receipt fields: command, user, message UUID, time and error text.
 */
package com.garralin.ddzim.bean;

//接受到消息的回执json
public class ReceiptJson {
	public long create_time;
	public int uid;
	public int cmd;
	public String msg_uuid;
	public String err_desc;//命令返回字符串
}

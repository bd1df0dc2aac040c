/*
 * Plain holder of ids, cmd and a long create_time, with no behavior.
 */
package com.garralin.ddzim.bean;

public class AddFriendReciveJson {
	public int uid;
	public int from_uid;
	public int cmd;
	public long create_time;
	public int watcher_id;	
}

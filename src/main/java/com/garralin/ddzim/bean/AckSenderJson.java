/*
 * Plain holder of three public ints: uid, cmd and watcher_id.
 */
package com.garralin.ddzim.bean;

public class AckSenderJson {
	public int uid;
	public int cmd;
	public int watcher_id;
	
}

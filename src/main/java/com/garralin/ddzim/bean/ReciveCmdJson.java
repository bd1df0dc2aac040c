package com.garralin.ddzim.bean;

//接受到消息的cmd值 用于判断信息类型
public class ReciveCmdJson {
	/**
	 * Holds only cmd; the rest of a message must be read with another class.
	 */
	public int cmd;
}

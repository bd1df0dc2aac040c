/*
 * Player reply with non-null defaults; clear restores them with a fresh UserInfo.
 */
package com.garralin.ddzim.bean;

public class PlayerInfo {
	public int ret = 0;  //返回是否成功
	public String desc = "";  //返回描述
	public UserInfo data = new UserInfo();  //用户信息
	
	//重置
	public void clear() {
		ret = 0;
		desc = "";
		data = new UserInfo();
	}
}

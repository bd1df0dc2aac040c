package com.garralin.ddzim.bean;

/**
 * Both amounts start at 0, and the award starts as not yet claimed.
 */
public class OnlineAwardInfo {
	public int money = 0;  //游戏币
	public int yuanbao = 0;  //元宝
	
	//是否已经领取过了 默认没有领取
	public boolean isGet = false;
}

/*
 * Pair of reward amounts, both zero until filled.
 */
package com.garralin.ddzim.bean;

public class PlayNRewardInfo {
	public int money = 0;  //获得游戏币
	public int reward = 0;  //赠送元宝
}

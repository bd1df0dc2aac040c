package com.garralin.ddzim.bean;

public class TreasureInfo {
	public int money = 0;	// 即将获得的铜币
	public int reward = 0;	// 即将获得的金币
	/**
	 * Type 1 goes with money, type 2 with reward.
	 */
	public int type = 0; 	// 1:铜币 2:金币
	public int coin = 0; 	// 还需要多少金币
	public String text = "";	// 描述
}

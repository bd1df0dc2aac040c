package com.garralin.ddzim.bean;

/**
 * 破产信息 (BrokeGet): the player's money and the rescue offer.
 */
public class BrokeInfo {
	public int money;
	public String broke_notice;
	public int broke_rmb;
}

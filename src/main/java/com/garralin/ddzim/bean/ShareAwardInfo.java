/*
 * Holds a share reward's added amount, money, share count and reward text. All four values are set
 * through the constructor, and each can later be replaced by its setter.
 */
package com.garralin.ddzim.bean;

public class ShareAwardInfo {

	private int add_money;
	private int money;
	private int share_times;
	private String reward_text;
	

	public ShareAwardInfo(int add_money, int money, int share_times,String reward_text) {
		this.add_money = add_money;
		this.money = money;
		this.share_times = share_times;
		this.reward_text = reward_text;
	}

	public int getAdd_money() {
		return add_money;
	}

	public void setAdd_money(int add_money) {
		this.add_money = add_money;
	}
	
	public int getMoney() {
		return money;
	}

	public void setMoney(int money) {
		this.money = money;
	}

	public int getShare_times() {
		return share_times;
	}
	
	public void setShare_times(int share_times) {
		this.share_times = share_times;
	}
	
	public String getReward_text() {
		return reward_text;
	}

	public void setReward_text(String reward_text) {
		this.reward_text = reward_text;
	}
	
	/**
	 * Renders every field in bracketed name=value form, e.g. ShareAwardInfo [add_money=5,money=20,
	 * share_times=1, reward_text=ok].
	 */
	@Override
	public String toString() {
		return "ShareAwardInfo [add_money=" + add_money + ",money=" + money + ", share_times="
				+ share_times + ", reward_text=" + reward_text + "]";
	}
	
	
}

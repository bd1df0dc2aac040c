package com.garralin.ddzim.bean;

public class ShopInfo {

	public int id = 0;  // 商品ID
	public String name = ""; // 商品名称
	public String level = ""; //等级
	/**
	 * rmb and money are strings while coin and give_money are ints; convert before doing
	 * arithmetic.
	 */
	public String rmb = ""; //充值RMB
	public String money = ""; //地方货币
	public int coin = 0; // 金币
	public int give_money = 0; // 赠送地方货币
	public String desc = ""; // 普通描述
	public int times = 0; // 充值次数
	public int continue_pay_notice = 0; // 是否继续充值1：是  0：否
	public int is_show = 0; // 是否显示1：是  0：否
	public int note_context = 0; // 短信套餐 0：无短信  1：有短信
	public String note_phone = ""; // 短信号码
	public String codeid = "";  // 短信code(一定要是字符串)
	public int pay_type = 0; // 0普通支付  1今日首冲   2首冲商品  3超级首冲  4活动1  5活动2  6活动3

}

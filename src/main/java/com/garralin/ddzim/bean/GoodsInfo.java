package com.garralin.ddzim.bean;

import java.io.Serializable;

/**
 * 商品: a shop item as the server lists it; Serializable as it is handed to PaySelectActivity.
 */
public class GoodsInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public int id;
	public String name;
	public String desc;
	public String pic; //图片地址
	public int rmb; //价格(元)
	public int money; //金币
	public int give_money; //赠送金币
	public int vip; //>3:VIP礼包
	public int pay_type;
	public String note_phone; //短信支付号码
	public int is_show; //0:不显示
	public int show_line; //1:显示分隔线
}

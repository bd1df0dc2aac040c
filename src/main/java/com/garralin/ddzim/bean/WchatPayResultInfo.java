package com.garralin.ddzim.bean;

/**
 * The WeChat order in progress: set when the order is placed, read by WXPayEntryActivity when
 * WeChat answers.
 */
public class WchatPayResultInfo {
	public static String orderid;
	public static int to_uid;
	public static int pay_type;
}

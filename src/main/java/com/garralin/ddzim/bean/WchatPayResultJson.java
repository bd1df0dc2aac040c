package com.garralin.ddzim.bean;

/**
 * The server's answer about a WeChat payment: the player's new balances and a text to show.
 */
public class WchatPayResultJson {
	public Data data;

	public static class Data {
		public String message;
		public String money;
		public String coin;
		public String rmb;
		public String countpayrmb;
		public String text;
	}
}

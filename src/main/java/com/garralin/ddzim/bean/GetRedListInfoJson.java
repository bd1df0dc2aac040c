/*
 * Holds the received red-packet list: data gives the total money and count, and get_list has one
 * redPacketList per packet with its sender, time, amount and open flag.
 */
package com.garralin.ddzim.bean;

import java.util.List;

/**
 * 收到的红包列表 (the received-list twin of SendRedListInfoJson).
 */
public class GetRedListInfoJson {

	public GetRedPacket data;
	public String desc;
	public String ret;

	public static class GetRedPacket {
		public int total_money;
		public int total_num;
		public List<redPacketList> get_list;
	}

	/**
	 * Element type of get_list.
	 */
	public static class redPacketList {
		public int id;
		public String from_name;
		public String update_time;
		public int money;
		public int is_open;
		public int type;
	}
}

/*
 * Holds sender details and totals in SentRedPacket, with individual records as a list of
 * sentRedPacketList in get_list. ret is a String here, unlike the int result codes in the other
 * response classes.
 */
package com.garralin.ddzim.bean;

import java.util.List;

public class SendRedListInfoJson {

	public SentRedPacket data;
	public String desc;
	public String ret;
	
	public static  class SentRedPacket {

		public String from_name;
		public int total_money;
		public int total_num;
		public String head_url;
		public List<sentRedPacketList> get_list;

	}

	public static  class sentRedPacketList {
		public int id;
		public int group_id;
		public String to_name;
		public String update_time;
		public int num;
		public int money;
		public int rob_num;
		public int type;
		public int is_open;
	}
}

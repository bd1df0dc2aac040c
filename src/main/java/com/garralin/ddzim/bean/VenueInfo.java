package com.garralin.ddzim.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 场馆(房间): a venue of the card game as the server lists it.
 */
public class VenueInfo {
	public int vid;
	public String name;
	public String desc;
	public String right_desc;
	public String ip;
	public int port;
	public int min_money; //准入下限
	public int max_money; //准入上限, 0:不限
	public int base_money; //底注
	public int room_rmb;
	public int room_good_id;
	public int bttn_good_id;
	public String bttn_content;
	public int is_show_bttn;
	public int is_show_icon;
	public String bttn_paypoint;
	public List<String> pic_webs = new ArrayList<String>();
}

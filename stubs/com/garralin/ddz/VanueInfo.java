/* Stand-in for the card game's venue description (com.garralin.ddz, an outside game SDK): it only holds
 * what the app hands over when it sends the player into a venue. */
package com.garralin.ddz;

import java.io.Serializable;

public class VanueInfo implements Serializable {
	public int[] money;
	public String ip;
	public int port;
	public int vid;
	public int base_money;
	public String name;
	public String desc;
	public int room_rmb;
	public int room_good_id;
	public int bttn_good_id;
	public String bttn_content;
	public int is_show_bttn;
	public int is_show_icon;
	public int type;
	public String bttn_paypoint;

	public VanueInfo(int[] money, String ip, int port, int vid, int base_money, String name, String desc,
			int room_rmb, int room_good_id, int bttn_good_id, String bttn_content, int is_show_bttn,
			int is_show_icon, int type, String bttn_paypoint) {
		this.money = money;
		this.ip = ip;
		this.port = port;
		this.vid = vid;
		this.base_money = base_money;
		this.name = name;
		this.desc = desc;
		this.room_rmb = room_rmb;
		this.room_good_id = room_good_id;
		this.bttn_good_id = bttn_good_id;
		this.bttn_content = bttn_content;
		this.is_show_bttn = is_show_bttn;
		this.is_show_icon = is_show_icon;
		this.type = type;
		this.bttn_paypoint = bttn_paypoint;
	}
}

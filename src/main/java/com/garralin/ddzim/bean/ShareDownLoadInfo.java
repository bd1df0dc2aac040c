/*
 * Bundles share link, icon and text with lists of download ads and open ads, their reward amounts,
 * and the fields cmd, msg, from_uid and task_id. The outer class and both nested ad classes
 * implement Serializable, because Java serialization of the outer object also writes the two ad
 * lists, and a non-serializable element would make writeObject fail.
 */
package com.garralin.ddzim.bean;

import java.io.Serializable;
import java.util.List;

public class ShareDownLoadInfo implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	public int uid;
	public String share_url;
	public String share_icon;
	public String share_content;
	public Long create_time;
	public String down_content;
	public String reward_content;
	
	public List<DownLoadAD> down_adv;
	public List<OpenAD> open_adv;
	
	public int cmd;
	public String msg;
	public int from_uid;
	public int task_id;
	
	public static class DownLoadAD implements Serializable{
		public int adv_id;
		public String adv_name;
		public String channel;
		public int state;
		public String version;
		public String describle;
		public String down_url;
		public double size;
		public String icon_url;
		public String packname;
		public int reward_money;
		public int reward_coin;
		
	}  

	
	/**
	 * Same fields as DownLoadAD plus open_url.
	 */
	public static class OpenAD implements Serializable{
		public int adv_id;
		public String adv_name;
		public String channel;
		public int state;
		public String version;
		public String describle;
		public String down_url;
		public String open_url;
		public double size;
		public String icon_url;
		public String packname;
		public int reward_money;
		public int reward_coin;
		
	}

}

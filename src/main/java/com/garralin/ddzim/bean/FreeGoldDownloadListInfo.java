/*
 * Holds the server's free-coin download list: data.list has one DownloadInfo per advertised app,
 * with its link, icon, size, package name and the coins or money it rewards.
 */
package com.garralin.ddzim.bean;

import java.util.List;

/**
 * 免费金币: the apps to download for a reward.
 */
public class FreeGoldDownloadListInfo {
	public Data data;

	public static class Data {
		public List<DownloadInfo> list;
		public int if_get_ad;
	}

	public static class DownloadInfo {
		public int ad_id;
		public String ad_name;
		public String describle;
		public String down_url;
		public double size; //Mb
		public String icon_url;
		public int reward_coin;
		public int reward_money;
		public String packname;
		public int ad_type;
		public int state;
	}
}

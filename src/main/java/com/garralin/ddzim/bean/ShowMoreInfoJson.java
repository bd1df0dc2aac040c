/*
 * Response carrying praise counts plus rank and reward strings for day, week and month, and a text
 * array, inside the loadMoreData payload.
 */
package com.garralin.ddzim.bean;

public class ShowMoreInfoJson {
	public int ret;
	public String desc;
	public loadMoreData data;
	
	public class loadMoreData {
		public int day_praise;
		public String day_rank;
		public String day_reward;
		public int month_praise;
		public String month_rank;
		public String month_reward;
		public String[] text;
		public int week_praise;
		public String week_rank;
		public String week_reward;
	}

}

package com.garralin.ddzim.bean;

import java.util.List;

public class PraiseRankInfojson {
	public String desc;
	public int ret;
	public DataInfo data;
	
    
	public static class DataInfo{
		public List<RankList> praise_list;
		public String compress_head_url;//被点赞人的头像
		public String date;//当前日期
		/**
		 * A String here, whereas RankList.rank is an int; convert one before comparing the two.
		 */
		public String rank;//玩家排名
		public int if_new;//是否是新手
		public int praise_num;//点赞数量
		public int uid;//点赞人的UID
		public int exists_next;//是否还有下一页数据，2：没有  1：有
		
		
		public static class RankList{
			public String compress_head_url;//被点赞人的头像
			public int rank;//玩家的排名
			public int uid;//被点赞人的UID
			public int praise_num;//点赞数量
			public String name;//被点赞人的名字
			public String reward;//点赞的奖励
		}
	}
}

/*
 * Holds the friends list answer, where data.friendslist has one FriendsInfo per friend.
 */
package com.garralin.ddzim.bean;

import com.garralin.ddzim.db.annotation.Id;
import com.garralin.ddzim.db.annotation.NoAutoIncrement;
import com.garralin.ddzim.db.annotation.Table;

import java.util.List;

/**
 * 好友列表; the friends are also kept in the database, one row per uid.
 */
public class FriendsListJson {
	public Data data;

	public static class Data {
		public List<FriendsInfo> friendslist;
	}

	/**
	 * FriendsInfo doubles as a database row keyed by fri_uid with no auto increment, so the key is
	 * always the uid the server sent and never one the database made up.
	 */
	@Table(name = "FriendsInfo")
	public static class FriendsInfo {
		@Id(column = "fri_uid")
		@NoAutoIncrement
		public int fri_uid;
		public String fri_name;
		public int fri_sex;
		public int fri_age;
		public int fri_height;
		public int fri_weight;
		public double fri_distance;
		public long fri_latelylogin;
		public int fri_monthly_income_typeid;
		public String fri_signature;
		public String fri_compress_head_url;
		public String fri_original_head_url;
		public int fri_vip;
		public int if_RZ;
	}
}

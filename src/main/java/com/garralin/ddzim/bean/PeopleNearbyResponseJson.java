/*
 * Maps a paged nearby-people reply, in which data carries exists_next and a list of player
 * summaries. PlayersBreifInfo doubles as a database table whose key is the server uid, stored as
 * given rather than generated.
 */
package com.garralin.ddzim.bean;

import com.garralin.ddzim.db.annotation.Id;
import com.garralin.ddzim.db.annotation.NoAutoIncrement;
import com.garralin.ddzim.db.annotation.Table;

import java.util.List;

public class PeopleNearbyResponseJson {
	public int ret; 
	public String desc;
	public ListData data;
	public static class ListData {
		public int exists_next;
		public List<PlayersBreifInfo> random_players;
	}
	@Table(name = "PlayersBreifInfo")
	public static class PlayersBreifInfo {
        public String name;
        @Id(column = "uid")
        @NoAutoIncrement
        public int uid;
        /**
         * Boxed Long, so a missing login time stays null rather than 0.
         */
        public Long latelylogin;
        public String signature;
        public int age;
        public int monthly_income_typeid;
        /**
         * Stays 0 when the reply leaves it out.
         */
        public float distance = 0;
        public String compress_head_url;
        public String gift_icon;
        public String stamp_icon;
        public String original_head_url;
        public int sex;

        //身高
        public int height;
        //体重
        public int weight;
        //vip状态 0:none 1:月卡 2: 季卡 3: 年卡
        public int vip;
        //实名认证字段： if_RZ:0-未认证 1-待审核 2-已认证 3-未通过 4-过期
        public int if_RZ; 
    }
}

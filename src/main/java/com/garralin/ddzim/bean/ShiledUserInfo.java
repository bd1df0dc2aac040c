/*
 * One blocked user's uid, name, compressed head URL, sex and creation time.
 */
package com.garralin.ddzim.bean;

public class ShiledUserInfo {
	
		public int black_uid;
		public String black_name;
		public String black_compress_head_url;
		public int black_sex;
		public Long black_create_time;

}

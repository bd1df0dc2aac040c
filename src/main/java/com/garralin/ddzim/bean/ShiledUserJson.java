/*
 * Response with a result code, description and a wrapper whose blacklist holds ShiledUserInfo
 * entries.
 */
package com.garralin.ddzim.bean;

import java.util.List;

public class ShiledUserJson {
	public int ret;
	public String desc;
	public ListShiledUser data;
	
	
	public static class ListShiledUser{
		public List<ShiledUserInfo> blacklist;
	}
	

}

package com.garralin.ddzim.bean;

/**
 * 游戏配置: switches of the home rows and the text, link and icon shared to WeChat/QQ.
 */
public class GameConfigInfo {
	public int show_webhot; //1:显示热门活动
	public int show_smallgame; //1:显示小游戏
	public int show_type_one; //1:显示
	public String jump_url; //分享链接
	public String script_text; //分享文字
	public String ico_url; //分享图标
}

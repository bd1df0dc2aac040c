/*
 * Plain settings holder; each boolean is false until it is set.
 */
package com.garralin.ddzim.bean;

public class AppConfig {

	public boolean enableVibrate;  //是否允许震动
	public boolean enableLocation; //是否允许定位
	public boolean enableNewMessage; //收到信息时是否允许显示提醒
	public boolean enableAudio; //是否允许声音提醒

}

/*
 * Holds version code, download URL, app name, force flag and message lines, defaulting to empty
 * strings or zero.
 */
package com.garralin.ddzim.bean;

public class UpdateInfo {
	
	public int message = 0;
	public String app = "";
	public String url = "";
	public int verCode = 0;
	public int money = 0; 
	public String imei = "";
	public int isForce = 0; // 0表示选择更新   1表示强制更新
	public String[] text;
}

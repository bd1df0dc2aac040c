package com.garralin.ddzim.bean;

//通知信息
public class NotificaInfo {
	/**
	 * Both fields stay null until assigned.
	 */
	public String notificaContion; //通知内容
	public String notificaImage; // 通知图片
}

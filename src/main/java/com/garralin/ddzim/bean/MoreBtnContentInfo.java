package com.garralin.ddzim.bean;

//关于更多界面按钮信息
public class MoreBtnContentInfo {
	/**
	 * Android resource ID of the image; 0 until assigned.
	 */
	public int imageViewID;	//图片资源ID
	public String textString;  //按钮上面字符
}

/*
 * Shares registration choices (sex, head image path, date JSON and name) between screens. All four
 * live in static fields, so any setter's value is seen by every caller.
 */
package com.garralin.ddzim.bean;

//记录注册左右之间的关系
public class RegistRequestBean {
	//判断男女、 头像路径、日期 
	private static boolean isSexMan; //根据这个值来判断这个默认男女图片
	private static String  headFilePath;
	private static String  dateStrJson; //根据所需的日期json来显示选择日历
	private static String nameStr; //用户名
	
	private static RegistRequestBean bean = null; //唯一的对象
	private RegistRequestBean() {
		
	}
	/**
	 * Synchronized so two threads cannot both see null and create separate instances; the getters
	 * and setters are not synchronized.
	 */
	public static synchronized RegistRequestBean getInstance() {
		if (bean==null) {
			bean = new RegistRequestBean();
		}
		return  bean;
	}
	
	
	public boolean getSex() {
		return isSexMan;
	}
	
	public String getHeadFilePath() {
		return headFilePath;
	}
	
	public String getDateStrJson() {
		return dateStrJson;
	}
	
	public void setSexMan(boolean isSexMan) {
		RegistRequestBean.isSexMan = isSexMan;
	}
	
	public void setHeadFilePath(String headFilePath) {
		RegistRequestBean.headFilePath = headFilePath;
	}
	
	public void setDateStrJson(String dateStrJson) {
		RegistRequestBean.dateStrJson = dateStrJson;
	}
	
	public String getNameStr() {
		return nameStr;
	}
	
	public void setNameStr(String nameStr) {
		RegistRequestBean.nameStr = nameStr;
	}
}

/*
 * Holds the values a registration form collects (sex, head image file path, birthday JSON string
 * and nickname) behind one lazily created instance. The fields are static, so every reference and
 * every setter share one set of values that stays until overwritten.
 */
package com.garralin.ddzim.bean;

/**
 * 记得注册成功要清空所有参数并且置空 避免影响下次注册
 * 
 */
public class RegistRequestParam {

	private static int sex; // 1：男 2：女
	private static String headFilePath; // 头像文件路径
	private static String dateStrJson; // 生日 json串
	private static String nameStr; //  昵称
	private static RegistRequestParam bean;

	/**
	 * Synchronized so concurrent first calls create only one instance; later calls return the same
	 * object.
	 */
	public static synchronized RegistRequestParam getInstance() {
		if (bean == null) {
			bean = new RegistRequestParam();
		}
		return bean;
	}
	private RegistRequestParam() {
	}
	public int getSex() {
		return sex;
	}
	public String getHeadFilePath() {
		return headFilePath;
	}
	public String getDateStrJson() {
		return dateStrJson;
	}
	
	public void setSexMan(int man) {
		sex = man;
	}
	public void setHeadFilePath(String headFilePath) {
		RegistRequestParam.headFilePath = headFilePath;
	}
	public void setDateStrJson(String dateStrJson) {
		RegistRequestParam.dateStrJson = dateStrJson;
	}
	public String getNameStr() {
		return nameStr;
	}
	public void setNameStr(String nameStr) {
		RegistRequestParam.nameStr = nameStr;
	}
}

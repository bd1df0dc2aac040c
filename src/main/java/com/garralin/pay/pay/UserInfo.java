/*
 * Holds a user's numeric uid, skey and extra info; the two-argument constructor sets otherInfo to
 * an empty string.
 */
package com.garralin.pay.pay;

public class UserInfo {
	public int uid = 0;
	public String skey = "";
	public String otherInfo = "";

	public UserInfo(int uid, String skey, String otherInfo) {
		this.uid = uid;
		this.skey = skey;
		this.otherInfo = otherInfo;
	}

	public UserInfo(int uid, String skey) {
		this.uid = uid;
		this.skey = skey;
		this.otherInfo = "";
	}
}

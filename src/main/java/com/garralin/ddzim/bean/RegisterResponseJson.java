/*
 * Carries a result code, description text and a UserInfo payload in public fields.
 */
package com.garralin.ddzim.bean;

public class RegisterResponseJson {
	
	public int ret; 
	public String desc; 
	public UserInfo data; 

}

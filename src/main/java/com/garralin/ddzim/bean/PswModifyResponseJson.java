/*
 * Bare password-change reply: only a return code and its description.
 */
package com.garralin.ddzim.bean;

public class PswModifyResponseJson {
	public String desc;
	public int ret;  //返回值
}

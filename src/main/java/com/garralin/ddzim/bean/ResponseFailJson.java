/*
 * Carries only a result code and its description text, with no payload field.
 */
package com.garralin.ddzim.bean;

public class ResponseFailJson {
	public int ret; //错误码(0为成功)
	public String desc; //内容
}

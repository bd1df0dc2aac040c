package com.garralin.ddzim.bean;

/**
 * 表情: its code in text ("\f013").
 */
public class FaceText {
	public String text;

	public FaceText(String text) {
		this.text = text;
	}
}

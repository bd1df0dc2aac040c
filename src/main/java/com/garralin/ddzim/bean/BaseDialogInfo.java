/*
 * Describes a dialog with a title, content lines and two buttons. The constructor leaves the title
 * null but creates empty contents and both button objects, so callers can fill them without null
 * checks.
 */
package com.garralin.ddzim.bean;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class BaseDialogInfo {
	// 标题
	public String title;
	// 内容
	public List<String> contents;
	// 左按钮点击事件对象
	public BtnInfo left;
	// 右按钮点击事件对象
	public BtnInfo right;

	public BaseDialogInfo() {
		this.title = null;
		this.contents = new ArrayList<String>();
		this.left = new BtnInfo();
		this.right = new BtnInfo();
	}

	public static class BtnInfo {
		public int res_id;
		public String res_text;
		public View.OnClickListener onClickListener;

		public BtnInfo() {
			this.res_id = 0;
			this.res_text = null;
			this.onClickListener = null;
		}
	}
}

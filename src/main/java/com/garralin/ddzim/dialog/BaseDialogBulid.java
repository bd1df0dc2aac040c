/*
 * Collects the contents and the left button into one BaseDialogInfo, and create hands that same
 * object to a new BaseDialog. Each setter returns this so calls can be chained.
 */
package com.garralin.ddzim.dialog;

import android.content.Context;
import android.view.View;

import com.garralin.ddzim.bean.BaseDialogInfo;

import java.util.List;

/**
 * BaseDialog的构造器：内容与按钮记在BaseDialogInfo里
 */
public class BaseDialogBulid {

	private Context context;
	private BaseDialogInfo info = new BaseDialogInfo();

	public BaseDialogBulid(Context context) {
		this.context = context;
	}

	/**
	 * 设置内容，每个字符串一行
	 */
	public BaseDialogBulid setContents(List<String> contents) {
		info.contents = contents;
		return this;
	}

	/**
	 * 设置左按钮
	 * @param res_id 按钮背景
	 * @param res_text 按钮文字
	 * @param onClickListener 点击事件
	 */
	public BaseDialogBulid setLeft(int res_id, String res_text, View.OnClickListener onClickListener) {
		info.left.res_id = res_id;
		info.left.res_text = res_text;
		info.left.onClickListener = onClickListener;
		return this;
	}

	/**
	 * Every dialog made here shares the builder's info, and BaseDialog only reads it in onCreate,
	 * so setter calls made later still change a dialog that has not been shown yet.
	 */
	public BaseDialog create() {
		return new BaseDialog(context, info);
	}
}

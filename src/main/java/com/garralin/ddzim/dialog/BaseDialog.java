/*
 * Shows a BaseDialogInfo, usually built by BaseDialogBulid, as a prompt. onCreate fills in the
 * title, adds one TextView per content string and sets up the left and right buttons through
 * initButton. Every button, close included, dismisses the dialog, and a button's own listener runs
 * after that.
 */
package com.garralin.ddzim.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garralin.ddzim.R;
import com.garralin.ddzim.bean.BaseDialogInfo;

/**
 * 提示弹框：标题、逐行的内容、左右两个按钮（没有文字的按钮不显示）和关闭按钮
 */
public class BaseDialog extends Dialog {

	private BaseDialogInfo info;

	public BaseDialog(Context context, BaseDialogInfo info) {
		super(context, R.style.dialog);
		this.info = info;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_prompt);
		// A null title leaves the layout's own title text in place.
		if (info.title != null) {
			((TextView) findViewById(R.id.dialog_prompt_title)).setText(info.title);
		}
		LinearLayout contentList = (LinearLayout) findViewById(R.id.dialog_content_list);
		// contents must be set before the dialog is shown; each string becomes its own line, and
		// an empty list leaves the area blank.
		for (String content : info.contents) {
			TextView tv = new TextView(getContext());
			tv.setText(content);
			contentList.addView(tv);
		}
		initButton((Button) findViewById(R.id.btn_yes), info.left);
		initButton((Button) findViewById(R.id.btn_no), info.right);
		findViewById(R.id.dialog_close_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	private void initButton(Button button, final BaseDialogInfo.BtnInfo btnInfo) {
		// A button with no text is hidden, so a dialog with only the left button set shows just
		// one button.
		if (btnInfo.res_text == null) {
			button.setVisibility(View.GONE);
			return;
		}
		button.setText(btnInfo.res_text);
		// res_id 0 keeps the background the layout gives the button.
		if (btnInfo.res_id != 0) {
			button.setBackgroundResource(btnInfo.res_id);
		}
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog is closed first and the caller's listener runs afterwards; a null
				// listener only closes it.
				dismiss();
				if (btnInfo.onClickListener != null) {
					btnInfo.onClickListener.onClick(v);
				}
			}
		});
	}
}

/*
 * Base screen class that adds helpers to hide or show the soft keyboard and to show a short toast.
 */
package com.garralin.ddzim.activity;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

/**
 * Activity基类：隐藏软键盘、显示Toast
 */
public class ActivityBase extends FragmentActivity {

	/**
	 * 隐藏软键盘
	 */
	public void hideSoftInputView() {
		InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// With nothing focused there is no window token to hide from, so the call is skipped.
		if (getCurrentFocus() != null) {
			manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * 让输入框获得焦点并弹出软键盘
	 */
	public void showSoftInputView(View view) {
		view.requestFocus();
		InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Focus is requested first so the view can take the input; SHOW_IMPLICIT is only a soft
		// request.
		manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
	}

	public void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}
}

/*
 * Shows the page named by the "web_url" intent extra in a ProgressWebView. The back label and the
 * hardware back key follow one rule: step back in the page history while possible, else close the
 * activity.
 */
package com.garralin.ddzim.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.garralin.ddzim.R;
import com.garralin.ddzim.view.ProgressWebView;

/**
 * 网页界面
 * 
 */
public class WebActivity extends Activity {

	// 返回
	private TextView tv_back;
	// 网页
	private ProgressWebView progressWebView;

	// 地址
	private String url;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_web);
		url = getIntent().getStringExtra("web_url");

		init();
	}

	private void init() {
		tv_back = (TextView) findViewById(R.id.tv_webActivity_back);
		tv_back.setText("返回");
		progressWebView = (ProgressWebView) findViewById(R.id.wv_webActivity);
		progressWebView.loadUrl(url);

	}

	/**
	 * Handles clicks by view id; only the back label does anything.
	 */
	public void viewClick(View v) {
		switch (v.getId()) {
		case R.id.tv_webActivity_back:
			goBack();
			break;
		default:
			break;

		}
	}

	// 网页回退
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 网页回退
			goBack();
			// Returning true consumes the key, so the default back handling never finishes the
			// activity while page history remains.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	// 网页回退
	public void goBack() {
		if (progressWebView.canGoBack()) {
			progressWebView.goBack();
		} else {
			finish();
		}
	}

}

/*
 * Shows a reward notice built from the intent extras and closes when the notice is tapped.
 */
package com.garralin.ddzim.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garralin.ddzim.R;

/**
 * 获得金币提示：显示调用者传来的 downcoin 文字（type 1 为签到奖励），点击关闭。
 */
public class ActivityDownCoin extends Activity {

	private TextView down_coin_text;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_down_coin);
		// A missing type reads as 0 and gets the generic title; only 1 gets the sign-in title.
		int type = getIntent().getIntExtra("type", 0);
		String downcoin = getIntent().getStringExtra("downcoin");
		TextView down_coin_title = (TextView) findViewById(R.id.down_coin_title);
		down_coin_title.setText(type == 1 ? "签到奖励" : "获得奖励");
		down_coin_text = (TextView) findViewById(R.id.down_coin_text);
		down_coin_text.setText(downcoin);
		// The whole layout acts as the close button.
		findViewById(R.id.down_coin_root).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}

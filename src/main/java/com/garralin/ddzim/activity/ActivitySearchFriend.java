/*
 * Parses the typed id and opens PlayInfoActivity for it; this screen looks nothing up itself.
 */
package com.garralin.ddzim.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.garralin.ddzim.R;
import com.garralin.ddzim.util.ToastUtil;

/**
 * 查找好友: a player id is typed in and that player's profile (PlayInfoActivity) is opened.
 */
public class ActivitySearchFriend extends Activity {
	private EditText et_user_id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_user);
		et_user_id = (EditText) findViewById(R.id.et_user_id);
		Button btn_search_user = (Button) findViewById(R.id.btn_search_user);
		btn_search_user.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int uid;
				try {
					// Spaces around the input are trimmed first. Empty input, letters, or a number
					// beyond the int range throw NumberFormatException and show a toast instead; "
					// 1024 " opens profile 1024.
					uid = Integer.parseInt(et_user_id.getText().toString().trim());
				} catch (NumberFormatException e) {
					ToastUtil.showToast(ActivitySearchFriend.this, "请输入正确的ID");
					return;
				}
				Intent intent = new Intent(ActivitySearchFriend.this, PlayInfoActivity.class);
				// Passed as an int extra named uid.
				intent.putExtra("uid", uid);
				startActivity(intent);
			}
		});
	}

	public void go_back(View view) {
		finish();
	}
}

/*
 * Registers a new player from a nickname, a gender choice and a birthday via
 * XHCApplication.register. The result arrives as the "BROADCAST_USER_LOGIN" broadcast. The next
 * button is disabled while waiting and re-enabled by the receiver, which either opens MainActivity
 * or shows err_desc.
 */
package com.garralin.ddzim.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import com.garralin.ddzim.R;
import com.garralin.ddzim.XHCApplication;
import com.garralin.ddzim.util.ToastUtil;

/**
 * 注册：昵称、性别、生日，注册成功后以新玩家登录并回到主界面。
 */
public class RegisterActivity extends Activity implements View.OnClickListener {

	private EditText edttxt_regist_nickName;
	private RadioButton imgbtn_regist_man;
	private EditText txt_regist_brith;
	private Button btn_regist1_next;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_regist_step1);
		edttxt_regist_nickName = (EditText) findViewById(R.id.edttxt_regist_nickName);
		imgbtn_regist_man = (RadioButton) findViewById(R.id.imgbtn_regist_man);
		txt_regist_brith = (EditText) findViewById(R.id.txt_regist_brith);
		btn_regist1_next = (Button) findViewById(R.id.btn_regist1_next);
		btn_regist1_next.setOnClickListener(this);
		// Registered here and removed in onDestroy; it is the same broadcast name the login screen
		// listens for.
		registerReceiver(broadcastReceiver, new IntentFilter("BROADCAST_USER_LOGIN"));
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(broadcastReceiver);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		// Only the nickname is required; the birthday is trimmed and passed even when empty, and
		// the last argument is always an empty string.
		String name = edttxt_regist_nickName.getText().toString().trim();
		if (name.equals("")) {
			ToastUtil.showToast(this, "请输入昵称");
			return;
		}
		btn_regist1_next.setEnabled(false);
		// 性别 1：男 2：女
		XHCApplication.getInstance().register(name, imgbtn_regist_man.isChecked() ? 1 : 2,
				txt_regist_brith.getText().toString().trim(), "");
	}

	private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			btn_regist1_next.setEnabled(true);
			if (intent.getBooleanExtra("ret", false)) {
				Intent main = new Intent(RegisterActivity.this, MainActivity.class);
				// If MainActivity is already in the task, CLEAR_TOP closes every activity above it
				// before it is shown.
				main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(main);
				finish();
			} else {
				ToastUtil.showToast(RegisterActivity.this, intent.getStringExtra("err_desc"));
			}
		}
	};
}

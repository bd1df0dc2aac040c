/*
 * Signs in with name and password through XHCApplication.login and learns the outcome from the
 * "BROADCAST_USER_LOGIN" broadcast. onClick checks the fields, stores the auto-login choice and
 * disables the button. The receiver re-enables the button and either opens MainActivity or shows
 * err_desc. It is registered in onCreate and removed in onDestroy, so a result still arrives while
 * the screen is in the background.
 */
package com.garralin.ddzim.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.garralin.ddzim.R;
import com.garralin.ddzim.XHCApplication;
import com.garralin.ddzim.util.ToastUtil;

/**
 * 手动登录：账号和密码登录（XHCApplication.login），成功进入主界面，失败提示服务器的原因并留在本页。
 */
public class LoginActivity extends Activity implements View.OnClickListener {

	private EditText edttxt_login_name;
	private EditText edttxt_login_password;
	private CheckBox chkb_login_autoLogin;
	private Button btn_login;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		edttxt_login_name = (EditText) findViewById(R.id.edttxt_login_name);
		edttxt_login_password = (EditText) findViewById(R.id.edttxt_login_password);
		chkb_login_autoLogin = (CheckBox) findViewById(R.id.chkb_login_autoLogin);
		btn_login = (Button) findViewById(R.id.btn_login);
		btn_login.setOnClickListener(this);
		findViewById(R.id.btn_login_toRegist).setOnClickListener(this);

		SharedPreferences preferences = XHCApplication.getInstance().getSharedPreferences();
		// The saved name is prefilled; auto-login defaults to checked when nothing is stored.
		edttxt_login_name.setText(preferences.getString(XHCApplication.USER_USER, ""));
		chkb_login_autoLogin.setChecked(preferences.getBoolean(XHCApplication.USER_AUTOLOGIN, true));

		registerReceiver(broadcastReceiver, new IntentFilter("BROADCAST_USER_LOGIN"));
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(broadcastReceiver);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_login:
			// The name is trimmed but the password is taken as typed, so surrounding spaces count
			// as part of it.
			String user = edttxt_login_name.getText().toString().trim();
			String password = edttxt_login_password.getText().toString();
			if (user.equals("") || password.equals("")) {
				ToastUtil.showToast(this, "请输入账号和密码");
				return;
			}
			// The choice is committed synchronously before login starts, whatever the outcome.
			XHCApplication.getInstance().getSharedPreferences().edit()
					.putBoolean(XHCApplication.USER_AUTOLOGIN, chkb_login_autoLogin.isChecked()).commit();
			// 等待登录结果时不能再点
			btn_login.setEnabled(false);
			XHCApplication.getInstance().login(user, password);
			break;
		case R.id.btn_login_toRegist:
			startActivity(new Intent(this, RegisterActivity.class));
			break;
		}
	}

	private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Re-enabled on either outcome, so a failed login can be retried.
			btn_login.setEnabled(true);
			if (intent.getBooleanExtra("ret", false)) {
				startActivity(new Intent(LoginActivity.this, MainActivity.class));
				finish();
			} else {
				ToastUtil.showToast(LoginActivity.this, intent.getStringExtra("err_desc"));
			}
		}
	};
}

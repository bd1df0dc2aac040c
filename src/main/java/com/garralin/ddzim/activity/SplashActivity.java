/*
 * Shows a loading screen while the app decides where to go at start. A user who is already logged
 * in goes straight to MainActivity. Otherwise the screen waits for a "BROADCAST_USER_LOGIN"
 * broadcast, whose boolean "ret" extra picks MainActivity or LoginActivity. Two timers on the
 * shared handler cover a broadcast that never comes: a 5-second one that acts only when
 * checkIsLogin found no login under way, and a 10-second one that opens LoginActivity if the
 * screen is still open. onDestroy unregisters the receiver and drops pending timers, so nothing
 * navigates after the activity is gone.
 */
package com.garralin.ddzim.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ProgressBar;

import com.garralin.ddzim.R;
import com.garralin.ddzim.XHCApplication;
import com.garralin.ddzim.util.ActivityUtil;
import com.garralin.ddzim.util.LogUtils;
import com.garralin.ddzim.util.ToastUtil;

/**
 * 欢迎界面
 * 
 */
public class SplashActivity extends Activity {

	// 登录进度条
	private ProgressBar progressbar;
	// 广播监听是否注册
	private boolean isRegisterBroadcast = false;
	// 是否在登录
	private boolean isLogining = false;
	// 是否自动登录
	private boolean isAutoLogin = false;

	/**
	 * Every delayed navigation below is posted on this handler, and all are removed in onDestroy.
	 */
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityUtil.addActivity(this, 20);

		setContentView(R.layout.activity_splash);
		progressbar = (ProgressBar) findViewById(R.id.progressbar);

		// 设置loading计时器
		shimmerTime();
		// 判断是否需要自动登录跳转
		if (XHCApplication.getInstance().isLogin()) {
			// On this path no receiver is registered and no 5-second timeout is posted; the
			// 10-second timer already posted is dropped in onDestroy.
			gotoMainPage();
			this.finish();
		} else {
			// 检测用户是否自动登录
			checkIsLogin();

			// 设置自动登录超时（5秒）
			handler.postDelayed(new Runnable() {

				@Override
				public void run() {
					// 没有在登录，自动登录，并且可以跳转
					if (!isLogining && isAutoLogin && !isFinishing()) {
						// Both branches open the same page, so the timeout acts exactly when no
						// login is under way and the activity is not finishing.
						gotoManualLoginPage();
					} else if (!isLogining && !isAutoLogin && !isFinishing()) {
						// 没有在登录，不是自动登录
						gotoManualLoginPage();
					}

				}
			}, 5000);

			// 注册监听广播
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction("BROADCAST_USER_LOGIN");
			registerReceiver(broadcastReceiver, intentFilter);
			// Recorded so that onDestroy unregisters only a receiver that was registered;
			// unregistering one that never was throws.
			isRegisterBroadcast = true;
		}
	}

	@Override
	protected void onDestroy() {
		// 取消监听
		if (isRegisterBroadcast) {
			unregisterReceiver(broadcastReceiver);
		}
		isRegisterBroadcast = false;
		handler.removeCallbacksAndMessages(null);
		ActivityUtil.removeActivity(this);
		super.onDestroy();

	}

	/**
	 * 跳转到主页面
	 */
	private void gotoMainPage() {
		// 跳转到主页面
		Intent intent = new Intent(SplashActivity.this, MainActivity.class);
		startActivity(intent);
		finish();
	}

	/**
	 * 跳转到手动登录页面
	 */
	private void gotoManualLoginPage() {
		Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
		startActivity(intent);
		finish();
	}

	/**
	 * 等待maxTime时间，如果界面仍未关闭则跳转到登录界面
	 */
	private void shimmerTime() {
		int maxTime = 10000;// 10秒
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {

				// Callbacks are cancelled only in onDestroy, so this check stops a second navigation
				// after finish.
				if (!isFinishing()) {
					gotoManualLoginPage();
				}

			}
		}, maxTime);

	}

	/**
	 * Leaving this empty means the back key never closes the splash screen; only navigation or the
	 * timers do.
	 */
	@Override
	public void onBackPressed() {
		// 屏蔽返回键，防止重复登录验证
	}

	/**
	 * 检测用户是否为自动登陆
	 */
	private void checkIsLogin() {
		SharedPreferences preferences = XHCApplication.getInstance().getSharedPreferences();
		String user_user = preferences.getString(XHCApplication.USER_USER, "");
		// Auto-login defaults to on when the preference was never stored.
		isAutoLogin = preferences.getBoolean(XHCApplication.USER_AUTOLOGIN, true);
		// isLogining ends false only when a user is saved and auto-login is off. An empty saved
		// user sets it true, so the 5-second timeout does nothing and the broadcast or the
		// 10-second fallback decides. Nothing in this class resets it.
		if (!user_user.equals("") && isAutoLogin) {
			// 自动登录，设置为自动登录
			isLogining = true;
		} else if (user_user.equals("")) {
			// 之前没有登录过
			isLogining = true;
		}
		LogUtils.i("isLogining = " + isLogining);
		LogUtils.i("isAutoLogin = " + isAutoLogin);
	}

	/**
	 * 登录结果广播监听
	 */
	private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("BROADCAST_USER_LOGIN")) {
				// A missing "ret" extra counts as failure.
				boolean success = intent.getBooleanExtra("ret", false);
				if (success) {
					gotoMainPage();
				} else {
					LogUtils.i("gotoLoginSelectionPage");
					String err_desc = intent.getStringExtra("err_desc");
					ToastUtil.showToast(SplashActivity.this, err_desc);
					// 跳转手动登陆
					gotoManualLoginPage();
				}
			}
		}
	};

}

package com.garralin.ddzim.util;

import android.app.Activity;
import android.os.SystemClock;
import android.view.KeyEvent;

/**
 * Back once: a toast; Back again within 2 seconds: the activity finishes.
 */
public class DoubleClickExitHelper {

	private static final long EXIT_INTERVAL = 2000;
	private final Activity activity;
	private long lastBackTime = -EXIT_INTERVAL;

	public DoubleClickExitHelper(Activity activity) {
		this.activity = activity;
	}

	/**
	 * @return true for Back (handled here), false for other keys
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return false;
		}
		long now = SystemClock.uptimeMillis();
		if (now - lastBackTime < EXIT_INTERVAL) {
			activity.finish();
		} else {
			lastBackTime = now;
			ToastUtil.showToast(activity, "再按一次退出程序");
		}
		return true;
	}
}

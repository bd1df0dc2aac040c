/*
 * Writes info and debug lines to the Android log under the tag "XHC".
 */
package com.garralin.ddzim.util;

import android.util.Log;

public class LogUtils {

	private static final String TAG = "XHC";

	public static void i(String msg) {
		Log.i(TAG, msg);
	}

	public static void d(String msg) {
		Log.d(TAG, msg);
	}
}

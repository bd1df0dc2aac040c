/*
 * Stores and reads int settings in the private preferences file "config"; readInt gives 0 for a
 * key that was never written.
 */
package com.garralin.ddzim.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferUtil {

	private static final String NAME = "config";

	/**
	 * The stored int of key, 0 when none is stored.
	 */
	public static int readInt(Context context, String key) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getInt(key, 0);
	}

	public static void writeInt(Context context, String key, int value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit();
		editor.putInt(key, value);
		// commit writes to disk before it returns, on the calling thread.
		editor.commit();
	}
}

package com.garralin.ddzim.util;

import android.content.Context;
import android.content.Intent;

public class IntentUtil {

	/**
	 * Starts the activity cls without extras.
	 */
	public static void justJump(Context context, Class<?> cls) {
		context.startActivity(new Intent(context, cls));
	}
}

package com.garralin.ddzim.activity;

import android.app.Activity;

/**
 * A waiting screen; Progress_Over_action is the broadcast that tells it the work is over
 * (NewEditDataActivity.SendProgressOverBroadcast). Nothing starts it.
 */
public class ProgressActivity extends Activity {
	public static String Progress_Over_action = "Progress_Over_action";
}

package com.garralin.ddzim.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Registry of the live activities: each adds itself when created and removes itself when destroyed.
 */
public class ActivityUtil {

	private static final List<Activity> activities = new ArrayList<Activity>();

	/**
	 * @param level the number the caller gives its screen (0 main, 5 edit data, 9/10 player and
	 *            game pages, 20 splash); the registry keeps the order of arrival only
	 */
	public static synchronized void addActivity(Activity activity, int level) {
		activities.remove(activity);
		activities.add(activity);
	}

	public static synchronized void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	/**
	 * The activity added last that is still registered, or null when none is.
	 */
	public static synchronized Activity getTop() {
		return activities.isEmpty() ? null : activities.get(activities.size() - 1);
	}
}

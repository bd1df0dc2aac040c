package com.garralin.ddzim.util;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;

/**
 * 百度定位: startLocate asks the location client for one fix and hands it to the callback.
 */
public class BaiduLocationUtil {

	public interface LocationCallback {
		/**
		 * @param isUpdateToServer true when the fix differs from the last one handed out (the first
		 *            fix included), so it is worth sending to the server
		 */
		void onUpdateLocation(BDLocation location, boolean isUpdateToServer);
	}

	private static BaiduLocationUtil instance;
	private final LocationClient locationClient;
	private LocationCallback callback;
	private BDLocation lastLocation;

	private BaiduLocationUtil(Context context) {
		locationClient = new LocationClient(context.getApplicationContext());
		locationClient.registerLocationListener(new BDLocationListener() {
			@Override
			public void onReceiveLocation(BDLocation location) {
				locationClient.stop();
				boolean changed = lastLocation == null || lastLocation.getLatitude() != location.getLatitude()
						|| lastLocation.getLongitude() != location.getLongitude();
				lastLocation = location;
				if (callback != null) {
					LocationCallback cb = callback;
					callback = null;
					cb.onUpdateLocation(location, changed);
				}
			}
		});
	}

	public static synchronized BaiduLocationUtil getInstance(Context context) {
		if (instance == null) {
			instance = new BaiduLocationUtil(context);
		}
		return instance;
	}

	/**
	 * Starts locating; the callback gets the fix once (a later startLocate replaces a waiting one).
	 */
	public void startLocate(LocationCallback callback) {
		this.callback = callback;
		locationClient.start();
	}
}

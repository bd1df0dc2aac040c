/*
 * Stand-in for the Baidu location SDK (not served by any registry). There is no positioning here:
 * after start() it hands its listeners one fix, on the main thread, taken from the system properties
 * "ddzim.latitude", "ddzim.longitude" and "ddzim.address" (the address only when set), by default
 * the fixed position 39.9087, 116.3975.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private boolean started;

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void start() {
		started = true;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (!started) {
					return;
				}
				BDLocation location = new BDLocation();
				location.setLatitude(Double.parseDouble(System.getProperty("ddzim.latitude", "39.9087")));
				location.setLongitude(Double.parseDouble(System.getProperty("ddzim.longitude", "116.3975")));
				location.setAddrStr(System.getProperty("ddzim.address"));
				for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
					listener.onReceiveLocation(location);
				}
			}
		});
	}

	public void stop() {
		started = false;
	}
}

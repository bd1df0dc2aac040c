/*
 * Builds the "Login" request, version "common". It sends user, password and, when a location is
 * given, coordinates and address as JSON, then passes the raw reply to the callback.
 */
package com.garralin.ddzim.http;

import com.baidu.location.BDLocation;
import com.google.gson.Gson;

public class HttpLogin extends HttpClientBase {
	private String user;
	private String password;
	private BDLocation bdLocation;
	private HttpCallback httpCallback;

	public HttpLogin(String user, String password, BDLocation location, HttpCallback callback) {
		this.user = user;
		this.password = password;
		bdLocation = location;
		httpCallback = callback;
	}

	@Override
	protected String getParamJson() {
		Gson gson = new Gson();
		LoginInfo info = new LoginInfo();
		info.user = user;
		info.password = password;
		// Without a location the coordinates are sent as 0. When there is no location, or the
		// location has no address, gpsaddress stays "default".
		if (bdLocation != null) {
			info.latitude = bdLocation.getLatitude();
			info.longitude = bdLocation.getLongitude();
			if (bdLocation.hasAddr()) {
				info.gpsaddress = bdLocation.getAddrStr();
			}
		} else {
			info.latitude = 0;
			info.longitude = 0;
		}
		return gson.toJson(info);
	}

	@Override
	protected String getAction() {
		return "Login";
	}

	@Override
	protected String getVer() {
		return "common";
	}

	@Override
	protected void onPostExecute(String result) {
		httpCallback.OnHttpComplete(result);
	}

	static class LoginInfo {
		public String user;
		public String password;
		public double latitude;
		public double longitude;
		/**
		 * Sent as is whenever no address string is set.
		 */
		public String gpsaddress = "default";
	}
}

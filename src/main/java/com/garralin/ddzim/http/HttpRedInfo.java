/*
 * Requests one red packet's details with action "RedInfo", version "red". It sends uid, to_uid and
 * id as JSON and passes the reply to the callback.
 */
package com.garralin.ddzim.http;

import com.google.gson.Gson;

public class HttpRedInfo extends HttpClientBase {

	private int uid;
	private int id;
	private HttpCallback callback;
	private int to_uid;

	/**
	 * Argument order is uid, callback, to_uid, id; id comes last even though it is a key like the
	 * others.
	 */
	public HttpRedInfo(int uid, HttpCallback callback, int to_uid, int id) {
		this.uid = uid;
		this.callback = callback;
		this.to_uid = to_uid;
		this.id = id;
	}

	@Override
	protected String getParamJson() {
		Gson gson = new Gson();
		RedPacketsInfoJson redInfoJson = new RedPacketsInfoJson();
		redInfoJson.uid = uid;
		redInfoJson.to_uid = to_uid;
		redInfoJson.id = id;
		return gson.toJson(redInfoJson);
	}

	@Override
	protected String getVer() {
		return "red";
	}

	@Override
	protected String getAction() {
		return "RedInfo";
	}

	@Override
	protected void onPostExecute(String result) {
		// No null check, so a callback is required.
		callback.OnHttpComplete(result);
	}

	public static class RedPacketsInfoJson {
		public int uid;
		public int to_uid;
		public int id;
	}
}

/*
 * Asks for a player's received gifts (action PlayerGift) with uid, type and list_id as JSON
 * parameters, and passes the raw reply string, unparsed, to the optional callback.
 */
package com.garralin.ddzim.http;

import com.google.gson.Gson;

/**
 * 玩家收到的礼物
 */
public class HttpGift extends HttpClientBase {
	private int uid;
	private int type;
	private int list_id;
	private HttpCallback httpCallback;

	public HttpGift(int uid, HttpCallback callback, int type, int list_id) {
		this.uid = uid;
		httpCallback = callback;
		this.type = type;
		this.list_id = list_id;
	}

	@Override
	protected String getParamJson() {
		GiftRequestJson requestJson = new GiftRequestJson();
		requestJson.uid = uid;
		requestJson.type = type;
		requestJson.list_id = list_id;
		return new Gson().toJson(requestJson);
	}

	@Override
	protected String getAction() {
		return "PlayerGift";
	}

	@Override
	protected void onPostExecute(String result) {
		// With no callback the reply is simply dropped.
		if (httpCallback != null) {
			httpCallback.OnHttpComplete(result);
		}
	}

	public static class GiftRequestJson {
		public int uid;
		public int type;
		public int list_id;
	}
}

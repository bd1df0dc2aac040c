/*
 * Asks the server to buy gift gift_id for uid as the "BuyGift" action and gives the reply
 * envelope, or "" on failure, to the callback.
 */
package com.garralin.ddzim.http;

import com.google.gson.Gson;

/**
 * 购买礼物: buys gift gift_id for uid, paid by the login user with the gift's cost.
 */
public class HttpBuyGift extends HttpClientBase {
	private int uid;
	private int gift_id;
	private HttpCallback httpCallback;

	public HttpBuyGift(int uid, int gift_id, HttpCallback callback) {
		this.uid = uid;
		this.gift_id = gift_id;
		httpCallback = callback;
	}

	@Override
	protected String getParamJson() {
		BuyGiftRequestJson requestJson = new BuyGiftRequestJson();
		requestJson.uid = uid;
		requestJson.gift_id = gift_id;
		return new Gson().toJson(requestJson);
	}

	@Override
	protected String getAction() {
		return "BuyGift";
	}

	@Override
	protected void onPostExecute(String result) {
		// The callback is called without a null check, so a callback must always be passed.
		httpCallback.OnHttpComplete(result);
	}

	public static class BuyGiftRequestJson {
		public int uid;
		public int gift_id;
	}
}

/*
 * Requests the free-coin download list as the "DownList" action, sending the given package names
 * as a JSON array. The reply envelope, or "", goes to the callback.
 */
package com.garralin.ddzim.http;

import com.google.gson.Gson;

import java.util.List;

/**
 * 免费金币下载列表, sent with the player's installed (non-system) packages
 */
public class HttpDownList extends HttpClientBase {
	private List<String> packnames;
	private HttpCallback httpCallback;

	public HttpDownList(List<String> packnames, HttpCallback callback) {
		this.packnames = packnames;
		httpCallback = callback;
	}

	@Override
	protected String getParamJson() {
		DownListRequestJson requestJson = new DownListRequestJson();
		// A null list is sent with no packnames field at all, since Gson leaves out nulls by
		// default.
		requestJson.packnames = packnames;
		return new Gson().toJson(requestJson);
	}

	@Override
	protected String getAction() {
		return "DownList";
	}

	@Override
	protected void onPostExecute(String result) {
		if (httpCallback != null) {
			httpCallback.OnHttpComplete(result);
		}
	}

	public static class DownListRequestJson {
		public List<String> packnames;
	}
}

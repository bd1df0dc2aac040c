/*
 * Fetches one post's details with the "GzoneGetMblogInfo" action and hands the reply envelope, or
 * "" on failure, to the callback.
 */
package com.garralin.ddzim.http;

import com.google.gson.Gson;
import com.garralin.ddzim.bean.TwitInfo;

/**
 * 获取一条生活圈动态的详情
 */
public class HttpGetTwitInfo extends HttpClientBase {
	private int Gzone_id;
	private HttpCallback httpCallback;

	public HttpGetTwitInfo(HttpCallback callback, int Gzone_id) {
		httpCallback = callback;
		this.Gzone_id = Gzone_id;
	}

	@Override
	protected String getParamJson() {
		GetTwitInfoRequestJson requestJson = new GetTwitInfoRequestJson();
		requestJson.Gzone_id = Gzone_id;
		return new Gson().toJson(requestJson);
	}

	@Override
	protected String getAction() {
		return "GzoneGetMblogInfo";
	}

	@Override
	protected void onPostExecute(String result) {
		if (httpCallback != null) {
			httpCallback.OnHttpComplete(result);
		}
	}

	public static class GetTwitInfoRequestJson {
		public int Gzone_id;
	}

	public static class Data {
		public TwitInfo GZoneArray;
	}

	/**
	 * A caller parses the whole envelope into this; data.GZoneArray is then a single TwitInfo, not
	 * a list.
	 */
	public static class GetTwitInfoResponseJson {
		public int ret;
		public Data data;
		public String desc;
	}
}

/*
 * Deletes post Gzone_id through the "GzoneDeleteMblog" action and hands the reply envelope, or ""
 * on failure, to the callback if there is one.
 */
package com.garralin.ddzim.http;

import com.google.gson.Gson;

/**
 * 删除自己的生活圈动态
 */
public class HttpDeleteTwit extends HttpClientBase {
	private int Gzone_id;
	private HttpCallback httpCallback;

	public HttpDeleteTwit(int Gzone_id, HttpCallback callback) {
		this.Gzone_id = Gzone_id;
		httpCallback = callback;
	}

	@Override
	protected String getParamJson() {
		DeleteTwitRequestJson requestJson = new DeleteTwitRequestJson();
		requestJson.Gzone_id = Gzone_id;
		return new Gson().toJson(requestJson);
	}

	@Override
	protected String getAction() {
		return "GzoneDeleteMblog";
	}

	@Override
	protected void onPostExecute(String result) {
		if (httpCallback != null) {
			httpCallback.OnHttpComplete(result);
		}
	}

	public static class DeleteTwitRequestJson {
		public int Gzone_id;
	}

	/**
	 * Shape of the reply's data, carrying the deleted post's id.
	 */
	public static class DeleteTwitResponseJson {
		public int Gzone_id;
	}
}

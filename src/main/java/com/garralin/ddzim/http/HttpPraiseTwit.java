/*
 * Praises one circle post with action "GzonePraiseMblog", sending the post id and a target uid.
 * The nested classes give the request body and the reply envelope: ret, desc, and praise and
 * comment counts in data.
 */
package com.garralin.ddzim.http;

import com.google.gson.Gson;

public class HttpPraiseTwit extends HttpClientBase {
	private int twit_id;// 朋友圈的id
	private int to_uid;
	private HttpCallback httpCallback;

	public HttpPraiseTwit(HttpCallback callback, int twit_id, int to_uid) {
		httpCallback = callback;
		this.twit_id = twit_id;
		this.to_uid = to_uid;
	}

	@Override
	protected String getParamJson() {
		PraiseTwitRequestJson praiseTwitRequestJson = new PraiseTwitRequestJson();
		// The ids are renamed on the wire: to_uid becomes comment_to_uid and twit_id becomes
		// Gzone_id.
		praiseTwitRequestJson.comment_to_uid = to_uid;
		praiseTwitRequestJson.Gzone_id = twit_id;
		Gson gson = new Gson();
		return gson.toJson(praiseTwitRequestJson);
	}

	@Override
	protected String getAction() {
		return "GzonePraiseMblog";
	}

	@Override
	protected void onPostExecute(String result) {
		// A null callback is allowed; the result is then dropped.
		if (httpCallback != null) {
			httpCallback.OnHttpComplete(result);
		}

	}

	public static class PraiseTwitRequestJson {
		public int comment_to_uid;
		public int Gzone_id;
	}

	public static class Data {
		public int uid_of_praiser;
		public int praise_num;
		public int comment_num;
		public int praise_del_money;
	}

	public static class PraiseTwitResponseJson {
		public int ret;
		public Data data;
		public String desc;
	}
}

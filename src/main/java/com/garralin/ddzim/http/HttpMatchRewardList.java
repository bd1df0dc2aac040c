/*
 * Requests the reward list for one venue, qihao and date, using action "MatchRewardList" and
 * version "ddz". The raw reply goes to the callback.
 */
package com.garralin.ddzim.http;

import com.google.gson.Gson;

public class HttpMatchRewardList extends HttpClientBase {
	HttpCallback httpCallback;
	int vid, qihao;
	String date;

	public HttpMatchRewardList(HttpCallback callback, int vid, int qihao, String date) {
		this.vid = vid;
		this.httpCallback = callback;
		this.qihao = qihao;
		this.date = date;
	}

	@Override
	protected String getParamJson() {
		Gson gson = new Gson();
		MatchRewardListJson json = new MatchRewardListJson();
		// The vid argument goes out under the key "venue_id"; the other keys match the field
		// names.
		json.venue_id = vid;
		json.qihao = qihao;
		json.date = date;
		return gson.toJson(json);
	}

	@Override
	protected String getVer() {
		return "ddz";
	}

	@Override
	protected String getAction() {
		return "MatchRewardList";
	}

	@Override
	protected void onPostExecute(String result) {
		// No null check here, so a callback must be supplied.
		httpCallback.OnHttpComplete(result);
	}

	public static class MatchRewardListJson {
		public int venue_id;
		public int qihao;
		public String date;
	}

}

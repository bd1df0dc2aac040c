/*
 * Requests a praise ranking for action "Praise_Rank", version "gq". It sends date, praise_type,
 * push_count and push_type as JSON and passes the raw reply to the callback.
 */
package com.garralin.ddzim.http;

import com.google.gson.Gson;

public class HttpPraiseRank extends HttpClientBase {
	private String date;
	private int praise_type;
	private int push_count;
	private HttpCallback callback;
	private int push_type;

	public HttpPraiseRank(HttpCallback callback, String date, int praise_type,
			int push_count, int push_type) {
		this.callback = callback;
		this.date = date;
		this.praise_type = praise_type;
		this.push_count = push_count;
		this.push_type = push_type;
	}

	@Override
	protected String getVer() {
		return "gq";
	}

	@Override
	protected String getParamJson() {
		Gson gson = new Gson();
		PraiseRankParamJson param = new PraiseRankParamJson();
		param.date = date;
		param.praise_type = praise_type;
		param.push_count = push_count;
		param.push_type = push_type;
		return gson.toJson(param);
	}

	@Override
	protected String getAction() {
		return "Praise_Rank";
	}

	@Override
	protected void onPostExecute(String result) {
		// Called without a null check, so the constructor must receive a callback.
		callback.OnHttpComplete(result);
	}

	/**
	 * Gson takes these field names as the JSON keys, so renaming one changes the request.
	 */
	public static class PraiseRankParamJson {
		public String date;
		public int praise_type;
		public int push_count;
		public int push_type;
	}

}

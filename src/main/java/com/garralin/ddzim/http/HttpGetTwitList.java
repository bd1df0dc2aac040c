/*
 * Fetches one page of posts through "GzoneGetMblogList": uid chooses whose posts and push_count
 * which page, counted from 0 as TwitPager sends it. The callback gets the reply envelope, or "" on
 * failure.
 */
package com.garralin.ddzim.http;

import com.garralin.ddzim.bean.TwitInfo;
import com.google.gson.Gson;

import java.util.List;

/**
 * 动态列表: 一页动态, uid 为 0 时是所有人的, 否则只是该玩家的
 */
public class HttpGetTwitList extends HttpClientBase {

	private HttpCallback httpCallback;
	private int uid;
	private int push_count;

	public HttpGetTwitList(HttpCallback callback, int uid, int push_count) {
		httpCallback = callback;
		this.uid = uid;
		this.push_count = push_count;
	}

	@Override
	protected String getParamJson() {
		Gson gson = new Gson();
		TwitListRequestJson twitListRequestJson = new TwitListRequestJson();
		twitListRequestJson.uid = uid;
		twitListRequestJson.push_count = push_count;
		return gson.toJson(twitListRequestJson);
	}

	@Override
	protected String getAction() {
		return "GzoneGetMblogList";
	}

	@Override
	protected void onPostExecute(String result) {
		if (httpCallback != null) {
			httpCallback.OnHttpComplete(result);
		}
	}

	public static class TwitListRequestJson {
		public int uid;
		public int push_count;
	}

	/**
	 * The reply's data: GZoneArray holds the page's posts, and TwitPager treats exists_next == 1
	 * as a sign that another page exists.
	 */
	public static class TwitList {
		public int exists_next;
		public List<TwitInfo> GZoneArray;
	}
}

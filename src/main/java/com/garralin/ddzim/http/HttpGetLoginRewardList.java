/*
 * Reads or claims the daily sign-in reward through the "GetLoginRewardList" action, with type as
 * the only param, and passes the reply envelope or "" to the callback.
 */
package com.garralin.ddzim.http;

import com.google.gson.Gson;

import java.util.List;

/**
 * 每日签到: type 1 reads the sign-in state, type 0 claims today's reward.
 */
public class HttpGetLoginRewardList extends HttpClientBase {
	private HttpCallback httpCallback;
	private int type;

	public HttpGetLoginRewardList(HttpCallback callback, int type) {
		httpCallback = callback;
		this.type = type;
	}

	@Override
	protected String getParamJson() {
		LoginRewardRequestJson requestJson = new LoginRewardRequestJson();
		requestJson.type = type;
		return new Gson().toJson(requestJson);
	}

	@Override
	protected String getAction() {
		return "GetLoginRewardList";
	}

	@Override
	protected void onPostExecute(String result) {
		if (httpCallback != null) {
			httpCallback.OnHttpComplete(result);
		}
	}

	public static class LoginRewardRequestJson {
		public int type;
	}

	/**
	 * Shape of the reply's data for callers to parse into. Field names, sign_in_dats included,
	 * must match the server's.
	 */
	public static class SignInInfo {
		public List<String> reward_list; // 7天的奖励
		public int sign_in_dats; // 已连续签到天数
		public int is_get; // 0: 今日奖励尚未领取
		public String text; // 领取结果
	}
}

/*
 * Sends a reward claim for action "PraiseGetReward", version "ddz". The JSON carries task, task_id
 * and the get_reward flag; the reply goes to the callback if one was given.
 */
package com.garralin.ddzim.http;

import com.google.gson.Gson;

public class HttpPraiseGetReward extends HttpClientBase {
	private int task;
	private int task_id;
	private int get_reward;
	private HttpCallback httpCallback;

	public HttpPraiseGetReward(HttpCallback callback, int task, int task_id, int get_reward_flag) {
		httpCallback = callback;
		this.task = task;
		this.task_id = task_id;
		// The get_reward_flag argument is sent under the key "get_reward".
		get_reward = get_reward_flag;
	}

	@Override
	protected String getParamJson() {
		Gson gson = new Gson();
		PraiseGetRewardJson json = new PraiseGetRewardJson();
		json.task = task;
		json.task_id = task_id;
		json.get_reward = get_reward;
		return gson.toJson(json);
	}

	@Override
	protected String getAction() {
		return "PraiseGetReward";
	}

	@Override
	protected void onPostExecute(String result) {
		// A null callback is allowed; the result is then dropped.
		if (httpCallback != null) {
			httpCallback.OnHttpComplete(result);
		}
	}

	@Override
	protected String getVer() {
		return "ddz";
	}

	public static class PraiseGetRewardJson {
		public int task;
		public int task_id;
		public int get_reward;
	}
}

/*
 * Sends an ad or task step to the server as the "AdGetReward" action and passes the reply
 * envelope, or "" on failure, to the callback when one is given.
 */
package com.garralin.ddzim.http;

import com.google.gson.Gson;

/**
 * Reports a step of an ad or task (0 download started, 1 downloaded or shared, 2 installed,
 * 3 opened, 4 claim the reward) to the server.
 */
public class HttpAdGetReward extends HttpClientBase {
	private int adv_id;
	private int step;
	private int task_id;
	private int flag;
	private HttpCallback httpCallback;

	public HttpAdGetReward(int adv_id, int step, int task_id, int flag,
			HttpCallback callback) {
		this.adv_id = adv_id;
		this.step = step;
		this.task_id = task_id;
		this.flag = flag;
		httpCallback = callback;
	}

	@Override
	protected String getParamJson() {
		AdGetRewardRequestJson requestJson = new AdGetRewardRequestJson();
		requestJson.adv_id = adv_id;
		requestJson.step = step;
		requestJson.task_id = task_id;
		requestJson.flag = flag;
		return new Gson().toJson(requestJson);
	}

	@Override
	protected String getAction() {
		return "AdGetReward";
	}

	@Override
	protected void onPostExecute(String result) {
		if (httpCallback != null) {
			httpCallback.OnHttpComplete(result);
		}
	}

	/**
	 * Gson writes these fields under their own names, so renaming one changes the request the
	 * server receives.
	 */
	public static class AdGetRewardRequestJson {
		public int adv_id;
		public int step;
		public int task_id;
		public int flag;
	}

	/**
	 * Fields that callers may parse the reply's data into; nothing in this class reads them.
	 */
	public static class AdGetRewardResponsetJson {
		public int add_money;
		public int add_coin;
		public int if_show;
	}
}

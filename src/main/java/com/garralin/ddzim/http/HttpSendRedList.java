/*
 * Requests a red packet list for a uid with action "SendRedList", version "red". It sends uid and
 * push_count as JSON and passes the reply to the callback.
 */
package com.garralin.ddzim.http;

import com.google.gson.Gson;

public class HttpSendRedList extends HttpClientBase {

	private int uid;
	private int push_count;
	private HttpCallback callback;

	public HttpSendRedList(HttpCallback callback, int uid, int push_count) {
		this.callback = callback;
		this.uid = uid;
		this.push_count = push_count;
	}

	@Override
	protected String getParamJson() {
		Gson gson = new Gson();
		SendRedListJson sendRedListJson = new SendRedListJson();
		sendRedListJson.uid = uid;
		sendRedListJson.push_count = push_count;
		return gson.toJson(sendRedListJson);
	}

	@Override
	protected String getAction() {
		return "SendRedList";
	}

	@Override
	protected String getVer() {
		return "red";
	}

	@Override
	protected void onPostExecute(String result) {
		// No null check, so a callback must be given.
		callback.OnHttpComplete(result);
	}

	public static class SendRedListJson {
		public int uid;
		public int push_count;
	}

}

/*
 * Asks for the friend list as the "FriendList" action with an empty param object; the callback
 * gets the reply envelope or "".
 */
package com.garralin.ddzim.http;

/**
 * 好友列表
 */
public class HttpFriendList extends HttpClientBase {
	private HttpCallback httpCallback;

	public HttpFriendList(HttpCallback callback) {
		httpCallback = callback;
	}

	@Override
	protected String getParamJson() {
		return "{}";
	}

	@Override
	protected String getAction() {
		return "FriendList";
	}

	@Override
	protected void onPostExecute(String result) {
		if (httpCallback != null) {
			httpCallback.OnHttpComplete(result);
		}
	}
}

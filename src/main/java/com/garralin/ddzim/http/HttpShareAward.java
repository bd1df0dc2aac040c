/*
 * Reports a share with action "ShareWap", sending share_type, article_id and ip as JSON. Only a
 * non-null reply is passed to the callback.
 */
package com.garralin.ddzim.http;

import com.google.gson.Gson;

public class HttpShareAward extends HttpClientBase {

	private int share_type;
	private int article_id;
	private String ip;
	private HttpCallback httpCallback;

	public HttpShareAward(int share_type, int article_id, String ip,
			HttpCallback httpCallback) {
		this.share_type = share_type;
		this.article_id = article_id;
		this.ip = ip;
		this.httpCallback = httpCallback;
	}

	@Override
	protected String getParamJson() {
		Gson gson = new Gson();
		AwardRequestInfo info = new AwardRequestInfo(share_type, article_id, ip);
		return gson.toJson(info);
	}

	@Override
	protected String getAction() {
		return "ShareWap";
	}

	@Override
	protected void onPostExecute(String result) {
		// A null result stops here, so the callback is never called for it.
		if (result != null) {
			httpCallback.OnHttpComplete(result);
		}
	}

	/**
	 * The fields are package-private, but Gson reads them by reflection and sends them under these
	 * names.
	 */
	public class AwardRequestInfo {
		int share_type;
		int article_id;
		String ip;

		public AwardRequestInfo(int share_type, int article_id, String ip) {
			super();
			this.share_type = share_type;
			this.article_id = article_id;
			this.ip = ip;
		}
	}
}

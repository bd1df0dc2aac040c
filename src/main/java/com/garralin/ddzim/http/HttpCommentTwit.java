/*
 * Posts a comment on post Gzone_id as the "GzoneComment" action, sending comment_to_uid and the
 * text. The callback gets the reply envelope, or "" on failure, and the response classes give the
 * shape a caller can parse it into.
 */
package com.garralin.ddzim.http;

import com.google.gson.Gson;

/**
 * 评论生活圈动态
 */
public class HttpCommentTwit extends HttpClientBase {
	private int Gzone_id;
	private int comment_to_uid;
	private String comment_content;
	private HttpCallback httpCallback;

	public HttpCommentTwit(HttpCallback callback, int Gzone_id,
			int comment_to_uid, String comment_content) {
		httpCallback = callback;
		this.Gzone_id = Gzone_id;
		this.comment_to_uid = comment_to_uid;
		this.comment_content = comment_content;
	}

	@Override
	protected String getParamJson() {
		CommentTwitRequestJson requestJson = new CommentTwitRequestJson();
		requestJson.Gzone_id = Gzone_id;
		requestJson.comment_to_uid = comment_to_uid;
		requestJson.comment_content = comment_content;
		return new Gson().toJson(requestJson);
	}

	@Override
	protected String getAction() {
		return "GzoneComment";
	}

	@Override
	protected void onPostExecute(String result) {
		if (httpCallback != null) {
			httpCallback.OnHttpComplete(result);
		}
	}

	/**
	 * Field names are sent exactly as written, Gzone_id included, so they must match what the
	 * server reads.
	 */
	public static class CommentTwitRequestJson {
		public int Gzone_id;
		public int comment_to_uid;
		public String comment_content;
	}

	/**
	 * The reply's data: the new reply's id and the comment text.
	 */
	public static class Data {
		public int reply_id;
		public String comment_content;
	}

	public static class CommentTwitResponseJson {
		public int ret;
		public Data data;
		public String desc;
	}
}

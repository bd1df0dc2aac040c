/*
 * Posts a reply on a circle post with action "GzoneReply". It sends post id, target uid, text and
 * reply_id as JSON. The nested classes describe the request and the ret/data/desc reply; the
 * result goes to the callback only when one exists.
 */
package com.garralin.ddzim.http;

import com.google.gson.Gson;

public class HttpReplyComment extends HttpClientBase {
	private int Gzone_id;
	private int comment_to_uid;
	private String comment_content;
	private int reply_id;
	private HttpCallback httpCallback;

	public HttpReplyComment(int Gzone_id, int comment_to_uid,
			String comment_content, int replyId, HttpCallback callback) {
		this.Gzone_id = Gzone_id;
		this.comment_to_uid = comment_to_uid;
		this.comment_content = comment_content;
		// The replyId argument is sent under the key "reply_id".
		reply_id = replyId;
		httpCallback = callback;
	}

	@Override
	protected String getParamJson() {
		Gson gson = new Gson();
		ReplyCommentRequestJson replyCommentRequestJson = new ReplyCommentRequestJson();
		replyCommentRequestJson.comment_content = comment_content;
		replyCommentRequestJson.comment_to_uid = comment_to_uid;
		replyCommentRequestJson.Gzone_id = Gzone_id;
		replyCommentRequestJson.reply_id = reply_id;
		return gson.toJson(replyCommentRequestJson);
	}

	@Override
	protected String getAction() {
		return "GzoneReply";
	}

	@Override
	protected void onPostExecute(String result) {
		// A null callback is allowed; the result is then dropped.
		if (httpCallback != null) {
			httpCallback.OnHttpComplete(result);
		}

	}

	public static class ReplyCommentRequestJson {
		public int comment_to_uid;
		public String comment_content;
		public int Gzone_id;
		public int reply_id;
	}

	public static class Data {
		/**
		 * The reply key is GZone_id with a capital Z, while the request sends Gzone_id. Gson
		 * matches names by exact case, so the two are separate keys.
		 */
		public int GZone_id;
		public String comment_content;
		public String comment_to_name;
		public int comment_to_uid;
		public int comment_time;
		public int reply_id;
	}

	public static class ReplyCommentResponseJson {
		public int ret;
		public Data data;
		public String desc;
	}
}

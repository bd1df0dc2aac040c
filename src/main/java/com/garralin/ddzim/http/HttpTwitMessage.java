/*
 * Data holders that Gson fills from reply JSON. Each field name must match its JSON key exactly,
 * or that value stays at its default. Only getters exist, so the objects are read-only once
 * parsed.
 */
package com.garralin.ddzim.http;

import java.util.List;

/**
 * Rows of the "related to me" list (HttpCommentMeMesList): one of my posts and the comment or
 * praise someone gave it.
 */
public class HttpTwitMessage {

	public static class GZone_MyBlog {
		/**
		 * Holds a single CommenArray object, not a list.
		 */
		private CommenArray commen_array;
		private int have_picture; // 1 表示动态带图片
		private List<PictureUrl> picture_url_array;
		private String textContent;
		private int GZone_id; // 动态id

		public int getGZone_id() {
			return GZone_id;
		}

		public CommenArray getCommen_array() {
			return commen_array;
		}

		public int getHave_picture() {
			return have_picture;
		}

		public List<PictureUrl> getPicture_url_array() {
			return picture_url_array;
		}

		public String getTextContent() {
			return textContent;
		}
	}

	public static class CommenArray {
		private String name;
		private int comment_or_praise; // 2 评论, 其他 赞
		private String comment_content;
		private String head_url;
		private long create_time;
		private int comment_by_uid;

		public String getName() {
			return name;
		}

		public int getComment_or_praise() {
			return comment_or_praise;
		}

		public String getComment_content() {
			return comment_content;
		}

		public String getHead_url() {
			return head_url;
		}

		public long getCreate_time() {
			return create_time;
		}

		public int getComment_by_uid() {
			return comment_by_uid;
		}
	}

	/**
	 * Only the compressed URL is read; any other keys of a picture object are ignored by Gson.
	 */
	public static class PictureUrl {
		private String compress_picture_url;

		public String getCompress_picture_url() {
			return compress_picture_url;
		}
	}
}

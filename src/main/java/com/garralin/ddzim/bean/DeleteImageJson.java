package com.garralin.ddzim.bean;

public class DeleteImageJson {

	public int ret;
	public String desc;
	public DeleteImageData data;

	/**
	 * The head URLs after the deletion (they change when the head photo was deleted).
	 */
	public class DeleteImageData {
		public String compress_head_url;
		public String original_head_url;
	}
}

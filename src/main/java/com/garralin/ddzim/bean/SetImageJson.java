/*
 * Response with a result code and the new image's id plus its original and compressed head URLs.
 */
package com.garralin.ddzim.bean;

public class SetImageJson {
	
	public int ret;
	public String desc;
	public SetImageData data;
	public class SetImageData{
		public int imageid;
		public String original_head_url;
		public String compress_head_url;
	}
	
	
}

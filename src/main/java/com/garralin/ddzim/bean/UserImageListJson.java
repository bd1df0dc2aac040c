/*
 * Response listing a user's images by id and two URLs; is_head is an Integer, so it can be null
 * where an int could not. The UserImageListData constructor starts images empty rather than null.
 */
package com.garralin.ddzim.bean;

import java.util.ArrayList;
import java.util.List;

public class UserImageListJson {
	public int ret;
	public String desc;
	public UserImageListData data;
	public class UserImageListData{
		public int uid;
		public List<ImageListItem> images;
		public UserImageListData(){
			images = new ArrayList<ImageListItem>(); 
		}
	}
	public class ImageListItem{
		public int imageid;
		public String original_image_url;
		public String compress_image_url;
		public Integer is_head;
	}
}

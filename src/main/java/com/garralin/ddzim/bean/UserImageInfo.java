/*
 * Table row for one image, keyed by imageid, which is marked NoAutoIncrement, so the id comes from
 * the object rather than from the database. uid ties the image to its owner, and the two URLs give
 * the original and compressed versions. The fields are public and also exposed through getters and
 * setters.
 */
package com.garralin.ddzim.bean;

import com.garralin.ddzim.db.annotation.Id;
import com.garralin.ddzim.db.annotation.NoAutoIncrement;
import com.garralin.ddzim.db.annotation.Table;

/**
 * 用于record 我的图片 或者 对方的图片
 */
@Table(name="UserImageInfo")
public class UserImageInfo {
	
	@Id(column="imageid")
	@NoAutoIncrement
	public int imageid ;
	public int uid ;
	public String original_image_url ;
	public String compress_image_url ;
	public int getImageid() {
		return imageid;
	}
	public void setImageid(int imageid) {
		this.imageid = imageid;
	}
	public int getUid() {
		return uid;
	}
	public void setUid(int uid) {
		this.uid = uid;
	}
	public String getOriginal_image_url() {
		return original_image_url;
	}
	public void setOriginal_image_url(String original_image_url) {
		this.original_image_url = original_image_url;
	}
	public String getCompress_image_url() {
		return compress_image_url;
	}
	public void setCompress_image_url(String compress_image_url) {
		this.compress_image_url = compress_image_url;
	}
}

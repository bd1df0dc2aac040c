/*
 * Serializable model of one feed post: text, type, link, author profile fields, praise and comment
 * counts, and lists of picture URLs, praisers and comments. Each Comment holds its own list of
 * CommentReply entries, giving a two-level thread, and ImgUrl pairs original and compressed
 * picture URLs. All nested classes implement Serializable because serializing a post also writes
 * these lists, and each declares a fixed serialVersionUID so stored forms stay readable across
 * compatible field changes.
 */
package com.garralin.ddzim.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TwitInfo implements Serializable {
	
	private static final long serialVersionUID = -4708554013465794043L;

		public int GZone_id; //新鲜事id
		public String TextContent; //内容
		public int type; //新鲜事类型 0:用户行为 1,用户图片 2:用户相册 3:拍拍
		public String link_url;//链接地址
		public String link_text;//链接文本
		public int have_picture;//是否有图片
		public int uid;
		public int age;
		public int sex;
		public String name;
		public double distance;
		public String head_url;
		
		public int vip;
		public int if_RZ; //0未认证 1认证
		public long create_time;
		public int if_praise;
		public int praise_num;
		public int comment_num;
		public int praise_del_money;
		public ArrayList<ImgUrl> picture_url_array;
		public ArrayList<Praiser> praise_array;
		public ArrayList<Comment> comment_array;
		
		/**
		 * Prints the three lists through ArrayList.toString. The nested classes have no toString
		 * of their own, so their entries appear as class name and hash code.
		 */
		@Override
		public String toString() {
			return "TwitInfo [GZone_id=" + GZone_id + ", TextContent=" + TextContent + ", type=" + type + ", link_url=" + link_url + ", link_text="
					+ link_text + ", have_picture=" + have_picture + ", uid=" + uid + ", age=" + age + ", sex=" + sex + ", name=" + name
					+ ", distance=" + distance + ", head_url=" + head_url + ", if_RZ=" + if_RZ + ", create_time=" + create_time + ", vip=" + vip
					+ ", if_praise=" + if_praise + ", praise_num=" + praise_num + ", comment_num="
					+ comment_num + ", praise_del_money=" + praise_del_money + ", picture_url_array=" + picture_url_array + ", praise_array="
					+ praise_array + ", comment_array=" + comment_array + "]";
		}


		/**
		 * reply_data nests the replies under this comment.
		 */
		public static class Comment implements Serializable {
			private static final long serialVersionUID = 2470623146218544105L;
			public int reply_id;
			public String comment_from_name;
			public int comment_from_uid;
			public int comment_to_uid;
			public long comment_time;
			public String comment_from_compress_head_url;
			public String comment_content;
			public List<CommentReply> reply_data;
		}

		public static class CommentReply implements Serializable {
			private static final long serialVersionUID = 3877970279634723563L;
			public String comment_from_name;
			public int comment_from_uid;
			public int comment_to_uid;
			public String comment_to_name;
			public long create_time;
			public String comment_content;
		}

		public static class Praiser implements Serializable {
			private static final long serialVersionUID = 3540646404595292708L;
			public String praise_from_name;
			public int praise_from_uid;
		}
		
		public static class ImgUrl implements Serializable {
			private static final long serialVersionUID = 806104307734633216L;
			public String original_picture_url;
			public String compress_picture_url;
		}
		
		/**
		 * Callback for a tap on a comment, passing an index along with the comment's reply_id and
		 * content.
		 */
		public interface ClickToReplyListener {
			public void onCommentClick(int index,int reply_id,String reply_content);
		}
}

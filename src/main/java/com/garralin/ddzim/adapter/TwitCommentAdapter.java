/*
 * Binds a post's comments into item_twit_comment rows, each with the commenter's avatar, name,
 * time, text passed through FaceTextUtils, and a nested reply list. getView reuses a Holder from
 * the row tag, and setViews refills it, building a ReplyCommentAdapter for replies and wiring taps
 * to the profile screen and to the caller's reply listener. Avatars fade in only on their first
 * display, tracked by a static list.
 */
package com.garralin.ddzim.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garralin.ddzim.R;
import com.garralin.ddzim.XHCApplication;
import com.garralin.ddzim.activity.PlayInfoActivity;
import com.garralin.ddzim.bean.TwitInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.garralin.ddzim.util.FaceTextUtils;
import com.garralin.ddzim.util.TimeUtil;
import com.garralin.ddzim.view.NoScrollListView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class TwitCommentAdapter extends BaseAdapter
{
	private List<TwitInfo.Comment> listComment;
	private Context context;
	/**
	 * Supplied by the caller and also handed to every reply adapter, so comment and reply taps
	 * report through one listener.
	 */
	private TwitInfo.ClickToReplyListener clickToReplyListener;
	private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
	DisplayImageOptions options;
	public TwitCommentAdapter(List<TwitInfo.Comment> listComment,Context context,TwitInfo.ClickToReplyListener clickToReplyListener)
	{
		super();
		this.listComment = listComment;
		this.context = context;
		this.clickToReplyListener = clickToReplyListener;
		// Same avatar settings as the post list except for rounded-corner radius 160.
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.user_default_header)
		.showImageForEmptyUri(R.drawable.user_default_header) 
		.showImageOnFail(R.drawable.img_error_small)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.considerExifParams(true)
		.displayer(new RoundedBitmapDisplayer(160)) 
		.build();
	}
	
	@Override
	public int getCount()
	{
		return listComment.size();
	}
	
	@Override
	public TwitInfo.Comment getItem(int position)
	{
		return listComment.get(position);
	}
	@Override
	public long getItemId(int position)
	{
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		Holder holder = null;
		if (convertView==null)
		{
			holder = new Holder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_twit_comment, parent,false);
			holder.findViews(convertView);
			convertView.setTag(holder);
		}
		else{
			holder = (Holder)convertView.getTag();
		}
		holder.setViews(position,convertView);
		return convertView;
	}
	
	class Holder{
		ImageView iv_userinfo_head_img;
		TextView tv_comment_username;
		TextView tv_twit_comment_time;
		TextView tv_comment_text;
		NoScrollListView lv_reply_list;
		public void findViews(View root)
		{
			iv_userinfo_head_img = (ImageView) root.findViewById(R.id.iv_userinfo_head_img);
			tv_comment_username = (TextView) root.findViewById(R.id.tv_comment_username);
			tv_twit_comment_time = (TextView) root.findViewById(R.id.tv_twit_comment_time);
			tv_comment_text = (TextView) root.findViewById(R.id.tv_comment_text);
			lv_reply_list = (NoScrollListView) root.findViewById(R.id.lv_reply_list);
		}
		
		public void setViews(int position, View convertView)
		{
			final TwitInfo.Comment comment = listComment.get(position);
			ImageLoader.getInstance().displayImage(comment.comment_from_compress_head_url, iv_userinfo_head_img,options,animateFirstListener);
			iv_userinfo_head_img.setOnClickListener(new View.OnClickListener()
			{
				
				@Override
				public void onClick(View v)
				{
					Intent intent = new Intent(context,PlayInfoActivity.class);
					intent.putExtra("uid", comment.comment_from_uid);
					context.startActivity(intent);
				}
			});
			tv_comment_username.setText(comment.comment_from_name);
			tv_twit_comment_time.setText(TimeUtil.getChatTime(comment.comment_time));
			// Content goes through FaceTextUtils.toSpannableString and is set as spans rather than
			// plain text.
			SpannableString spannableFromString = FaceTextUtils.toSpannableString(context, comment.comment_content);
			tv_comment_text.setText(spannableFromString);
			// Null or empty reply_data hides the nested list; otherwise a fresh adapter with this
			// comment's reply_id is set on each bind, since the row may be recycled.
			if(comment.reply_data==null||comment.reply_data.size()<=0){
				lv_reply_list.setVisibility(View.GONE);
			}else{
				lv_reply_list.setVisibility(View.VISIBLE);
				ReplyCommentAdapter replyCommentAdapter=new ReplyCommentAdapter(comment.reply_data,context,clickToReplyListener,comment.reply_id);
				lv_reply_list.setAdapter(replyCommentAdapter);
			}
			tv_comment_text.setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View v) {
					// A tap on one's own comment does nothing; others send reply_id, commenter uid
					// and name to the listener.
					if(XHCApplication.getInstance().getLoginUid()!=comment.comment_from_uid){
						clickToReplyListener.onCommentClick(comment.reply_id, comment.comment_from_uid,comment.comment_from_name);
					}
					
				}
			});
		}
	}
	
	/**
	 * 加载图片监听
	 */
	private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

		static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					// The fade lasts 500 ms here; this static list is separate from the post
					// adapter's, so a URL can fade once in each.
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedImages.add(imageUri);
				}
			}
		}
	}
}

/*
 * Renders GZone_MyBlog entries as rows showing who commented on or praised a post, when, and a
 * preview of that post. getView recycles rows through Holder, which finds the subviews once and
 * rebinds them from the shared list at each position. Tapping the avatar opens PlayInfoActivity
 * for the commenter's uid. Avatars load rounded through the ImageLoader singleton, and the preview
 * is either the post's first compressed image or its text.
 */
package com.garralin.ddzim.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garralin.ddzim.R;
import com.garralin.ddzim.activity.PlayInfoActivity;
import com.garralin.ddzim.http.HttpTwitMessage.GZone_MyBlog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.garralin.ddzim.util.FaceTextUtils;
import com.garralin.ddzim.util.TimeUtil;

import java.util.List;

/**
 * 动态消息适配器
 * 
 */
public class TwitMessageAdapter extends BaseAdapter {

	/**
	 * Must not be null, because getCount calls size on it directly.
	 */
	private List<GZone_MyBlog> gzone_MyBlogs;
	private Context context;

	public TwitMessageAdapter(Context ctx, List<GZone_MyBlog> gzone_MyBlogs) {
		this.context = ctx;
		this.gzone_MyBlogs = gzone_MyBlogs;
	}

	@Override
	public int getCount() {
		return gzone_MyBlogs.size();
	}

	@Override
	public Object getItem(int position) {
		return gzone_MyBlogs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			// The inflater is fetched from the context on each inflate; this only happens when no
			// view is offered for recycling.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_twit_message, parent, false);
			holder.findViews(convertView);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// Binding runs for both new and recycled rows, so every field a row shows must be set
		// again here.
		holder.setViews(position, convertView);
		return convertView;
	}

	/**
	 * Holder is an inner class, so it reads the adapter's list, context and the two options
	 * fields.
	 */
	class Holder {
		ImageView iv_userinfo_head_img;
		TextView tv_userinfo_name;
		View iv_praise;
		TextView tv_twit_comment;
		TextView tv_twit_comment_time;
		ImageView iv_twit_img;
		TextView tv_twit_text;

		public void findViews(View root) {
			iv_userinfo_head_img = (ImageView) root.findViewById(R.id.iv_userinfo_head_img);
			tv_userinfo_name = (TextView) root.findViewById(R.id.tv_userinfo_name);
			iv_praise = root.findViewById(R.id.iv_praise);
			tv_twit_comment = (TextView) root.findViewById(R.id.tv_twit_comment);
			tv_twit_comment_time = (TextView) root.findViewById(R.id.tv_twit_comment_time);
			iv_twit_img = (ImageView) root.findViewById(R.id.iv_twit_img);
			tv_twit_text = (TextView) root.findViewById(R.id.tv_twit_text);
		}

		/**
		 * Fills the row from the entry at position and wires the avatar click.
		 */
		public void setViews(final int position, View convertView) {
			final GZone_MyBlog gZone_MyBlog = gzone_MyBlogs.get(position);
			if (gZone_MyBlog.getCommen_array() != null) {
				tv_userinfo_name.setText(gZone_MyBlog.getCommen_array().getName());
				// The value 2 selects comment mode; any other value shows the praise icon. Both
				// visibilities are set each time because a recycled row may hold the other state.
				if (gZone_MyBlog.getCommen_array().getComment_or_praise() == 2) {
					iv_praise.setVisibility(View.GONE);
					tv_twit_comment.setVisibility(View.VISIBLE);
					// FaceTextUtils turns the comment content into a SpannableString before it is
					// shown.
					SpannableString spannableFromString = FaceTextUtils.toSpannableString(context, gZone_MyBlog.getCommen_array().getComment_content());
					tv_twit_comment.setText(spannableFromString);
				} else {
					iv_praise.setVisibility(View.VISIBLE);
					tv_twit_comment.setVisibility(View.GONE);
				}
				// The avatar is only requested when a head URL exists.
				if (gZone_MyBlog.getCommen_array().getHead_url() != null) {
					ImageLoader.getInstance().displayImage(gZone_MyBlog.getCommen_array().getHead_url(), iv_userinfo_head_img, userImgOptions);
				}
				// The comment's create_time is turned into display text by TimeUtil.getChatTime.
				String timeDescription = TimeUtil.getChatTime(gZone_MyBlog.getCommen_array().getCreate_time());
				tv_twit_comment_time.setText(timeDescription);
			}
			// The click re-checks commen_array at tap time and does nothing when it is null.
			iv_userinfo_head_img.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (gZone_MyBlog.getCommen_array() == null) return;
					Intent intent=new Intent(context, PlayInfoActivity.class);
					intent.putExtra("uid", gZone_MyBlog.getCommen_array().getComment_by_uid());
					context.startActivity(intent);
				}
			});
			// 1 表示动态带图片
			if (gZone_MyBlog.getHave_picture() == 1) {
				// Image mode reads element 0 of picture_url_array, so a post flagged with 1 is
				// expected to have at least one picture.
				tv_twit_text.setVisibility(View.GONE);
				iv_twit_img.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().displayImage(gZone_MyBlog.getPicture_url_array().get(0).getCompress_picture_url(), iv_twit_img, imgOptions);
			} else {
				tv_twit_text.setVisibility(View.VISIBLE);
				iv_twit_img.setVisibility(View.GONE);
				tv_twit_text.setText(gZone_MyBlog.getTextContent());
			}
		}
	}

	/* 用户头像options */
	private DisplayImageOptions userImgOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.user_default_header).showImageForEmptyUri(R.drawable.user_default_header).showImageOnFail(R.drawable.img_error_small).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).displayer(new RoundedBitmapDisplayer(160)).build();
	/* 动态图片Options */
	private DisplayImageOptions imgOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.user_default_header).showImageForEmptyUri(R.drawable.user_default_header).showImageOnFail(R.drawable.img_error_small).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build();
}

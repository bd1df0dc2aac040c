/*
 * Shows the blocked-user list, with each row holding a round avatar, the blocked user's name and a
 * formatted block time, on alternating background colours. ViewHolder's constructor looks up the
 * row's views and stores itself in the row tag, which getView then reads back for both new and
 * recycled rows. Avatars load through ImageLoader with a static first-display listener that fades
 * an image in only once per URI.
 */
package com.garralin.ddzim.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garralin.ddzim.R;
import com.garralin.ddzim.bean.ShiledUserInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.garralin.ddzim.util.TimeUtil;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ShiledListAdapter extends BaseAdapter {
	private Context context;
	private List<ShiledUserInfo> shiledUserInfos;
	private DisplayImageOptions options;
	/**
	 * One listener instance is shared by every row, and its URI record is static across instances.
	 */
	private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();

	public ShiledListAdapter(Context context, List<ShiledUserInfo> shiledUserInfos) {
		this.context = context;
		this.shiledUserInfos = shiledUserInfos;

		// A corner radius of 150 pixels makes the avatar round at typical avatar sizes. A failed
		// load shows a separate error image rather than the default header.
		options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.user_default_header) // the image to be used while loading an image
				.showImageForEmptyUri(R.drawable.user_default_header) // the image to be displayed on an empty url
				.showImageOnFail(R.drawable.img_error_small)
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).displayer(new RoundedBitmapDisplayer(150)) // with rounded corner.
				.build();
	}

	@Override
	public int getCount() {
		return shiledUserInfos.size();
	}

	@Override
	public ShiledUserInfo getItem(int position) {
		return shiledUserInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.shield_item, null);
			holder = new ViewHolder(convertView);
		}
		// This works for both branches because the ViewHolder constructor has already set itself
		// as the tag of any newly inflated view.
		holder = (ViewHolder) convertView.getTag();

		ShiledUserInfo shiledUserInfo = getItem(position);
		
		// Even positions (0, 2, 4…) get color1 and odd positions get color2, so rows keep
		// alternating even after views are recycled.
		if(position % 2 == 0){
			convertView.setBackgroundColor(convertView.getResources().getColor(R.color.userinfo_item_bg_color1));
		}else{
			convertView.setBackgroundColor(convertView.getResources().getColor(R.color.userinfo_item_bg_color2));
		}

		ImageLoader.getInstance().displayImage(shiledUserInfo.black_compress_head_url, holder.iv_headImg, options,
				animateFirstListener);

		holder.tv_name.setText(shiledUserInfo.black_name);
		// The stored create time is multiplied by 1000 before TimeUtil.getTime formats it.
		holder.tv_Time.setText(TimeUtil.getTime(shiledUserInfo.black_create_time * 1000));

		return convertView;
	}

	class ViewHolder {
		ImageView iv_headImg;
		TextView tv_name;
		TextView tv_Time;

		public ViewHolder(View view) {
			iv_headImg = (ImageView) view.findViewById(R.id.iv_shiled_head_img);
			tv_name = (TextView) view.findViewById(R.id.tv_shiled_name);
			tv_Time = (TextView) view.findViewById(R.id.tv_shiled_time);
			// Setting the tag inside the constructor ties each holder to its row view, so getView
			// needs no separate setTag call.
			view.setTag(this);
		}
	}

	private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

		/**
		 * This static set grows by one entry per distinct avatar URI, and once present the fade-in
		 * is skipped for that URI in any ShiledListAdapter.
		 */
		static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedImages.add(imageUri);
				}
			}
		}
	}

}

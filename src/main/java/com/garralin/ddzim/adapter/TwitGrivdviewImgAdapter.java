/*
 * Binds a list of ImgUrl records to grid cells. Each cell shows a record's compressed image
 * through the shared ImageLoader singleton. Tapping a cell opens ViewPagerActivity with every
 * record's original URL and the tapped index. Cells are recycled through a holder kept in the view
 * tag. A static listener fades in each URI only the first time it finishes loading, and adapter
 * instances share that record.
 */
package com.garralin.ddzim.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.garralin.ddzim.R;
import com.garralin.ddzim.activity.ViewPagerActivity;
import com.garralin.ddzim.bean.TwitInfo.ImgUrl;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Gridview中显示的图片
 * 
 */
public class TwitGrivdviewImgAdapter extends BaseAdapter {

	/**
	 * The list is not copied, so the caller's later changes show after notifyDataSetChanged. It
	 * may be null, and getCount then reports 0.
	 */
	private List<ImgUrl> picture_url_array;
	private LayoutInflater mLayoutInflater;
	/**
	 * This context serves both for inflating cells and for starting ViewPagerActivity.
	 */
	private Context context;

	/* 动态图片options */
	private static DisplayImageOptions img_options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.user_default_header).showImageForEmptyUri(R.drawable.user_default_header).showImageOnFail(R.drawable.img_error_small).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build();

	public TwitGrivdviewImgAdapter(List<ImgUrl> picture_url_array, Context context) {
		this.context = context;
		this.mLayoutInflater = LayoutInflater.from(context);
		this.picture_url_array = picture_url_array;
	}

	@Override
	public int getCount() {
		// Guards against a null list, so the grid just shows no cells.
		return picture_url_array == null ? 0 : picture_url_array.size();
	}

	@Override
	public ImgUrl getItem(int position) {
		// There is no bounds or null check; the grid only asks for positions below getCount.
		return picture_url_array.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		MyGridViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new MyGridViewHolder();
			convertView = mLayoutInflater.inflate(R.layout.item_twit_gridview_img, parent, false);
			viewHolder.imageView = (ImageView) convertView.findViewById(R.id.iv_twit_img);
			// Storing the holder in the tag lets recycled cells skip findViewById.
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (MyGridViewHolder) convertView.getTag();
		}

		// The thumbnail uses the compressed URL, and passing animateFirstListener makes the first
		// completed load fade in.
		ImgUrl info = getItem(position);
		// 加载动态图片
		ImageLoader.getInstance().displayImage(info.compress_picture_url, viewHolder.imageView, img_options, animateFirstListener);

		// A new listener is set on every bind, replacing the recycled view's old one, so the
		// captured position matches the cell now shown.
		viewHolder.imageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// 查看大图跳转
				ArrayList<String> orgImgList = new ArrayList<String>();

				// The URL list is built at click time from the current list, in the same order, so
				// the position extra indexes into it.
				for (int i = 0; i < picture_url_array.size(); i++) {
					orgImgList.add(picture_url_array.get(i).original_picture_url);
				}

				Intent intent = new Intent(context, ViewPagerActivity.class);
				// These extra keys must match the ones ViewPagerActivity reads.
				intent.putExtra("VIEW_PAGE_IMG_URL_LIST", orgImgList);
				intent.putExtra("VIEW_PAGE_IMG_POSITION", position);
				intent.putExtra("VIEW_PAGE_IS_TRANSLUCENT", false);
				context.startActivity(intent);
			}
		});

		return convertView;
	}

	private static class MyGridViewHolder {
		ImageView imageView;
	}

	/**
	 * Each adapter has its own listener, but the displayedImages list it checks is static and
	 * shared.
	 */
	private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();

	/**
	 * 图片动画显示
	 * 
	 */
	private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

		/**
		 * Entries are kept for the life of the process. The synchronized wrapper guards access
		 * from more than one thread.
		 */
		static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			// When the bitmap is null there is nothing to animate, and the URI is not recorded.
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				// contains on a LinkedList scans every entry, so the cost grows with the number of
				// images seen.
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					// Fades the image in over 300 ms, then records the URI so later loads of it
					// show without animation.
					FadeInBitmapDisplayer.animate(imageView, 300);
					displayedImages.add(imageUri);
				}
			}
		}
	}
}

/*
 * Binds a list of player records to a grid, one inflated cell per record, showing each player's
 * name, head image and a VIP badge. getView reuses recycled cells through a Holder stored in the
 * view tag, and Holder.setViews fills a cell from the record at its position. Head images load
 * asynchronously through the shared ImageLoader with the options built in the constructor, and a
 * static listener fades an image in only the first time its URL finishes loading. Tapping a head
 * image opens PlayInfoActivity with the player's uid as the extra.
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
import android.widget.TextView;

import com.garralin.ddzim.R;
import com.garralin.ddzim.activity.PlayInfoActivity;
import com.garralin.ddzim.http.HttpPhotoWallPlayers;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class PhotoWallPlayersAdapter extends BaseAdapter {
	private Context context;
	private List<HttpPhotoWallPlayers.PhotoWallPlayerInfo> photoWallList;
	private DisplayImageOptions options;
	/**
	 * Shared by every cell of this adapter; its memory of shown URLs is static, so it is also
	 * shared with every other instance.
	 */
	private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
	
	
	public PhotoWallPlayersAdapter(Context context,List<HttpPhotoWallPlayers.PhotoWallPlayerInfo> photoWallPlayersList){
		this.context = context;
		this.photoWallList = photoWallPlayersList;
		// Empty URLs show the default head drawable and failed loads the error drawable; RGB_565
		// uses two bytes per pixel instead of four, and results are cached in memory and on disk
		// so scrolling back does not refetch.
		options = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.user_default_header)
				.showImageOnFail(R.drawable.img_error_small)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true).build();
	}

	@Override
	public int getCount() {
		return photoWallList.size();
	}

	@Override
	public Object getItem(int position) {
		return photoWallList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(context)
					.inflate(R.layout.item_gridview_photowall, parent, false);
			holder.findViews(convertView);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		holder.setViews(position, convertView);
		return convertView;
	}
	
	
	
	class Holder{
		ImageView iv_photowall_item_head;
		TextView tv_photowall_item_name;
		ImageView iv_photowall_item_rank;
		
		public void findViews(View convertView){
			iv_photowall_item_head = (ImageView) convertView.findViewById(R.id.iv_photowall_item_head);
			tv_photowall_item_name = (TextView) convertView.findViewById(R.id.tv_photowall_item_name);
			iv_photowall_item_rank = (ImageView) convertView.findViewById(R.id.iv_photowall_item_rank);
		}
		
		public void setViews(int position,View convertView){
			final HttpPhotoWallPlayers.PhotoWallPlayerInfo photowallPlayerInfo = photoWallList.get(position);
			tv_photowall_item_name.setText(photowallPlayerInfo.player_name);
			ImageLoader.getInstance().displayImage(photowallPlayerInfo.player_icon_url, iv_photowall_item_head, options, animateFirstListener);
			// A new listener is attached on every bind so it captures the record now at this
			// position, not the one a recycled cell showed before.
			iv_photowall_item_head.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent_playInfo = new Intent(context, PlayInfoActivity.class);
					intent_playInfo.putExtra("uid", photowallPlayerInfo.player_uid);
					context.startActivity(intent_playInfo);
				}
			});
			// Both branches set the name color and the badge, so a recycled cell never keeps a
			// previous player's VIP styling.
			if (photowallPlayerInfo.vip == 0) {
				tv_photowall_item_name.setTextColor(context.getResources().getColor(R.color.white));
				iv_photowall_item_rank.setImageDrawable(null);
			}else{
				// The badge drawable is found by name at run time: a vip value of 3 looks up the
				// drawable named vip3 in this package.
				int resourceID = context.getResources().getIdentifier("vip"+photowallPlayerInfo.vip, "drawable",context.getPackageName());
				iv_photowall_item_rank.setImageResource(resourceID);
				tv_photowall_item_name.setTextColor(context.getResources().getColor(R.color.tv_red));
			}
		}
		
		
	}
	
	
	private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {
		static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				// A URI is faded in only on its first completed load; later loads of the same URI,
				// such as from cache when scrolling back, appear without animation.
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedImages.add(imageUri);
				}
			}
		}
	}

}

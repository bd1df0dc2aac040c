/*
 * Fills a grid of gift cells for a player's profile from a gift list, with two cell states. A gift
 * whose name is null hides every view, leaving a blank cell; any other gift shows its icon, name,
 * duration, currency label and cost. getView reuses cells through a ViewHolder held in the view
 * tag, and icons load through the shared ImageLoader with a static listener that fades each URL in
 * only once.
 */
package com.garralin.ddzim.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garralin.ddzim.R;
import com.garralin.ddzim.bean.PlayerGiftInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class PlayerInfoGiftAdapter extends BaseAdapter {
	
	private List<PlayerGiftInfo.GiftInfo> giftInfos;
	private Context context;
	private DisplayImageOptions options;
	private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
	private int uid = 0;
	
	
	public PlayerInfoGiftAdapter(Context ct,List<PlayerGiftInfo.GiftInfo> mgiftInfos,int uid){
		super();
		this.context = ct;
		this.giftInfos = mgiftInfos;
		this.uid = uid;
		// The default head drawable shows while loading and for empty URLs, the error drawable on
		// failure; radius 0 in RoundedBitmapDisplayer keeps the corners square.
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.user_default_header)
		.showImageForEmptyUri(R.drawable.user_default_header)
		.showImageOnFail(R.drawable.img_error_small)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.considerExifParams(true)
		.displayer(new RoundedBitmapDisplayer(0))
		.build();
	}

	

	@Override
	public View getView(int index, View view, ViewGroup parent) {
		
		ViewHolder holder;
		// Views are looked up once per inflated cell; recycled cells return the same ViewHolder
		// from the tag.
		if(view == null){
			view = LayoutInflater.from(context).inflate(R.layout.item_gridview_playerinfo_gift, null);
			holder = new ViewHolder();
			holder.iv_item_icon = (ImageView) view.findViewById(R.id.iv_item_icon);
			holder.tv_item_name = (TextView) view.findViewById(R.id.tv_item_name);
			holder.tv_item_value = (TextView) view.findViewById(R.id.tv_item_value);
			holder.tv_item_use_time = (TextView) view.findViewById(R.id.tv_item_use_time);
			holder.tv_item_value_type = (TextView) view.findViewById(R.id.tv_item_value_type);
			view.setTag(holder);
		}else{
			holder = (ViewHolder) view.getTag();
		}

		// Both branches set all five visibilities, so a recycled cell that was blank shows its
		// views again and a filled one can be blanked.
		if(giftInfos.get(index).gift_name == null){
			holder.iv_item_icon.setVisibility(View.GONE);
			holder.tv_item_name.setVisibility(View.GONE);
			holder.tv_item_value.setVisibility(View.GONE);
			holder.tv_item_use_time.setVisibility(View.GONE);
			holder.tv_item_value_type.setVisibility(View.GONE);	
		}else{
			holder.iv_item_icon.setVisibility(View.VISIBLE);
			holder.tv_item_name.setVisibility(View.VISIBLE);
			holder.tv_item_value.setVisibility(View.VISIBLE);
			holder.tv_item_use_time.setVisibility(View.VISIBLE);
			holder.tv_item_value_type.setVisibility(View.VISIBLE);				
			System.out.println("list***"+giftInfos.get(index).gift_name);
			holder.tv_item_name.setText(giftInfos.get(index).gift_name+"");
			// An hour suffix is appended, so a gift_time of 12 shows as 12h.
			holder.tv_item_use_time.setText(giftInfos.get(index).gift_time+"h");
			// Cost types 1 and 2 select their own currency labels; any other value, including 0,
			// uses the third.
			if(giftInfos.get(index).gift_cost_type == 1){
				holder.tv_item_value_type.setText("金币");
			}else if(giftInfos.get(index).gift_cost_type == 2){
				holder.tv_item_value_type.setText("元宝");
			}else{
				holder.tv_item_value_type.setText("逗币");
			}
			// The empty-string concatenation passes a String, so a numeric cost is shown as text
			// instead of being read as a resource id by setText(int).
			holder.tv_item_value.setText(giftInfos.get(index).gift_cost+"");
			// Null or empty icon URLs bypass the loader and set the default drawable directly.
			if(giftInfos.get(index).gift_icon != null && !giftInfos.get(index).gift_icon.equals("")){
                ImageLoader.getInstance().displayImage(giftInfos.get(index).gift_icon, holder.iv_item_icon,options,animateFirstListener);	
			}else{
                holder.iv_item_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.user_default_header));	
			}
		}		
		return view;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public Object getItem(int position) {
		return giftInfos.get(position);
	}

	@Override
	public int getCount() {
		return giftInfos.size();
	}
	
	class ViewHolder{
		
		public ImageView iv_item_icon;
		public TextView tv_item_name;
		public TextView tv_item_value;
		public TextView tv_item_use_time;
		public TextView tv_item_value_type;
		
	}


	private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

		static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				// Only the first completed load of a URI fades in; the static list shares this
				// memory across all instances of this adapter.
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedImages.add(imageUri);
				}
			}
		}
	}


}

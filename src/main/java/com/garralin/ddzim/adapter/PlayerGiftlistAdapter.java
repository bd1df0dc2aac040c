/*
 * Fills a grid of gift cells from a gift list, where each position renders one of three layouts
 * inside the same inflated cell. Position 0 always shows only the first button, whatever the list
 * holds there; a gift whose name is null shows only the second button; every other gift shows its
 * icon, name, duration, currency label and cost. getView reuses cells through a ViewHolder kept in
 * the view tag, and icons load through the shared ImageLoader with a static listener that fades
 * each URL in once. The uid passed to the constructor is compared with the logged-in uid to decide
 * the first button's text.
 */
package com.garralin.ddzim.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garralin.ddzim.R;
import com.garralin.ddzim.XHCApplication;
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

public class PlayerGiftlistAdapter extends BaseAdapter {

	private List<PlayerGiftInfo.GiftInfo> giftInfos;
	private Context context;
	private DisplayImageOptions options;
	private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
	/**
	 * Player whose gifts are listed; it is only compared against the logged-in uid when position 0
	 * is bound.
	 */
	private int uid = 0;

	public PlayerGiftlistAdapter(Context ct, List<PlayerGiftInfo.GiftInfo> mgiftInfos, int uid) {
		super();
		this.context = ct;
		this.giftInfos = mgiftInfos;
		this.uid = uid;
		// While loading and for empty URLs the default head drawable shows, and failed loads show
		// the error drawable; a RoundedBitmapDisplayer with radius 0 keeps the corners square.
		options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.user_default_header)
				.showImageForEmptyUri(R.drawable.user_default_header).showImageOnFail(R.drawable.img_error_small)
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.displayer(new RoundedBitmapDisplayer(0)).build();
	}

	@Override
	public View getView(int index, View view, ViewGroup parent) {

		ViewHolder holder;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.player_gift_gridview_item, null);
			holder = new ViewHolder();
			holder.iv_gift_icon = (ImageView) view.findViewById(R.id.iv_gift_icon);
			holder.tv_gift_name = (TextView) view.findViewById(R.id.tv_gift_name);
			holder.tv_gift_cost_count = (TextView) view.findViewById(R.id.tv_gift_cost_count);
			holder.tv_gift_using_time = (TextView) view.findViewById(R.id.tv_gift_using_time);
			holder.tv_gift_cost_type = (TextView) view.findViewById(R.id.tv_gift_cost_type);
			holder.btn_first_item = (Button) view.findViewById(R.id.btn_first_item);
			holder.btn_second_item = (Button) view.findViewById(R.id.btn_second_item);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		// Each of the three branches sets the visibility of all seven views, so a recycled cell
		// never keeps the layout of the branch it last showed.
		if (index == 0) {
			holder.iv_gift_icon.setVisibility(View.GONE);
			holder.tv_gift_name.setVisibility(View.GONE);
			holder.tv_gift_cost_count.setVisibility(View.GONE);
			holder.tv_gift_using_time.setVisibility(View.GONE);
			holder.tv_gift_cost_type.setVisibility(View.GONE);
			holder.btn_first_item.setVisibility(View.VISIBLE);
			holder.btn_second_item.setVisibility(View.GONE);
			// The text is only replaced when the list belongs to the logged-in player; otherwise
			// the button keeps whatever text it already has.
			if (uid == XHCApplication.getInstance().getLoginUid()) {
				holder.btn_first_item.setText("购买");
			}
		} else if (giftInfos.get(index).gift_name == null) {
			holder.iv_gift_icon.setVisibility(View.GONE);
			holder.tv_gift_name.setVisibility(View.GONE);
			holder.tv_gift_cost_count.setVisibility(View.GONE);
			holder.tv_gift_using_time.setVisibility(View.GONE);
			holder.tv_gift_cost_type.setVisibility(View.GONE);
			holder.btn_first_item.setVisibility(View.GONE);
			holder.btn_second_item.setVisibility(View.VISIBLE);
		} else {
			holder.iv_gift_icon.setVisibility(View.VISIBLE);
			holder.tv_gift_name.setVisibility(View.VISIBLE);
			holder.tv_gift_cost_count.setVisibility(View.VISIBLE);
			holder.tv_gift_using_time.setVisibility(View.VISIBLE);
			holder.tv_gift_cost_type.setVisibility(View.VISIBLE);
			holder.btn_first_item.setVisibility(View.GONE);
			holder.btn_second_item.setVisibility(View.GONE);
			System.out.println("list***" + giftInfos.get(index).gift_name);
			holder.tv_gift_name.setText(giftInfos.get(index).gift_name + "");
			// Duration gets an hour suffix, so a gift_time of 24 shows as 24h.
			holder.tv_gift_using_time.setText(giftInfos.get(index).gift_time + "h");
			// Cost types 1 and 2 get their own currency label; any other value, including 0, falls
			// through to the third label.
			if (giftInfos.get(index).gift_cost_type == 1) {
				holder.tv_gift_cost_type.setText("金币：");
			} else if (giftInfos.get(index).gift_cost_type == 2) {
				holder.tv_gift_cost_type.setText("元宝：");
			} else {
				holder.tv_gift_cost_type.setText("逗币：");
			}
			// Concatenating with an empty string passes a String, so a numeric cost is displayed
			// as text rather than taken as a resource id by setText(int).
			holder.tv_gift_cost_count.setText(giftInfos.get(index).gift_cost + "");
			// Null or empty icon URLs skip the loader and set the default drawable directly.
			if (giftInfos.get(index).gift_icon != null && !giftInfos.get(index).gift_icon.equals("")) {
				ImageLoader.getInstance().displayImage(giftInfos.get(index).gift_icon, holder.iv_gift_icon, options,
						animateFirstListener);
			} else {
				holder.iv_gift_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.user_default_header));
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

	class ViewHolder {

		public ImageView iv_gift_icon;
		public TextView tv_gift_name;
		public TextView tv_gift_cost_count;
		public TextView tv_gift_using_time;
		public TextView tv_gift_cost_type;
		public Button btn_first_item;
		public Button btn_second_item;

	}

	private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

		static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				// Fades an image in only on the first completed load of its URI; the list is
				// static, so this memory is shared by all instances of this adapter and lasts for
				// the process.
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedImages.add(imageUri);
				}
			}
		}
	}

}

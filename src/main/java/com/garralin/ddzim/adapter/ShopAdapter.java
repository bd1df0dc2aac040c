/*
 * Lists shop goods with a description, a yuan price, a name, a picture and an optional divider.
 * getCount first removes every item whose is_show is 0 from the caller's list, so the positions
 * later passed to getView index the filtered list. On first use, ViewHodle.getView inflates and
 * binds a row; recycled rows are only rebound through setView.
 */
package com.garralin.ddzim.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garralin.ddzim.R;
import com.garralin.ddzim.bean.GoodsInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

public class ShopAdapter extends BaseAdapter {
	public Context context;
	private List<GoodsInfo> shopInfos;
	private DisplayImageOptions options;

	public ShopAdapter(Context context, List<GoodsInfo> shopInfos) {
		this.context = context;
		this.shopInfos = shopInfos;
		// Images are cached on disk only, not in memory. The view is cleared before each load so a
		// recycled row does not briefly show the previous good's picture, and the icon drawable
		// stands in for empty or failed URIs.
		options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.icon) // resource or drawable to display if URI is empty
				.showImageOnFail(R.drawable.icon) // resource or drawable to display if decoding failed
				.resetViewBeforeLoading(true) // 加载前重置view
				.cacheOnDisk(true) // 硬盘缓存
				.imageScaleType(ImageScaleType.EXACTLY)
				.considerExifParams(true)
				.build();
	}

	@Override
	public int getCount() {
		// 移除不显示的商品
		for (int i = 0; i < shopInfos.size(); i++) {
			// Deletes items in place from the list the caller passed in, not from a copy.
			if (shopInfos.get(i).is_show == 0) {
				shopInfos.remove(i);
				// Stepping back re-checks the index the next item just shifted into. For example,
				// with [shown, hidden, hidden, shown], removal at 1 moves the second hidden item
				// to 1, where it is checked and removed next, leaving 2 items.
				i--;
			}
		}
		return shopInfos.size();

	}

	@Override
	public Object getItem(int position) {

		return shopInfos.get(position);

	}

	@Override
	public long getItemId(int position) {

		return position;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A new row is built and bound in one call, and a recycled row reuses the holder from its
		// tag to rebind.
		if (convertView == null) {
			ViewHodle viewHodle = new ViewHodle();
			convertView = viewHodle.getView(shopInfos.get(position), position);
			convertView.setTag(viewHodle);
		} else {
			ViewHodle viewHodle = (ViewHodle) convertView.getTag();
			viewHodle.setView(shopInfos.get(position), position);
		}
		return convertView;
	}

	public class ViewHodle {
		private TextView goodCoin;
		private TextView goodRmb;
		private TextView shop_divider;
		private ImageView iv_type;
		private TextView shop_name;

		public View getView(GoodsInfo shopInfo, int position) {

			// The context is cast to Activity to get its layout inflater, so this adapter requires
			// an Activity context.
			View view = ((Activity) context).getLayoutInflater().inflate(R.layout.item_shop_info, null);
			goodCoin = (TextView) view.findViewById(R.id.good_coin);
			goodRmb = (TextView) view.findViewById(R.id.good_rmb);
			shop_name = (TextView) view.findViewById(R.id.tv_shop_name);
			iv_type = (ImageView) view.findViewById(R.id.im_type);
			shop_divider = (TextView) view.findViewById(R.id.shop_divider);
			setView(shopInfo, position);
			return view;
		}

		public void setView(GoodsInfo shopInfo, int position) {
			goodCoin.setText(shopInfo.desc);
			goodRmb.setText(shopInfo.rmb + " 元");
			shop_name.setText(shopInfo.name);

			ImageLoader.getInstance().displayImage(shopInfo.pic, iv_type, options); // 载入图像

			// The divider is shown only when show_line is exactly 1; any other value hides it.
			if (shopInfos.get(position).show_line == 1) {
				shop_divider.setVisibility(View.VISIBLE);
			} else {
				shop_divider.setVisibility(View.GONE);
			}

		}
	}
}

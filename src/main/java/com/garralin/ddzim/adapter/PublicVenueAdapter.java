/*
 * Binds a list of venues to list rows, showing each venue's first picture with rounded corners,
 * its name, an entry range built from min_money and max_money, a static description and an
 * optional announcement. getView inflates a row once and stores a Holder in its tag, so recycled
 * rows only rebind data. Image loads go through the shared ImageLoader with a listener that fades
 * a picture in only the first time its URI is shown. Announcements come from the application-wide
 * announcementInfoList and are matched by venue id.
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
import com.garralin.ddzim.XHCApplication;
import com.garralin.ddzim.bean.AnnouncementInfo;
import com.garralin.ddzim.bean.VenueInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class PublicVenueAdapter extends BaseAdapter {

	/**
	 * The caller's list is held by reference, not copied, so changes made to it show up on the
	 * next adapter refresh.
	 */
	List<VenueInfo> matchVenueList;
	Context ctx;
	private DisplayImageOptions options;
	/**
	 * Every row shares one listener instance; its record of displayed URIs is static.
	 */
	private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();

	public PublicVenueAdapter(Context ctx, List<VenueInfo> matchVenueList) {
		super();
		this.ctx = ctx;
		this.matchVenueList = matchVenueList;

		// Loading, empty-URI and failure placeholders are all the default header image. Images are
		// cached in memory and on disk, and drawn with a 5-pixel corner radius.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.user_default_header) // the image to be used while loading an image
				.showImageForEmptyUri(R.drawable.user_default_header) // the image to be displayed on an empty url
				.showImageOnFail(R.drawable.user_default_header)
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).displayer(new RoundedBitmapDisplayer(5)) // with rounded corner.
				.build();
	}

	@Override
	public int getCount() {
		return matchVenueList.size();
	}

	@Override
	public Object getItem(int position) {
		return matchVenueList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Uses the venue's own vid as the row id instead of its position.
		return matchVenueList.get(position).vid;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		// Only a new row pays for inflation and view lookups; a recycled row gets its Holder back
		// from the tag set here.
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(ctx).inflate(R.layout.item_venue_info, parent, false);
			holder.findViews(convertView);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		holder.setViews(position, convertView);
		return convertView;
	}

	private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

		/**
		 * The set is static, so it spans all adapter instances for the life of the process, and it
		 * only grows. The synchronized wrapper covers the loader calling back while the UI thread
		 * reads it.
		 */
		static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				// contains on the linked list is a linear scan over every URI shown so far.
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedImages.add(imageUri);
				}
			}
		}
	}

	class Holder {
		ImageView iv_venue_img;

		TextView tv_venue_name;

		TextView tv_venue_desc;

		TextView tv_venue_static_desc;

		TextView tv_venue_dynamic_desc;

		public void findViews(View root) {
			iv_venue_img = (ImageView) root.findViewById(R.id.iv_venue_img);
			tv_venue_name = (TextView) root.findViewById(R.id.tv_venue_name);
			tv_venue_desc = (TextView) root.findViewById(R.id.tv_venue_desc);
			tv_venue_static_desc = (TextView) root.findViewById(R.id.tv_venue_static_desc);
			tv_venue_dynamic_desc = (TextView) root.findViewById(R.id.tv_venue_dynamic_desc);
		}

		public void setViews(final int position, View convertView) {
			// The position indexes straight into matchVenueList, so the list must not shrink
			// between getCount and getView.
			final VenueInfo venueInfo = matchVenueList.get(position);
			// 场馆LOGO
			if (venueInfo.pic_webs.size() > 0) {
				// Only the first picture is used. With an empty pic_webs no load is started: the
				// loader cancels the row's earlier load and shows the empty-URL image.
				ImageLoader.getInstance().displayImage(venueInfo.pic_webs.get(0), iv_venue_img, options,
						animateFirstListener);
			} else {
				ImageLoader.getInstance().displayImage(null, iv_venue_img, options, animateFirstListener);
			}

			// 场馆描述
			if (venueInfo.max_money != 0) {
				// A max_money of 0 means no upper bound: min 100 with max 500 gives "准入 100 ~
				// 500", and min 100 with max 0 gives "准入 100 + ".
				tv_venue_desc.setText("准入 " + venueInfo.min_money + " ~ " + venueInfo.max_money);
			} else {
				tv_venue_desc.setText("准入 " + venueInfo.min_money + " + ");
			}
			// 场馆名称
			tv_venue_name.setText(venueInfo.name);

			// 场馆静态信息
			tv_venue_static_desc.setText(venueInfo.right_desc);

			// 场馆动态信息
			List<AnnouncementInfo> announcementInfoList = XHCApplication.getInstance().announcementInfoList;
			// Matches this venue's vid against the announcement list held by the application, and
			// yields null when none applies.
			AnnouncementInfo announcementInfo = AnnouncementInfo.getVenueAnnouncementInfo(announcementInfoList, venueInfo.vid);
			if(announcementInfo != null){
				// Both text views are passed so the announcement can format the dynamic line and
				// may also change the static one.
				announcementInfo.setTextview(ctx, tv_venue_dynamic_desc, tv_venue_static_desc);
			}else{
				tv_venue_dynamic_desc.setVisibility(View.GONE);
			}
		}
	}
}

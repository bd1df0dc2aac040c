/*
 * Shows a list of image URLs as swipeable pages, loading each into an ImageView with Universal
 * Image Loader when the pager creates that page. The URL list comes from the intent, and the pager
 * starts at the requested page.
 */
package com.garralin.ddzim.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garralin.ddzim.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 查看大图：VIEW_PAGE_IMG_URL_LIST 中的图片逐页显示，从 VIEW_PAGE_IMG_POSITION 页开始
 */
public class ViewPagerActivity extends Activity {

	private ArrayList<String> imgUrlList;
	/**
	 * Failed loads show img_error_small; images are cached in memory and on disk and rotated by
	 * their EXIF orientation.
	 */
	private DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnFail(R.drawable.img_error_small)
			.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photobrowse);
		imgUrlList = getIntent().getStringArrayListExtra("VIEW_PAGE_IMG_URL_LIST");
		// A missing extra becomes an empty list, giving zero pages instead of a null list in
		// getCount.
		if (imgUrlList == null) {
			imgUrlList = new ArrayList<String>();
		}
		ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
		viewPager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return imgUrlList.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// The page's own ImageView is its key, as returned by instantiateItem, so identity
				// is the whole test.
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				ImageView imageView = (ImageView) getLayoutInflater().inflate(R.layout.photobrowse_item, container, false);
				ImageLoader.getInstance().displayImage(imgUrlList.get(position), imageView, options);
				container.addView(imageView);
				return imageView;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		viewPager.setCurrentItem(getIntent().getIntExtra("VIEW_PAGE_IMG_POSITION", 0));
	}
}

/*
 * Confirmation dialog that empties Universal Image Loader's memory and disk caches when its button
 * is pressed, then shows a toast and closes itself.
 */
package com.garralin.ddzim.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.garralin.ddzim.R;
import com.garralin.ddzim.util.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 清理缓存：确认后清空图片的内存缓存和磁盘缓存。
 */
public class CacheCleaner extends Dialog {
	/**
	 * Kept so the click handler can show its toast.
	 */
	private Context context;

	public CacheCleaner(Context context) {
		super(context, R.style.dialog);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cache_cleaner);
		Button btn_clear_cache = (Button) findViewById(R.id.btn_clear_cache);
		btn_clear_cache.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both caches are emptied, so any image shown from now on has to be loaded anew.
				ImageLoader.getInstance().clearMemoryCache();
				ImageLoader.getInstance().clearDiskCache();
				ToastUtil.showToast(context, "缓存已清理");
				dismiss();
			}
		});
	}
}

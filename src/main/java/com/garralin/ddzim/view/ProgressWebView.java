/*
 * WebView with a thin horizontal progress bar along its top edge, fed by a WebChromeClient as the
 * page loads.
 */
package com.garralin.ddzim.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.garralin.ddzim.R;

/**
 * 顶部带加载进度条的WebView
 */
public class ProgressWebView extends WebView {

	private ProgressBar progressbar;

	public ProgressWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		progressbar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		// These are the WebView's absolute-layout params: full width, 3 dp high (3 × density, e.g.
		// 6 px at density 2), placed at x 0 and y 0.
		progressbar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				(int) (3 * getResources().getDisplayMetrics().density), 0, 0));
		progressbar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_drawable));
		addView(progressbar);
		setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// At 100 the bar hides; any lower value shows it again with that progress.
				if (newProgress == 100) {
					progressbar.setVisibility(View.GONE);
				} else {
					progressbar.setVisibility(View.VISIBLE);
					progressbar.setProgress(newProgress);
				}
				super.onProgressChanged(view, newProgress);
			}
		});
	}
}

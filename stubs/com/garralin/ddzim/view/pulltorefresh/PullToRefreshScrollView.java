// Stands in for the repackaged pull-to-refresh library: the pull-to-refresh wrapper around a ScrollView
// (the content declared inside its tag goes into the ScrollView).
package com.garralin.ddzim.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

	public PullToRefreshScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ScrollView createRefreshableView(Context context) {
		return new ScrollView(context);
	}
}

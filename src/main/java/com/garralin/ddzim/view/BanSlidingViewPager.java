/*
 * ViewPager whose swiping can be turned off with setScrollable(false); it scrolls by default.
 * While off, it neither takes touches from its children nor pages on its own touches.
 */
package com.garralin.ddzim.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 横向viewPager,继承自系统的 不可以滑动的viewPager
 */
public class BanSlidingViewPager extends ViewPager {

	private boolean scrollable = true;

	public BanSlidingViewPager(Context context) {
		super(context);
	}

	public BanSlidingViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 是否禁止滑动
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!scrollable) {
			// Consuming the event without passing it to ViewPager means a drag never moves the
			// page.
			return true;
		} else {
			return super.onTouchEvent(ev);
		}
	}

	/**
	 * 是否禁止滑动拦截
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (!scrollable) {
			// Never intercepting lets children below still get their touches while paging is off.
			return false;
		} else {
			return super.onInterceptTouchEvent(ev);
		}
	}

	public boolean isScrollable() {
		return scrollable;
	}

	public void setScrollable(boolean scrollable) {
		this.scrollable = scrollable;
	}
}

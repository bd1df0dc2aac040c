/*
 * Grid that never scrolls itself and grows to the height of all its items inside scrolling
 * content.
 */
package com.garralin.ddzim.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 放在滚动的内容里：不自己滚动，高度撑满全部条目
 */
public class VipPlayerGridView extends GridView {

	public VipPlayerGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Asks for at most MAX_VALUE >> 2, the largest size a MeasureSpec can hold, so every row
		// gets measured.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}

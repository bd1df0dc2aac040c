/*
 * Bottom tab item that inflates main_tab_item into itself and switches between a normal look and a
 * selected look. The constructor reads icons, text colors, label text and background ids from the
 * Main_bottom_tab attributes into fields, applying the normal ones at once. setIcon then applies
 * one set or the other to the image, label color and background. The two setMsgTips overloads
 * control a numeric badge and a dot badge independently.
 */
package com.garralin.ddzim.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garralin.ddzim.R;

@SuppressLint("NewApi")
public class MainTabWidget extends RelativeLayout {

	private TextView tv_main_tab_text;
	private BitmapDrawable bd_normal_icon;
	private BitmapDrawable bd_selected_icon;
	private ImageView iv_main_tab_image;

	private TextView tv_main_tab_msg_tips;

	private ImageView iv_main_tab_msg_tips;

	/**
	 * Chains down to the three-argument constructor, with null attributes and style 0.
	 */
	public MainTabWidget(Context context) {
		this(context, null);
	}

	public MainTabWidget(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	private int textColor;
	private int textSelectedColor;
	private int bgId;
	private int bgSelectedId;

	public MainTabWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		// attachToRoot true makes the layout's children children of this view, which is why the
		// findViewById calls below resolve.
		mInflater.inflate(R.layout.main_tab_item, this, true);
		tv_main_tab_text = (TextView) findViewById(R.id.tv_main_tab_text);
		tv_main_tab_msg_tips = (TextView) findViewById(R.id.tv_main_tab_msg_tips);
		iv_main_tab_msg_tips = (ImageView) findViewById(R.id.iv_main_tab_msg_tips);
		iv_main_tab_image = (ImageView) findViewById(R.id.iv_main_tab_image);

		// With null attrs from the one-argument constructor the array has no entries, so icons
		// stay null and colors and ids stay 0.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Main_bottom_tab);
		// Only attributes actually set in XML are visited, so any attribute left out keeps the
		// field's default.
		int n = a.getIndexCount();
		for (int i = 0; i < n; i ++) {
			int attr = a.getIndex(i);
			switch (attr) {
				case R.styleable.Main_bottom_tab_mbtIcon:
					// The drawable must be a BitmapDrawable for this cast. It becomes the label's
					// top compound drawable and is also kept for setIcon(false).
					bd_normal_icon = (BitmapDrawable) a.getDrawable(attr);
					bd_normal_icon.setBounds(0, 0, tv_main_tab_text.getWidth(), tv_main_tab_text.getHeight());
					tv_main_tab_text.setCompoundDrawables(null, bd_normal_icon, null, null);
					break;
				case R.styleable.Main_bottom_tab_mbtIconSelected:
					bd_selected_icon = (BitmapDrawable) a.getDrawable(attr);
					// Bounds use the icon's own minimum size; the icon is not shown until
					// setIcon(true).
					bd_selected_icon.setBounds(0, 0, bd_selected_icon.getMinimumWidth(), bd_selected_icon.getMinimumHeight());
					break;
				case R.styleable.Main_bottom_tab_mbtTextColor:
					// Falls back to color 0 if the value cannot be read as a color.
					textColor = a.getColor(attr, 0);
					tv_main_tab_text.setTextColor(textColor);
					break;
				case R.styleable.Main_bottom_tab_mbtTextColorSelected:
					textSelectedColor = a.getColor(attr, 0);
					break;
				case R.styleable.Main_bottom_tab_mbtText:
					String text = a.getString(attr);
					tv_main_tab_text.setText(text);
					break;
				case R.styleable.Main_bottom_tab_mbtBg:
					bgId = a.getResourceId(attr, 0);
					// The normal background is applied right away; the selected id at 348 is only
					// stored for setIcon.
					this.setBackgroundResource(bgId);
					break;
				case R.styleable.Main_bottom_tab_mbtBgSelected:
					bgSelectedId = a.getResourceId(attr, 0);
					break;
			}
		}
		// Every read from the array must come before recycle.
		a.recycle();
		
	}

	/**
	 * Only positive counts show the badge, but the text is always set, so 0 writes "0" into a
	 * hidden view.
	 */
	public void setMsgTips(int msg) {
		if (msg > 0) {
			tv_main_tab_msg_tips.setVisibility(View.VISIBLE);
		} else {
			tv_main_tab_msg_tips.setVisibility(View.GONE);
		}
		tv_main_tab_msg_tips.setText(String.valueOf(msg));
	}
	
	public void setMsgTips(boolean isNotify) {
		if (isNotify) {
			iv_main_tab_msg_tips.setVisibility(View.VISIBLE);
		}else {
			iv_main_tab_msg_tips.setVisibility(View.GONE);
		}
	}

	public void setIcon(boolean isSelected) {
		if (isSelected) {
			// The badge background changes only if the badge is visible at selection time; the
			// unselected branch leaves it as it is.
			if (tv_main_tab_msg_tips.getVisibility() == View.VISIBLE) {
				tv_main_tab_msg_tips.setBackgroundResource(R.drawable.msg_tip_icon);
			}
			iv_main_tab_image.setImageDrawable(bd_selected_icon);
			tv_main_tab_text.setTextColor(textSelectedColor);
			// Resource id 0, when mbtBgSelected was not set, clears the background.
			this.setBackgroundResource(bgSelectedId);
		} else {
			iv_main_tab_image.setImageDrawable(bd_normal_icon);
			tv_main_tab_text.setTextColor(textColor);
			this.setBackgroundResource(bgId);
		}
	}
}

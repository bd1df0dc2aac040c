/*
 * A three-button title bar that works as a tab selector. It inflates its layout into itself and
 * routes all three buttons' clicks to one handler. After any click, the tapped button is disabled
 * and selected, and the other two are enabled and deselected. The optional listener is then told
 * which side was chosen. setClickPosition drives the same path through performClick, so selecting
 * a tab from code gives the same state change and callback.
 */
package com.garralin.ddzim.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garralin.ddzim.R;

public class TitleBarView extends RelativeLayout implements View.OnClickListener{
	private Context mContext;
	private ImageView btn_titleLeft;
	private ImageView btn_titleMid;
	private ImageView btn_titleRight;
	public static interface TitleNavigationClickListner{
		void onLeftClick(View view);
		void onMidClick(View view);
		void onRightClick(View view);
	}

	/**
	 * Position codes accepted by setClickPosition; any other value does nothing.
	 */
	public static final int CLICK_POSITION_LEFT = 0;

	public static final int CLICK_POSITION_MID = 1;

	public static final int CLICK_POSITION_RIGHT = 2;

	/**
	 * May stay null; clicks still update button states without a callback.
	 */
	private TitleNavigationClickListner titleNavigationClickListner;

	public TitleBarView(Context context) {
		super(context);
		mContext = context;
		initView();
	}
	public TitleBarView(Context context,AttributeSet attrs) {
		super(context,attrs);
		mContext = context;
		initView();
	}
	private void initView(){
		LayoutInflater.from(mContext).inflate(R.layout.common_title_bar, this);
		btn_titleLeft = (ImageView) findViewById(R.id.btn_title_left);
		btn_titleMid = (ImageView) findViewById(R.id.btn_title_mid);
		btn_titleRight = (ImageView) findViewById(R.id.btn_title_right);
		btn_titleLeft.setOnClickListener(this);
		btn_titleMid.setOnClickListener(this);
		btn_titleRight.setOnClickListener(this);
	}

	public void setTitleNavigationClickListner(
			TitleNavigationClickListner titleNavigationClickListner) {
		this.titleNavigationClickListner = titleNavigationClickListner;
	}
	
	public void setClickPosition(int position){
		if(position == CLICK_POSITION_LEFT){
			btn_titleLeft.performClick();
		}if(position == CLICK_POSITION_MID){
			btn_titleMid.performClick();
		}if(position == CLICK_POSITION_RIGHT){
			btn_titleRight.performClick();
		}
	}
	@Override
	public void onClick(View v) {
		int id = v.getId();
		// A disabled view no longer reacts to taps, so tapping the current tab again does not fire
		// the callback twice.
		v.setEnabled(false);
		v.setSelected(true);
		switch (id) {
		// Each case undoes the state of the two other buttons, so only the last tapped one stays
		// selected.
		case R.id.btn_title_left:
			btn_titleMid.setEnabled(true);
			btn_titleRight.setEnabled(true);
			btn_titleMid.setSelected(false);
			btn_titleRight.setSelected(false);
			if(titleNavigationClickListner != null)
				titleNavigationClickListner.onLeftClick(v);
			break;
		case R.id.btn_title_mid:
			btn_titleLeft.setEnabled(true);
			btn_titleRight.setEnabled(true);
			btn_titleLeft.setSelected(false);
			btn_titleRight.setSelected(false);
			if(titleNavigationClickListner != null)
				titleNavigationClickListner.onMidClick(v);
			break;
		case R.id.btn_title_right:
			btn_titleLeft.setEnabled(true);
			btn_titleMid.setEnabled(true);
			btn_titleLeft.setSelected(false);
			btn_titleMid.setSelected(false);
			if(titleNavigationClickListner != null)
				titleNavigationClickListner.onRightClick(v);
			break;
		}
	}
}

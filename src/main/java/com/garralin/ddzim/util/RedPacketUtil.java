/*
 * Sets up the title bar of the red-packet pages. It writes the title text and makes the back view
 * close the activity. One shared instance keeps the last activity, title and views passed to
 * setRedPacketTitleUtil, which then calls setRedTitle at once.
 */
package com.garralin.ddzim.util;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.garralin.ddzim.R;

/**
 * 
 * {红包活动相应的标题栏}
 */
public class RedPacketUtil {
	private TextView mTitle;
	private Activity mActivity;
	private String mTitleText;
	private TextView mBack;
	private static RedPacketUtil mRedPacketUtil;

	private RedPacketUtil() {
	}

	public static RedPacketUtil getInstance() {
		if (mRedPacketUtil == null) {
			synchronized (RedPacketUtil.class) {
				if (mRedPacketUtil == null) {
					mRedPacketUtil = new RedPacketUtil();
				}
			}
		}
		return mRedPacketUtil;
	}

	public void setRedPacketTitleUtil(TextView mTitle, Activity mActivity,
			String mTitleText, TextView mBack) {
		this.mTitle = mTitle;
		this.mActivity = mActivity;
		this.mTitleText = mTitleText;
		this.mBack = mBack;
		setRedTitle();

	}


	/**
	 * 设置红包活动的标题
	 */
	public void setRedTitle() {
		// The passed TextViews are replaced by lookups in the stored activity's layout. That
		// layout must contain both ids, or the calls below fail on null.
		mTitle = (TextView) mActivity.findViewById(R.id.tv_red_packet_title);
		mTitle.setText(mTitleText);
		mBack = (TextView) mActivity.findViewById(R.id.tv_red_packet_back);
		mBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mActivity.finish();

			}
		});
	}

}

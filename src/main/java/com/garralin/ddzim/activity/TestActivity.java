/*
 * Test screen with four venue bars that map, in order, to positions 0 to 3 of the application's
 * public venue list. A tap checks the logged-in user's money against that venue's range. Within
 * range it builds a VanueInfo and starts that venue's game. Above a positive ceiling it uses quick
 * game, and otherwise it shows the shared low-balance dialog.
 */
package com.garralin.ddzim.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import com.garralin.ddz.VanueInfo;
import com.garralin.ddzim.R;
import com.garralin.ddzim.XHCApplication;
import com.garralin.ddzim.bean.GoToGame;
import com.garralin.ddzim.bean.UserInfo;
import com.garralin.ddzim.bean.VenueInfo;
import com.garralin.ddzim.dialog.LackMoneyDialog;

import java.util.List;

public class TestActivity extends ActivityBase implements OnClickListener {

	LinearLayout ll1, ll2, ll3, ll4;
	private List<VenueInfo> publicVenueList;
	private UserInfo userInfo;
	private LackMoneyDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.test_activity_layout);
		// The venue list and user are fetched once here; later taps use these references without
		// fetching them again.
		publicVenueList = XHCApplication.getInstance().publicVenueList;
		userInfo = XHCApplication.getInstance().getLoginUser();
		// One dialog instance is reused across taps.
		dialog = new LackMoneyDialog(this);
		
		ll1 = (LinearLayout) findViewById(R.id.ll_venue_bar1);
		ll2 = (LinearLayout) findViewById(R.id.ll_venue_bar2);
		ll3 = (LinearLayout) findViewById(R.id.ll_venue_bar3);
		ll4 = (LinearLayout) findViewById(R.id.ll_venue_bar4);
		ll1.setOnClickListener(this);
		ll2.setOnClickListener(this);
		ll3.setOnClickListener(this);
		ll4.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.ll_venue_bar1:
			stepIntoPublicVenues(0);
			break;
		case R.id.ll_venue_bar2:
			stepIntoPublicVenues(1);
			break;
		case R.id.ll_venue_bar3:
			stepIntoPublicVenues(2);
			break;
		case R.id.ll_venue_bar4:
			stepIntoPublicVenues(3);
			break;
		}
		
	}

	/**
	 * 进入公共场次
	 */
	public void stepIntoPublicVenues(int position) {
		/**
		 * 场地逻辑 ##1、玩家余额大于场次最小余额并小于场次最大余额 ##2、玩家余额大于场次最小余额并且场次最大余额等于0 ##3、玩家余额大于场次最大余额并且场次最大余额大于0 ##
		 * 4、其他情况提示余额不足 场次最大余额为0时表示不受上限限制
		 */
		VenueInfo venueInfo = publicVenueList.get(position);
		// Worked cases with min 1000 and max 5000: money of 3000, or exactly 5000, enters this
		// venue. With max 0, any money from 1000 up enters, because 0 means no ceiling.
		if ((userInfo.money >= venueInfo.min_money && userInfo.money <= venueInfo.max_money) || (userInfo.money >= venueInfo.min_money && venueInfo.max_money == 0)) {
			// The range is passed as a two-element array, minimum first.
			int[] money = {venueInfo.min_money,venueInfo.max_money};
			VanueInfo vanueInfo = new VanueInfo(money, venueInfo.ip, venueInfo.port, venueInfo.vid, venueInfo.base_money, venueInfo.name, venueInfo.desc, venueInfo.room_rmb, venueInfo.room_good_id, venueInfo.bttn_good_id, venueInfo.bttn_content, venueInfo.is_show_bttn, venueInfo.is_show_icon, 0, venueInfo.bttn_paypoint);
			GoToGame.goToGame(this, vanueInfo, false, false, venueInfo.ip, venueInfo.port, false);
		} else if ((userInfo.money >= venueInfo.max_money && venueInfo.max_money > 0)) {
			GoToGame.quickGotoGame(this);
		} else {
			// Money below the minimum, e.g. 500 against 1000, lands here; the check avoids showing
			// a dialog that is already open.
			if(!dialog.isShowing()){
				dialog.show();
			}
		}
	}

}

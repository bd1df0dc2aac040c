package com.garralin.ddzim.bean;

import android.content.Context;
import android.content.Intent;

import com.garralin.ddz.GameActivity;
import com.garralin.ddz.VanueInfo;
import com.garralin.ddzim.XHCApplication;

/**
 * Hands a venue to the card game (com.garralin.ddz).
 */
public class GoToGame {

	/**
	 * Starts the game in the given venue.
	 */
	public static void goToGame(Context context, VanueInfo vanueInfo, boolean isMatch, boolean isPk,
			String ip, int port, boolean isReconnect) {
		Intent intent = new Intent(context, GameActivity.class);
		intent.putExtra(GameActivity.EXTRA_VANUE, vanueInfo);
		if (!(context instanceof android.app.Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	/**
	 * Enters the public venue whose coin range holds the player's coins (max_money 0 = no upper
	 * limit); of several, the one with the highest entry. Returns false when none fits.
	 */
	public static boolean quickGotoGame(Context context) {
		UserInfo userInfo = XHCApplication.getInstance().getLoginUser();
		VenueInfo best = null;
		for (VenueInfo venueInfo : XHCApplication.getInstance().publicVenueList) {
			if (userInfo.money >= venueInfo.min_money
					&& (venueInfo.max_money == 0 || userInfo.money <= venueInfo.max_money)
					&& (best == null || venueInfo.min_money > best.min_money)) {
				best = venueInfo;
			}
		}
		if (best == null) {
			return false;
		}
		int[] money = new int[]{best.min_money, best.max_money};
		VanueInfo info = new VanueInfo(money, best.ip, best.port, best.vid, best.base_money, best.name,
				best.desc, best.room_rmb, best.room_good_id, best.bttn_good_id, best.bttn_content,
				best.is_show_bttn, best.is_show_icon, 0, best.bttn_paypoint);
		goToGame(context, info, false, false, best.ip, best.port, false);
		return true;
	}
}

/*
 * Maps a gift-list reply: ret and desc, then data wrapping a list of GiftInfo entries.
 */
package com.garralin.ddzim.bean;

import java.util.List;

public class PlayerGiftInfo {
	public int ret;
    public String desc;
    public ListInfo data;
    /**
     * One gift with its sender, cost, time and claim state.
     */
    public static class GiftInfo {
		public int list_id;
		public String gift_name;
		public String gift_icon;
		public int gift_id;
		public int gift_time;
		public int gift_cost;
		public String gift_sender;
		public int gift_state;//礼物状态，1的话点击领取，0的话显示已领取
		public int gift_cost_type;
    }
    public static class ListInfo {
    	public List<GiftInfo> list;
    }
}

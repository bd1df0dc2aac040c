package com.garralin.ddzim.bean;

import java.util.List;

/**
 * The gifts a player can be given (gift store), and one gift offered for purchase.
 */
public class GiftStoreListInfo {
	public int ret;
	public String desc;
	public ListInfo data;

	public static class GiftStoreInfo {
		public int gift_id;
		public String gift_name;
		public String gift_icon;
		public int gift_time;//有效时间(小时)
		public int gift_cost;
		public int gift_cost_type;//1金币 2元宝 其他逗币
	}

	/** the name of a gift_cost_type */
	public static String costTypeName(int gift_cost_type) {
		return gift_cost_type == 1 ? "金币" : gift_cost_type == 2 ? "元宝" : "逗币";
	}

	public static class ListInfo {
		public List<GiftStoreInfo> list;
	}
}

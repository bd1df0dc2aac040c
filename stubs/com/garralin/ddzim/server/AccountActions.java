/*
 * Stand-in game server (see GameServer): the HTTP actions of one area, state in memory.
 * Accounts: Register, Login, GetUserInfo. After login the client fetches (no params) GameConfig,
 * PublicVenueList, ShopGoodsList and AnnouncementList; their made-up content is kept in the lists
 * below, which other areas may read or add to from their register().
 */
package com.garralin.ddzim.server;

import static com.garralin.ddzim.server.MainActions.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

class AccountActions {

	/** a 1x1 PNG, served as /files/icon.png (share icon, goods pictures) */
	private static final String ICON_PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

	/** shaped like the client's VenueInfo */
	static final List<JsonObject> venues = new CopyOnWriteArrayList<JsonObject>();
	/** shaped like the client's AnnouncementInfo */
	static final List<JsonObject> announcements = new CopyOnWriteArrayList<JsonObject>();
	/** shaped like the client's GoodsInfo */
	static final List<JsonObject> goods = new CopyOnWriteArrayList<JsonObject>();
	/** shaped like the client's GameConfigInfo */
	static JsonObject gameConfig;

	private static final Random random = new Random();

	static void register(final GameServer server) {
		String icon = server.putFile("icon.png", Base64.getDecoder().decode(ICON_PNG));
		fillLists(server, icon);

		// name, sex, birthday, gpsaddress; body: head image (may be empty). The reply carries the
		// new account ("user") and its password.
		server.actions.put("Register", call -> {
			int uid = server.newUid();
			JsonObject player = new JsonObject();
			player.addProperty("uid", uid);
			player.addProperty("user", "xhc" + uid);
			player.addProperty("password", String.valueOf(100000 + random.nextInt(900000)));
			player.addProperty("skey", newSkey());
			String name = text(call.param, "name");
			player.addProperty("name", name.length() > 0 ? name : "玩家" + uid);
			player.addProperty("sex", call.param.has("sex") ? call.param.get("sex").getAsInt() : 1);
			player.addProperty("birthday", text(call.param, "birthday"));
			player.addProperty("age", SocialActions.age(player));
			player.addProperty("location", text(call.param, "gpsaddress"));
			String head = "";
			if (call.body != null && call.body.length > 0) {
				head = server.putFile("head_" + uid + ".jpg", call.body);
			}
			player.addProperty("original_head_url", head);
			player.addProperty("compress_head_url", head);
			player.addProperty("signature", "");
			long now = System.currentTimeMillis() / 1000;
			player.addProperty("create_time", now);
			player.addProperty("latelylogin", now);
			player.addProperty("level", 1);
			player.addProperty("user_percent", 0);
			player.addProperty("money", 5000);
			player.addProperty("coin", 0);
			player.addProperty("rmb", 0);
			player.addProperty("guib", 0);
			player.addProperty("vip", 0);
			player.addProperty("is_get", 0);
			player.addProperty("total_board", 0);
			player.addProperty("total_win", 0);
			player.add("imagelist", new JsonArray());
			server.players.put(uid, player);
			return player;
		});

		// user, password, latitude, longitude, gpsaddress; a new session key each time
		server.actions.put("Login", call -> {
			String user = text(call.param, "user");
			JsonObject player = null;
			for (JsonObject stored : server.players.values()) {
				if (user.equals(text(stored, "user"))) {
					player = stored;
				}
			}
			if (player == null) {
				return call.fail(1, "账号不存在");
			}
			if (!text(player, "password").equals(text(call.param, "password"))) {
				return call.fail(2, "密码错误");
			}
			player.addProperty("skey", newSkey());
			player.addProperty("latelylogin", System.currentTimeMillis() / 1000);
			if (call.param.has("latitude")) {
				player.addProperty("latitude", call.param.get("latitude").getAsDouble());
				player.addProperty("longitude", call.param.get("longitude").getAsDouble());
			}
			player.addProperty("location", text(call.param, "gpsaddress"));
			JsonObject reply = player.deepCopy();
			reply.remove("password");
			return reply;
		});

		// uid: the player's profile (the caller's own one with its session key)
		server.actions.put("GetUserInfo", call -> {
			JsonObject player = server.players.get(call.param.get("uid").getAsInt());
			if (player == null) {
				return call.fail(1, "用户不存在");
			}
			JsonObject reply = player == call.player ? player.deepCopy() : GameServer.publicInfo(player);
			reply.remove("password");
			// the player's popularity rank of today (as on the pk tab) and newest post
			GameServer.Call rank = new GameServer.Call();
			rank.param = new JsonObject();
			rank.player = player;
			reply.add("praise_text", ((JsonObject) MessageActions.praiseRank(server, rank)).get("rank"));
			reply.add("My_Mblog", SocialActions.newestPost(server, player.get("uid").getAsInt(), call.player));
			return reply;
		});

		server.actions.put("GameConfig", call -> gameConfig);
		server.actions.put("PublicVenueList", call -> venues);
		server.actions.put("ShopGoodsList", call -> goods);
		server.actions.put("AnnouncementList", call -> announcements);
	}

	private static void fillLists(GameServer server, String icon) {
		gameConfig = new JsonObject();
		gameConfig.addProperty("show_webhot", 1);
		gameConfig.addProperty("show_smallgame", 1);
		gameConfig.addProperty("show_type_one", 1);
		gameConfig.addProperty("jump_url", server.url("/portal/ddzim/"));
		gameConfig.addProperty("script_text", "一起来斗地主吧");
		gameConfig.addProperty("ico_url", icon);

		venues.add(venue(server, 1, "新手场", 0, 20000, 50, 1));
		venues.add(venue(server, 2, "初级场", 3000, 100000, 200, 2));
		venues.add(venue(server, 3, "高级场", 50000, 0, 1000, 3));

		goods.add(goodsItem(1, "60000金币", 6, 60000, 0, 0, icon));
		goods.add(goodsItem(2, "120000金币", 10, 120000, 20000, 0, icon));
		goods.add(goodsItem(3, "VIP礼包", 30, 300000, 60000, 4, icon));

		announcements.add(announcement("gameinfo", "欢迎来到斗地主社区", 1, "#FF6600", 0));
		announcements.add(announcement("task", "完成任务领金币", 11, "#FF0000", 0));
		announcements.add(announcement("shop", "首充送双倍金币", 1, "#FF0000", 0));
		JsonObject venueNotice = announcement("venue", "新手场开放啦", 10, "#FF6600", 1);
		venueNotice.addProperty("vid", 1);
		announcements.add(venueNotice);
	}

	private static JsonObject venue(GameServer server, int vid, String name, int min, int max, int base, int goodsId) {
		JsonObject venue = new JsonObject();
		venue.addProperty("vid", vid);
		venue.addProperty("name", name);
		venue.addProperty("desc", "底注" + base);
		venue.addProperty("right_desc", max == 0 ? min + "以上" : min + "-" + max);
		venue.addProperty("ip", "127.0.0.1");
		venue.addProperty("port", server.tcpPort);
		venue.addProperty("min_money", min);
		venue.addProperty("max_money", max);
		venue.addProperty("base_money", base);
		venue.addProperty("room_rmb", 6);
		venue.addProperty("room_good_id", goodsId);
		venue.addProperty("bttn_good_id", goodsId);
		venue.addProperty("bttn_content", "充值");
		venue.addProperty("is_show_bttn", 1);
		venue.addProperty("is_show_icon", 1);
		venue.addProperty("bttn_paypoint", "A");
		venue.add("pic_webs", new JsonArray());
		return venue;
	}

	private static JsonObject goodsItem(int id, String name, int rmb, int money, int give, int vip, String pic) {
		JsonObject item = new JsonObject();
		item.addProperty("id", id);
		item.addProperty("name", name);
		item.addProperty("desc", give > 0 ? money + "金币, 另送" + give + "金币" : money + "金币");
		item.addProperty("pic", pic);
		item.addProperty("rmb", rmb);
		item.addProperty("money", money);
		item.addProperty("give_money", give);
		item.addProperty("vip", vip);
		item.addProperty("pay_type", 1);
		item.addProperty("note_phone", "10658000");
		item.addProperty("is_show", 1);
		item.addProperty("show_line", 1);
		return item;
	}

	/** text is shown; msg_function 1 toasts params.text, 10 enters the venue params.vid, 11 shows the tasks */
	private static JsonObject announcement(String name, String text, int function, String color, int vid) {
		JsonObject notice = new JsonObject();
		notice.addProperty("name", name);
		notice.addProperty("title", text);
		notice.addProperty("text", text);
		notice.addProperty("content", text);
		notice.addProperty("msg_function", function);
		notice.addProperty("color", color);
		notice.addProperty("isOperated", 0);
		notice.addProperty("create_time", System.currentTimeMillis() / 1000);
		JsonObject params = new JsonObject();
		if (function == 1) {
			params.addProperty("text", text);
		}
		if (function == 10) {
			params.addProperty("vid", vid);
		}
		notice.add("params", params);
		return notice;
	}

	private static String newSkey() {
		return UUID.randomUUID().toString().replace("-", "");
	}
}

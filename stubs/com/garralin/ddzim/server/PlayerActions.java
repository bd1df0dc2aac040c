/* Stand-in game server (see GameServer): the HTTP actions of one area, state in memory. */
package com.garralin.ddzim.server;

import static com.garralin.ddzim.server.MainActions.number;
import static com.garralin.ddzim.server.MainActions.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Player area: own data (ModifyInfo, ModifyPassword), photos (UserImageList, UploadImage,
 * SetHeadImage, DeleteImage, kept in the player's "imagelist"), ReportPlayer, PullToBlackList and
 * BlackList, gifts (PlayerGift, GiftStoreList, BuyGift), red packets (GetRedList, SendRedList, RedInfo).
 */
public class PlayerActions {

	/** A report one player made of another. */
	public static class Report {
		public int from;
		public int who;
		public int reasonId;
		public String content;
	}

	/** A red packet: type 1 is one player to another (the whole money to to_uid). */
	public static class RedPacket {
		public int id;
		public int type;
		public int fromUid;
		public int toUid;
		public int money;
		public long createTime;
		/** uid -> time the recipient opened it (ms) */
		public final Map<Integer, Long> opened = new LinkedHashMap<Integer, Long>();
	}

	public static final List<Report> reports = new ArrayList<Report>();
	/** uid -> (blocked uid -> time blocked, seconds) */
	static final Map<Integer, Map<Integer, Long>> blacklists = new ConcurrentHashMap<Integer, Map<Integer, Long>>();
	/** uid -> the gifts the player holds, shaped like PlayerGiftInfo.GiftInfo */
	static final Map<Integer, JsonArray> gifts = new ConcurrentHashMap<Integer, JsonArray>();
	static final List<RedPacket> redPackets = new ArrayList<RedPacket>();
	private static int nextImageId = 1;
	private static int nextRedId = 1;
	private static int nextGiftListId = 1;

	static void register(GameServer server) {
		server.actions.put("ModifyInfo", call -> modifyInfo(call));
		server.actions.put("ModifyPassword", call -> modifyPassword(call));
		server.actions.put("UserImageList", call -> userImageList(server, call));
		server.actions.put("UploadImage", call -> uploadImage(server, call));
		server.actions.put("SetHeadImage", call -> setHeadImage(call));
		server.actions.put("DeleteImage", call -> deleteImage(call));
		server.actions.put("ReportPlayer", call -> reportPlayer(server, call));
		server.actions.put("PullToBlackList", call -> pullToBlackList(server, call));
		server.actions.put("BlackList", call -> blackList(server, call));
		server.actions.put("PlayerGift", call -> giftList(call));
		server.actions.put("GiftStoreList", call -> giftStoreList());
		server.actions.put("BuyGift", call -> buyGift(server, call));
		server.actions.put("GetRedList", call -> getRedList(server, call));
		server.actions.put("SendRedList", call -> sendRedList(server, call));
		server.actions.put("RedInfo", call -> redInfo(server, call));
	}

	static String time(long ms) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(ms));
	}

	/** The caller's stored player, without its password. */
	static JsonObject publicCopy(JsonObject player) {
		JsonObject copy = player.deepCopy();
		copy.remove("password");
		return copy;
	}

	static JsonArray images(JsonObject player) {
		if (!player.has("imagelist") || !player.get("imagelist").isJsonArray())
			player.add("imagelist", new JsonArray());
		return player.getAsJsonArray("imagelist");
	}

	/** Changes the caller's name, sex, age, signature and birthday (the keys sent) and answers the player. */
	static Object modifyInfo(GameServer.Call call) {
		if (call.player == null)
			return call.fail(1, "请先登录");
		synchronized (call.player) {
			for (String key : new String[] {"name", "signature", "birthday"}) {
				if (call.param.has(key))
					call.player.addProperty(key, call.param.get(key).getAsString());
			}
			for (String key : new String[] {"sex", "age"}) {
				if (call.param.has(key))
					call.player.addProperty(key, call.param.get(key).getAsInt());
			}
			return publicCopy(call.player);
		}
	}

	/** Sets a new password when old_password is the stored one. */
	static Object modifyPassword(GameServer.Call call) {
		if (call.player == null)
			return call.fail(1, "请先登录");
		if (!text(call.player, "password").equals(text(call.param, "old_password")))
			return call.fail(2, "原密码错误");
		if (text(call.param, "new_password").isEmpty())
			return call.fail(3, "新密码不能为空");
		call.player.addProperty("password", text(call.param, "new_password"));
		return null;
	}

	/** The album of param uid. */
	static Object userImageList(GameServer server, GameServer.Call call) {
		int uid = number(call.param, "uid");
		JsonObject player = server.players.get(uid);
		if (player == null)
			return call.fail(1, "用户不存在");
		JsonObject data = new JsonObject();
		data.addProperty("uid", uid);
		JsonArray list = new JsonArray();
		synchronized (player) {
			for (JsonElement e : images(player)) {
				JsonObject image = e.getAsJsonObject().deepCopy();
				image.addProperty("is_head",
						text(image, "compress_image_url").equals(text(player, "compress_head_url")) ? 1 : 0);
				list.add(image);
			}
		}
		data.add("images", list);
		return data;
	}

	/** Adds a photo (its two URLs) to a player's album; the first photo also becomes the head. */
	public static JsonObject addImage(JsonObject player, String originalUrl, String compressUrl) {
		JsonObject image = new JsonObject();
		synchronized (PlayerActions.class) {
			image.addProperty("imageid", nextImageId++);
		}
		image.addProperty("original_image_url", originalUrl);
		image.addProperty("compress_image_url", compressUrl);
		synchronized (player) {
			images(player).add(image);
			if (text(player, "compress_head_url").isEmpty() || images(player).size() == 1) {
				player.addProperty("original_head_url", originalUrl);
				player.addProperty("compress_head_url", compressUrl);
			}
		}
		return image;
	}

	/**
	 * The uploaded files join the album of key.uid (the client signs uploads with a fixed key, not
	 * the session key); answers their URLs.
	 */
	static Object uploadImage(GameServer server, GameServer.Call call) {
		JsonObject player = server.players.get(number(call.key, "uid"));
		if (player == null)
			return call.fail(1, "用户不存在");
		JsonArray urls = new JsonArray();
		for (byte[] file : call.files) {
			String url;
			synchronized (PlayerActions.class) {
				url = server.putFile("photo_" + number(call.key, "uid") + "_" + nextImageId + ".jpg", file);
			}
			addImage(player, url, url);
			urls.add(url);
		}
		return urls;
	}

	static JsonObject findImage(JsonObject player, int imageid) {
		for (JsonElement e : images(player)) {
			if (e.getAsJsonObject().get("imageid").getAsInt() == imageid)
				return e.getAsJsonObject();
		}
		return null;
	}

	/** Makes one of the caller's photos the head. */
	static Object setHeadImage(GameServer.Call call) {
		if (call.player == null)
			return call.fail(1, "请先登录");
		synchronized (call.player) {
			JsonObject image = findImage(call.player, number(call.param, "imageid"));
			if (image == null)
				return call.fail(2, "图片不存在");
			call.player.addProperty("original_head_url", text(image, "original_image_url"));
			call.player.addProperty("compress_head_url", text(image, "compress_image_url"));
			JsonObject data = new JsonObject();
			data.addProperty("imageid", image.get("imageid").getAsInt());
			data.addProperty("original_head_url", text(image, "original_image_url"));
			data.addProperty("compress_head_url", text(image, "compress_image_url"));
			return data;
		}
	}

	/** Deletes one of the caller's photos (never the last); a deleted head passes to the first left. */
	static Object deleteImage(GameServer.Call call) {
		if (call.player == null)
			return call.fail(1, "请先登录");
		synchronized (call.player) {
			JsonArray list = images(call.player);
			JsonObject image = findImage(call.player, number(call.param, "imageid"));
			if (image == null)
				return call.fail(2, "图片不存在");
			if (list.size() <= 1)
				return call.fail(3, "最后一张不能删除");
			list.remove(image);
			if (text(image, "compress_image_url").equals(text(call.player, "compress_head_url"))) {
				JsonObject first = list.get(0).getAsJsonObject();
				call.player.addProperty("original_head_url", text(first, "original_image_url"));
				call.player.addProperty("compress_head_url", text(first, "compress_image_url"));
			}
			JsonObject data = new JsonObject();
			data.addProperty("original_head_url", text(call.player, "original_head_url"));
			data.addProperty("compress_head_url", text(call.player, "compress_head_url"));
			return data;
		}
	}

	/** Records a report of uid_report_who with its reason. */
	static Object reportPlayer(GameServer server, GameServer.Call call) {
		if (call.player == null)
			return call.fail(1, "请先登录");
		int who = number(call.param, "uid_report_who");
		if (!server.players.containsKey(who))
			return call.fail(2, "用户不存在");
		Report report = new Report();
		report.from = call.player.get("uid").getAsInt();
		report.who = who;
		report.reasonId = number(call.param, "reason_id");
		report.content = text(call.param, "content");
		synchronized (reports) {
			reports.add(report);
		}
		return report.content;
	}

	/** Puts black_uid on the caller's blacklist. */
	static Object pullToBlackList(GameServer server, GameServer.Call call) {
		if (call.player == null)
			return call.fail(1, "请先登录");
		int me = call.player.get("uid").getAsInt();
		int black = number(call.param, "black_uid");
		if (!server.players.containsKey(black) || black == me)
			return call.fail(2, "用户不存在");
		Map<Integer, Long> list = blacklists.computeIfAbsent(me, k -> new LinkedHashMap<Integer, Long>());
		long now = System.currentTimeMillis() / 1000;
		synchronized (list) {
			list.put(black, now);
		}
		JsonObject data = new JsonObject();
		data.addProperty("my_uid", me);
		data.addProperty("set_black_uid", black);
		data.addProperty("black_create_time", now);
		return data;
	}

	/** The caller's blacklist. */
	static Object blackList(GameServer server, GameServer.Call call) {
		if (call.player == null)
			return call.fail(1, "请先登录");
		Map<Integer, Long> list = blacklists.get(call.player.get("uid").getAsInt());
		JsonArray rows = new JsonArray();
		if (list != null) {
			synchronized (list) {
				for (Map.Entry<Integer, Long> e : list.entrySet()) {
					JsonObject black = server.players.get(e.getKey());
					JsonObject row = new JsonObject();
					row.addProperty("black_uid", e.getKey());
					row.addProperty("black_name", text(black, "name"));
					row.addProperty("black_compress_head_url", text(black, "compress_head_url"));
					row.addProperty("black_sex", number(black, "sex"));
					row.addProperty("black_create_time", e.getValue());
					rows.add(row);
				}
			}
		}
		JsonObject data = new JsonObject();
		data.add("blacklist", rows);
		return data;
	}

	/** The gifts on sale: gift_id, gift_name, gift_icon, gift_time (hours), gift_cost, gift_cost_type. */
	static final JsonArray giftStore = new JsonArray();
	static {
		Object[][] store = { {1, "鲜花", 24, 100, 1}, {2, "香吻", 24, 500, 1}, {3, "跑车", 72, 10, 2}, {4, "钻戒", 168, 50, 2} };
		for (Object[] g : store) {
			JsonObject gift = new JsonObject();
			gift.addProperty("gift_id", (Integer) g[0]);
			gift.addProperty("gift_name", (String) g[1]);
			gift.addProperty("gift_icon", "");
			gift.addProperty("gift_time", (Integer) g[2]);
			gift.addProperty("gift_cost", (Integer) g[3]);
			gift.addProperty("gift_cost_type", (Integer) g[4]);
			giftStore.add(gift);
		}
	}

	static Object giftStoreList() {
		JsonObject data = new JsonObject();
		data.add("list", giftStore.deepCopy());
		return data;
	}

	/**
	 * The caller buys gift_id for param uid: its cost leaves the caller's money (gift_cost_type 1),
	 * coin (2) or guib (other) when that is enough, and the gift joins uid's gifts; answers it.
	 */
	static Object buyGift(GameServer server, GameServer.Call call) {
		if (call.player == null)
			return call.fail(1, "请先登录");
		int uid = number(call.param, "uid");
		if (!server.players.containsKey(uid))
			return call.fail(2, "用户不存在");
		for (JsonElement e : giftStore) {
			if (e.getAsJsonObject().get("gift_id").getAsInt() != number(call.param, "gift_id"))
				continue;
			JsonObject gift = e.getAsJsonObject().deepCopy();
			int type = gift.get("gift_cost_type").getAsInt();
			String purse = type == 1 ? "money" : type == 2 ? "coin" : "guib";
			synchronized (call.player) {
				int left = number(call.player, purse) - gift.get("gift_cost").getAsInt();
				if (left < 0)
					return call.fail(3, type == 1 ? "金币不足" : type == 2 ? "元宝不足" : "逗币不足");
				call.player.addProperty(purse, left);
			}
			synchronized (PlayerActions.class) {
				gift.addProperty("list_id", nextGiftListId++);
			}
			gift.addProperty("gift_sender", text(call.player, "name"));
			gift.addProperty("gift_state", 1);
			JsonArray list = gifts.computeIfAbsent(uid, k -> new JsonArray());
			synchronized (list) {
				list.add(gift);
			}
			return gift;
		}
		return call.fail(4, "礼物不存在");
	}

	/**
	 * Type 0: the gifts param uid holds, {list:[...]}. The holder's own list_id: type 1 wears it,
	 * type 2 puts it in the package (off the list); each answers a text.
	 */
	static Object giftList(GameServer.Call call) {
		JsonArray list = gifts.get(number(call.param, "uid"));
		int type = number(call.param, "type");
		if (type != 0) {
			if (call.player == null || call.player.get("uid").getAsInt() != number(call.param, "uid") || list == null)
				return call.fail(1, "不是你的礼物");
			synchronized (list) {
				for (JsonElement e : list) {
					if (e.getAsJsonObject().get("list_id").getAsInt() != number(call.param, "list_id"))
						continue;
					if (type == 1) {
						e.getAsJsonObject().addProperty("gift_worn", 1);
						return "佩戴成功";
					}
					list.remove(e);
					return "已放入背包";
				}
			}
			return call.fail(2, "礼物不存在");
		}
		JsonObject data = new JsonObject();
		if (list == null) {
			data.add("list", new JsonArray());
		} else {
			synchronized (list) {
				data.add("list", list.deepCopy());
			}
		}
		return data;
	}

	/** A player sends another a red packet of money coins (as the chat does); answers its id. */
	public static int sendRedPacket(int fromUid, int toUid, int money) {
		RedPacket packet = new RedPacket();
		synchronized (redPackets) {
			packet.id = nextRedId++;
			packet.type = 1;
			packet.fromUid = fromUid;
			packet.toUid = toUid;
			packet.money = money;
			packet.createTime = System.currentTimeMillis();
			redPackets.add(packet);
		}
		return packet.id;
	}

	/** The packets param uid received: {total_money, total_num, get_list:[{id, from_name, ...}]} */
	static Object getRedList(GameServer server, GameServer.Call call) {
		int uid = number(call.param, "uid");
		JsonArray rows = new JsonArray();
		int total = 0;
		synchronized (redPackets) {
			for (RedPacket packet : redPackets) {
				if (packet.toUid != uid)
					continue;
				boolean open = packet.opened.containsKey(uid);
				JsonObject row = new JsonObject();
				row.addProperty("id", packet.id);
				row.addProperty("from_name", text(server.players.get(packet.fromUid), "name"));
				row.addProperty("update_time", time(open ? packet.opened.get(uid) : packet.createTime));
				row.addProperty("money", open ? packet.money : 0);
				row.addProperty("is_open", open ? 1 : 0);
				row.addProperty("type", packet.type);
				rows.add(row);
				if (open)
					total += packet.money;
			}
		}
		JsonObject data = new JsonObject();
		data.addProperty("total_money", total);
		data.addProperty("total_num", rows.size());
		data.add("get_list", rows);
		return data;
	}

	/** The packets param uid sent. */
	static Object sendRedList(GameServer server, GameServer.Call call) {
		int uid = number(call.param, "uid");
		JsonObject me = server.players.get(uid);
		JsonArray rows = new JsonArray();
		int total = 0;
		synchronized (redPackets) {
			for (RedPacket packet : redPackets) {
				if (packet.fromUid != uid)
					continue;
				JsonObject row = new JsonObject();
				row.addProperty("id", packet.id);
				row.addProperty("group_id", 0);
				row.addProperty("to_name", text(server.players.get(packet.toUid), "name"));
				row.addProperty("update_time", time(packet.createTime));
				row.addProperty("num", 1);
				row.addProperty("money", packet.money);
				row.addProperty("rob_num", packet.opened.size());
				row.addProperty("type", packet.type);
				row.addProperty("is_open", packet.opened.isEmpty() ? 0 : 1);
				rows.add(row);
				total += packet.money;
			}
		}
		JsonObject data = new JsonObject();
		data.addProperty("from_name", text(me, "name"));
		data.addProperty("head_url", text(me, "compress_head_url"));
		data.addProperty("total_money", total);
		data.addProperty("total_num", rows.size());
		data.add("get_list", rows);
		return data;
	}

	/** Packet id as uid sees it; the recipient asking opens it (is_open 1, listed in get_list). */
	static Object redInfo(GameServer server, GameServer.Call call) {
		int uid = number(call.param, "uid");
		int id = number(call.param, "id");
		synchronized (redPackets) {
			for (RedPacket packet : redPackets) {
				if (packet.id != id)
					continue;
				if (uid != packet.fromUid && uid != packet.toUid)
					return call.fail(2, "不是你的红包");
				if (uid == packet.toUid && !packet.opened.containsKey(uid)) {
					packet.opened.put(uid, System.currentTimeMillis());
					JsonObject to = server.players.get(uid);
					synchronized (to) {
						to.addProperty("money", number(to, "money") + packet.money);
					}
				}
				JsonObject from = server.players.get(packet.fromUid);
				JsonObject data = new JsonObject();
				data.addProperty("id", packet.id);
				data.addProperty("type", packet.type);
				data.addProperty("money", packet.money);
				data.addProperty("num", 1);
				data.addProperty("rob_num", packet.opened.size());
				data.addProperty("head_url", text(from, "compress_head_url"));
				data.addProperty("group_id", 0);
				data.addProperty("from_name", text(from, "name"));
				data.addProperty("is_open", packet.opened.containsKey(uid) ? 1 : 0);
				JsonArray robbed = new JsonArray();
				for (Map.Entry<Integer, Long> e : packet.opened.entrySet()) {
					JsonObject to = server.players.get(e.getKey());
					JsonObject row = new JsonObject();
					row.addProperty("create_time", time(e.getValue()));
					row.addProperty("to_headurl", text(to, "compress_head_url"));
					row.addProperty("to_name", text(to, "name"));
					row.addProperty("money", packet.money);
					row.addProperty("to_uid", e.getKey());
					row.addProperty("type", packet.type);
					robbed.add(row);
				}
				data.add("get_list", robbed);
				return data;
			}
		}
		return call.fail(1, "红包不存在");
	}
}

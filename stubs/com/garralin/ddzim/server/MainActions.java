/* Stand-in game server (see GameServer): the HTTP actions of one area, state in memory. */
package com.garralin.ddzim.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Main screen: the photo wall and podium (PlayerShow), the bankruptcy check (BrokeGet), the daily
 * sign-in (GetLoginRewardList) and the update check (UpdateInfo).
 */
public class MainActions {

	/** players on one photo-wall page */
	static final int PAGE_SIZE = 12;
	/** coins of the sign-in days 1..7 and of every later day */
	static final int[] SIGN_IN_REWARDS = {100, 200, 300, 400, 500, 600, 700, 1000};
	/** podium rewards of the day, week and month winner */
	static final String[] PODIUM_REWARDS = {"1000金币", "5000金币", "20000金币"};

	/** A player's sign-in record: days signed in a row, and the day (yyyyMMdd) of the last claim. */
	static class SignIn {
		int days;
		String lastDay = "";
	}

	/** uid -> sign-in record */
	static final Map<Integer, SignIn> signIns = new ConcurrentHashMap<Integer, SignIn>();

	/** the newest version of the app the server offers (fields of the client's UpdateInfo) */
	public static final JsonObject latestVersion = new JsonObject();

	static void register(GameServer server) {
		latestVersion.addProperty("verCode", 2);
		latestVersion.addProperty("app", "ddzim");
		latestVersion.addProperty("url", server.url("/files/ddzim.apk"));
		latestVersion.addProperty("isForce", 0);
		latestVersion.addProperty("money", 1000);
		JsonArray text = new JsonArray();
		text.add("修复了已知问题");
		latestVersion.add("text", text);
		server.actions.put("PlayerShow", call -> playerShow(server, call));
		server.actions.put("BrokeGet", call -> brokeGet(call));
		server.actions.put("GetLoginRewardList", call -> loginRewardList(call));
		server.actions.put("UpdateInfo", call -> updateInfo(call));
	}

	static int number(JsonObject o, String name) {
		return o != null && o.has(name) && !o.get(name).isJsonNull() && !o.get(name).getAsString().isEmpty()
				? o.get(name).getAsInt() : 0;
	}

	static String text(JsonObject o, String name) {
		return o != null && o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
	}

	/** all players, VIPs first, then the richest, then by uid */
	static List<JsonObject> ranked(GameServer server) {
		List<JsonObject> list = new ArrayList<JsonObject>(server.players.values());
		Collections.sort(list, new Comparator<JsonObject>() {
			@Override
			public int compare(JsonObject a, JsonObject b) {
				if (number(a, "vip") != number(b, "vip")) {
					return number(b, "vip") - number(a, "vip");
				}
				if (number(a, "money") != number(b, "money")) {
					return number(b, "money") > number(a, "money") ? 1 : -1;
				}
				return number(a, "uid") - number(b, "uid");
			}
		});
		return list;
	}

	/** page push_count of the photo wall; the podium: the richest player of this day, week and month */
	static Object playerShow(GameServer server, GameServer.Call call) {
		int page = number(call.param, "push_count");
		List<JsonObject> players = ranked(server);
		JsonArray playerInfo = new JsonArray();
		for (int i = page * PAGE_SIZE; i < players.size() && i < (page + 1) * PAGE_SIZE; i++) {
			JsonObject player = players.get(i);
			JsonObject item = new JsonObject();
			item.addProperty("id", i + 1);
			item.addProperty("player_uid", number(player, "uid"));
			item.addProperty("player_icon_url", text(player, "compress_head_url"));
			item.addProperty("player_name", text(player, "name"));
			item.addProperty("vip", number(player, "vip"));
			playerInfo.add(item);
		}
		JsonArray rewardInfo = new JsonArray();
		JsonObject richest = null;
		for (JsonObject player : server.players.values()) {
			if (richest == null || number(player, "money") > number(richest, "money")) {
				richest = player;
			}
		}
		if (richest != null) {
			Date now = new Date();
			Calendar calendar = Calendar.getInstance();
			String[] qihao = {new SimpleDateFormat("yyyyMMdd").format(now),
					calendar.get(Calendar.YEAR) + String.format("%02d", calendar.get(Calendar.WEEK_OF_YEAR)),
					new SimpleDateFormat("yyyyMM").format(now)};
			String[] title = {"日榜冠军", "周榜冠军", "月榜冠军"};
			for (int type = 0; type < 3; type++) {
				JsonObject item = new JsonObject();
				item.addProperty("id", type + 1);
				item.addProperty("player_icon_url", text(richest, "compress_head_url"));
				item.addProperty("player_name", text(richest, "name"));
				item.addProperty("player_uid", number(richest, "uid"));
				item.addProperty("qihao", qihao[type]);
				item.addProperty("text", title[type]);
				item.addProperty("reward", PODIUM_REWARDS[type]);
				item.addProperty("vip", number(richest, "vip"));
				item.addProperty("rank_type", type);
				rewardInfo.add(item);
			}
		}
		JsonObject data = new JsonObject();
		data.addProperty("exists_next", players.size() > (page + 1) * PAGE_SIZE ? 1 : 0);
		data.add("player_info", playerInfo);
		data.add("reward_info", rewardInfo);
		return data;
	}

	/** the caller's coins, for the client's bankruptcy check */
	static Object brokeGet(GameServer.Call call) {
		if (call.player == null) {
			return call.fail(1, "请先登录");
		}
		JsonObject data = new JsonObject();
		data.addProperty("money", number(call.player, "money"));
		return data;
	}

	static String day(int offset) {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DAY_OF_MONTH, offset);
		return new SimpleDateFormat("yyyyMMdd").format(calendar.getTime());
	}

	/** type 1: the sign-in state; type 0: claims today's reward (once a day) */
	static Object loginRewardList(GameServer.Call call) {
		if (call.player == null) {
			return call.fail(1, "请先登录");
		}
		int uid = number(call.player, "uid");
		SignIn signIn = signIns.get(uid);
		if (signIn == null) {
			signIn = new SignIn();
			signIns.put(uid, signIn);
		}
		synchronized (signIn) {
			String today = day(0);
			// a missed day breaks the run
			if (!signIn.lastDay.equals(today) && !signIn.lastDay.equals(day(-1))) {
				signIn.days = 0;
			}
			String text = null;
			if (number(call.param, "type") == 0) {
				if (signIn.lastDay.equals(today)) {
					return call.fail(2, "今天已经签到过了");
				}
				int reward = SIGN_IN_REWARDS[Math.min(signIn.days, SIGN_IN_REWARDS.length - 1)];
				signIn.days++;
				signIn.lastDay = today;
				call.player.addProperty("money", number(call.player, "money") + reward);
				text = "签到成功, 获得" + reward + "金币";
			}
			int isGet = signIn.lastDay.equals(today) ? 1 : 0;
			call.player.addProperty("is_get", isGet);
			JsonObject data = new JsonObject();
			JsonArray rewardList = new JsonArray();
			for (int reward : SIGN_IN_REWARDS) {
				rewardList.add(reward + "金币");
			}
			data.add("reward_list", rewardList);
			// days signed in a row, today's claim included; unclaimed, today's slot is the next one
			data.addProperty("sign_in_dats", signIn.days);
			data.addProperty("is_get", isGet);
			data.addProperty("text", text);
			return data;
		}
	}

	/** the newest version; message 1 when it is newer than the caller's vercode */
	static Object updateInfo(GameServer.Call call) {
		JsonObject data = latestVersion.deepCopy();
		data.addProperty("message", number(data, "verCode") > number(call.key, "vercode") ? 1 : 0);
		data.addProperty("imei", text(call.key, "imei"));
		return data;
	}
}

/* Stand-in game server (see GameServer): the HTTP actions of one area, state in memory. */
package com.garralin.ddzim.server;

import static com.garralin.ddzim.server.MainActions.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Message and popularity-rank area: Praise_Rank, counted from the praises TcpStandIn recorded;
 * FriendList, the friends TcpStandIn made.
 */
class MessageActions {

	static final int RANK_PAGE_SIZE = 10;
	/** the player fields a FriendsInfo row carries, each as "fri_" + name */
	static final String[] FRIEND_FIELDS = { "uid", "name", "sex", "age", "height", "weight", "distance", "latelylogin",
			"monthly_income_typeid", "signature", "compress_head_url", "original_head_url", "vip" };

	static void register(GameServer server) {
		server.actions.put("Praise_Rank", call -> praiseRank(server, call));
		server.actions.put("FriendList", call -> friendList(server, call));
	}

	/** {friendslist:[FriendsInfo]} of the caller */
	static Object friendList(GameServer server, GameServer.Call call) {
		if (call.player == null) {
			return call.fail(1, "请先登录");
		}
		JsonArray list = new JsonArray();
		for (int uid : TcpStandIn.friendsOf(call.player.get("uid").getAsInt())) {
			JsonObject player = server.players.get(uid);
			JsonObject row = new JsonObject();
			for (String field : FRIEND_FIELDS) {
				if (player != null && player.has(field)) {
					row.add("fri_" + field, player.get(field));
				}
			}
			list.add(row);
		}
		JsonObject data = new JsonObject();
		data.add("friendslist", list);
		return data;
	}

	/**
	 * Players by praises received in the period of praise_type (0 the day of date, 1 its week,
	 * else its month; date "yyyy-MM-dd", empty for today), page push_count of RANK_PAGE_SIZE, plus
	 * the caller's own rank and count.
	 */
	static Object praiseRank(GameServer server, GameServer.Call call) {
		if (call.player == null) {
			return call.fail(1, "请先登录");
		}
		String dateText = text(call.param, "date");
		LocalDate date = dateText.isEmpty() ? LocalDate.now() : LocalDate.parse(dateText);
		int praiseType = MainActions.number(call.param, "praise_type");
		int pushCount = MainActions.number(call.param, "push_count");
		LocalDate start = praiseType == 0 ? date : praiseType == 1 ? date.with(DayOfWeek.MONDAY) : date.withDayOfMonth(1);
		LocalDate end = praiseType == 0 ? start.plusDays(1) : praiseType == 1 ? start.plusWeeks(1) : start.plusMonths(1);
		long from = start.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
		long to = end.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();

		int uid = call.player.get("uid").getAsInt();
		boolean praisedAnyone = false;
		final Map<Integer, Integer> counts = new HashMap<Integer, Integer>();
		synchronized (TcpStandIn.class) {
			for (TcpStandIn.Praise praise : TcpStandIn.praises) {
				praisedAnyone |= praise.from == uid;
				if (praise.time >= from && praise.time < to) {
					counts.merge(praise.to, 1, Integer::sum);
				}
			}
		}
		List<Integer> ranked = new ArrayList<Integer>(counts.keySet());
		ranked.sort((a, b) -> counts.get(a).equals(counts.get(b)) ? a - b : counts.get(b) - counts.get(a));

		JsonArray list = new JsonArray();
		for (int i = pushCount * RANK_PAGE_SIZE; i < ranked.size() && i < (pushCount + 1) * RANK_PAGE_SIZE; i++) {
			JsonObject player = server.players.get(ranked.get(i));
			JsonObject row = new JsonObject();
			row.addProperty("rank", i + 1);
			row.addProperty("uid", ranked.get(i));
			row.addProperty("praise_num", counts.get(ranked.get(i)));
			row.addProperty("name", text(player, "name"));
			row.addProperty("compress_head_url", text(player, "compress_head_url"));
			row.addProperty("reward", "");
			list.add(row);
		}
		JsonObject data = new JsonObject();
		data.add("praise_list", list);
		data.addProperty("date", date.toString());
		data.addProperty("uid", uid);
		data.addProperty("compress_head_url", text(call.player, "compress_head_url"));
		data.addProperty("praise_num", counts.getOrDefault(uid, 0));
		data.addProperty("rank", ranked.contains(uid) ? String.valueOf(ranked.indexOf(uid) + 1) : "未上榜");
		data.addProperty("if_new", praisedAnyone ? 0 : 1);
		data.addProperty("exists_next", ranked.size() > (pushCount + 1) * RANK_PAGE_SIZE ? 1 : 2);
		return data;
	}
}

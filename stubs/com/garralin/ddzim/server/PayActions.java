/* Stand-in game server (see GameServer): the HTTP actions of one area, state in memory. */
package com.garralin.ddzim.server;

import com.google.gson.JsonObject;
import com.tencent.mm.sdk.openapi.WXAPIStandIn;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Share rewards and WeChat Pay orders.
 * ShareWap {share_type, article_id, ip}: a rewarded share (type 1 or 2) earns SHARE_REWARD coins
 * once per player and article; later shares of it earn nothing.
 * WchatApplyPay {goodsid, price, pay_type, paypoint, to_uid}: makes an order for goods of
 * AccountActions (the price must be the goods' rmb); data {orderid}.
 * WchatPayResult {orderid, to_uid, pay_type}: confirms an order of the caller that WeChat (its
 * stand-in) answered as paid, once: the goods' coins go to the order's to_uid, or to the payer when
 * it is 0. An unpaid or unknown order adds nothing.
 */
public class PayActions {

	static final int SHARE_REWARD = 500;

	/** uid -> articles whose share was rewarded */
	static final Map<Integer, Set<Integer>> sharedArticles = new ConcurrentHashMap<Integer, Set<Integer>>();
	/** orderid -> order {uid, goodsid, to_uid, credited} */
	static final Map<String, JsonObject> orders = new ConcurrentHashMap<String, JsonObject>();
	private static final AtomicInteger lastOrder = new AtomicInteger(1000);

	static void register(GameServer server) {
		server.actions.put("ShareWap", call -> shareWap(call));
		server.actions.put("WchatApplyPay", call -> wchatApplyPay(call));
		server.actions.put("WchatPayResult", call -> wchatPayResult(server, call));
	}

	static Object shareWap(GameServer.Call call) {
		if (call.player == null) {
			return call.fail(1, "请先登录");
		}
		int uid = MainActions.number(call.player, "uid");
		int shareType = MainActions.number(call.param, "share_type");
		int articleId = MainActions.number(call.param, "article_id");
		if (shareType != 1 && shareType != 2) {
			return call.fail(2, "该分享没有奖励");
		}
		sharedArticles.putIfAbsent(uid, ConcurrentHashMap.<Integer>newKeySet());
		Set<Integer> articles = sharedArticles.get(uid);
		JsonObject data = new JsonObject();
		if (articles.add(articleId)) {
			call.player.addProperty("money", MainActions.number(call.player, "money") + SHARE_REWARD);
			data.addProperty("add_money", SHARE_REWARD);
			data.addProperty("reward_text", "分享成功，获得" + SHARE_REWARD + "金币");
		} else {
			data.addProperty("add_money", 0);
			data.addProperty("reward_text", "分享成功，该文章的分享奖励已领取过");
		}
		data.addProperty("money", MainActions.number(call.player, "money"));
		data.addProperty("share_times", articles.size());
		return data;
	}

	static JsonObject goods(int id) {
		for (JsonObject item : AccountActions.goods) {
			if (MainActions.number(item, "id") == id) {
				return item;
			}
		}
		return null;
	}

	static Object wchatApplyPay(GameServer.Call call) {
		if (call.player == null) {
			return call.fail(1, "请先登录");
		}
		JsonObject goods = goods(MainActions.number(call.param, "goodsid"));
		if (goods == null) {
			return call.fail(2, "商品不存在");
		}
		if (MainActions.number(call.param, "price") != MainActions.number(goods, "rmb")) {
			return call.fail(3, "商品价格不符");
		}
		String orderid = "wx" + lastOrder.incrementAndGet();
		JsonObject order = new JsonObject();
		order.addProperty("uid", MainActions.number(call.player, "uid"));
		order.addProperty("goodsid", MainActions.number(goods, "id"));
		order.addProperty("to_uid", MainActions.number(call.param, "to_uid"));
		order.addProperty("credited", 0);
		orders.put(orderid, order);
		JsonObject data = new JsonObject();
		data.addProperty("orderid", orderid);
		return data;
	}

	static Object wchatPayResult(GameServer server, GameServer.Call call) {
		if (call.player == null) {
			return call.fail(1, "请先登录");
		}
		String orderid = MainActions.text(call.param, "orderid");
		JsonObject data = new JsonObject();
		data.addProperty("message", 0);
		data.addProperty("money", 0);
		data.addProperty("coin", 0);
		data.addProperty("rmb", 0);
		data.addProperty("countpayrmb", MainActions.number(call.player, "rmb"));
		JsonObject order = orders.get(orderid);
		if (order == null || MainActions.number(order, "uid") != MainActions.number(call.player, "uid")
				|| !WXAPIStandIn.paidOrders.contains(orderid)) {
			data.addProperty("text", "订单未支付");
			return data;
		}
		synchronized (order) {
			if (MainActions.number(order, "credited") == 1) {
				data.addProperty("text", "订单已到账");
				return data;
			}
			order.addProperty("credited", 1);
		}
		JsonObject goods = goods(MainActions.number(order, "goodsid"));
		int toUid = MainActions.number(order, "to_uid");
		JsonObject receiver = toUid != 0 && server.players.containsKey(toUid) ? server.players.get(toUid) : call.player;
		int money = MainActions.number(goods, "money") + MainActions.number(goods, "give_money");
		int rmb = MainActions.number(goods, "rmb");
		receiver.addProperty("money", MainActions.number(receiver, "money") + money);
		call.player.addProperty("rmb", MainActions.number(call.player, "rmb") + rmb);
		data.addProperty("message", 1);
		data.addProperty("money", money);
		data.addProperty("rmb", rmb);
		data.addProperty("countpayrmb", MainActions.number(call.player, "rmb"));
		data.addProperty("text", receiver == call.player ? "支付成功，获得" + money + "金币"
				: "支付成功，已赠送" + MainActions.text(receiver, "name") + money + "金币");
		return data;
	}
}

/* Stand-in game server (see GameServer): the HTTP actions of one area, state in memory. */
package com.garralin.ddzim.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Free gold and tasks.
 * DownList: the offered apps, less the ones the player has installed on his own. Their APK files
 * (made up: a binary AndroidManifest.xml naming the app's package, plus filler) are GameServer files
 * (/files/app_<id>.apk, served a chunk at a time and with Range, so a download can be paused and resumed).
 * AdGetReward {adv_id, step, task_id, flag}: step 0 download started, 1 downloaded (adv_id 0 with a
 * task: the task's share), 2 installed, 3 opened, 4 claim the app's reward (after 3). Each step is
 * recorded once per player, ad and task; the reward is granted once.
 * PraiseGetReward {task, task_id, get_reward}: the reward of a share-download task, once its share,
 * download (every down_adv opened) and open (every open_adv opened) steps are done (else ret 381,
 * 382, 383). Tasks are handed out with giveShareTask (pushed over TCP as 6704).
 */
public class TaskActions {

	/** an offered app */
	static class App {
		int id;
		String name;
		String desc;
		String packname;
		int rewardMoney;
		int rewardCoin;
		/** 0: the client keeps the download state; 1: the state comes from the server */
		int adType;
		byte[] apk;
		/** where the APK is served */
		String url;
	}

	static final List<App> apps = new CopyOnWriteArrayList<App>();
	/** uid -> "task_id:adv_id" -> steps done (bit per step) */
	static final Map<Integer, Map<String, Integer>> steps = new ConcurrentHashMap<Integer, Map<String, Integer>>();
	/** task_id -> the task (ShareDownLoadInfo fields) and its owner */
	static final Map<Integer, JsonObject> tasks = new ConcurrentHashMap<Integer, JsonObject>();
	/** task ids whose reward was taken */
	static final Set<Integer> rewardedTasks = ConcurrentHashMap.newKeySet();
	private static final AtomicInteger lastTaskId = new AtomicInteger(500);

	static void register(GameServer server) {
		addApp(server, 1001, "开心消消乐", "轻松好玩的消除游戏", "com.example.freegold.xiaoxiao", 2000, 0, 0);
		addApp(server, 1002, "天天跑酷", "下载安装并打开领元宝", "com.example.freegold.paoku", 0, 20, 0);
		addApp(server, 1003, "象棋大师", "下载安装并打开领金币", "com.example.freegold.xiangqi", 3000, 0, 1);
		addApp(server, 2001, "欢乐麻将", "任务下载应用", "com.example.task.majiang", 0, 0, 0);
		addApp(server, 2002, "捕鱼达人", "任务打开应用", "com.example.task.buyu", 0, 0, 0);
		server.actions.put("DownList", call -> downList(call));
		server.actions.put("AdGetReward", call -> adGetReward(call));
		server.actions.put("PraiseGetReward", call -> praiseGetReward(call));
	}

	private static void addApp(GameServer server, int id, String name, String desc, String packname, int money, int coin, int adType) {
		App app = new App();
		app.id = id;
		app.name = name;
		app.desc = desc;
		app.packname = packname;
		app.rewardMoney = money;
		app.rewardCoin = coin;
		app.adType = adType;
		app.apk = apk(packname, 40 * 1024 + id);
		app.url = server.putFile("app_" + id + ".apk", app.apk);
		apps.add(app);
	}

	static App app(int id) {
		for (App app : apps) {
			if (app.id == id) {
				return app;
			}
		}
		return null;
	}

	/** the URL of an app's APK */
	public static String apkUrl(int id) {
		return app(id).url;
	}

	/** the APK bytes of an app */
	public static byte[] apkBytes(int id) {
		return app(id).apk;
	}

	/** the ad's list entry, in the client's FreeGoldDownloadListInfo.DownloadInfo names */
	private static JsonObject downloadInfo(App app, int state) {
		JsonObject item = new JsonObject();
		item.addProperty("ad_id", app.id);
		item.addProperty("ad_name", app.name);
		item.addProperty("describle", app.desc);
		item.addProperty("down_url", apkUrl(app.id));
		item.addProperty("size", Math.round(app.apk.length * 100.0 / (1024 * 1024)) / 100.0);
		item.addProperty("icon_url", "");
		item.addProperty("reward_coin", app.rewardCoin);
		item.addProperty("reward_money", app.rewardMoney);
		item.addProperty("packname", app.packname);
		item.addProperty("ad_type", app.adType);
		item.addProperty("state", state);
		return item;
	}

	private static Map<String, Integer> stepsOf(int uid) {
		Map<String, Integer> map = steps.get(uid);
		if (map == null) {
			steps.putIfAbsent(uid, new ConcurrentHashMap<String, Integer>());
			map = steps.get(uid);
		}
		return map;
	}

	/** whether the player did this step of the ad (taskId 0: a free-gold ad; advId 0: the task's share) */
	public static boolean done(int uid, int taskId, int advId, int step) {
		Integer bits = stepsOf(uid).get(taskId + ":" + advId);
		return bits != null && (bits & (1 << step)) != 0;
	}

	/** the client's download state (0 none, 1 downloading, 3 downloaded, 4 installed, 5 opened, 6 rewarded) */
	private static int state(int uid, int advId) {
		int[] stateOfStep = {1, 3, 4, 5, 6};
		int state = 0;
		for (int step = 0; step < stateOfStep.length; step++) {
			if (done(uid, 0, advId, step)) {
				state = stateOfStep[step];
			}
		}
		return state;
	}

	/** param packnames: the player's installed packages */
	static Object downList(GameServer.Call call) {
		if (call.player == null) {
			return call.fail(1, "请先登录");
		}
		int uid = MainActions.number(call.player, "uid");
		Set<String> installed = new HashSet<String>();
		if (call.param.has("packnames") && call.param.get("packnames").isJsonArray()) {
			for (JsonElement name : call.param.getAsJsonArray("packnames")) {
				installed.add(name.getAsString());
			}
		}
		JsonArray list = new JsonArray();
		for (App app : apps) {
			if (app.id >= 2000) {
				continue; // task apps
			}
			// apps the player installed on his own are not offered; those begun here stay
			if (installed.contains(app.packname) && state(uid, app.id) == 0) {
				continue;
			}
			list.add(downloadInfo(app, state(uid, app.id)));
		}
		JsonObject data = new JsonObject();
		data.add("list", list);
		data.addProperty("if_get_ad", list.size() > 0 ? 1 : 0);
		return data;
	}

	static Object adGetReward(GameServer.Call call) {
		if (call.player == null) {
			return call.fail(1, "请先登录");
		}
		int uid = MainActions.number(call.player, "uid");
		int advId = MainActions.number(call.param, "adv_id");
		int step = MainActions.number(call.param, "step");
		int taskId = MainActions.number(call.param, "task_id");
		if (step < 0 || step > 4) {
			return call.fail(2, "错误的步骤");
		}
		if (taskId != 0) {
			JsonObject task = tasks.get(taskId);
			if (task == null || MainActions.number(task, "uid") != uid) {
				return call.fail(3, "任务不存在");
			}
		} else if (app(advId) == null) {
			return call.fail(3, "广告不存在");
		}
		JsonObject data = new JsonObject();
		data.addProperty("add_money", 0);
		data.addProperty("add_coin", 0);
		data.addProperty("if_show", 0);
		Map<String, Integer> map = stepsOf(uid);
		String key = taskId + ":" + advId;
		synchronized (map) {
			if (done(uid, taskId, advId, step)) {
				if (step == 4) {
					return call.fail(5, "奖励已领取");
				}
				return data;
			}
			if (step == 4) {
				if (taskId != 0 || !done(uid, 0, advId, 3)) {
					return call.fail(4, "请先安装并打开应用");
				}
				App app = app(advId);
				call.player.addProperty("money", MainActions.number(call.player, "money") + app.rewardMoney);
				call.player.addProperty("coin", MainActions.number(call.player, "coin") + app.rewardCoin);
				data.addProperty("add_money", app.rewardMoney);
				data.addProperty("add_coin", app.rewardCoin);
				data.addProperty("if_show", 1);
			}
			Integer bits = map.get(key);
			map.put(key, (bits == null ? 0 : bits) | (1 << step));
		}
		return data;
	}

	/** get_reward 1 takes the task's reward, 0 only checks that it can be taken */
	static Object praiseGetReward(GameServer.Call call) {
		if (call.player == null) {
			return call.fail(1, "请先登录");
		}
		int uid = MainActions.number(call.player, "uid");
		int taskId = MainActions.number(call.param, "task_id");
		JsonObject task = tasks.get(taskId);
		if (task == null || MainActions.number(task, "uid") != uid) {
			return call.fail(3, "任务不存在");
		}
		synchronized (task) {
			if (rewardedTasks.contains(taskId)) {
				return call.fail(384, "奖励已领取");
			}
			if (!done(uid, taskId, 0, 1)) {
				return call.fail(381, "分享任务未完成");
			}
			for (JsonElement ad : task.getAsJsonArray("down_adv")) {
				if (!done(uid, taskId, MainActions.number(ad.getAsJsonObject(), "adv_id"), 3)) {
					return call.fail(382, "下载任务未完成");
				}
			}
			for (JsonElement ad : task.getAsJsonArray("open_adv")) {
				if (!done(uid, taskId, MainActions.number(ad.getAsJsonObject(), "adv_id"), 3)) {
					return call.fail(383, "打开任务未完成");
				}
			}
			int dou = MainActions.number(task, "reward_dou");
			int money = MainActions.number(task, "reward_money");
			if (MainActions.number(call.param, "get_reward") == 1) {
				rewardedTasks.add(taskId);
				call.player.addProperty("guib", MainActions.number(call.player, "guib") + dou);
				call.player.addProperty("money", MainActions.number(call.player, "money") + money);
			}
			JsonObject data = new JsonObject();
			data.addProperty("reward_dou", dou);
			data.addProperty("reward_money", money);
			return data;
		}
	}

	/**
	 * Hands a new share-download task to a player (from fromUid) and pushes it over TCP (6704):
	 * share share_url, download app 2001 and open it, open app 2002. Returns the task.
	 */
	public static JsonObject giveShareTask(GameServer server, int uid, int fromUid) {
		int taskId = lastTaskId.incrementAndGet();
		JsonObject task = new JsonObject();
		task.addProperty("uid", uid);
		task.addProperty("from_uid", fromUid);
		task.addProperty("task_id", taskId);
		task.addProperty("msg", "完成任务领奖励");
		task.addProperty("create_time", System.currentTimeMillis() / 1000);
		task.addProperty("share_url", server.url("/portal/ddzim/?task_id=" + taskId));
		task.addProperty("share_icon", server.url("/files/icon.png"));
		task.addProperty("share_content", "一起来斗地主，完成任务领逗币");
		task.addProperty("down_content", "下载并打开应用");
		task.addProperty("reward_content", "完成全部任务可获得50逗币");
		task.addProperty("reward_dou", 50);
		task.addProperty("reward_money", 0);
		JsonArray down = new JsonArray();
		down.add(taskAd(app(2001), false));
		task.add("down_adv", down);
		JsonArray open = new JsonArray();
		open.add(taskAd(app(2002), true));
		task.add("open_adv", open);
		tasks.put(taskId, task);
		JsonObject pushed = task.deepCopy();
		pushed.remove("reward_dou");
		pushed.remove("reward_money");
		TcpStandIn.pushShareDownLoad(uid, fromUid, pushed.deepCopy());
		return pushed;
	}

	/** the ad of a task, in the client's ShareDownLoadInfo.DownLoadAD / OpenAD names */
	private static JsonObject taskAd(App app, boolean open) {
		JsonObject ad = new JsonObject();
		ad.addProperty("adv_id", app.id);
		ad.addProperty("adv_name", app.name);
		ad.addProperty("channel", "ddzim");
		ad.addProperty("state", 0);
		ad.addProperty("version", "1.0");
		ad.addProperty("describle", app.desc);
		ad.addProperty("down_url", apkUrl(app.id));
		ad.addProperty("size", Math.round(app.apk.length * 100.0 / (1024 * 1024)) / 100.0);
		ad.addProperty("icon_url", "");
		ad.addProperty("packname", app.packname);
		ad.addProperty("reward_money", app.rewardMoney);
		ad.addProperty("reward_coin", app.rewardCoin);
		if (open) {
			ad.addProperty("open_url", "");
		}
		return ad;
	}

	/**
	 * A made-up APK: a zip with AndroidManifest.xml in Android's binary XML form, holding just
	 * <manifest package="packname"/>, and a stored filler entry that brings it to about size bytes.
	 */
	static byte[] apk(String packname, int size) {
		String[] strings = {"package", "manifest", packname};
		ByteBuffer pool = ByteBuffer.allocate(256 + 2 * packname.length()).order(ByteOrder.LITTLE_ENDIAN);
		// string pool chunk: header (type, header size, size), counts, flags 0 (UTF-16), offsets
		pool.putShort((short) 0x0001).putShort((short) 28).putInt(0);
		pool.putInt(strings.length).putInt(0).putInt(0).putInt(28 + 4 * strings.length).putInt(0);
		int offset = 0;
		for (String s : strings) {
			pool.putInt(offset);
			offset += 2 * s.length() + 4;
		}
		for (String s : strings) {
			pool.putShort((short) s.length());
			for (char c : s.toCharArray()) {
				pool.putChar(c);
			}
			pool.putShort((short) 0);
		}
		while (pool.position() % 4 != 0) {
			pool.put((byte) 0);
		}
		int poolSize = pool.position();
		pool.putInt(4, poolSize);

		ByteBuffer xml = ByteBuffer.allocate(8 + poolSize + 56 + 24).order(ByteOrder.LITTLE_ENDIAN);
		xml.putShort((short) 0x0003).putShort((short) 8).putInt(xml.capacity());
		xml.put(pool.array(), 0, poolSize);
		// start element "manifest" (line 1, no namespace) with one attribute package=<string 2>
		xml.putShort((short) 0x0102).putShort((short) 16).putInt(56).putInt(1).putInt(-1);
		xml.putInt(-1).putInt(1).putShort((short) 20).putShort((short) 20).putShort((short) 1)
				.putShort((short) 0).putShort((short) 0).putShort((short) 0);
		xml.putInt(-1).putInt(0).putInt(2).putShort((short) 8).put((byte) 0).put((byte) 0x03).putInt(2);
		// end element "manifest"
		xml.putShort((short) 0x0103).putShort((short) 16).putInt(24).putInt(1).putInt(-1);
		xml.putInt(-1).putInt(1);

		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ZipOutputStream zip = new ZipOutputStream(out);
			zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
			zip.write(xml.array());
			zip.closeEntry();
			byte[] filler = new byte[size];
			new Random(packname.hashCode()).nextBytes(filler);
			ZipEntry entry = new ZipEntry("assets/filler.bin");
			entry.setMethod(ZipEntry.STORED);
			entry.setSize(filler.length);
			CRC32 crc = new CRC32();
			crc.update(filler);
			entry.setCrc(crc.getValue());
			zip.putNextEntry(entry);
			zip.write(filler);
			zip.closeEntry();
			zip.close();
			return out.toByteArray();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}

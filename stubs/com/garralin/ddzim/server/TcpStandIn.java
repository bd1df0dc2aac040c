/* Stand-in game server (see GameServer): its TCP side, on 127.0.0.1 at GameServer.tcpPort. */
package com.garralin.ddzim.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The IM side: frames of a 4-byte big-endian length plus UTF-8 JSON with "cmd" (the client's
 * TcpService speaks the same). A connection logs in first ({"cmd":100,"uid","skey"}, checked
 * against server.players); then it relays chat between uids and answers requests, each reply
 * carrying the request's msg_uuid. Messages for a uid that is not connected wait for its login.
 */
public class TcpStandIn {

	public static final int FREE_PRAISES_PER_DAY = 3;
	public static final int PRAISE_COST = 100;

	/** one praise: from praised to at time (ms) */
	public static class Praise {
		public int from;
		public int to;
		public long time;
	}

	static GameServer server;
	private static final Map<Integer, Connection> online = new HashMap<Integer, Connection>();
	private static final Map<Integer, List<String>> waiting = new HashMap<Integer, List<String>>();
	private static final Map<Integer, Set<Integer>> friends = new HashMap<Integer, Set<Integer>>();
	private static final Map<Integer, Set<Integer>> friendRequests = new HashMap<Integer, Set<Integer>>();
	private static final Map<Integer, Set<Integer>> groupMatches = new HashMap<Integer, Set<Integer>>();
	static final List<Praise> praises = new ArrayList<Praise>();

	static void start(GameServer gameServer) {
		server = gameServer;
		try {
			final ServerSocket serverSocket = new ServerSocket(server.tcpPort, 50, InetAddress.getByName("127.0.0.1"));
			server.tcpPort = serverSocket.getLocalPort();
			Thread accept = new Thread(() -> {
				while (true) {
					try {
						Socket socket = serverSocket.accept();
						Thread t = new Thread(() -> serve(socket), "TcpStandIn-conn");
						t.setDaemon(true);
						t.start();
					} catch (IOException e) {
						return;
					}
				}
			}, "TcpStandIn");
			accept.setDaemon(true);
			accept.start();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	// ---- for the other stand-ins and tests -------------------------------------------------

	/** sends message (given "cmd") to uid, adding uid and create_time; false when uid is not connected (it waits) */
	public static boolean push(int uid, JsonObject message) {
		message.addProperty("uid", uid);
		if (!message.has("create_time")) {
			message.addProperty("create_time", now());
		}
		return deliver(uid, message.toString());
	}

	/** 6602: announcement holds the AnnouncementInfo fields (content, msg_function, params, ...) */
	public static boolean pushAnnouncement(int uid, int fromUid, JsonObject announcement) {
		announcement.addProperty("cmd", 6602);
		announcement.addProperty("from_uid", fromUid);
		return push(uid, announcement);
	}

	/** 6704: info holds the ShareDownLoadInfo fields (task_id, share_url, down_adv, open_adv, ...) */
	public static boolean pushShareDownLoad(int uid, int fromUid, JsonObject info) {
		info.addProperty("cmd", 6704);
		info.addProperty("from_uid", fromUid);
		return push(uid, info);
	}

	/** 4084: fromUid posted something new */
	public static boolean pushNewTwit(int uid, int fromUid) {
		JsonObject message = new JsonObject();
		message.addProperty("cmd", 4084);
		message.addProperty("from_uid", fromUid);
		return push(uid, message);
	}

	public static synchronized boolean isOnline(int uid) {
		return online.containsKey(uid);
	}

	public static synchronized Set<Integer> friendsOf(int uid) {
		return new HashSet<Integer>(set(friends, uid));
	}

	// ---- connections -----------------------------------------------------------------------

	private static class Connection {
		Socket socket;
		DataOutputStream out;
		int uid;

		synchronized void send(String json) {
			try {
				byte[] bytes = json.getBytes("UTF-8");
				out.writeInt(bytes.length);
				out.write(bytes);
				out.flush();
			} catch (IOException e) {
				close();
			}
		}

		void close() {
			try {
				socket.close();
			} catch (IOException e) {
			}
		}
	}

	private static void serve(Socket socket) {
		Connection conn = new Connection();
		conn.socket = socket;
		try {
			DataInputStream in = new DataInputStream(socket.getInputStream());
			conn.out = new DataOutputStream(socket.getOutputStream());
			JsonObject login = read(in);
			int uid = MainActions.number(login, "uid");
			JsonObject player = server.players.get(uid);
			JsonObject reply = new JsonObject();
			reply.addProperty("cmd", 100);
			if (login.get("cmd").getAsInt() != 100 || player == null || !player.has("skey") || !login.has("skey")
					|| !player.get("skey").getAsString().equals(login.get("skey").getAsString())) {
				reply.addProperty("err_desc", "登录失败");
				conn.send(reply.toString());
				conn.close();
				return;
			}
			conn.uid = uid;
			reply.addProperty("uid", uid);
			reply.addProperty("create_time", now());
			List<String> queued;
			synchronized (TcpStandIn.class) {
				Connection old = online.put(uid, conn);
				if (old != null) {
					old.close();
				}
				conn.send(reply.toString());
				queued = waiting.remove(uid);
			}
			if (queued != null) {
				for (String message : queued) {
					conn.send(message);
				}
			}
			while (true) {
				handle(conn, read(in));
			}
		} catch (Exception e) {
			// the connection ended
		} finally {
			synchronized (TcpStandIn.class) {
				if (online.get(conn.uid) == conn) {
					online.remove(conn.uid);
				}
			}
			conn.close();
		}
	}

	private static JsonObject read(DataInputStream in) throws IOException {
		byte[] bytes = new byte[in.readInt()];
		in.readFully(bytes);
		return JsonParser.parseString(new String(bytes, "UTF-8")).getAsJsonObject();
	}

	private static boolean deliver(int uid, String message) {
		Connection conn;
		synchronized (TcpStandIn.class) {
			conn = online.get(uid);
			if (conn == null) {
				List<String> list = waiting.get(uid);
				if (list == null) {
					list = new ArrayList<String>();
					waiting.put(uid, list);
				}
				list.add(message);
				return false;
			}
		}
		conn.send(message);
		return true;
	}

	// ---- requests ----------------------------------------------------------------------------

	private static void handle(Connection conn, JsonObject request) {
		int cmd = request.get("cmd").getAsInt();
		int to = MainActions.number(request, "to_uid");
		JsonObject reply = new JsonObject();
		reply.addProperty("uid", conn.uid);
		reply.addProperty("create_time", now());
		if (request.has("msg_uuid")) {
			reply.add("msg_uuid", request.get("msg_uuid"));
		}
		switch (cmd) {
		case 1000: // heartbeat
			conn.send("{\"cmd\":1000}");
			return;
		case 1011: // text -> 4013
		case 1061: // voice -> 4063
			reply.addProperty("cmd", -1);
			if (!server.players.containsKey(to)) {
				reply.addProperty("err_desc", "没有这个玩家");
			} else {
				JsonObject pass = new JsonObject();
				pass.addProperty("cmd", cmd == 1011 ? 4013 : 4063);
				pass.addProperty("from_uid", conn.uid);
				pass.add("msg", request.get("msg"));
				pass.add("msg_uuid", request.get("msg_uuid"));
				pass.add("create_time", reply.get("create_time"));
				push(to, pass);
			}
			break;
		case 1021: // add friend: asks to, or accepts when to asked first (4023 / 4033 to the other)
			reply.addProperty("cmd", -1);
			synchronized (TcpStandIn.class) {
				JsonObject pass = new JsonObject();
				pass.addProperty("from_uid", conn.uid);
				if (set(friendRequests, to).remove(conn.uid)) {
					set(friends, to).add(conn.uid);
					set(friends, conn.uid).add(to);
					pass.addProperty("cmd", 4033);
				} else if (server.players.containsKey(to) && !set(friends, conn.uid).contains(to)) {
					set(friendRequests, conn.uid).add(to);
					pass.addProperty("cmd", 4023);
				} else {
					reply.addProperty("err_desc", "无法添加好友");
					break;
				}
				push(to, pass);
			}
			break;
		case 1041: // delete friend
			synchronized (TcpStandIn.class) {
				if (set(friends, conn.uid).remove(to)) {
					set(friends, to).remove(conn.uid);
					reply.addProperty("cmd", 4041);
					reply.addProperty("to_uid", to);
				} else {
					reply.addProperty("cmd", 4042);
					reply.addProperty("err_desc", "对方不是您的好友");
				}
			}
			break;
		case 1091: // invite to a game -> 4093
			reply.addProperty("cmd", -1);
			if (server.players.containsKey(to)) {
				JsonObject pass = new JsonObject();
				pass.addProperty("cmd", 4093);
				pass.addProperty("from_uid", conn.uid);
				push(to, pass);
			} else {
				reply.addProperty("err_desc", "没有这个玩家");
			}
			break;
		case 1931:
			praise(conn.uid, to, reply);
			break;
		case 1201: // group match sign-up
			int groupId = request.get("group_id").getAsInt();
			synchronized (TcpStandIn.class) {
				Set<Integer> group = set(groupMatches, groupId);
				if (group.add(conn.uid)) {
					reply.addProperty("cmd", 5001);
					reply.addProperty("group_id", groupId);
					reply.addProperty("num", group.size());
				} else {
					reply.addProperty("cmd", 5002);
					reply.addProperty("err_desc", "您已经报过名了");
				}
			}
			break;
		case 1933: // left the game room
			reply.addProperty("cmd", -1);
			break;
		case 1934: // bankruptcy notice: answers the coins held
			reply.addProperty("cmd", -1);
			JsonObject player = server.players.get(conn.uid);
			reply.addProperty("coin", MainActions.number(player, "coin"));
			break;
		default:
			return; // unknown request: no answer
		}
		conn.send(reply.toString());
	}

	/** 6501 with the target's count, 6502 when refused; FREE_PRAISES_PER_DAY free, then PRAISE_COST coins each */
	private static synchronized void praise(int from, int to, JsonObject reply) {
		JsonObject player = server.players.get(from);
		JsonObject target = server.players.get(to);
		if (target == null || from == to) {
			reply.addProperty("cmd", 6502);
			reply.addProperty("err_num", 1);
			reply.addProperty("err_desc", from == to ? "不能给自己点赞" : "没有这个玩家");
			return;
		}
		long dayStart = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
		int today = 0;
		for (Praise p : praises) {
			if (p.from == from && p.time >= dayStart) {
				today++;
			}
		}
		int coin = MainActions.number(player, "coin");
		if (today >= FREE_PRAISES_PER_DAY) {
			if (coin < PRAISE_COST) {
				reply.addProperty("cmd", 6502);
				reply.addProperty("err_num", 2);
				reply.addProperty("err_desc", "今天的免费赞已用完, 金币不足");
				return;
			}
			player.addProperty("coin", coin - PRAISE_COST);
			reply.addProperty("is_user_money", 1);
			reply.addProperty("praise_cost", PRAISE_COST);
		}
		Praise praise = new Praise();
		praise.from = from;
		praise.to = to;
		praise.time = System.currentTimeMillis();
		praises.add(praise);
		int count = MainActions.number(target, "praise");
		target.addProperty("praise", count + 1);
		reply.addProperty("cmd", 6501);
		reply.addProperty("praise_num", count + 1);
		JsonObject pass = new JsonObject();
		pass.addProperty("cmd", 6503);
		pass.addProperty("from_uid", from);
		pass.addProperty("praise_num", count + 1);
		push(to, pass);
	}

	private static Set<Integer> set(Map<Integer, Set<Integer>> map, int key) {
		Set<Integer> set = map.get(key);
		if (set == null) {
			set = new HashSet<Integer>();
			map.put(key, set);
		}
		return set;
	}

	static long now() {
		return System.currentTimeMillis() / 1000;
	}
}

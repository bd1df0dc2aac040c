/*
 * Stand-in game server (see GameServer): the HTTP actions of the shows area (posts, called
 * "Gzone"/"Mblog" by the client), state in memory.
 * Posts: GzoneGetMblogList (feed, paged), GzoneGetMblogInfo (detail), GzonePublishMblog,
 * GzonePublishMblogImage (upload), GzoneDeleteMblog, GzoneComment, GzoneReply, GzonePraiseMblog,
 * GzoneGetRelatedMeMblog (comments, replies and praises that reached the caller).
 */
package com.garralin.ddzim.server;

import static com.garralin.ddzim.server.MainActions.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TreeMap;

class SocialActions {

	static final int PAGE_SIZE = 10;
	/** gold (money) a praise of a post costs the praiser */
	static final int PRAISE_MONEY = 10;

	/** GZone_id -> stored post: uid, type, TextContent, link_url, link_text, picture_url_array,
	 *  latitude, longitude, create_time, praise_array, comment_array (each with reply_data) */
	private static final TreeMap<Integer, JsonObject> posts = new TreeMap<Integer, JsonObject>();
	/** what reached a player: to_uid, GZone_id and a GZone_MyBlog commen_array */
	private static final List<JsonObject> related = new ArrayList<JsonObject>();
	private static int lastPostId;
	private static int lastReplyId;
	private static int lastImageId;

	static void register(final GameServer server) {
		// uid (0: everybody's), push_count (page, from 0): newest first
		server.actions.put("GzoneGetMblogList", call -> {
			synchronized (SocialActions.class) {
				if (call.player == null) {
					return call.fail(1, "请先登录");
				}
				int uid = MainActions.number(call.param, "uid");
				int page = MainActions.number(call.param, "push_count");
				JsonArray list = new JsonArray();
				int skip = page * PAGE_SIZE;
				boolean more = false;
				for (JsonObject post : posts.descendingMap().values()) {
					if (uid != 0 && post.get("uid").getAsInt() != uid) {
						continue;
					}
					if (skip > 0) {
						skip--;
					} else if (list.size() < PAGE_SIZE) {
						list.add(view(server, post, call.player));
					} else {
						more = true;
						break;
					}
				}
				JsonObject data = new JsonObject();
				data.addProperty("exists_next", more ? 1 : 0);
				data.add("GZoneArray", list);
				return data;
			}
		});

		server.actions.put("GzoneGetMblogInfo", call -> {
			synchronized (SocialActions.class) {
				JsonObject post = post(call);
				if (post == null) {
					return null;
				}
				JsonObject data = new JsonObject();
				data.add("GZoneArray", view(server, post, call.player));
				return data;
			}
		});

		// type (1 text and pictures, 2 link), TextContent, picture_url_array, link_url, link_text,
		// latitude, longitude
		server.actions.put("GzonePublishMblog", call -> {
			synchronized (SocialActions.class) {
				if (call.player == null) {
					return call.fail(1, "请先登录");
				}
				String text = text(call.param, "TextContent");
				JsonArray pictures = call.param.has("picture_url_array") && call.param.get("picture_url_array").isJsonArray()
						? call.param.getAsJsonArray("picture_url_array") : new JsonArray();
				if (text.length() == 0 && pictures.size() == 0) {
					return call.fail(2, "请先输入文字或添加图片!");
				}
				int type = call.param.has("type") ? call.param.get("type").getAsInt() : 1;
				if (type != 1 && type != 2) {
					return call.fail(3, "未知的动态类型");
				}
				if (type == 2 && (pictures.size() == 0 || text(call.param, "link_url").length() == 0)) {
					return call.fail(3, "链接动态需要图片和链接");
				}
				int uid = call.player.get("uid").getAsInt();
				JsonObject post = new JsonObject();
				post.addProperty("GZone_id", ++lastPostId);
				post.addProperty("uid", uid);
				post.addProperty("type", type);
				post.addProperty("TextContent", text);
				post.addProperty("link_url", text(call.param, "link_url"));
				post.addProperty("link_text", text(call.param, "link_text"));
				post.add("picture_url_array", pictures);
				post.addProperty("latitude", number(call.param, "latitude"));
				post.addProperty("longitude", number(call.param, "longitude"));
				post.addProperty("create_time", now());
				post.add("praise_array", new JsonArray());
				post.add("comment_array", new JsonArray());
				posts.put(lastPostId, post);
				// 4084 tells everybody else that the feed has something new
				for (int other : server.players.keySet()) {
					if (other != uid) {
						TcpStandIn.pushNewTwit(other, uid);
					}
				}
				JsonObject data = new JsonObject();
				data.addProperty("GZone_id", lastPostId);
				return data;
			}
		});

		// POST body: the image bytes; param suffix. Served back under /files/.
		server.actions.put("GzonePublishMblogImage", call -> {
			synchronized (SocialActions.class) {
				if (call.player == null) {
					return call.fail(1, "请先登录");
				}
				if (call.body == null || call.body.length == 0) {
					return call.fail(2, "没有图片");
				}
				String suffix = text(call.param, "suffix").length() > 0 ? text(call.param, "suffix") : "jpg";
				String url = server.putFile("gzone_" + (++lastImageId) + "." + suffix, call.body);
				JsonObject data = new JsonObject();
				data.addProperty("original_picture_url", url);
				data.addProperty("compress_picture_url", url);
				return data;
			}
		});

		server.actions.put("GzoneDeleteMblog", call -> {
			synchronized (SocialActions.class) {
				JsonObject post = post(call);
				if (post == null) {
					return null;
				}
				if (post.get("uid").getAsInt() != call.player.get("uid").getAsInt()) {
					return call.fail(3, "只能删除自己的动态");
				}
				posts.remove(post.get("GZone_id").getAsInt());
				JsonObject data = new JsonObject();
				data.add("Gzone_id", post.get("GZone_id"));
				return data;
			}
		});

		// Gzone_id, comment_to_uid (the author), comment_content: reply_id is the new comment's id
		server.actions.put("GzoneComment", call -> {
			synchronized (SocialActions.class) {
				JsonObject post = post(call);
				if (post == null) {
					return null;
				}
				String content = text(call.param, "comment_content");
				if (content.length() == 0) {
					return call.fail(3, "请输入评论内容!");
				}
				int uid = call.player.get("uid").getAsInt();
				JsonObject comment = new JsonObject();
				comment.addProperty("reply_id", ++lastReplyId);
				comment.addProperty("comment_from_name", text(call.player, "name"));
				comment.addProperty("comment_from_uid", uid);
				comment.add("comment_to_uid", post.get("uid"));
				comment.addProperty("comment_time", now());
				comment.addProperty("comment_from_compress_head_url", text(call.player, "compress_head_url"));
				comment.addProperty("comment_content", content);
				comment.add("reply_data", new JsonArray());
				post.getAsJsonArray("comment_array").add(comment);
				relate(post.get("uid").getAsInt(), post, call.player, 2, content);
				JsonObject data = new JsonObject();
				data.addProperty("reply_id", lastReplyId);
				data.addProperty("comment_content", content);
				return data;
			}
		});

		// Gzone_id, reply_id (the comment replied under), comment_to_uid, comment_content
		server.actions.put("GzoneReply", call -> {
			synchronized (SocialActions.class) {
				JsonObject post = post(call);
				if (post == null) {
					return null;
				}
				String content = text(call.param, "comment_content");
				int replyId = MainActions.number(call.param, "reply_id");
				int toUid = MainActions.number(call.param, "comment_to_uid");
				JsonObject comment = null;
				for (JsonElement each : post.getAsJsonArray("comment_array")) {
					if (each.getAsJsonObject().get("reply_id").getAsInt() == replyId) {
						comment = each.getAsJsonObject();
					}
				}
				JsonObject to = server.players.get(toUid);
				if (comment == null || to == null) {
					return call.fail(3, "评论不存在");
				}
				if (content.length() == 0) {
					return call.fail(4, "请输入回复内容!");
				}
				JsonObject reply = new JsonObject();
				reply.addProperty("comment_from_name", text(call.player, "name"));
				reply.add("comment_from_uid", call.player.get("uid"));
				reply.addProperty("comment_to_uid", toUid);
				reply.addProperty("comment_to_name", text(to, "name"));
				reply.addProperty("create_time", now());
				reply.addProperty("comment_content", content);
				comment.getAsJsonArray("reply_data").add(reply);
				relate(toUid, post, call.player, 2, content);
				call.desc = "回复成功";
				JsonObject data = new JsonObject();
				data.add("GZone_id", post.get("GZone_id"));
				data.addProperty("comment_content", content);
				data.addProperty("comment_to_name", text(to, "name"));
				data.addProperty("comment_to_uid", toUid);
				data.add("comment_time", reply.get("create_time"));
				data.addProperty("reply_id", replyId);
				return data;
			}
		});

		// Gzone_id, comment_to_uid (the author): once per player, PRAISE_MONEY gold each
		server.actions.put("GzonePraiseMblog", call -> {
			synchronized (SocialActions.class) {
				JsonObject post = post(call);
				if (post == null) {
					return null;
				}
				if (praised(post, call.player)) {
					return call.fail(3, "您已经赞过了");
				}
				int money = MainActions.number(call.player, "money");
				if (money < PRAISE_MONEY) {
					return call.fail(304, "抱歉，金币不足");
				}
				call.player.addProperty("money", money - PRAISE_MONEY);
				JsonObject praiser = new JsonObject();
				praiser.addProperty("praise_from_name", text(call.player, "name"));
				praiser.add("praise_from_uid", call.player.get("uid"));
				post.getAsJsonArray("praise_array").add(praiser);
				relate(post.get("uid").getAsInt(), post, call.player, 1, "");
				JsonObject data = new JsonObject();
				data.add("uid_of_praiser", call.player.get("uid"));
				data.addProperty("praise_num", post.getAsJsonArray("praise_array").size());
				data.addProperty("comment_num", commentNum(post));
				data.addProperty("praise_del_money", PRAISE_MONEY);
				return data;
			}
		});

		// the comments, replies and praises that reached the caller, newest first, as GZone_MyBlog
		server.actions.put("GzoneGetRelatedMeMblog", call -> {
			synchronized (SocialActions.class) {
				if (call.player == null) {
					return call.fail(1, "请先登录");
				}
				int uid = call.player.get("uid").getAsInt();
				JsonArray list = new JsonArray();
				for (int i = related.size() - 1; i >= 0; i--) {
					JsonObject event = related.get(i);
					JsonObject post = posts.get(event.get("GZone_id").getAsInt());
					if (event.get("to_uid").getAsInt() != uid || post == null) {
						continue;
					}
					JsonObject row = new JsonObject();
					row.add("GZone_id", post.get("GZone_id"));
					row.add("textContent", post.get("TextContent"));
					row.addProperty("have_picture", post.getAsJsonArray("picture_url_array").size() > 0 ? 1 : 0);
					row.add("picture_url_array", post.get("picture_url_array"));
					row.add("commen_array", event.get("commen_array"));
					list.add(row);
				}
				return list;
			}
		});
	}

	/** the post named by param Gzone_id for a logged-in caller, or null after call.fail */
	private static JsonObject post(GameServer.Call call) {
		if (call.player == null) {
			call.fail(1, "请先登录");
			return null;
		}
		JsonObject post = call.param.has("Gzone_id") ? posts.get(call.param.get("Gzone_id").getAsInt()) : null;
		if (post == null) {
			call.fail(2, "动态不存在或已被删除");
		}
		return post;
	}

	/** the newest post of uid as the viewer sees it, null when uid has none */
	static synchronized JsonObject newestPost(GameServer server, int uid, JsonObject viewer) {
		for (JsonObject post : posts.descendingMap().values()) {
			if (post.get("uid").getAsInt() == uid) {
				return view(server, post, viewer);
			}
		}
		return null;
	}

	/** the post as the viewer sees it (TwitInfo): with its author's profile, counts, distance */
	private static JsonObject view(GameServer server, JsonObject post, JsonObject viewer) {
		JsonObject twit = post.deepCopy();
		JsonObject author = server.players.get(post.get("uid").getAsInt());
		if (author == null) {
			author = new JsonObject();
		}
		twit.addProperty("name", text(author, "name"));
		twit.addProperty("sex", author.has("sex") ? author.get("sex").getAsInt() : 1);
		twit.addProperty("age", age(author));
		twit.addProperty("head_url", text(author, "compress_head_url"));
		twit.addProperty("vip", MainActions.number(author, "vip"));
		twit.addProperty("if_RZ", MainActions.number(author, "if_RZ"));
		twit.addProperty("have_picture", post.getAsJsonArray("picture_url_array").size() > 0 ? 1 : 0);
		twit.addProperty("distance", distance(post, viewer));
		twit.addProperty("if_praise", praised(post, viewer) ? 1 : 0);
		twit.addProperty("praise_num", post.getAsJsonArray("praise_array").size());
		twit.addProperty("comment_num", commentNum(post));
		twit.addProperty("praise_del_money", PRAISE_MONEY);
		return twit;
	}

	private static boolean praised(JsonObject post, JsonObject player) {
		for (JsonElement praiser : post.getAsJsonArray("praise_array")) {
			if (praiser.getAsJsonObject().get("praise_from_uid").getAsInt() == player.get("uid").getAsInt()) {
				return true;
			}
		}
		return false;
	}

	/** comments and the replies under them */
	private static int commentNum(JsonObject post) {
		int num = 0;
		for (JsonElement comment : post.getAsJsonArray("comment_array")) {
			num += 1 + comment.getAsJsonObject().getAsJsonArray("reply_data").size();
		}
		return num;
	}

	/** records for toUid that from commented (2, with content) or praised (1) the post */
	private static void relate(int toUid, JsonObject post, JsonObject from, int commentOrPraise, String content) {
		if (toUid == from.get("uid").getAsInt()) {
			return;
		}
		JsonObject commen = new JsonObject();
		commen.addProperty("name", text(from, "name"));
		commen.addProperty("comment_or_praise", commentOrPraise);
		commen.addProperty("comment_content", content);
		commen.addProperty("head_url", text(from, "compress_head_url"));
		commen.addProperty("create_time", now());
		commen.add("comment_by_uid", from.get("uid"));
		JsonObject event = new JsonObject();
		event.addProperty("to_uid", toUid);
		event.add("GZone_id", post.get("GZone_id"));
		event.add("commen_array", commen);
		related.add(event);
	}

	/** km between where the post was made and the viewer's last login place; 0 when either is unknown */
	private static double distance(JsonObject post, JsonObject viewer) {
		double lat1 = number(post, "latitude"), lon1 = number(post, "longitude");
		double lat2 = number(viewer, "latitude"), lon2 = number(viewer, "longitude");
		if (Math.abs(lat1) + Math.abs(lon1) < 0.001 || Math.abs(lat2) + Math.abs(lon2) < 0.001) {
			return 0;
		}
		double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
				* Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}

	/** the stored age, else the years since the birthday ("yyyy|MM|dd") */
	static int age(JsonObject player) {
		if (player.has("age") && player.get("age").getAsInt() > 0) {
			return player.get("age").getAsInt();
		}
		try {
			return Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(text(player, "birthday").split("\\|")[0]);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static double number(JsonObject object, String name) {
		JsonElement element = object.get(name);
		return element == null || element.isJsonNull() ? 0 : element.getAsDouble();
	}

	private static long now() {
		return System.currentTimeMillis() / 1000;
	}
}

/*
 * Stand-in for the game server (not here): the HTTP side (api.php, the web portal) and, through
 * TcpStandIn, the TCP side, on 127.0.0.1 at free ports, state in memory. Every answer is computed from
 * what was sent or stored. Started in the same JVM by tests and by the start command; it points the
 * client at itself through the one setting, the system property "ddzim.host".
 *
 * HTTP (port httpPort; ddzim.host = "127.0.0.1:httpPort"):
 *   /imddz/api.php   GET or POST ?action=&ver=&param=&key= (param/key: http.key.Key of JSON). A POST
 *                    body is Call.body (raw bytes, e.g. HttpRegister's head image), or, when it is
 *                    multipart/form-data (ImageUpLoadClient), its file parts are Call.files and its
 *                    text parts count as query values. Reply {"ret","data"(Key of the handler's result
 *                    as JSON),"desc"}; an unknown action answers ret -1, a handler that throws ret -2.
 *   /portal/ddzim/   ?uid=&skey=[&action=]...: a small HTML page with the player's data.
 *   /files/<name>    files stored with putFile(name, bytes) (uploaded images, icons, APKs): GET gives
 *                    the bytes, a chunk at a time (chunkDelayMs between, so a download can be paused);
 *                    "Range: bytes=from-" is answered 206 with the rest (416 from the end on).
 *                    putFile returns the URL to hand to the client.
 * TCP: port tcpPort = httpPort + 1 (TcpStandIn).
 */
package com.garralin.ddzim.server;

import static com.garralin.ddzim.server.MainActions.text;

import com.garralin.ddzim.http.key.Key;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class GameServer {

	/** One HTTP call to api.php, decoded. A handler returns the reply's data (any object, or null). */
	public static class Call {
		public String action;
		public String ver;
		/** the decoded "param" JSON ({} when none) */
		public JsonObject param;
		/** the decoded "key" JSON (uid, skey, device fields) */
		public JsonObject key;
		/** the POST body (uploaded file bytes) or null */
		public byte[] body;
		/** the file parts of a multipart/form-data POST, in order (empty when none) */
		public List<byte[]> files = new ArrayList<byte[]>();
		/** the caller: the stored player of key.uid when its skey matches, else null */
		public JsonObject player;
		public int ret = 0;
		public String desc = "";

		/** marks the reply failed; the handler returns what this returns */
		public Object fail(int ret, String desc) {
			this.ret = ret;
			this.desc = desc;
			return null;
		}
	}

	public interface Action {
		Object handle(Call call) throws Exception;
	}

	private static GameServer instance;

	public int httpPort;
	public int tcpPort;
	/** action name -> handler; each area registers its own (see the *Actions classes) */
	public final Map<String, Action> actions = new ConcurrentHashMap<String, Action>();
	/** uid -> stored player, shaped like the client's UserInfo (uid, user, password, name, skey, coin, ...) */
	public final Map<Integer, JsonObject> players = new ConcurrentHashMap<Integer, JsonObject>();
	/** name -> bytes served at /files/name */
	public final Map<String, byte[]> files = new ConcurrentHashMap<String, byte[]>();
	/** bytes of one chunk of a /files/ reply, and the pause between chunks */
	static final int CHUNK = 8192;
	public static volatile int chunkDelayMs = 20;

	private final AtomicInteger lastUid = new AtomicInteger(10001); // 10001 is the admin account
	private final Gson gson = new Gson();
	private HttpServer http;

	/** Starts the stand-in once per JVM and sets "ddzim.host" to its HTTP address. */
	public static synchronized GameServer start() {
		if (instance == null) {
			GameServer server = new GameServer();
			try {
				server.listen();
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
			instance = server;
		}
		return instance;
	}

	public static GameServer get() {
		return instance;
	}

	/** a new player uid */
	public int newUid() {
		return lastUid.incrementAndGet();
	}

	/** "http://127.0.0.1:httpPort" + path */
	public String url(String path) {
		return "http://127.0.0.1:" + httpPort + path;
	}

	/** stores bytes to serve at /files/name and returns their URL */
	public String putFile(String name, byte[] bytes) {
		files.put(name, bytes);
		return url("/files/" + name);
	}

	/** a copy of a stored player without its password and session key, to show to other players */
	public static JsonObject publicInfo(JsonObject player) {
		JsonObject copy = player.deepCopy();
		copy.remove("password");
		copy.remove("skey");
		return copy;
	}

	private void listen() throws IOException {
		InetAddress local = InetAddress.getByName("127.0.0.1");
		while (http == null) {
			HttpServer candidate = HttpServer.create(new InetSocketAddress(local, 0), 0);
			int port = candidate.getAddress().getPort();
			try {
				new ServerSocket(port + 1, 1, local).close();
				http = candidate;
			} catch (IOException busy) {
				candidate.stop(0);
			}
		}
		httpPort = http.getAddress().getPort();
		tcpPort = httpPort + 1;
		AccountActions.register(this);
		MainActions.register(this);
		MessageActions.register(this);
		SocialActions.register(this);
		PlayerActions.register(this);
		TaskActions.register(this);
		PayActions.register(this);
		http.createContext("/imddz/api.php", this::api);
		http.createContext("/portal/ddzim/", this::portal);
		http.createContext("/files/", this::file);
		http.setExecutor(Executors.newCachedThreadPool(r -> {
			Thread thread = new Thread(r, "GameServer-http");
			thread.setDaemon(true);
			return thread;
		}));
		http.start();
		TcpStandIn.start(this);
		System.setProperty("ddzim.host", "127.0.0.1:" + httpPort);
	}

	private void api(HttpExchange exchange) throws IOException {
		Call call = new Call();
		Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
		byte[] body = readAll(exchange.getRequestBody());
		String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
		if (contentType != null && contentType.startsWith("multipart/form-data")) {
			parseMultipart(body, contentType, query, call.files);
		} else if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
			query.putAll(parseQuery(new String(body, StandardCharsets.UTF_8)));
		} else if (body.length > 0) {
			call.body = body;
		}
		Object data = null;
		try {
			call.action = query.get("action");
			call.ver = query.get("ver");
			call.param = decodeObject(query.get("param"));
			call.key = decodeObject(query.get("key"));
			if (call.key.has("uid") && call.key.has("skey") && !call.key.get("skey").isJsonNull()) {
				JsonObject player = players.get(call.key.get("uid").getAsInt());
				if (player != null && player.has("skey")
						&& player.get("skey").getAsString().equals(call.key.get("skey").getAsString())) {
					call.player = player;
				}
			}
			Action action = call.action == null ? null : actions.get(call.action);
			if (action == null) {
				call.fail(-1, "unknown action: " + call.action);
			} else {
				data = action.handle(call);
			}
		} catch (Exception e) {
			e.printStackTrace();
			data = null;
			call.fail(-2, "server error: " + e);
		}
		JsonObject reply = new JsonObject();
		reply.addProperty("ret", call.ret);
		reply.addProperty("data", Key.getBuildedParams(gson.toJson(data)));
		reply.addProperty("desc", call.desc);
		send(exchange, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
	}

	private void portal(HttpExchange exchange) throws IOException {
		readAll(exchange.getRequestBody());
		Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
		JsonObject player = null;
		try {
			player = players.get(Integer.parseInt(query.get("uid")));
		} catch (NumberFormatException e) {
			player = null;
		}
		StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>ddzim</title></head><body>");
		if (player == null || !player.has("skey") || !player.get("skey").getAsString().equals(query.get("skey"))) {
			html.append("<p>未登录</p>");
		} else {
			html.append("<h1>").append(escape(text(player, "name"))).append("</h1>");
			html.append("<p>uid: ").append(text(player, "uid")).append("</p>");
			html.append("<p>金币: ").append(text(player, "money")).append("</p>");
			html.append("<p>元宝: ").append(text(player, "coin")).append("</p>");
			if (query.get("action") != null) {
				html.append("<p>action: ").append(escape(query.get("action"))).append("</p>");
			}
		}
		html.append("</body></html>");
		send(exchange, 200, "text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
	}

	private void file(HttpExchange exchange) throws IOException {
		readAll(exchange.getRequestBody());
		String name = exchange.getRequestURI().getPath().substring("/files/".length());
		byte[] bytes = files.get(name);
		if (bytes == null) {
			send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
			return;
		}
		String type = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") ? "image/jpeg"
				: name.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
		exchange.getResponseHeaders().set("Content-Type", type);
		int from = 0;
		String range = exchange.getRequestHeaders().getFirst("Range");
		if (range != null && range.startsWith("bytes=")) {
			from = Integer.parseInt(range.substring(6, range.indexOf('-')).trim());
			if (from >= bytes.length) {
				exchange.getResponseHeaders().set("Content-Range", "bytes */" + bytes.length);
				exchange.sendResponseHeaders(416, -1);
				exchange.close();
				return;
			}
			exchange.getResponseHeaders().set("Content-Range",
					"bytes " + from + "-" + (bytes.length - 1) + "/" + bytes.length);
			exchange.sendResponseHeaders(206, bytes.length - from);
		} else {
			exchange.sendResponseHeaders(200, bytes.length);
		}
		OutputStream out = exchange.getResponseBody();
		try {
			for (int i = from; i < bytes.length; i += CHUNK) {
				if (i > from) {
					Thread.sleep(chunkDelayMs);
				}
				out.write(bytes, i, Math.min(CHUNK, bytes.length - i));
				out.flush();
			}
		} catch (IOException | InterruptedException e) {
			// the client stopped reading (paused)
		} finally {
			exchange.close();
		}
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private static JsonObject decodeObject(String encoded) {
		if (encoded == null || encoded.length() == 0) {
			return new JsonObject();
		}
		JsonElement element = JsonParser.parseString(Key.getJsonData(encoded));
		return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
	}

	private static Map<String, String> parseQuery(String query) throws IOException {
		Map<String, String> values = new HashMap<String, String>();
		if (query == null || query.length() == 0) {
			return values;
		}
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			String name = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			values.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
		}
		return values;
	}

	/** multipart/form-data: file parts (with a filename) go to files, text parts to values */
	private static void parseMultipart(byte[] body, String contentType, Map<String, String> values,
			List<byte[]> files) {
		String boundary = contentType.substring(contentType.indexOf("boundary=") + "boundary=".length());
		if (boundary.startsWith("\"")) {
			boundary = boundary.substring(1, boundary.length() - 1);
		}
		byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		int start = indexOf(body, delimiter, 0);
		while (start >= 0) {
			int partStart = start + delimiter.length;
			if (partStart + 1 < body.length && body[partStart] == '-' && body[partStart + 1] == '-') {
				break;
			}
			partStart += 2; // CRLF after the delimiter
			int next = indexOf(body, delimiter, partStart);
			if (next < 0) {
				break;
			}
			int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
			String headers = new String(body, partStart, headersEnd - partStart, StandardCharsets.UTF_8);
			int contentStart = headersEnd + 4;
			int contentEnd = next - 2; // CRLF before the next delimiter
			byte[] content = new byte[Math.max(0, contentEnd - contentStart)];
			System.arraycopy(body, contentStart, content, 0, content.length);
			String name = headerValue(headers, "name");
			if (headerValue(headers, "filename") != null) {
				files.add(content);
			} else if (name != null) {
				values.put(name, new String(content, StandardCharsets.UTF_8));
			}
			start = next;
		}
	}

	private static String headerValue(String headers, String attribute) {
		String marker = " " + attribute + "=\"";
		int at = headers.indexOf(marker);
		if (at < 0) {
			marker = ";" + attribute + "=\"";
			at = headers.indexOf(marker);
		}
		if (at < 0) {
			return null;
		}
		int from = at + marker.length();
		return headers.substring(from, headers.indexOf('"', from));
	}

	private static int indexOf(byte[] data, byte[] pattern, int from) {
		outer: for (int i = from; i <= data.length - pattern.length; i++) {
			for (int j = 0; j < pattern.length; j++) {
				if (data[i + j] != pattern[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) != -1) {
			out.write(buffer, 0, n);
		}
		in.close();
		return out.toByteArray();
	}

	private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes)
			throws IOException {
		exchange.getResponseHeaders().set("Content-Type", contentType);
		exchange.sendResponseHeaders(status, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}
}

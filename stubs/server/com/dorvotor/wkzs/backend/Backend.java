// Stands in for the app's backend server (its API under several host names): an in-memory HTTP server
// over a seed JSON (stubs/data/seed.json), the SMS service being a line on stdout. Tests start it in their JVM.
package com.dorvotor.wkzs.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class Backend {
	private HttpServer server;
	// The state, in the seed's format; articles live in their channel's "articles".
	private final JSONArray channels, tips, feedback;
	private final JSONObject users, subscriptions, collections;
	private final Map<String, JSONObject> articles = new LinkedHashMap<>(), channelOf = new HashMap<>();
	private final Map<String, byte[]> files = new HashMap<>();
	private final Map<String, String> codes = new HashMap<>(), clientIds = new HashMap<>();
	private final Map<String, JSONObject> locations = new HashMap<>();
	private final Random random = new Random();

	private Backend(JSONObject seed) throws JSONException {
		channels = seed.optJSONArray("channels") != null ? seed.getJSONArray("channels") : new JSONArray();
		tips = seed.optJSONArray("tips") != null ? seed.getJSONArray("tips") : new JSONArray();
		feedback = seed.optJSONArray("feedback") != null ? seed.getJSONArray("feedback") : new JSONArray();
		users = seed.optJSONObject("users") != null ? seed.getJSONObject("users") : new JSONObject();
		subscriptions = seed.optJSONObject("subscriptions") != null ? seed.getJSONObject("subscriptions") : new JSONObject();
		collections = seed.optJSONObject("collections") != null ? seed.getJSONObject("collections") : new JSONObject();
		for (JSONObject c : objects(channels)) {
			if (c.optJSONArray("articles") == null) c.put("articles", new JSONArray());
			for (JSONObject a : objects(c.getJSONArray("articles"))) {
				articles.put(a.getString("openId"), a);
				channelOf.put(a.getString("openId"), c);
			}
		}
		JSONObject images = seed.optJSONObject("images");
		for (Iterator<String> i = images == null ? Collections.<String>emptyIterator() : images.keys(); i.hasNext();) {
			String path = i.next();
			files.put(path, Base64.getDecoder().decode(images.getString(path)));
		}
	}

	/** Starts a server on 127.0.0.1:port (0: a free port) over a copy of the seed. */
	public static Backend start(int port, JSONObject seed) throws Exception {
		Backend b = new Backend(new JSONObject(seed.toString()));
		b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		b.server.createContext("/", b::handle);
		b.server.start();
		return b;
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** The last code sent by SMS to that phone, or null. */
	public synchronized String smsCode(String phone) {
		return codes.get(phone);
	}

	/** The last {locationX, locationY} posted for that id (first or coordinates), or null. */
	public synchronized JSONObject location(String openId) {
		return locations.get(openId);
	}

	/** The push client id handed in for that user, or null. */
	public synchronized String clientId(String userOpenId) {
		return clientIds.get(userOpenId);
	}

	/** A copy of the state in the seed's format (without "images"). */
	public synchronized JSONObject state() throws JSONException {
		return new JSONObject(new JSONObject().put("channels", channels).put("tips", tips).put("feedback", feedback)
				.put("users", users).put("subscriptions", subscriptions).put("collections", collections).toString());
	}

	public static void main(String[] args) throws Exception {
		Backend b = start(Integer.parseInt(args[0]), new JSONObject(new String(Files.readAllBytes(Paths.get(args[1])), UTF_8)));
		System.out.println("Backend at " + b.url());
		Thread.currentThread().join();
	}

	private synchronized void handle(HttpExchange x) throws java.io.IOException {
		int status = 200;
		String type = "application/json;charset=UTF-8";
		byte[] out;
		try {
			Object r = answer(x.getRequestMethod(), x.getRequestURI().getPath(),
					x.getRequestHeaders().getFirst("Content-Type"), x.getRequestBody().readAllBytes());
			if (r == null) {
				status = 404;
				out = new byte[0];
			} else if (r instanceof byte[]) {
				out = (byte[]) r;
				type = out.length > 0 && out[0] == (byte) 0x89 ? "image/png" : "image/jpeg";
			} else {
				out = r.toString().getBytes(UTF_8);
			}
		} catch (Exception e) {
			e.printStackTrace();
			out = "{\"code\":500}".getBytes(UTF_8);
		}
		x.getResponseHeaders().set("Content-Type", type);
		x.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
		try (OutputStream o = x.getResponseBody()) {
			o.write(out);
		}
	}

	private Object answer(String method, String path, String type, byte[] body) throws Exception {
		if (method.equals("GET") && files.containsKey(path)) return files.get(path);
		if (method.equals("GET") && path.equals("/get/tips")) {
			JSONArray r = new JSONArray();
			for (int i = 0; i < tips.length(); i++) r.put(new JSONObject().put("content", tips.getString(i)));
			return r;
		}
		if (method.equals("POST") && path.startsWith("/upload/avatar/")) {
			byte[] picture = part(type, body, "picture");
			if (picture == null) return code(500);
			String id = path.substring(15);
			files.put("/avatar/" + id, picture);
			user(id).put("avatar", "/avatar/" + id);
			return code(200);
		}
		if (!path.startsWith("/api/v2/")) return null;
		String[] p = path.substring(8).split("/");
		JSONObject in = method.equals("POST") ? new JSONObject(new String(body, UTF_8)) : null;
		switch (method + " " + p[0]) {
		case "GET token": {
			if (!p[2].matches("1[3578]\\d{9}")) return code(500);
			String c = String.format("%04d", random.nextInt(10000));
			codes.put(p[2], c);
			System.out.println("SMS to " + p[2] + ": " + c);
			return code(200);
		}
		case "POST valiSMS": {
			String mobile = in.optString("mobile");
			if (!in.optString("token").equals(codes.get(mobile))) return code(500);
			String id = userWith("mobile", mobile);
			return code(200).put("response", new JSONObject().put("registered", id != null)
					.put("openId", id != null ? id : in.optString("userOpenId")));
		}
		case "POST register": {
			String id = in.optString("open_id");
			if (id.isEmpty()) return code(500);
			user(id).put("mobile", in.optString("mobile")).put("username", in.optString("username"));
			return code(200);
		}
		case "POST platformLogin": {
			String id = userWith("platformOpenId", in.optString("platform_open_id"));
			if (id == null) {
				id = in.optString("open_id");
				user(id).put("platformOpenId", in.optString("platform_open_id")).put("username", in.optString("username"))
						.put("avatar", in.optString("avatar")).put("gender", in.optInt("gender"));
				return code(200).put("response", new JSONObject().put("registered", false).put("openId", id));
			}
			return code(200).put("response", new JSONObject().put("registered", true).put("openId", id));
		}
		case "GET userInfo": {
			JSONObject u = users.optJSONObject(p[1]);
			if (u == null) return code(500);
			return code(200).put("response", new JSONObject().put("username", u.optString("username"))
					.put("avatar", resolve(u.optString("avatar"))).put("gender", u.optInt("gender"))
					.put("birthday", u.optString("birthday")).put("height", u.optDouble("height", 0))
					.put("weight", u.optDouble("weight", 0)));
		}
		case "POST userInfo": // modifyUser
			user(in.getString("open_id")).put("username", in.optString("username")).put("gender", in.optInt("gender"))
					.put("height", in.optDouble("height", 0)).put("weight", in.optDouble("weight", 0))
					.put("birthday", in.optString("birthday"));
			return code(200);
		case "POST first":
		case "POST coordinates":
			locations.put(in.optString(p[0].equals("first") ? "open_id" : "userOpenId"), new JSONObject()
					.put("locationX", in.optDouble("locationX")).put("locationY", in.optDouble("locationY")));
			return code(200);
		case "POST handleCid":
			clientIds.put(in.optString("userOpenId"), in.optString("deiceToken"));
			return code(200);
		case "GET subject": {
			JSONArray r = new JSONArray();
			for (JSONObject c : objects(channels)) r.put(channel(c).put("isSubscribe", subscribed(p[1], c)));
			return code(200).put("response", r);
		}
		case "POST subscribe":
		case "POST delSubscribe": {
			JSONArray mine = list(subscriptions, in.optString("userOpenID"));
			for (String id : in.optString("subjectID").split(",")) {
				int i = indexOf(mine, id);
				JSONObject c = channelById(id);
				if (p[0].equals("delSubscribe") && i >= 0) mine.remove(i);
				else if (p[0].equals("subscribe") && i < 0 && c != null && !c.optBoolean("recommend")) mine.put(id);
			}
			return code(200);
		}
		case "POST search": {
			int size = in.optInt("page_size");
			List<Object> r = new ArrayList<>();
			if (p.length > 1 && p[1].equals("channel")) {
				String k = in.optString("keyword"), u = in.optString("userOpenId");
				for (JSONObject c : objects(channels))
					if (c.optString("name").contains(k) || c.optString("description").contains(k))
						r.add(channel(c).put("subscribe", subscribed(u, c)).put("totalNumber", String.valueOf(subscribers(c))));
				return code(200).put("response", page(r, in.optInt("page_no") * size, size));
			}
			for (String id : articlesOf(p.length > 1 ? in.optString("subjectId") : "123", in.optString("keyword"))) {
				JSONObject a = articles.get(id);
				r.add(new JSONObject().put("openId", id).put("title", a.getString("title")).put("subject", a.optString("subject"))
						.put("image", resolve(a.optString("image"))).put("channel_open_id", channelOf.get(id).getString("openId"))
						.put("createdAt", a.getLong("createdAt")));
			}
			return code(200).put("response", page(r, in.optInt("page_no"), size));
		}
		case "GET docment": {
			int size = Integer.parseInt(p[3]);
			return code(200).put("response", page(new ArrayList<Object>(articlesOf(p[1], "")), Integer.parseInt(p[2]) * size, size));
		}
		case "GET articles": {
			JSONObject a = articles.get(p[1]);
			if (a == null) return code(500);
			a.put("pageViews", a.optInt("pageViews") + 1);
			return code(200).put("response", article(p[1]));
		}
		case "GET isCollects":
			return code(200).put("isCollect", indexOf(collections.optJSONArray(p[2]), p[1]) >= 0);
		case "POST collects": {
			JSONArray mine = list(collections, in.optString("userOpenId"));
			String id = in.optString("itemOpenId");
			int model = in.optInt("model"), i = indexOf(mine, id);
			if (i >= 0 && (model == 1 || model == 4)) mine.remove(i);
			if (model == 1 && articles.containsKey(id)) mine.put(id);
			return code(200);
		}
		case "GET collects": { // view/{userOpenId}/{pageNo}/{pageSize}
			List<Object> r = new ArrayList<>();
			JSONArray mine = list(collections, p[2]);
			for (int i = mine.length() - 1; i >= 0; i--) r.add(mine.getString(i));
			int size = Integer.parseInt(p[4]);
			return code(200).put("response", page(r, Integer.parseInt(p[3]) * size, size));
		}
		case "POST share": {
			JSONObject a = articles.get(in.optString("itemOpenId"));
			if (a != null) a.put("shares", a.optInt("shares") + 1);
			return code(200);
		}
		case "GET im": { // feedback/{openId}
			JSONArray r = new JSONArray();
			for (JSONObject m : objects(feedback))
				if (m.optString("openID").equals(p[2]))
					r.put(new JSONObject().put("sender", m.optString("sender")).put("content", m.optString("content")).put("sentAt", m.getLong("sentAt")));
			return code(200).put("response", new JSONObject().put("openID", p[2]).put("messages", r));
		}
		case "POST im": { // feedback
			String id = in.optString("openID"), content = in.optString("content");
			if (content.chars().anyMatch(c -> Character.isSurrogate((char) c))) return code(500);
			feedback.put(new JSONObject().put("openID", id).put("sender", id).put("content", content).put("sentAt", System.currentTimeMillis()));
			return code(200);
		}
		}
		return null;
	}

	private static JSONObject code(int code) throws JSONException {
		return new JSONObject().put("code", code);
	}

	private static List<JSONObject> objects(JSONArray a) throws JSONException {
		List<JSONObject> r = new ArrayList<>();
		for (int i = 0; i < a.length(); i++) r.add(a.getJSONObject(i));
		return r;
	}

	private static JSONArray list(JSONObject map, String key) throws JSONException {
		if (map.optJSONArray(key) == null) map.put(key, new JSONArray());
		return map.getJSONArray(key);
	}

	private static int indexOf(JSONArray a, String value) {
		for (int i = 0; a != null && i < a.length(); i++) if (value.equals(a.optString(i))) return i;
		return -1;
	}

	/** Items from offset on, at most size of them; article ids become article JSON. */
	private JSONArray page(List<Object> items, int from, int size) throws JSONException {
		JSONArray r = new JSONArray();
		for (int i = Math.max(from, 0); i < items.size() && i < from + size; i++)
			r.put(items.get(i) instanceof String ? article((String) items.get(i)) : items.get(i));
		return r;
	}

	private JSONObject user(String openId) throws JSONException {
		if (users.optJSONObject(openId) == null) users.put(openId, new JSONObject());
		return users.getJSONObject(openId);
	}

	private String userWith(String field, String value) throws JSONException {
		for (Iterator<String> i = users.keys(); i.hasNext();) {
			String id = i.next();
			if (value.equals(users.getJSONObject(id).opt(field))) return id;
		}
		return null;
	}

	private String resolve(String image) {
		return image.startsWith("/") ? url() + image : image;
	}

	private boolean subscribed(String user, JSONObject channel) throws JSONException {
		return channel.optBoolean("recommend") || indexOf(subscriptions.optJSONArray(user), channel.getString("openId")) >= 0;
	}

	private int subscribers(JSONObject channel) throws JSONException {
		Set<String> ids = new HashSet<>();
		for (Iterator<String> i = users.keys(); i.hasNext();) ids.add(i.next());
		for (Iterator<String> i = subscriptions.keys(); i.hasNext();) ids.add(i.next());
		int n = 0;
		for (String id : ids) if (subscribed(id, channel)) n++;
		return n;
	}

	private JSONObject channelById(String id) throws JSONException {
		for (JSONObject c : objects(channels)) if (c.getString("openId").equals(id)) return c;
		return null;
	}

	private JSONObject channel(JSONObject c) throws JSONException {
		return new JSONObject().put("name", c.getString("name")).put("openId", c.getString("openId"))
				.put("description", c.optString("description")).put("image", resolve(c.optString("image")))
				.put("recommend", c.optBoolean("recommend"));
	}

	/** Ids of the channel's articles ("123": all) whose title or summary holds the keyword, newest first. */
	private List<String> articlesOf(String channelId, String keyword) throws JSONException {
		List<String> r = new ArrayList<>();
		for (String id : articles.keySet()) {
			JSONObject a = articles.get(id);
			if ((channelId.equals("123") || channelOf.get(id).getString("openId").equals(channelId))
					&& (a.optString("title").contains(keyword) || a.optString("subject").contains(keyword))) r.add(id);
		}
		r.sort((x, y) -> Long.compare(articles.get(y).optLong("createdAt"), articles.get(x).optLong("createdAt")));
		return r;
	}

	private JSONObject article(String id) throws JSONException {
		JSONObject a = articles.get(id), c = channelOf.get(id);
		int collects = 0;
		for (Iterator<String> i = collections.keys(); i.hasNext();) if (indexOf(collections.getJSONArray(i.next()), id) >= 0) collects++;
		return new JSONObject().put("title", a.getString("title")).put("openId", id).put("image", resolve(a.optString("image")))
				.put("subject", a.optString("subject")).put("createdAt", a.getLong("createdAt"))
				.put("articleType", a.optInt("articleType")).put("heatDegree", a.optBoolean("heatDegree"))
				.put("redirectUrl", a.optString("redirectUrl"))
				.put("performance", new JSONObject().put("collects", collects).put("pageViews", a.optInt("pageViews"))
						.put("shares", a.optInt("shares")))
				.put("channel", new JSONObject().put("name", c.getString("name")).put("openId", c.getString("openId")));
	}

	/** The bytes of the multipart/form-data part of that name, or null. */
	private static byte[] part(String type, byte[] body, String name) {
		Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
		if (!m.find()) return null;
		for (String part : new String(body, ISO_8859_1).split(Pattern.quote("--" + m.group(1)))) {
			int end = part.indexOf("\r\n\r\n");
			if (end > 0 && part.substring(0, end).contains("; name=\"" + name + "\"") && part.endsWith("\r\n"))
				return part.substring(end + 4, part.length() - 2).getBytes(ISO_8859_1);
		}
		return null;
	}
}

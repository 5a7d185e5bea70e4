package org.pelrirel.stub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the game's server (not the real server): it answers the client's requests from
 * the JSON files in stubs/server/data so that the client can run here.
 * <ul>
 * <li>GET /mobileConfigAndroid1.php?version=V answers data/config.json.</li>
 * <li>/android_loader.php (POST, or GET for the global map) answers data/&lt;uid&gt;_&lt;cmd or
 * action&gt;.json if there is one, else data/&lt;uid&gt;.json, with the top-level "id" set to the
 * uid unless the file gives one. Login (1004, cmd login) checks the user name and password against
 * data/users.json.</li>
 * <li>Any other path ending in an image suffix answers a placeholder PNG.</li>
 * </ul>
 * Every request is logged to stdout with its parameters and kept for tests.
 */
public class GameServer {

	public static final int PORT = 80;
	public static final String CONFIG_HOST = "config.mobile.pelrirel.org";

	private static final ObjectMapper MAPPER = new ObjectMapper();

	private final File dataDir;
	private final HttpServer server;
	private final List<Request> requests = Collections.synchronizedList(new ArrayList<Request>());
	private final Map<String, String> configOverrides = new LinkedHashMap<String, String>();

	/** One request as the server received it. */
	public static class Request {
		public final String method;
		public final String path;
		/** Parameters in wire order; a repeated key keeps its last value. */
		public final Map<String, String> params;

		Request(String method, String path, Map<String, String> params) {
			this.method = method;
			this.path = path;
			this.params = params;
		}

		public String uid() {
			return params.get("uid");
		}

		@Override
		public String toString() {
			return method + " " + path + " " + params;
		}
	}

	/** Listens where the hosts setting points the config host name (127.0.0.1 in stubs/hosts). */
	public GameServer(File dataDir, int port) throws IOException {
		this.dataDir = dataDir;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getByName(CONFIG_HOST), port), 0);
		server.createContext("/", this::handle);
	}

	public static void main(String[] args) throws IOException {
		new GameServer(new File(args.length > 0 ? args[0] : "stubs/server/data"), PORT).start();
	}

	public void start() {
		server.start();
		System.out.println("stand-in game server listening on " + server.getAddress());
	}

	public void stop() {
		server.stop(0);
	}

	/** Overrides one key of the config object that data/config.json gives. */
	public void setConfig(String key, String value) {
		configOverrides.put(key, value);
	}

	/** Back to data/config.json as it is, with an empty request log. */
	public void reset() {
		configOverrides.clear();
		requests.clear();
	}

	public List<Request> getRequests() {
		synchronized (requests) {
			return new ArrayList<Request>(requests);
		}
	}

	/** The last request with this uid and cmd (or action); cmd null matches any. */
	public Request lastRequest(String uid, String cmd) {
		List<Request> all = getRequests();
		for (int i = all.size() - 1; i >= 0; i--) {
			Request r = all.get(i);
			if (uid.equals(r.uid()) && (cmd == null || cmd.equals(operation(r.params)))) {
				return r;
			}
		}
		return null;
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			Map<String, String> params = new LinkedHashMap<String, String>();
			parseForm(exchange.getRequestURI().getRawQuery(), params);
			String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
			byte[] body = readAll(exchange.getRequestBody());
			if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
				parseForm(new String(body, StandardCharsets.UTF_8), params);
			}
			Request request = new Request(exchange.getRequestMethod(), path, params);
			requests.add(request);
			System.out.println("stand-in: " + request);

			if (path.endsWith("/mobileConfigAndroid1.php")) {
				ObjectNode root = (ObjectNode) readData("config");
				ObjectNode config = (ObjectNode) root.get("config");
				for (Map.Entry<String, String> e : configOverrides.entrySet()) {
					config.put(e.getKey(), e.getValue());
				}
				send(exchange, 200, "application/json", MAPPER.writeValueAsBytes(root));
			} else if (path.endsWith("/android_loader.php")) {
				send(exchange, 200, "application/json", MAPPER.writeValueAsBytes(answer(params)));
			} else if (path.matches(".*\\.(png|jpg|jpeg|gif)$")) {
				send(exchange, 200, "image/png", placeholderPng(path));
			} else {
				send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
			}
		} catch (Exception e) {
			e.printStackTrace();
			send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	private JsonNode answer(Map<String, String> params) throws IOException {
		String uid = params.get("uid");
		String operation = operation(params);
		if ("1004".equals(uid) && "login".equals(operation)) {
			return login(params);
		}
		JsonNode node = null;
		if (operation != null && new File(dataDir, uid + "_" + operation + ".json").isFile()) {
			node = readData(uid + "_" + operation);
		} else if (new File(dataDir, uid + ".json").isFile()) {
			node = readData(uid);
		} else {
			node = MAPPER.readTree("{\"error\":{\"code\":404,\"message\":\"No data for " + uid + "\"}}");
		}
		ObjectNode root = (ObjectNode) node;
		if (!root.has("id")) {
			root.put("id", uid);
		}
		return root;
	}

	private JsonNode login(Map<String, String> params) throws IOException {
		String name = params.get("params[uname]");
		String password = params.get("params[password]");
		for (JsonNode user : readData("users").path("users")) {
			if (user.path("uname").asText().equals(name) && user.path("password").asText().equals(password)) {
				ObjectNode root = (ObjectNode) readData("1004_login");
				root.put("id", "1004");
				return root;
			}
		}
		return MAPPER.readTree("{\"id\":\"1004\",\"error\":{\"code\":1,\"message\":\"Wrong username or password.\"}}");
	}

	private static String operation(Map<String, String> params) {
		return params.containsKey("cmd") ? params.get("cmd") : params.get("action");
	}

	private JsonNode readData(String name) throws IOException {
		return MAPPER.readTree(new File(dataDir, name + ".json"));
	}

	/** A solid square whose colour depends on the path, so images tell apart. */
	private static byte[] placeholderPng(String path) throws IOException {
		BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
		Color color = new Color(Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.6f, 0.8f));
		for (int x = 0; x < 32; x++) {
			for (int y = 0; y < 32; y++) {
				image.setRGB(x, y, color.getRGB());
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	private static void parseForm(String form, Map<String, String> params) throws IOException {
		if (form == null || form.isEmpty()) {
			return;
		}
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
			String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
			params.remove(key);
			params.put(key, value);
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) > 0) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}

// Stand-in for the app links server at www.applinks.example, which can't be had here. It serves
// the three link endpoints from a catalogue file (lines of endpoint, AppName, PkgName and icon file,
// tab-separated; front, static or exit as endpoint) and each icon, a PNG in stubs/applinks, on
// port 80. The hosts file stubs/hosts points the app's host name at this machine.
package applinks;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LinksServer {

	static final File ICONS = new File("stubs/applinks");
	static final Pattern ENDPOINT = Pattern.compile("/links/(\\w+)/\\1links\\.php");

	final File catalogue;
	HttpServer server;

	public LinksServer(File catalogue) {
		this.catalogue = catalogue;
	}

	public void start() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public void stop() {
		if (server != null) {
			server.stop(0);
		}
	}

	void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Matcher links = ENDPOINT.matcher(path);
		byte[] body;
		String type;
		if (links.matches() && exchange.getRequestMethod().equals("POST")) {
			String iconBase = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/icons/";
			body = links(links.group(1), iconBase).getBytes(StandardCharsets.UTF_8);
			type = "application/json";
		} else if (path.startsWith("/icons/") && new File(ICONS, path.substring(7)).isFile()) {
			body = Files.readAllBytes(new File(ICONS, path.substring(7)).toPath());
			type = "image/png";
		} else {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	String links(String endpoint, String iconBase) throws IOException {
		JSONArray data = new JSONArray();
		try {
			for (String line : Files.readAllLines(catalogue.toPath(), StandardCharsets.UTF_8)) {
				String[] fields = line.split("\t");
				if (fields.length == 4 && fields[0].equals(endpoint)) {
					data.put(new JSONObject().put("AppName", fields[1]).put("PkgName", fields[2])
							.put("AppIcon", iconBase + fields[3]));
				}
			}
			return new JSONObject().put("data", data).toString();
		} catch (JSONException e) {
			throw new IOException(e);
		}
	}
}

// Stand-in for the app's server: answers the calls the app makes (app config, version update, feedback, key behaviours/eCPM, attribution, agreement pages) and stores what it is sent.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

/**
 * Start: {@code java -cp <app classes> server.AppServer [port] [settings.properties]} (port 8480 by
 * default, 0 = any free port). Settings keys: versionStatus (1 = online), firstFlag,
 * switch.&lt;key&gt; (true/false) with sign.&lt;key&gt; (number), advert.&lt;advertType&gt; (ad space
 * id), update.downloadLink (non-empty = an update is available).
 */
public class AppServer {

    /** One call the app made. */
    public static final class Received {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final Map<String, String> headers;
        public final String body;

        Received(String method, String path, Map<String, String> params, Map<String, String> headers, String body) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.headers = headers;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + " params=" + params + " body=" + body;
        }
    }

    private final Properties settings = new Properties();
    private final List<Received> received = Collections.synchronizedList(new ArrayList<>());
    private HttpServer http;

    public AppServer(Properties settings) {
        this.settings.putAll(settings);
    }

    /** Default settings: online, splash ad on, the other switches off, one ad space per type. */
    public static Properties defaultSettings() {
        Properties p = new Properties();
        p.setProperty("versionStatus", "1");
        p.setProperty("firstFlag", "false");
        p.setProperty("switch.splash_ad", "true");
        p.setProperty("switch.second_splash_ad", "false");
        p.setProperty("switch.bg_splash_ad", "false");
        p.setProperty("sign.bg_splash_ad", "30");
        p.setProperty("switch.inters_ad_home", "false");
        p.setProperty("switch.reward_ad_unlock_res", "false");
        p.setProperty("advert.61", "100000061");
        p.setProperty("advert.63", "100000063");
        p.setProperty("advert.64", "100000064");
        p.setProperty("advert.65", "100000065");
        p.setProperty("update.downloadLink", "");
        return p;
    }

    /** Settings in use; changes apply to the next call. */
    public Properties settings() {
        return settings;
    }

    public AppServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    /** Calls received so far on {@code path}, oldest first. */
    public List<Received> received(String path) {
        List<Received> result = new ArrayList<>();
        synchronized (received) {
            for (Received r : received) {
                if (r.path.equals(path)) {
                    result.add(r);
                }
            }
        }
        return result;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            Map<String, String> params = parseQuery(exchange.getRequestURI().getRawQuery());
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                params.putAll(parseQuery(body));
            }
            Map<String, String> headers = new LinkedHashMap<>();
            exchange.getRequestHeaders().forEach((k, v) -> headers.put(k, String.join(",", v)));
            Received call = new Received(exchange.getRequestMethod(), path, params, headers, body);
            received.add(call);
            System.out.println("AppServer: " + call);

            if (path.startsWith("/system/agreement/")) {
                String page = "<html><head><meta charset=\"utf-8\"></head><body><h1>"
                        + (path.endsWith("/25924948") ? "隐私政策" : "用户协议")
                        + "</h1><p>" + settings.getProperty("agreement.text", "") + "</p></body></html>";
                send(exchange, 200, "text/html; charset=utf-8", page);
                return;
            }
            switch (path) {
                case "/system/userInformation/getAppConfig":
                    sendData(exchange, appConfig());
                    break;
                case "/system/version/versionUpdate":
                    sendData(exchange, "{\"downloadLink\":" + str(settings.getProperty("update.downloadLink", "")) + "}");
                    break;
                case "/system/feedback/getUserFeedBack":
                    String content = params.get("content");
                    if (content == null || content.trim().isEmpty()) {
                        sendError(exchange, 1001, "反馈内容不能为空");
                    } else {
                        sendData(exchange, "true");
                    }
                    break;
                case "/system/keyBehaviors/add":
                case "/system/juLiang/attribution":
                    sendData(exchange, "true");
                    break;
                default:
                    send(exchange, 404, "application/json", "{\"code\":404,\"msg\":\"not found\"}");
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "application/json", "{\"code\":500,\"msg\":" + str(String.valueOf(e)) + "}");
        }
    }

    private String appConfig() {
        StringBuilder switches = new StringBuilder();
        StringBuilder adverts = new StringBuilder();
        for (String name : settings.stringPropertyNames()) {
            if (name.startsWith("switch.")) {
                String key = name.substring("switch.".length());
                String sign = settings.getProperty("sign." + key);
                switches.append(switches.length() == 0 ? "" : ",")
                        .append("{\"key\":").append(str(key))
                        .append(",\"isOpen\":").append(Boolean.parseBoolean(settings.getProperty(name)))
                        .append(",\"sign\":").append(sign == null ? "null" : Integer.parseInt(sign.trim()))
                        .append('}');
            } else if (name.startsWith("advert.")) {
                adverts.append(adverts.length() == 0 ? "" : ",")
                        .append("{\"advertType\":").append(Integer.parseInt(name.substring("advert.".length())))
                        .append(",\"advertisingSpaceId\":").append(str(settings.getProperty(name)))
                        .append('}');
            }
        }
        return "{\"functionSwitch\":[" + switches + "],\"advert\":[" + adverts + "]"
                + ",\"versionStatus\":" + Integer.parseInt(settings.getProperty("versionStatus", "0").trim())
                + ",\"token\":" + str(UUID.randomUUID().toString())
                + ",\"firstFlag\":" + Boolean.parseBoolean(settings.getProperty("firstFlag", "false")) + "}";
    }

    private static void sendData(HttpExchange exchange, String dataJson) throws IOException {
        send(exchange, 200, "application/json", "{\"code\":0,\"msg\":\"success\",\"data\":" + dataJson + "}");
    }

    private static void sendError(HttpExchange exchange, int code, String msg) throws IOException {
        send(exchange, 200, "application/json", "{\"code\":" + code + ",\"msg\":" + str(msg) + "}");
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String str(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') {
                b.append('\\').append(c);
            } else if (c < 0x20) {
                b.append(String.format("\\u%04x", (int) c));
            } else {
                b.append(c);
            }
        }
        return b.append('"').toString();
    }

    private static Map<String, String> parseQuery(String query) throws UnsupportedEncodingException {
        Map<String, String> result = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) {
            return result;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            result.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return result;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8480;
        Properties settings = defaultSettings();
        if (args.length > 1) {
            try (FileInputStream in = new FileInputStream(args[1])) {
                settings.load(new java.io.InputStreamReader(in, StandardCharsets.UTF_8));
            }
        }
        AppServer server = new AppServer(settings).start(port);
        System.out.println("AppServer listening on http://localhost:" + server.port());
    }
}

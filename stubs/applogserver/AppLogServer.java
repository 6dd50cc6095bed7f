// Stand-in for the app-log collection server and the launch-attribution endpoint: a loopback HTTP server that accepts posted JSON and keeps each request.
package applogserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class AppLogServer implements Closeable {

    /** One request as received. */
    public static final class Received {
        public final String method;
        public final String path;
        public final String contentType;
        public final String body;

        Received(String method, String path, String contentType, String body) {
            this.method = method;
            this.path = path;
            this.contentType = contentType;
            this.body = body;
        }
    }

    private final HttpServer server;
    private final BlockingQueue<Received> received = new LinkedBlockingQueue<>();
    private int eventCount;

    private AppLogServer(HttpServer server) {
        this.server = server;
    }

    /** Starts on a free port of 127.0.0.1. */
    public static AppLogServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        AppLogServer stand = new AppLogServer(http);
        http.createContext("/", stand::handle);
        http.start();
        return stand;
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Next request received, waiting up to the timeout; null if none came. */
    public Received take(long timeoutMillis) throws InterruptedException {
        return received.poll(timeoutMillis, TimeUnit.MILLISECONDS);
    }

    /**
     * POST only. Answers with the number of events in the body's "event_v3" array and the total
     * accepted so far.
     */
    private void handle(HttpExchange exchange) throws IOException {
        int status;
        JSONObject answer = new JSONObject();
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                status = 405;
                answer.put("message", "method not allowed");
            } else {
                String body = read(exchange.getRequestBody());
                int events = 0;
                try {
                    JSONArray list = new JSONObject(body).optJSONArray("event_v3");
                    events = list == null ? 0 : list.length();
                } catch (Exception notJson) {
                    // kept as received; encrypted or encoded bodies are not JSON
                }
                synchronized (this) {
                    eventCount += events;
                    answer.put("accepted", events).put("total", eventCount);
                }
                received.add(new Received(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                        exchange.getRequestHeaders().getFirst("Content-Type"), body));
                status = 200;
                answer.put("message", "success");
            }
        } catch (Exception e) {
            status = 500;
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toString("UTF-8");
    }

    @Override
    public void close() {
        server.stop(0);
    }
}

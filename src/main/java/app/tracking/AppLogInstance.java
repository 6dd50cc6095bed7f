/*
 * Implements AppLogApi with all networking and disk work on one daemon worker thread. start runs
 * once per instance: it fixes the context, config and a session id, locks the config and queues
 * register. onEventV3 queues one upload per event on the same worker, so uploads run one at a time
 * and in event order, and those queued after start returns run after register. State written by
 * start or the worker is volatile and is read without locks by the getters and by callers on other
 * threads.
 */
package app.tracking;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.applog.DynamicValueCallback;
import com.bytedance.applog.store.kv.KVStoreConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import app.crypto.Encryptor;
import app.log.AppConfig;
import app.log.AppLogApi;
import app.log.EventSender;
import app.log.JsonCallback;
import app.log.ResultCallback;
import app.log.ServerConfig;
import app.net.BodyEncoder;
import deviceid.SamsungDeviceIdProvider;

/**
 * The app-log engine behind the AppLog facade. start resolves the device id (the configured one,
 * else one kept in the KV store), reports it to the event senders with sendCustomEvent and hands
 * the OEM advertising id to the result callback. Each event goes to the senders, then on a worker
 * thread as one JSON request to the server config's event URL.
 */
public class AppLogInstance implements AppLogApi {
    private static final String SDK_VERSION = "1.0.0";
    private static final String KEY_DEVICE_ID = "device_id";

    /**
     * Receives the device id, each event, and each upload's header, body and request, in that
     * order per upload.
     */
    private final EventDispatcher dispatcher = new EventDispatcher();
    /**
     * Because there is a single thread, register and the uploads never overlap and run in
     * submission order; as a daemon, the thread does not block VM exit.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "applog-worker");
        thread.setDaemon(true);
        return thread;
    });
    private final AtomicLong eventIndex = new AtomicLong();
    private volatile boolean enabled = true;
    private volatile boolean started;
    private volatile JsonCallback jsonCallback;
    private volatile ResultCallback resultCallback;
    private volatile Context context;
    private volatile AppConfig config;
    /**
     * Empty until register has run, so getDid called before then returns an empty id.
     */
    private volatile String did = "";
    private volatile String sessionId;

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Adds the sender to the listeners; earlier senders keep receiving.
     */
    @Override
    public void setEventSender(EventSender sender) {
        dispatcher.addListener(sender);
    }

    @Override
    public void setJsonCallback(JsonCallback callback) {
        this.jsonCallback = callback;
    }

    @Override
    public JsonCallback getJsonCallback() {
        return jsonCallback;
    }

    @Override
    public void setResultCallback(@Nullable ResultCallback callback) {
        this.resultCallback = callback;
    }

    @Override
    public void start(@NonNull Context context, @NonNull AppConfig config) {
        // The lock makes the started check and the field writes one step, so of two concurrent
        // start calls only one proceeds; register is queued outside the lock.
        synchronized (this) {
            // warnIf logs and returns true, so a repeated start is ignored, including its config.
            if (LogUtils.warnIf(started, "AppLog instance is already started")) {
                return;
            }
            Context app = context.getApplicationContext();
            this.context = app != null ? app : context;
            this.config = config;
            this.sessionId = UUID.randomUUID().toString();
            ConfigGuard.lock(config);
            // Written last: a thread that reads started as true through the volatile also sees the
            // context, config and sessionId.
            started = true;
        }
        worker.execute(this::register);
    }

    private void register() {
        did = resolveDeviceId();
        dispatcher.sendCustomEvent("applog", "device_id", did);
        // Runs on the worker with the config's timeout, so any wait here delays every upload
        // queued behind it.
        String oaid = new SamsungDeviceIdProvider().getId(context, config.getTimeoutMillis());
        // Read once into a local so the null check and the call use the same callback.
        ResultCallback callback = resultCallback;
        if (callback != null) {
            callback.onResult(new ResultCallback.Payload(oaid));
        }
    }

    private String resolveDeviceId() {
        // A non-empty configured id is used as is and is not written to the store.
        if (!TextUtils.isEmpty(config.getDeviceId())) {
            return config.getDeviceId();
        }
        KVStoreConfig kv = config.getKvConfig() != null ? config.getKvConfig() : KVStoreConfig.DEFAULT_CONFIG;
        SharedPreferences prefs = context.getSharedPreferences(kv.getName(), Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_DEVICE_ID, null);
        if (TextUtils.isEmpty(id)) {
            // The stored id is a UUID with its four dashes removed, so 36 characters become 32 hex
            // digits; it is saved asynchronously with apply.
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }

    @NonNull
    @Override
    public String getSdkVersion() {
        return SDK_VERSION;
    }

    @NonNull
    @Override
    public String getAppId() {
        AppConfig c = config;
        return c == null || c.getAppId() == null ? "" : c.getAppId();
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public boolean isStarted() {
        return started;
    }

    @Override
    public Context getContext() {
        return context;
    }

    /**
     * The config passed to start, or null before it.
     */
    public AppConfig getConfig() {
        return config;
    }

    @NonNull
    @Override
    public String getDid() {
        return did;
    }

    /**
     * Dropped while disabled or before start.
     */
    @Override
    public void onEventV3(@NonNull String name, @Nullable JSONObject params) {
        // enabled is checked first, so a disabled instance drops events without logging the
        // warning that is logged before start.
        if (!enabled || LogUtils.warnIf(!started, "AppLog is not started, event dropped: " + name)) {
            return;
        }
        final JSONObject event = new JSONObject();
        try {
            event.put("event", name);
            event.put("params", params == null ? new JSONObject() : params);
            event.put("local_time_ms", System.currentTimeMillis());
            event.put("session_id", sessionId);
            event.put("event_index", eventIndex.incrementAndGet());
        } catch (JSONException e) {
            LogUtils.warnIf(true, "bad event " + name + ": " + e.getMessage());
            return;
        }
        // The dispatcher sees the event now, even if the upload later skips it for missing consent
        // or disabled sending.
        dispatcher.sendCustomEvent("event_v3", name, params == null ? "{}" : params.toString());
        worker.execute(() -> upload(event));
    }

    private void upload(JSONObject event) {
        // Config is non-null here, since events are only queued after start has set it.
        AppConfig c = config;
        // Consent and sending are checked when the upload runs, not when the event was logged; a
        // skipped event is discarded, not kept for later.
        if (!c.isConsentGiven() || !c.isSendEnabled()) {
            return;
        }
        try {
            JSONObject header = buildHeader(c);
            dispatcher.sendHeader(false, header);
            JSONObject body = new JSONObject();
            body.put("header", header);
            body.put("event_v3", new JSONArray().put(event));
            body.put("local_time", System.currentTimeMillis() / 1000);
            dispatcher.sendBody(false, body);
            ServerConfig server = c.getServerConfig();
            String url = server == null ? null : server.getEventUrl();
            String userAgent = c.getUserAgent() != null ? c.getUserAgent() : System.getProperty("http.agent", "");
            String text = body.toString();
            dispatcher.sendRequest(false, url, "POST", "application/json; charset=utf-8", "application/json", userAgent, text);
            if (TextUtils.isEmpty(url)) {
                return;
            }
            // One try plus retryCount retries, until the server answers 2xx.
            for (int attempt = 0; attempt <= Math.max(0, c.getRetryCount()); attempt++) {
                // With retryCount 2 this posts up to 3 times back to back; a negative count is
                // clamped to 0, giving one post.
                JSONObject response = post(c, url, userAgent, text.getBytes(StandardCharsets.UTF_8));
                // Only the first 2xx answer reaches the JSON callback; if all attempts fail,
                // nothing is reported beyond the warnings logged by post.
                if (response != null) {
                    JsonCallback callback = jsonCallback;
                    if (callback != null) {
                        callback.onJsonResult(response);
                    }
                    return;
                }
            }
        } catch (JSONException e) {
            LogUtils.warnIf(true, "upload failed: " + e.getMessage());
        }
    }

    private JSONObject buildHeader(AppConfig c) throws JSONException {
        JSONObject header = new JSONObject();
        // put with a null value removes the key, so unset config values, such as a missing uid,
        // are absent from the header.
        header.put("aid", c.getAppId());
        header.put("app_name", c.getAppName());
        header.put("channel", c.getChannel());
        // did is read at upload time, so an event's header carries the id known when the event is
        // sent.
        header.put("device_id", did);
        header.put("user_unique_id", c.getUid());
        header.put("session_id", sessionId);
        header.put("sdk_version", SDK_VERSION);
        header.put("os", "Android");
        header.put("os_version", Build.VERSION.RELEASE);
        header.put("device_model", Build.MODEL);
        header.put("package", context.getPackageName());
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            header.put("app_version", info.versionName);
        } catch (Exception ignored) {
        }
        Map<String, Object> extra = c.getExtraParams();
        if (extra != null) {
            header.put("custom", new JSONObject(extra));
        }
        return header;
    }

    /**
     * Returns the parsed answer of a 2xx response, or null on any failure.
     */
    private JSONObject post(AppConfig c, String url, String userAgent, byte[] body) {
        HttpURLConnection conn = null;
        try {
            // Encoding runs before encryption, so the encrypted bytes are the encoded body; the
            // receiver must decrypt first, then decode.
            BodyEncoder encoder = c.getBodyEncoder();
            if (encoder != null) {
                body = encoder.encode(body);
            }
            Encryptor encryptor = c.getEncryptor();
            boolean encrypted = c.isEncryptEnabled() && encryptor != null;
            if (encrypted) {
                body = encryptor.encrypt(body);
            }
            // A positive network timeout wins, otherwise the general one is used: a network
            // timeout of 0 and timeoutMillis of 5000 give 5000 ms for both connect and read.
            int timeout = c.getNetworkTimeout() > 0 ? c.getNetworkTimeout() : c.getTimeoutMillis();
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", encrypted ? "application/octet-stream" : "application/json; charset=utf-8");
            conn.setRequestProperty("Accept", "application/json");
            conn.setRequestProperty("User-Agent", userAgent);
            // Custom headers are set after the defaults, and dynamic ones after static ones, so a
            // later header with the same name replaces the earlier value.
            addHeaders(conn, c.getHeaders());
            DynamicValueCallback<Map<String, String>> dynamic = c.getDynamicHeaders();
            if (dynamic != null) {
                addHeaders(conn, dynamic.getValue());
            }
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body);
            }
            int code = conn.getResponseCode();
            // Any non-2xx code returns null, which makes upload try again if attempts remain.
            if (code < 200 || code >= 300) {
                return null;
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    bytes.write(buffer, 0, n);
                }
                String text = bytes.toString("UTF-8").trim();
                // An empty 2xx body counts as success with an empty object; a body that is not
                // JSON throws, is caught below and counts as a failed attempt.
                return text.isEmpty() ? new JSONObject() : new JSONObject(text);
            }
        } catch (Exception e) {
            LogUtils.warnIf(true, "post to " + url + " failed: " + e);
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static void addHeaders(HttpURLConnection conn, Map<String, String> headers) {
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                conn.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }
    }
}

/*
 * Builds and posts a one-time launch_app event, gated on a device id rather than on a timer.
 * register attaches this object as event sender and result callback; sendCustomEvent, sendRequest
 * and onResult each call reportLaunch, which moves work off the main thread into sendLaunchEvent.
 * An attempt sends only once the provider, or the AppLog instance when none was given, reports a
 * non-empty device id, and the static sent flag then stops every later attempt. With uaidEnabled,
 * the header also carries UAID info fetched synchronously.
 */
package app.convert.report;

import app.report.ReportInfo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.ad.common.uaid.identity.UAIDDelegate;
import com.bytedance.ads.convert.broadcast.common.EncryptionTools;
import com.bytedance.applog.convert.IPIDProvider;

import app.channel.Pair;
import app.convert.common.ClickIdInfo;
import app.convert.common.SdkInitState;
import app.log.AppLog;
import app.log.AppLogApi;
import app.log.EventSender;
import app.log.ResultCallback;

import org.json.JSONObject;

public class LaunchEventReporter implements ResultCallback, EventSender {
    // 记录是否已经发送过安装激活
    private static final Boolean DEFAULT_SENT = false;
    /**
     * Starts as null and is set by onResult; org.json's put removes a key for a null value, so the
     * event omits oaid when it goes before any oaid arrives.
     */
    public static String oaid;
    /**
     * Static, so one send in the process blocks every instance.
     */
    private static Boolean sent = DEFAULT_SENT;
    private Context context;
    private AppLogApi didProvider;

    /**
     * Wall-clock milliseconds of the last onResult or sendCustomEvent call, -1 until then and sent
     * as "-1".
     */
    private long oaidCallbackTime = -1;
    private long didCallbackTime = -1;
    /**
     * When true, sendLaunchEvent adds the u_t block to the header.
     */
    private boolean uaidEnabled = false;

    public LaunchEventReporter(Context context, AppLogApi provider, boolean uaidEnabled) {
        this.uaidEnabled = uaidEnabled;
        this.context = context;
        this.didProvider = provider;
    }

    private void sendLaunchEvent(Context c, AppLogApi localDidProvider) {
        synchronized (this) {
            if (sent) {
                return;
            }
            // register() falls back to the AppLog facade when no provider was given.
            if (localDidProvider == null) localDidProvider = AppLog.getInstance();
            String deviceId = localDidProvider.getDid();
            // An empty device id or null context returns before sent is set, so a later callback
            // can retry; for example, an oaid arriving before the device id does not send, and the
            // next sendRequest or sendCustomEvent with an id does.
            if (TextUtils.isEmpty(deviceId)) return;
            if (c == null) return;
            // 设置成true禁止上报安装事件
            sent = true;

            try {
                String packageName = c.getPackageName();
                String clientAnpi = IPIDProvider.getClientAnpi();
                ClickIdInfo clickIdInfo = ClickIdProvider.getClickIdInfo(c);
                String clickId = clickIdInfo.clickId;
                String clickIdSource = clickIdInfo.getSource();
                String clickIdNature = clickIdInfo.nature;
                String openUdid = AndroidIdProvider.getAndroidId(c);
                String channel = clickIdInfo.channel;
                Pair<String, String> uniqueIdSet = UniqueIdProvider.getUniqueId(c, localDidProvider);

                JSONObject requestJson = new JSONObject();
                requestJson.put("app_package", packageName);

                // A failed package lookup omits app_version and app_install_time without stopping
                // the event.
                try {
                    PackageInfo packInfo = c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
                    requestJson.put("app_version", packInfo.versionName);
                    requestJson.put("app_install_time", String.valueOf(packInfo.firstInstallTime));
                } catch (PackageManager.NameNotFoundException ignored) {
                }

                requestJson.put("client_tun", clientAnpi);
                requestJson.put("click_id", clickId);
                requestJson.put("sdk_version", "1.3.2.0");
                requestJson.put("model", android.os.Build.MODEL);
                requestJson.put("device_brand", android.os.Build.BRAND);
                requestJson.put("device_id", deviceId);
                requestJson.put("open_udid", openUdid);
                requestJson.put("app_unique_id_source", uniqueIdSet.getFirst());
                requestJson.put("app_unique_id", uniqueIdSet.getSecond());

                requestJson.put("memory", String.valueOf(EncryptionTools.getMemoryInfo(c).totalMem));
                requestJson.put("disk", String.valueOf(EncryptionTools.getDiskTotalBytes()));
                requestJson.put("boot_time_sec", String.valueOf(EncryptionTools.getBootTimeMs()));
                requestJson.put("os_version", "" + android.os.Build.VERSION.SDK_INT);
                requestJson.put("ipv6", IPIDProvider.getAllIPV6Address());
                requestJson.put("oaid", LaunchEventReporter.oaid);

                requestJson.put("os_name", "android");
                requestJson.put("app_channel", channel);
                requestJson.put("click_id_source", clickIdSource);
                requestJson.put("click_id_nature", clickIdNature);
                requestJson.put("pkg_info", EncryptionTools.getZDataP(c));

                if (uaidEnabled) {
                    // uaid
                    ReportInfo uaidInfo = UAIDDelegate.INSTANCE.getUAIDInfoSync(c, 5 * 1000L);
                    // getUAIDInfoSync can block up to 5000 ms while this lock is held, so other
                    // callers wait. Its toString must be valid JSON; otherwise the JSONException
                    // drops the whole event, since sent is already true.
                    JSONObject uaidRequestJson = new JSONObject(uaidInfo.toString());
                    requestJson.put("u_t", uaidRequestJson);
                }
                requestJson.put("applog_sdk_version", AppLog.getSdkVersion());

                // Timing fields are strings in the envelope, so an unset callback time appears as
                // "-1".
                final JSONObject finalJson = new JSONObject();
                finalJson.put("header", requestJson);
                finalJson.put("event_name", "launch_app");
                finalJson.put("local_time", String.valueOf(System.currentTimeMillis()));
                finalJson.put("sdk_init_time", String.valueOf(SdkInitState.initTime));
                finalJson.put("oaid_callback_time", String.valueOf(oaidCallbackTime));
                finalJson.put("did_callback_time", String.valueOf(didCallbackTime));

                // The POST runs on its own thread so the lock is released before the network call.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        EventPoster.post(finalJson, "Convert:EventReporter");
                    }
                }).start();
            } catch (final Exception e) {
                // A build failure is printed and the event is lost; nothing retries it.
                e.printStackTrace();
                String errorMessage = "create request params failed" + e.getMessage();
            }
        }
    }

    /**
     * On the main thread the attempt moves to a new thread; elsewhere it runs inline and the
     * caller waits for the lock and the payload build.
     */
    public void reportLaunch(final Context c, final AppLogApi localDidProvider) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    sendLaunchEvent(c, localDidProvider);
                }
            }).start();
        } else {
            sendLaunchEvent(c, localDidProvider);
        }
    }

    @Override
    public void sendCustomEvent(String category, String action, String label) {
        // Parameters are ignored; only the time is recorded before an attempt.
        didCallbackTime = System.currentTimeMillis();
        reportLaunch(context, didProvider);
    }

    @Override
    public void sendPageView(String pagePath, String pageTitle) {

    }

    @Override
    public void sendHeader(boolean isBackup, JSONObject header) {

    }

    /**
     * Each request callback triggers an attempt; after the first send these return on the sent
     * check.
     */
    @Override
    public void sendRequest(boolean isBackup, String url, String method, String contentType, String accept, String userAgent, String body) {
        reportLaunch(context, didProvider);
    }

    // oaid 回调，设置后触发安装激活
    @Override
    public void onResult(Payload payload) {
        // Stores the oaid and its time, then tries to send; with no device id yet this attempt
        // returns without sending.
        LaunchEventReporter.oaid = payload.message;
        oaidCallbackTime = System.currentTimeMillis();
        reportLaunch(context, didProvider);
    }

    @Override
    public void sendBody(boolean isBackup, JSONObject body) {

    }

    /**
     * No attempt is scheduled here, so nothing is sent until one of the callbacks fires.
     */
    public void register() {
        if (didProvider != null) {
            didProvider.setEventSender(this);
            didProvider.setResultCallback(this);
        } else {
            AppLog.setEventSender(this);
            AppLog.setResultCallback(this);
        }
    }
}

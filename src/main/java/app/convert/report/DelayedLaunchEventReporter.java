/*
 * Builds and posts a one-time launch_app event carrying device, app, click-id and oaid details.
 * register attaches this object to the provider or the AppLog facade as event sender and result
 * callback, and schedules an attempt 200 ms later. sendCustomEvent and onResult each stamp their
 * time and try to send once the other value is known. Every attempt goes through
 * sendLaunchEventAsync, and a static sent flag lets only the first attempt with a context build
 * and post the event.
 */
package app.convert.report;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.ads.convert.broadcast.common.EncryptionTools;
import com.bytedance.applog.convert.IPIDProvider;

import java.util.Timer;
import java.util.TimerTask;

import app.channel.Pair;
import app.convert.common.ClickIdInfo;
import app.convert.common.SdkInitState;
import app.log.AppLog;
import app.log.AppLogApi;
import app.log.EventSender;
import app.log.ResultCallback;

import org.json.JSONObject;

public class DelayedLaunchEventReporter implements ResultCallback, EventSender {
    // 记录是否已经发送过安装激活
    private static final Boolean DEFAULT_SENT = false;
    /**
     * Shared by all instances and written by onResult; empty means no oaid has arrived yet, and it
     * is reported as is.
     */
    public static String oaid = "";
    /**
     * Static, so once any instance sets it no instance in the process sends again.
     */
    private static Boolean sent = DEFAULT_SENT;
    private Context context;
    private AppLogApi didProvider;
    /**
     * Wall-clock milliseconds when onResult ran; -1 until then, and sent as the string "-1" if the
     * event goes out first.
     */
    private long oaidCallbackTime = -1;
    private long didCallbackTime = -1;

    public DelayedLaunchEventReporter(Context context, AppLogApi provider) {
        this.context = context;
        this.didProvider = provider;
    }

    /**
     * Its arguments are ignored; it records its time and triggers an attempt only with a non-null
     * provider and an oaid already stored.
     */
    @Override
    public void sendCustomEvent(String category, String action, String label) {
        didCallbackTime = System.currentTimeMillis();
        if (didProvider != null && !TextUtils.isEmpty(oaid)) {
            sendLaunchEventAsync(context, didProvider);
        }
    }

    @Override
    public void sendPageView(String pagePath, String pageTitle) {

    }

    @Override
    public void sendHeader(boolean isBackup, JSONObject header) {

    }

    @Override
    public void sendRequest(boolean isBackup, String url, String method, String contentType, String accept, String userAgent, String body) {

    }

    // oaid 回调，设置后触发安装激活
    @Override
    public void onResult(Payload payload) {
        // Stores the oaid and its arrival time; an attempt follows only when the provider already
        // reports a non-empty device id, so with a null provider this callback never triggers one.
        oaid = payload.message;
        oaidCallbackTime = System.currentTimeMillis();
        if (didProvider != null && !TextUtils.isEmpty(didProvider.getDid())) {
            sendLaunchEventAsync(context, didProvider);
        }
    }

    @Override
    public void sendBody(boolean isBackup, JSONObject body) {

    }

    /**
     * The provider, when given, receives the callbacks; otherwise the static AppLog setters are
     * used.
     */
    public void register() {
        if (didProvider != null) {
            didProvider.setEventSender(this);
            didProvider.setResultCallback(this);
        } else {
            AppLog.setEventSender(this);
            AppLog.setResultCallback(this);
        }
        // 注册后延时200ms尝试发送一次激活
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                sendLaunchEventAsync(context, didProvider);
            }
        };
        Timer timer = new Timer();
        // The task runs once on the Timer's own thread after 200 ms. Because sendLaunchEvent
        // checks neither the oaid nor the device id, this attempt sends with whatever values exist
        // then, and later callbacks find sent already true.
        timer.schedule(timerTask, 200);
    }

    /**
     * Runs under this instance's lock; gathers identifiers, builds the header and envelope JSON,
     * then hands the POST to a new thread.
     */
    private void sendLaunchEvent(Context c, AppLogApi localDidProvider) {
        synchronized (this) {
            if (sent) {
                return;
            }
            String deviceId = "";
            if (localDidProvider != null) {
                deviceId = localDidProvider.getDid();
            }

            // A null context returns before sent is set, so a later attempt can still send.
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

                // If the package lookup fails, app_version and app_install_time are left out and
                // the rest of the event still goes.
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
                requestJson.put("oaid", oaid);
                requestJson.put("os_name", "android");
                requestJson.put("app_channel", channel);
                requestJson.put("ipv6", IPIDProvider.getAllIPV6Address());
                requestJson.put("click_id_source", clickIdSource);
                requestJson.put("click_id_nature", clickIdNature);
                requestJson.put("applog_sdk_version", AppLog.getSdkVersion());

                requestJson.put("pkg_info", EncryptionTools.getZDataP(c));

                // The header sits inside an envelope with the event name and timing fields; each
                // timestamp is a string, e.g. "-1" for a callback that has not happened.
                final JSONObject finalJson = new JSONObject();
                finalJson.put("header", requestJson);
                finalJson.put("event_name", "launch_app");
                finalJson.put("local_time", String.valueOf(System.currentTimeMillis()));
                finalJson.put("sdk_init_time", String.valueOf(SdkInitState.initTime));
                finalJson.put("oaid_callback_time", String.valueOf(oaidCallbackTime));
                finalJson.put("did_callback_time", String.valueOf(didCallbackTime));
                finalJson.put("event_version", "2");

                // Posting on its own thread lets the lock be released while the network call runs.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        EventPoster.post(finalJson, "Convert:EventReporterV2");
                    }
                }).start();
            } catch (final Exception e) {
                // Any failure while building is printed and the event is dropped; sent stays true,
                // so it is not retried.
                e.printStackTrace();
                String errorMessage = "create request params failed" + e.getMessage();
            }
        }
    }

    /**
     * On the main thread the attempt moves to a new thread; on any other thread, such as the timer
     * thread, it runs inline and blocks the caller while the payload is built.
     */
    public void sendLaunchEventAsync(final Context c, final AppLogApi localDidProvider) {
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
}

package app.registry;

import app.info.DeviceInfo;
import app.log.AppConfig;
import app.log.AppLog;
import app.log.AppLogApi;
import app.tracking.AppLogInstance;

/**
 * App identity at run time, read from the default app log: its app id, device id and channel,
 * plus the shared DeviceInfo.
 */
public final class AppInfoRegistry {
    private static final AppInfoRegistry INSTANCE = new AppInfoRegistry();
    private static final DeviceInfo DEVICE_INFO = new DeviceInfo();

    private AppInfoRegistry() {
    }

    public static AppInfoRegistry get() {
        return INSTANCE;
    }

    public static AppInfoRegistry getPlatform() {
        return INSTANCE;
    }

    public static DeviceInfo getDeviceInfo() {
        return DEVICE_INFO;
    }

    public String getAppId() {
        return AppLog.getInstance().getAppId();
    }

    public String getDeviceId() {
        return AppLog.getInstance().getDid();
    }

    public String getChannel() {
        AppLogApi log = AppLog.getInstance();
        AppConfig config = log instanceof AppLogInstance ? ((AppLogInstance) log).getConfig() : null;
        return config == null ? "" : config.getChannel();
    }
}

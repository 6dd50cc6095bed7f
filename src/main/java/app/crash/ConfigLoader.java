package app.crash;

import app.info.DeviceInfo;
import app.registry.AppInfoRegistry;

/**
 * Supplies the collectors with the runtime device info.
 */
public class ConfigLoader {
    public DeviceInfo getDeviceInfo() {
        return AppInfoRegistry.getDeviceInfo();
    }
}

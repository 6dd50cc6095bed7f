/*
 * Mutable holder for runtime values: a device id, a JSON extra object, a token and an enabled
 * flag, each set and read through plain accessors.
 */
package app.info;

import org.json.JSONObject;

/**
 * 用于记录app运行时需要的一些参数
 */
public class DeviceInfo {
    /**
     * 设备id
     */
    private String deviceId;
    private JSONObject extra;
    /**
     * Only a setter exists for the token here; nothing in this class reads it back.
     */
    private String token;
    /**
     * Stays false until setEnabled(true) is called.
     */
    private boolean enabled;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setExtra(JSONObject extra) {
        this.extra = extra;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public JSONObject getExtra() {
        return extra;
    }

    public boolean isEnabled() {
        return enabled;
    }
}

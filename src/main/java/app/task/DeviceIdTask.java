/*
 * Polls AppInfoRegistry for a device id. While the id is empty or "0", the task posts itself again
 * after its interval. Once a real id appears, it copies the id into the registry's device info and
 * stops posting itself.
 */
package app.task;

import android.os.Handler;
import android.text.TextUtils;

import app.registry.AppInfoRegistry;

import logging.Logger;

public class DeviceIdTask extends DelayedTask {

    DeviceIdTask(Handler handler, long delay, long interval) {
        super(handler, delay, interval);
    }

    @Override
    public void run() {
        String deviceId = AppInfoRegistry.get().getDeviceId();
        String logMsg;

        // Null, empty and "0" all count as missing; with the 15000 ms interval set by
        // TaskScheduler, the check repeats every 15 seconds.
        if (TextUtils.isEmpty(deviceId) || "0".equals(deviceId)) {
            logMsg = "[DeviceIdTask] did is null, continue check.";
            // 设备id为0、为空时，15s后继续调用
            scheduleAfter(getInterval());
        } else {
            logMsg = "[DeviceIdTask] did is " + deviceId;
            AppInfoRegistry.getDeviceInfo().setDeviceId(deviceId);
        }
        // Logs on every pass, so an id that never arrives produces one log line per interval.
        Logger.log(logMsg);
    }
}

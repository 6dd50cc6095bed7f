/*
 * Builds the startup task list, which holds one DeviceIdTask, and executeAll() schedules each task
 * on the shared Handler.
 */
package app.task;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

public final class TaskScheduler {
    private List<DelayedTask> tasks = new ArrayList<>(3);

    private TaskScheduler(Handler handler, Context context) {
        // A delay of 0 makes the first check post at once; 15000 ms is the gap between retries.
        tasks.add(new DeviceIdTask(handler, 0L, 15000L));
    }

    public static TaskScheduler create(Handler handler, Context context) {
        return new TaskScheduler(handler, context);
    }

    /**
     * 执行各项任务
     */
    public void executeAll() {
        Logger.log("[ScheduleTaskManager] execute, task size=" + tasks.size());
        for (DelayedTask task : tasks) {
            try {
                // An exception thrown while scheduling one task is swallowed, so the remaining
                // tasks still get scheduled.
                task.schedule();
            } catch (Throwable ignored) {
            }
        }
    }
}

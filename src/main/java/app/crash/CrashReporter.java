/*
 * Handles every uncaught throwable. It wraps the throwable, the thread and the stored context into
 * a CrashReport, and records an event tagged with the thread name. It then builds a report through
 * the CrashReportSender singleton and passes that report's payload on to be sent.
 */
package app.crash;

import android.content.Context;

import com.bytedance.aq.hh.ue;

import app.info.CrashReport;

import app.log.EventLogger;

import com.bytedance.aq.hh.k.OooO00o;

public class CrashReporter implements CrashCallback {
    private Context context;

    public CrashReporter(Context context) {
        this.context = context;
    }

    @Override
    public void uncaughtException(long time, Thread thread, Throwable throwable) {
        CrashReport crashReport = CrashReport.create(time, context, thread, throwable);
        // 统计crash信息
        EventLogger.record(context, ue.JAVA.aq(), thread.getName());
        // 构建crash包
        CrashReport message = CrashReportSender.getInstance().buildReport(ue.JAVA, crashReport);
        // 发送crash包
        OooO00o.OooO00o().OooO0O0(message.getPayload());
    }

    @Override
    public boolean shouldHandle(Throwable e) {
        // Accepts every throwable, so no crash is filtered out before uncaughtException runs.
        return true;
    }
}

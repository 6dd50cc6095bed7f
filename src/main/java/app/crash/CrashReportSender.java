package app.crash;

import com.bytedance.aq.hh.ue;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.info.CrashReport;

/**
 * Builds the report that is sent: marks its crash type and lets the collector registered for that
 * type attach its extras.
 */
public final class CrashReportSender {
    private static final CrashReportSender INSTANCE = new CrashReportSender();

    private final Map<ue, BaseCrashCollector> collectors = new ConcurrentHashMap<>();

    public static CrashReportSender getInstance() {
        return INSTANCE;
    }

    void register(BaseCrashCollector collector) {
        collectors.put(collector.type, collector);
    }

    public CrashReport buildReport(ue type, CrashReport report) {
        report.put("crash_type", type.aq());
        BaseCrashCollector collector = collectors.get(type);
        return collector == null ? report : collector.attachExtras(report);
    }
}

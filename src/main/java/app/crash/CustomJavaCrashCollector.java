/*
 * Builds reports for custom Java crashes. It passes the CUSTOM_JAVA type to the base collector.
 * After the base class adds its extras, it attaches a builder that carries the app id, channel and
 * device info.
 */
package app.crash;

import android.content.Context;

import com.bytedance.aq.hh.ue;

import app.info.CrashReport;
import app.info.ReportBuilder;
import app.registry.AppInfoRegistry;

@Deprecated
class CustomJavaCrashCollector extends BaseCrashCollector {

    CustomJavaCrashCollector(Context context, ConfigLoader configLoader, CrashCallback callback) {
        super(ue.CUSTOM_JAVA, context, configLoader, callback);
    }

    @Override
    public CrashReport attachExtras(CrashReport crashReport) {

        // The builder is attached to the report the superclass returns, which may differ from the
        // argument.
        CrashReport created = super.attachExtras(crashReport);

        ReportBuilder builder = ReportBuilder.create(context);
        builder.setAppId(AppInfoRegistry.get().getAppId());
        builder.setChannel(AppInfoRegistry.getPlatform().getChannel());
        builder.setDeviceInfo(configLoader.getDeviceInfo());

        created.attachBuilder(builder);
        return created;
    }


}

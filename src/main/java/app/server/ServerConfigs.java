package app.server;

import app.log.ServerConfig;

/**
 * Server presets. The collection server's base address comes from the system property
 * "applog.server.url"; without it the URLs stay null and nothing is uploaded.
 */
public final class ServerConfigs {
    public static final String SERVER_URL_PROPERTY = "applog.server.url";

    private ServerConfigs() {
    }

    public static ServerConfig forRegion(int region) {
        String base = System.getProperty(SERVER_URL_PROPERTY);
        ServerConfig.Builder builder = new ServerConfig.Builder().setName("region_" + region);
        if (base != null && !base.isEmpty()) {
            if (base.endsWith("/")) {
                base = base.substring(0, base.length() - 1);
            }
            builder.setEventUrl(base + "/applog/event")
                    .setConfigUrl(base + "/applog/config")
                    .setAbTestUrl(base + "/applog/abtest")
                    .setStatsUrl(base + "/applog/stats")
                    .setMetricsUrl(base + "/applog/metrics")
                    .setUrls(new String[]{base + "/applog/event"});
        }
        return builder.build();
    }
}

/*
 * Group of endpoint strings and a URL array describing one server setup, built through the nested
 * Builder or obtained by region through forRegion. Its fields are public and not final, so a built
 * config can still be changed in place. The Builder stores values without validation, and build
 * copies them into a new instance, with unset entries left null.
 */
package app.log;

import app.server.ServerConfigs;

public class ServerConfig {
    public String eventUrl;
    public String abTestUrl;
    public String configUrl;
    public String metricsUrl;
    public String statsUrl;
    public String hostName;
    public String name;
    public String ipUrl;
    public String backupUrl;

    /**
     * The constructor stores the builder's array reference, not a copy, so later writes to that
     * array are visible through this config and through every config built from the same builder.
     */
    public String[] urls;
    public String pushUrl;

    /**
     * Private, so in this file instances come only from Builder.build. It copies all eleven
     * builder fields as they stand, including nulls.
     */
    private ServerConfig(Builder builder) {
        this.name = builder.name;
        this.eventUrl = builder.eventUrl;
        this.configUrl = builder.configUrl;
        this.urls = builder.urls;
        this.backupUrl = builder.backupUrl;
        this.abTestUrl = builder.abTestUrl;
        this.statsUrl = builder.statsUrl;
        this.hostName = builder.hostName;
        this.ipUrl = builder.ipUrl;
        this.metricsUrl = builder.metricsUrl;
        this.pushUrl = builder.pushUrl;
    }

    /**
     * Delegates to ServerConfigs.forRegion; the meaning of each region value is defined there.
     */
    public static ServerConfig forRegion(int region) {
        return ServerConfigs.forRegion(region);
    }

    public String getEventUrl() { return this.eventUrl; }

    public String getAbTestUrl() {
        return this.abTestUrl;
    }

    public String getConfigUrl() {
        return this.configUrl;
    }

    public String getMetricsUrl() {
        return this.metricsUrl;
    }

    public String getHostName() {
        return this.hostName;
    }

    public String getIpUrl() {
        return this.ipUrl;
    }

    public String getStatsUrl() {
        return this.statsUrl;
    }

    public String getName() {
        return name;
    }

    public String getBackupUrl() { return backupUrl;}

    public String[] getUrls() {
        return urls;
    }

    /**
     * Each setter assigns one field and returns this for chaining. hostName and pushUrl have no
     * setter, so they are set only by assigning the builder's public fields directly.
     */
    public static class Builder {
        public String eventUrl;

        public String abTestUrl;
        public String configUrl;
        public String statsUrl;
        public String hostName;
        public String name;
        public String ipUrl;
        public String backupUrl;
        public String[] urls;
        public String metricsUrl;
        public String pushUrl;

        public Builder() {}

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setEventUrl(String eventUrl) {
            this.eventUrl = eventUrl;
            return this;
        }

        public Builder setAbTestUrl(String abTestUrl) {
            this.abTestUrl = abTestUrl;
            return this;
        }

        public Builder setConfigUrl(String configUrl) {
            this.configUrl = configUrl;
            return this;
        }

        public Builder setMetricsUrl(String metricsUrl) {
            this.metricsUrl = metricsUrl;
            return this;
        }

        public Builder setStatsUrl(String statsUrl) {
            this.statsUrl = statsUrl;
            return this;
        }

        public Builder setIpUrl(String ipUrl) {
            this.ipUrl = ipUrl;
            return this;
        }

        public Builder setBackupUrl(String url) {
            this.backupUrl = url;
            return this;
        }

        public Builder setUrls(String[] urls) {
            this.urls = urls;
            return this;
        }

        /**
         * Each call creates a new ServerConfig from the builder's current state. Later builder
         * changes do not reach configs already built, except through the shared urls array.
         */
        public ServerConfig build() {
            return new ServerConfig(this);
        }
    }
}

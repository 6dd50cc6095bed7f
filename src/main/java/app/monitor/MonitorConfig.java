/*
 * Holds monitoring settings with fixed defaults: enabled, sessions off, session and crash
 * endpoints, a 512-record cap, verbose off and a sample rate of 1. Only getters are exposed, and
 * the class never changes the values itself.
 */
package app.monitor;

public class MonitorConfig {

    private boolean enabled = true;

    private boolean sessionEnabled = false;

    private String sessionUrl = "https://apmplus.volces.com/monitor/collect/c/session";

    private String crashUrl = "https://apmplus.volces.com/apm/collect/crash";

    private int maxRecordCount = 512;

    private boolean verbose = false;

    private int sampleRate = 1;

    public boolean isEnabled() {
        return enabled;
    }

    public int getMaxRecordCount() {
        return maxRecordCount;
    }

    public String getCrashUrl() {
        return crashUrl;
    }


	public boolean isSessionEnabled() {
		return sessionEnabled;
	}

	public int getSampleRate() {
		return sampleRate;
	}

    public String getSessionUrl() {
        return sessionUrl;
    }
    
}

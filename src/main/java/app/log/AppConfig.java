/*
 * Mutable settings object for the logger, created with a fixed app id and a channel, then filled
 * through public fields, a few setters and chained calls. Getters return fields as stored, except
 * getDbName, which derives a file name from the app id when none is set, and five getters (getTag,
 * getMarker, getSigner, getHook, getTokenProvider) that always return null. AppLog.start reads the
 * object, fills in a stats name if it is empty, and passes it to the shared instance.
 * setEncryptStorage is the only setter that calls ConfigGuard before changing state.
 */
package app.log;

import android.accounts.Account;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.applog.DynamicValueCallback;
import com.bytedance.applog.store.kv.KVStoreConfig;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.SSLSocketFactory;

import app.tracking.ConfigGuard;
import app.tracking.EncryptorImpl;
import app.tracking.LogUtils;
import app.tracking.Signer;

import app.crypto.Encryptor;
import app.net.BodyEncoder;

/**
 * Almost every field is public, so code outside can change it directly without going through a
 * setter; the getters return whatever is stored at the time of the call.
 */
public class AppConfig {
    public String appName;
    public String deviceId;
    public String region;
    /**
     * Stored as the concrete EncryptorImpl, while getEncryptor hands it out typed as Encryptor; it
     * stays null until assigned.
     */
    public EncryptorImpl encryptor;
    public String sdkKey;
    public String proxyHost;
    public boolean debug;
    public boolean defaultParamsEnabled;
    public String serverHost;
    public boolean autoTrack;
    public String userAgent;
    public String uid;
    /**
     * Replaced as a whole by setServerConfig(region); it is null until that call or a direct
     * assignment.
     */
    public ServerConfig serverConfig;
    public String appCode;
    public String osVersion;
    public int batchSize;
    public int networkType;
    public int sessionTimeout;
    public String carrier;
    public Account account;
    /**
     * The getter returns this same map reference, so callers that mutate it change the config's
     * contents.
     */
    public Map<String, Object> extraParams;
    public boolean sendOnLaunch;
    public BodyEncoder bodyEncoder;
    public boolean preloadDb;
    public List<String> hosts;
    // applog 专用的数据库文件名
    public String dbName;
    public String statsName;
    public String domain;
    public boolean trackSessions;
    public SSLSocketFactory sslSocketFactory;
    /**
     * Fields from here on start with the values written beside them; the fields above them start
     * at the Java defaults of false, 0 or null.
     */
    public boolean enabled = true;
    public boolean sandbox = false;
    public int retryCount = 0;
    public boolean allowMultiProcess = true;
    public boolean crashEnabled = false;
    public boolean eventSync = true;
    public boolean useHttps = true;
    public boolean sendEnabled = true;
    public boolean autoSync = true;
    public boolean persistEvents = true;
    public boolean useGzip = false;
    public boolean autoFlush = false;
    public boolean verbose = false;
    public boolean requireLogin = false;
    public boolean hasUM = false;
    public boolean defaultEventEnabled = true;
    @Deprecated
    public String legacyDbName = null;
    @Deprecated
    public String legacyKey = null;
    public boolean consentGiven = true;
    public boolean useUm = false;
    public boolean cacheEnabled = false;
    public boolean asyncInit = true;
    public boolean safeMode = true;
    public boolean encryptEnabled = true;
    public boolean flushOnExit = false;
    public boolean compressBody = false;
    public boolean encryptStorage = false;
    public boolean testMode = false;
    public boolean mockNetwork = false;
    public boolean dropOldData = true;
    public int logLevel = 6;
    public boolean trackLaunch = true;
    public boolean bypassCache = false;
    public int timeoutMillis = 2000;
    public int networkTimeout = 0;
    /**
     * The static headers stay null unless assigned and are read through the deprecated getHeaders;
     * dynamicHeaders is a separate callback that is also null by default.
     */
    public Map<String, String> headers = null;
    public DynamicValueCallback<Map<String, String>> dynamicHeaders = null;
    public boolean wifiOnly = true;
    public boolean forceUpload = true;
    public boolean logEnabled = true;
    public boolean autoRecover = true;
    /**
     * Final and created with initial capacity 4; getEventFilter returns this live set, so filter
     * entries are added to it in place rather than replacing it.
     */
    public final Set<String> eventFilter = new HashSet<>(4);
    /**
     * Starts at the library's DEFAULT_CONFIG instance until it is reassigned.
     */
    public KVStoreConfig kvConfig = KVStoreConfig.DEFAULT_CONFIG;
    /**
     * Set only in the constructor and never reassigned, so it is fixed for the object's lifetime.
     */
    public final String appId;
    public String channel;

    public AppConfig(@NonNull String appId, @NonNull String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public String getChannel() {
        return this.channel;
    }
    public boolean isEnabled() {
        return this.enabled;
    }
    public Account getAccount() {
        return this.account;
    }

    public String getAppId() {
        return this.appId;
    }
    public String getAppName() {
        return this.appName;
    }

    public String getDomain() {
        return this.domain;
    }

    public boolean isDebug() {
        return this.debug;
    }

    public String getUserAgent() {
        return this.userAgent;
    }
    public int getLogLevel() {
        return this.logLevel;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public Map<String, Object> getExtraParams() {
        return this.extraParams;
    }

    public String getDbName() {
        if (TextUtils.isEmpty(this.dbName)) {
            return LogUtils.toFileNamePart(this.appId) + "@bd_tea_agent.db";
        } else {
            return this.dbName;
        }
    }

    public int getTimeoutMillis() {
        return this.timeoutMillis;
    }

    public Encryptor getEncryptor() {
        return this.encryptor;
    }


    public String getRegion() {
        return this.region;
    }

    @Nullable
    public List<String> getHosts() {
        return this.hosts;
    }

    @Deprecated
    public Map<String, String> getHeaders() {
        return this.headers;
    }

    public DynamicValueCallback<Map<String, String>> getDynamicHeaders() {
        return this.dynamicHeaders;
    }

    /**
     * Always returns null, so callers must handle a null Tag; getMarker, getSigner, getHook and
     * getTokenProvider below behave the same way.
     */
    public Tag getTag() {
        return null;
    }

    public Marker getMarker() {
        return null;
    }

    public String getSdkKey() {
        return this.sdkKey;
    }

    public KVStoreConfig getKvConfig() {
        return this.kvConfig;
    }

    public Set<String> getEventFilter() {
        return this.eventFilter;
    }

    public boolean isSandbox() {
        return this.sandbox;
    }

    public BodyEncoder getBodyEncoder() {
        return this.bodyEncoder;
    }

    public int getSessionTimeout() {
        return this.sessionTimeout;
    }

    /**
     * A null or empty name is ignored and the previous value is kept. AppLog.start depends on
     * getStatsName still being empty in order to apply its "applog_stats" default.
     */
    public AppConfig setStatsName(String name) {
        if (!TextUtils.isEmpty(name)) {
            this.statsName = name;
        }

        return this;
    }
    public AppConfig setVerbose(boolean verbose) {
        this.verbose = verbose;
        return this;
    }
    /**
     * ConfigGuard.check runs before the assignment, so if the check throws, the flag keeps its old
     * value. This setter returns void, so unlike most setters here it cannot be chained.
     */
    public void setEncryptStorage(boolean enabled) {
        ConfigGuard.check(this);
        this.encryptStorage = enabled;
    }

    public boolean isAutoTrack() {
        return this.autoTrack;
    }

    public Signer getSigner() {
        return null;
    }

    public Hook getHook() {
        return null;
    }
    public int getRetryCount() {
        return this.retryCount;
    }
    @NonNull
    public AppConfig setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }
    public String getProxyHost() {
        return this.proxyHost;
    }

    public String getUid() {
        return this.uid;
    }
    public SSLSocketFactory getSslSocketFactory() {
        return this.sslSocketFactory;
    }

    public String getServerHost() {
        return this.serverHost;
    }

    public TokenProvider getTokenProvider() {
        return null;
    }

    public String getStatsName() {
        return this.statsName;
    }
    public int getNetworkTimeout() {
        return this.networkTimeout;
    }

    public String getAppCode() {
        return this.appCode;
    }
    public ServerConfig getServerConfig() {
        return this.serverConfig;
    }
    /**
     * The int is passed to ServerConfig.forRegion, which delegates to ServerConfigs.forRegion. The
     * returned object replaces any earlier serverConfig, including one that was assigned directly.
     */
    public AppConfig setServerConfig(int region) {
        this.serverConfig = ServerConfig.forRegion(region);
        return this;
    }

    public int getBatchSize() {
        return this.batchSize;
    }
    public AppConfig setPersistEvents(boolean persistEvents) {
        this.persistEvents = persistEvents;
        return this;
    }

    @Deprecated
    public String getLegacyDbName() {
        return this.legacyDbName;
    }

    @Deprecated
    public String getLegacyKey() {
        return this.legacyKey;
    }
    public boolean isCrashEnabled() {
        return this.crashEnabled;
    }
    public String getCarrier() {
        return this.carrier;
    }
    public int getNetworkType() {
        return this.networkType;
    }
    public boolean isVerbose() {
        return this.verbose;
    }
    public String getOsVersion() {
        return this.osVersion;
    }
    public boolean isEncryptEnabled() {
        return this.encryptEnabled;
    }
    public boolean isEventSync() {
        return this.eventSync;
    }
    public boolean isCacheEnabled() {
        return this.cacheEnabled;
    }
    public boolean isSendOnLaunch() {
        return this.sendOnLaunch;
    }
    public boolean isSendEnabled() {
        return this.sendEnabled;
    }
    public boolean isHasUM() {
        return this.hasUM;
    }
    public boolean isTrackSessions() {
        return this.trackSessions;
    }
    public boolean isFlushOnExit() {
        return this.flushOnExit;
    }
    public boolean isEncryptStorage() {
        return this.encryptStorage;
    }
    public boolean isBypassCache() {
        return this.bypassCache;
    }
    public boolean isRequireLogin() {
        return this.requireLogin;
    }
    public boolean isUseGzip() {
        return this.useGzip;
    }
    public boolean isUseHttps() {
        return this.useHttps;
    }
    public boolean isAutoFlush() {
        return this.autoFlush;
    }
    public boolean isUseUm() {
        return this.useUm;
    }
    public boolean isWifiOnly() {
        return this.wifiOnly;
    }
    public boolean isAllowMultiProcess() {
        return this.allowMultiProcess;
    }
    public boolean isAutoSync() {
        return this.autoSync;
    }
    public boolean isAsyncInit() {
        return this.asyncInit;
    }
    public boolean isTrackLaunch() {
        return this.trackLaunch;
    }
    public boolean isLogEnabled() {
        return this.logEnabled;
    }
    public boolean isPersistEvents() {
        return this.persistEvents;
    }
    public boolean isDropOldData() {
        return this.dropOldData;
    }
    public boolean isConsentGiven() {
        return this.consentGiven;
    }
    /**
     * Returns this so the call can be chained with the other builder-style setters.
     */
    public AppConfig setConsentGiven(boolean consentGiven) {
        this.consentGiven = consentGiven;
        return this;
    }
    public boolean isForceUpload() {
        return this.forceUpload;
    }
    public boolean isPreloadDb() {
        return this.preloadDb;
    }
    @NonNull
    public AppConfig setDefaultParamsEnabled(boolean enabled) {
        this.defaultParamsEnabled = enabled;
        return this;
    }
    public boolean isDefaultParamsEnabled() {
        return this.defaultParamsEnabled;
    }
    public boolean isMockNetwork() {
        return this.mockNetwork;
    }
    public boolean isTestMode() {
        return this.testMode;
    }
    public boolean isSafeMode() {
        return this.safeMode;
    }
    public boolean isAutoRecover() {
        return this.autoRecover;
    }
    /**
     * Returns void, unlike the chaining setters, so it must be called as a separate statement.
     */
    public void setEventSync(boolean enabled) {
        this.eventSync = enabled;
    }

    /**
     * A nested interface with no members; getTag returns this type but always returns null.
     */
    public interface Tag {
    }
}

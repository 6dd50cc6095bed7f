package com.brivara.manjiakao;

import java.net.URI;

/**
 * Build constants. The app server is a setting: the system property "manjiakao.server"
 * (e.g. -Dmanjiakao.server=http://127.0.0.1:8480), read at each start by readServerSetting().
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.brivara.manjiakao";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";

    public static final String SERVER_URL_PROPERTY = "manjiakao.server";
    /** This machine, on the port the stubs server listens on by default. */
    public static final String DEFAULT_SERVER_URL = "http://localhost:8480";

    /** Scheme and host of the app server, e.g. "http://localhost". */
    public static String BASE_URL = "";
    /** Port of the app server, empty for the scheme's default. */
    public static String BASE_URL_PORT = "";

    static {
        readServerSetting();
    }

    public static void readServerSetting() {
        URI server = URI.create(System.getProperty(SERVER_URL_PROPERTY, DEFAULT_SERVER_URL));
        BASE_URL = server.getScheme() + "://" + server.getHost();
        BASE_URL_PORT = server.getPort() < 0 ? "" : String.valueOf(server.getPort());
    }
}

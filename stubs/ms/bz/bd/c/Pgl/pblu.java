// Stand-in for the metasec SDK's config (pblu) and its builder (pblu.pgla): app, host, port, path, timeout and extra params.
package ms.bz.bd.c.Pgl;

import java.util.LinkedHashMap;
import java.util.Map;

public class pblu {

    String appId;
    String appName;
    String host;
    int port;
    String path;
    int timeout;
    final Map<String, String> params = new LinkedHashMap<>();

    public static class pgla<T extends pgla<T>> {
        private final pblu config = new pblu();

        public pgla(String appId, String appName, String host, int port) {
            config.appId = appId;
            config.appName = appName;
            config.host = host;
            config.port = port;
        }

        /** Builds the config. */
        public pblu OooO0O0() {
            pblu built = new pblu();
            built.appId = config.appId;
            built.appName = config.appName;
            built.host = config.host;
            built.port = config.port;
            built.path = config.path;
            built.timeout = config.timeout;
            built.params.putAll(config.params);
            return built;
        }

        /** Adds a param. */
        public T OooO0OO(String key, String value) {
            config.params.put(key, value);
            return (T) this;
        }

        /** Sets the timeout. */
        public T OooO0o0(int timeout) {
            config.timeout = timeout;
            return (T) this;
        }

        /** Sets the path. */
        public T OooO0o(String path) {
            config.path = path;
            return (T) this;
        }

        /** Sets the host. */
        public T OooO0oO(String host) {
            config.host = host;
            return (T) this;
        }
    }
}

// Stand-in for the metasec SDK's handle (m0): answers with the config's params as a header map and keeps the tags it is given.
package ms.bz.bd.c.Pgl;

import java.util.LinkedHashMap;
import java.util.Map;

public class m0 implements n0.pgla {

    private final pblu config;
    private volatile String lastTagO0;
    private volatile String lastTagOO;

    m0(pblu config) {
        this.config = config;
    }

    @Override
    public Map<String, String> OooO00o(String tag, byte[] data) {
        return new LinkedHashMap<>(config.params);
    }

    @Override
    public void OooO0O0(String tag) {
        lastTagO0 = tag;
    }

    @Override
    public void OooO0OO(String tag) {
        lastTagOO = tag;
    }
}

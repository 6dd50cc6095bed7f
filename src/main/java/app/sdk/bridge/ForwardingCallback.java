/*
 * Implements n0.pgla by passing each of its three calls, with the same arguments and return value,
 * to the m0 it was created with. The package-private constructor is used by SdkBridge.create.
 */
package app.sdk.bridge;

import java.util.Map;

import ms.bz.bd.c.Pgl.m0;
import ms.bz.bd.c.Pgl.n0;

public final class ForwardingCallback implements n0.pgla {
    private final n0.pgla delegate;

    ForwardingCallback(m0 callback) {
        this.delegate = callback;
    }

    @Override
    public Map<String, String> OooO00o(String tag, byte[] data) {
        return delegate.OooO00o(tag, data);
    }

    @Override
    public void OooO0O0(String tag) {
        delegate.OooO0O0(tag);
    }

    @Override
    public void OooO0OO(String tag) {
        delegate.OooO0OO(tag);
    }
}

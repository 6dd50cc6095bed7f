/*
 * Exposes ad metadata through the Bridge protocol as a keyed value set rather than through calls.
 * values() builds the set once on first use and keeps it in cachedMetaValues. Each entry holds a
 * getter that calls one of the eight abstract accessors whenever its get() runs, so subclasses
 * supply the data and callers read it by numeric key. call() carries no data: every type yields
 * null.
 */
package com.bytedance.sdk.openadsdk.ad.bridge.wrapper;

import bridgeutil.TriggerCreator;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.Map;

public abstract class AbstractAdMetaBridge implements Bridge {

    /**
     * Null until the first values() call; after that the same set is returned on every call.
     */
    private ValueSet cachedMetaValues;

    @Override
    public <T> T call(final int type, final ValueSet values, final Class<T> returnType) {
        // Ignores type, values and returnType alike, so every request to this bridge yields null;
        // only values() carries data.
        return null;
    }

    /**
     * Maps keys 250001 to 250008 one-to-one onto the accessors below. 250005 reads getAppId() and
     * 250006 reads getHeaders(), even though they are put in the opposite order. Each anonymous
     * getter reaches the enclosing instance through AbstractAdMetaBridge.this.
     */
    private ValueSet buildMetaValues() {
        final TriggerCreator builder = TriggerCreator.create();
        builder.put(250001, new ValueSet.ValueGetter() {
            public String getValue() {
                return AbstractAdMetaBridge.this.getAdId();
            }

            @Override
            public Object get() {
                return this.getValue();
            }
        });
        builder.put(250002, new ValueSet.ValueGetter() {
            public String getValue() {
                return AbstractAdMetaBridge.this.getToken();
            }

            @Override
            public Object get() {
                return this.getValue();
            }
        });
        builder.put(250003, new ValueSet.ValueGetter() {
            public String getValue() {
                return AbstractAdMetaBridge.this.getRequestId();
            }

            @Override
            public Object get() {
                return this.getValue();
            }
        });
        builder.put(250004, new ValueSet.ValueGetter() {
            public String getValue() {
                return AbstractAdMetaBridge.this.getSdkVersion();
            }

            @Override
            public Object get() {
                return this.getValue();
            }
        });
        builder.put(250006, new ValueSet.ValueGetter() {
            public Map<String, String> getValue() {
                return AbstractAdMetaBridge.this.getHeaders();
            }

            @Override
            public Object get() {
                return this.getValue();
            }
        });
        builder.put(250005, new ValueSet.ValueGetter() {
            public String getValue() {
                return AbstractAdMetaBridge.this.getAppId();
            }

            @Override
            public Object get() {
                return this.getValue();
            }
        });
        builder.put(250007, new ValueSet.ValueGetter() {
            public String getValue() {
                return AbstractAdMetaBridge.this.getVersion();
            }

            @Override
            public Object get() {
                return this.getValue();
            }
        });
        builder.put(250008, new ValueSet.ValueGetter() {
            public String getValue() {
                return AbstractAdMetaBridge.this.getPackageName();
            }

            @Override
            public Object get() {
                return this.getValue();
            }
        });
        return builder.build();
    }

    public abstract String getAdId();

    public abstract String getToken();

    public abstract String getRequestId();

    public abstract String getSdkVersion();

    public abstract String getVersion();

    public abstract String getAppId();

    public abstract String getPackageName();

    public abstract Map<String, String> getHeaders();

    @Override
    public ValueSet values() {
        // Reads the field once into a local so the null check and the return see the same
        // reference.
        final ValueSet localValue = this.cachedMetaValues;
        if (localValue != null) {
            return localValue;
        }
        return this.cachedMetaValues = this.buildMetaValues();
    }
}

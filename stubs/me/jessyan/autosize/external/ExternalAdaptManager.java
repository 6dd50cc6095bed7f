// Stand-in for AutoSize (not on Maven Central): which activities are left unadapted or get their own design size.
package me.jessyan.autosize.external;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ExternalAdaptManager {
    private final Set<String> cancelAdapt = new HashSet<>();
    private final Map<String, ExternalAdaptInfo> adaptInfos = new HashMap<>();

    public ExternalAdaptManager addCancelAdaptOfActivity(Class<?> targetClass) {
        cancelAdapt.add(targetClass.getCanonicalName());
        return this;
    }

    public ExternalAdaptManager addExternalAdaptInfoOfActivity(Class<?> targetClass, ExternalAdaptInfo info) {
        adaptInfos.put(targetClass.getCanonicalName(), info);
        return this;
    }

    public boolean isCancelAdapt(Class<?> targetClass) {
        return cancelAdapt.contains(targetClass.getCanonicalName());
    }

    public ExternalAdaptInfo getExternalAdaptInfoOfActivity(Class<?> targetClass) {
        return adaptInfos.get(targetClass.getCanonicalName());
    }
}

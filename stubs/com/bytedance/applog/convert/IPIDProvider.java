// Stand-in for the AppLog conversion IPIDProvider: IPv6 addresses from the network interfaces; no client id source exists here.
package com.bytedance.applog.convert;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public final class IPIDProvider {
    private IPIDProvider() {
    }

    public static String getClientAnpi() {
        return "";
    }

    /** Comma-separated global IPv6 addresses of this device. */
    public static String getAllIPV6Address() {
        StringBuilder out = new StringBuilder();
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address instanceof Inet6Address && !address.isLoopbackAddress() && !address.isLinkLocalAddress()) {
                        if (out.length() > 0) {
                            out.append(',');
                        }
                        out.append(address.getHostAddress());
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return out.toString();
    }
}

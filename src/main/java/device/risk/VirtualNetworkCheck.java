/*
 * Returns 1006 when the name of any interface that is up contains one of three decoded substrings,
 * and 0 when none does, the list is null or enumeration fails.
 */
package device.risk;

import codec.StringDecoder;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;

/**
 * Checks the names of network interfaces against a set of markers.
 * Only interfaces that are up are checked.
 */
public class VirtualNetworkCheck {

    public static int hasVirtualInterface() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            // getNetworkInterfaces may return null when the host has no interfaces, so this guards
            // the list call.
            if (interfaces == null) return 0;
            String name = "";
            for (NetworkInterface iface : Collections.list(interfaces)) {
                if (!iface.isUp()) continue;
                name = iface.getName();
                // The match is case-sensitive and stops at the first hit.
                if (name.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        || name.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        || name.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return 1006;
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return 0;
    }

}

package vchat.faceme;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host setup for Robolectric: on a device InetAddresses.isNumericAddress is true for an address
 * literal only; Robolectric's own shadow resolves any name, so a host name such as "localhost" counted
 * as numeric. Only literals (a.b.c.d, IPv6 with or without brackets) parse here, without DNS.
 */
@Implements(className = "libcore.net.InetAddressUtils", isInAndroidSdk = false, minSdk = 29)
public class ShadowNumericAddress {
    @Implementation
    protected static InetAddress parseNumericAddressNoThrow(String address) {
        String literal = address.startsWith("[") && address.endsWith("]") && address.indexOf(':') != -1
                ? address.substring(1, address.length() - 1) : address;
        if (!literal.matches("\\d{1,3}(\\.\\d{1,3}){3}") && literal.indexOf(':') == -1) {
            return null;
        }
        try {
            return InetAddress.getByName(literal);
        } catch (UnknownHostException e) {
            return null;
        }
    }
}

package vchat.faceme;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host setup for Robolectric: on a device InetAddressUtils.parseNumericAddressNoThrow (behind
 * android.net.InetAddresses.isNumericAddress) takes IP literals only; Robolectric's own shadow resolves
 * any host name, so "localhost" passes as an IP there. The Aliyun OSS client asks it whether its
 * endpoint is an IP, and for an IP it sends the Host header it was configured with (none here).
 */
@Implements(className = "libcore.net.InetAddressUtils", minSdk = 29, isInAndroidSdk = false)
public class ShadowNumericAddress {
    @Implementation
    protected static InetAddress parseNumericAddressNoThrow(String address) {
        if (address == null || !address.matches("[0-9.]+|[0-9A-Fa-f:.]*:[0-9A-Fa-f:.]*")) {
            return null;
        }
        try {
            return InetAddress.getByName(address);
        } catch (UnknownHostException e) {
            return null;
        }
    }
}

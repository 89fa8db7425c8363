// Stand-in for part of the China Mobile one-key login SDK (com.cmic.sso.sdk) that the tree lacks;
// the SDK is not served here. Written from the callers in src/main/java/com/cmic.
package com.cmic.sso.sdk.util;

public final class HexEncoder {

    private HexEncoder() {
    }

    /** Lower-case hex, two digits per byte. */
    public static String encode(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        return sb.toString();
    }
}

// Stand-in for part of the China Mobile one-key login SDK (com.cmic.sso.sdk) that the tree lacks;
// the SDK is not served here. Written from the callers in src/main/java/com/cmic.
package com.cmic.sso.sdk.sim;

public final class DualSimCompat {

    private DualSimCompat() {
    }

    /**
     * 0 when per-SIM telephony calls take the slot index, otherwise they take the subscription id.
     * Stock Android firmware (the only kind here) takes the slot index.
     */
    public static int getIndexMode() {
        return 0;
    }
}

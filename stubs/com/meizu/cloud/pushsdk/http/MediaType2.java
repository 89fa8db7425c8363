// Stand-in for part of the Meizu push SDK (com.meizu.cloud.pushsdk) that the tree lacks; the SDK is
// not served here. Written from the callers in src/main/java/com/meizu.
package com.meizu.cloud.pushsdk.http;

public final class MediaType2 {

    private final String value;

    private MediaType2(String value) {
        this.value = value;
    }

    public static MediaType2 parse(String value) {
        return new MediaType2(value.trim());
    }

    @Override
    public String toString() {
        return value;
    }
}

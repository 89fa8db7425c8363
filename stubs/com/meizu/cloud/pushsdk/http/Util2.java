// Stand-in for part of the Meizu push SDK (com.meizu.cloud.pushsdk) that the tree lacks; the SDK is
// not served here. Written from the callers in src/main/java/com/meizu.
package com.meizu.cloud.pushsdk.http;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Util2 {

    private Util2() {
    }

    /** An unmodifiable copy. */
    public static <T> List<T> immutableList(List<T> list) {
        return Collections.unmodifiableList(new ArrayList<>(list));
    }
}

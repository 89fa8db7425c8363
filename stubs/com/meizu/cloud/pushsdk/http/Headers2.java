// Stand-in for part of the Meizu push SDK (com.meizu.cloud.pushsdk) that the tree lacks; the SDK is
// not served here. Written from the callers in src/main/java/com/meizu.
// Request/response headers, one value per name.
package com.meizu.cloud.pushsdk.http;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class Headers2 {

    private final Map<String, String> values;

    public Headers2(Map<String, String> values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    public Set<String> names() {
        return values.keySet();
    }

    public String get(String name) {
        return values.get(name);
    }
}

package com.norvarel.framework.core.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Ordered request parameters: NameValueUtils.init().append(k, v)...build().
 */
public class NameValueUtils {

    private final List<NameValuePair> pairs = new ArrayList<>();

    public static NameValueUtils init() {
        return new NameValueUtils();
    }

    public NameValueUtils append(String name, Object value) {
        pairs.add(new NameValuePair(name, value == null ? null : String.valueOf(value)));
        return this;
    }

    public List<NameValuePair> build() {
        return pairs;
    }

    public static class NameValuePair {
        private final String name;
        private final String value;

        public NameValuePair(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}

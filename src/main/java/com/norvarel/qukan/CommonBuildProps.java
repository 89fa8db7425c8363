/*
 * Build property lookups that ignore the key and return the given default.
 */
package com.norvarel.qukan;

public class CommonBuildProps {
    public String getString(String key, String defValue) {
        return defValue;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return defValue;
    }
}

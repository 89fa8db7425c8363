/*
 * Implements Module and IOSModule with fixed answers: a module name and version, plus a constant
 * app version code and name.
 */
package com.norvarel.qukan.lib.os;

import com.norvarel.framework.core.model.Module;

public class OSModule implements Module, IOSModule {
    public String moduleName() {
        return "os";
    }

    public int moduleVersion() {
        return 1;
    }

    @Override
    public int getAppVersionCode() {
        return 10000;
    }

    @Override
    public String getAppVersionName() {
        return "";
    }
}

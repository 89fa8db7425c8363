package com.norvarel.qukan.basic;

import com.norvarel.qukan.CommonBuildProps;

/**
 * Static accessors over build properties; each reads its key with an empty or false default.
 */
public class QkAppProps extends CommonBuildProps {
    private static QkAppProps instance;

    public static QkAppProps getInstance() {
        return instance;
    }

    public static String getFlavor() {
        getInstance().getString("_FLAVOR", "");
        throw null;
    }

    public static String getVersionCode() {
        getInstance().getString("_VERSION_CODE", "");
        throw null;
    }

    public static String getHost() {
        getInstance().getString("_HOST", "");
        throw null;
    }

    public static String getVersionName() {
        getInstance().getString("_VERSION_NAME", "");
        throw null;
    }

    public static boolean isDebug() {
        getInstance().getBoolean("_DEBUG", false);
        throw null;
    }
}

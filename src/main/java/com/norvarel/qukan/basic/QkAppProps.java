/*
 * Static accessors for build properties, each reading one fixed key through a lazily created
 * shared instance. With the inherited lookups, each returns its default: an empty string or false.
 */
package com.norvarel.qukan.basic;

import com.norvarel.qukan.CommonBuildProps;

public class QkAppProps extends CommonBuildProps {
    private static QkAppProps instance;

    public static QkAppProps getInstance() {
        // The instance is created on first use without locking.
        if (instance == null) {
            instance = new QkAppProps();
        }
        return instance;
    }

    public static String getFlavor() {
        return getInstance().getString("_FLAVOR", "");
    }

    public static String getVersionCode() {
        return getInstance().getString("_VERSION_CODE", "");
    }

    public static String getHost() {
        return getInstance().getString("_HOST", "");
    }

    public static String getVersionName() {
        return getInstance().getString("_VERSION_NAME", "");
    }

    public static boolean isDebug() {
        return getInstance().getBoolean("_DEBUG", false);
    }
}

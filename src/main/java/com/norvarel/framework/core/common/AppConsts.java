/*
 * Resolves the external storage root path once, when the class loads.
 */
package com.norvarel.framework.core.common;

import android.os.Environment;

public class AppConsts {
    public static final String externalStorageDir = Environment.getExternalStorageDirectory().getAbsolutePath();
}

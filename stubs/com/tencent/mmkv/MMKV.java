// Stand-in for MMKV (com.tencent.mmkv.MMKV): the served mmkv-static AAR does all its work in a
// native library that can't load on the JVM (System.loadLibrary fails under Robolectric), and it
// has no pure-Java mode. This class takes its place in the build with the members the app calls;
// it loads no native library (the LibLoader is not called), and the served MMKVLogLevel is used.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

public class MMKV {
    private static String rootDir;
    private static MMKVLogLevel logLevel = MMKVLogLevel.LevelInfo;

    /** Uses <files dir>/mmkv as the root; answers the root directory. */
    public static String initialize(Context context) {
        return initialize(context.getFilesDir().getAbsolutePath() + "/mmkv", null);
    }

    /** Makes the root directory; answers it. */
    public static String initialize(String root, LibLoader loader) {
        new File(root).mkdirs();
        rootDir = root;
        return rootDir;
    }

    public static void setLogLevel(MMKVLogLevel level) {
        logLevel = level;
    }

    public interface LibLoader {
        void loadLibrary(String libName);
    }
}

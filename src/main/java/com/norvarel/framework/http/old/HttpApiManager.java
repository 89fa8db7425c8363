/*
 * Loads one IHttpApi implementation per module name through the given class loader, instantiates
 * it reflectively, and initializes it with the debug flag.
 */
package com.norvarel.framework.http.old;

import android.util.SparseArray;

public class HttpApiManager {

    static {
        new SparseArray<>();
    }

    public synchronized static void loadHttpApis(ClassLoader classLoader, boolean debug, String... models) {
        for (String model : models) {
            // Dots and hyphens in the module name become underscores, so "a.b-c" yields the suffix
            // a_b_c.
            String className = "com.norvarel.qukan.http.HttpApiManager_" + model.replace(".", "_").replace("-", "_");
            try {
                Class<?> clazz = classLoader.loadClass(className);
                IHttpApi iHttpApi = (IHttpApi) clazz.newInstance();
                iHttpApi.init(debug);
            } catch (Exception e) {
                // A failure for one module is printed and skipped, so the remaining modules still
                // load.
                e.printStackTrace();
            }
        }
    }
}

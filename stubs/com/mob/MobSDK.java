// Stand-in for MobTech SecVerify (com.mob), not served here. Written from the callers.
package com.mob;

import android.content.Context;

public final class MobSDK {

    private MobSDK() {
    }

    /** The application, found through the running ActivityThread (the SDK has no init call here). */
    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}

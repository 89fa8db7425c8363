package com.kevin.core.app;

import android.content.Context;

import java.util.HashMap;

/**
 * Holds the application context and a map of app-wide settings. CoreApplication sets the context
 * first thing in onCreate.
 */
public final class KlCore {

    private static final HashMap<Object, Object> CONFIGS = new HashMap<>();
    private static Context sContext;

    private KlCore() {
    }

    static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getApplicationContext() {
        return sContext;
    }

    public static Context getContext() {
        return sContext;
    }

    public static HashMap<Object, Object> getConfigs() {
        return CONFIGS;
    }
}

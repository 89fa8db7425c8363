package com.kevin.core.app;

import android.app.Application;

/**
 * Base application of the core library: makes the context available through KlCore and keeps the
 * activity stack of AppManager through the activity lifecycle callbacks.
 */
public class CoreApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        KlCore.init(this);
        registerActivityLifecycleCallbacks(AppManager.getInstance());
    }
}

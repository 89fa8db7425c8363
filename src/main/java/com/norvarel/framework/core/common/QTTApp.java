package com.norvarel.framework.core.common;

import android.app.Application;

import com.kevin.core.app.KlCore;

/**
 * The host application, for framework code that runs without an App instance.
 */
public final class QTTApp {

    private QTTApp() {
    }

    public static Application getApplication() {
        return (Application) KlCore.getApplicationContext();
    }
}

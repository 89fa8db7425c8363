// Stand-in for the OpenInstall SDK (com.fm.openinstall), not served here. Written from the callers.
// There is no OpenInstall service here to match an install with the link that led to it, so the
// install parameters are empty. A wake-up carries the parameters of the link that opened the app:
// its query parameter "channel" and the rest of its query as the data.
package com.fm.openinstall;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

import org.json.JSONObject;

public final class OpenInstall {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private OpenInstall() {
    }

    public static void init(Context context) {
    }

    public static void getInstall(AppInstallAdapter adapter) {
        MAIN.post(() -> adapter.onInstall(new AppData("", "")));
    }

    /** Returns false (and calls nothing) when the intent carries no link. */
    public static boolean getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
        Uri uri = intent == null ? null : intent.getData();
        if (uri == null || uri.isOpaque()) return false;
        JSONObject data = new JSONObject();
        try {
            for (String name : uri.getQueryParameterNames()) {
                if (!name.equals("channel")) data.put(name, uri.getQueryParameter(name));
            }
        } catch (Exception ignored) {
            // put with a String name never fails
        }
        String channel = uri.getQueryParameter("channel");
        AppData appData = new AppData(channel == null ? "" : channel, data.length() == 0 ? "" : data.toString());
        MAIN.post(() -> adapter.onWakeUp(appData));
        return true;
    }
}

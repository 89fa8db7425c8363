package vchat.common.video;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import vchat.common.call.CallManager;
import vchat.common.util.ActivityLifecycleCallbacksAdapter;

/**
 * Small floating window shown while a call goes on with the app in the background: it names the
 * peer and a tap brings the app (and its call screen) back. It goes away when the app comes back
 * to the front or the call screen closes (dismissWindow). Without the overlay permission no window
 * is shown.
 */
public class FaceVideoFloatWindowManager {

    private static final FaceVideoFloatWindowManager INSTANCE = new FaceVideoFloatWindowManager();

    private Application application;
    private View window;
    private int started;

    public static FaceVideoFloatWindowManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        if (application != null) return;
        application = app;
        app.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacksAdapter() {
            @Override
            public void onActivityStarted(Activity activity) {
                started++;
                dismissWindow();
            }

            @Override
            public void onActivityStopped(Activity activity) {
                started--;
                if (started <= 0 && CallManager.getInstance().isVideoPageOpen()
                        && CallManager.getInstance().getCallOperator() != null) {
                    showWindow();
                }
            }
        });
    }

    private void showWindow() {
        if (window != null || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(application))) return;
        TextView view = new TextView(application);
        view.setBackgroundColor(0xCC212121);
        view.setTextColor(Color.WHITE);
        view.setPadding(24, 24, 24, 24);
        view.setText(CallManager.getInstance().getCallOperator().getContact().getShowRemarkName());
        view.setOnClickListener(v -> {
            Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                application.startActivity(intent);
            }
        });
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        lp.gravity = Gravity.TOP | Gravity.END;
        windowManager().addView(view, lp);
        window = view;
    }

    public void dismissWindow() {
        if (window != null) {
            windowManager().removeView(window);
            window = null;
        }
    }

    private WindowManager windowManager() {
        return (WindowManager) application.getSystemService(Context.WINDOW_SERVICE);
    }
}

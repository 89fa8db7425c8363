/*
 * Holds the process's Application and one lifecycle-callback object that tracks started activities
 * to report foreground and background switches. getApp returns the stored Application or fetches
 * it by reflection on ActivityThread and runs init with it. init registers the callbacks once and
 * moves them only when handed an Application of a different class. The callbacks keep an ordered
 * list of live activities, notify app-status listeners on transitions, run per-activity destroy
 * listeners and clear input-method fields that still point into a destroyed activity's views.
 */
package vchat.common.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

/**
 * Utils初始化相关
 */
public final class Utils {

    @SuppressLint("StaticFieldLeak")
    private static Application application;
    /**
     * One instance is shared across re-initialization, so listeners added through
     * registerAppStatusListener survive a switch of Application.
     */
    private static final ActivityLifecycleImpl activityLifecycleImpl = new ActivityLifecycleImpl();

    /**
     * 监听应用前后台切换
     */
    public static void registerAppStatusListener(final Object object, final OnAppStatusChangedListener listener) {
        // Listeners are keyed by object, so registering again with the same key replaces the
        // earlier listener rather than adding a second one.
        activityLifecycleImpl.addStatusListener(object, listener);
    }

    /**
     * 获取 Application
     * <p>未初始化时通过 ActivityThread 获取</p>
     *
     * @return Application
     */
    public static Application getApp() {
        if (application != null) return application;

        // Reflection runs only before the first init; init stores the result, so later calls
        // return it from the field.
        Application app = getApplicationByReflection();
        init(app);
        return app;
    }

    /**
     * Calls the static currentActivityThread and then getApplication on its result; a reflection
     * failure or a null Application ends in a NullPointerException, so this never returns null.
     */
    private static Application getApplicationByReflection() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Object thread = activityThread.getMethod("currentActivityThread").invoke(null);
            Object app = activityThread.getMethod("getApplication").invoke(thread);
            if (app == null) {
                throw new NullPointerException("u should init first");
            }
            return (Application) app;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        throw new NullPointerException("u should init first");
    }

    public static void initApp(final Application app) {
        init(app);
    }

    public static void init(final Application app) {
        if (application == null) {
            if (app == null) {
                application = getApplicationByReflection();
            } else {
                application = app;
            }
            application.registerActivityLifecycleCallbacks(activityLifecycleImpl);
        } else {
            // A null argument or an Application of the same class changes nothing; a different
            // class moves the callbacks to the new object and drops activities tracked under the
            // old one.
            if (app != null && app.getClass() != application.getClass()) {
                application.unregisterActivityLifecycleCallbacks(activityLifecycleImpl);
                activityLifecycleImpl.activityList.clear();
                application = app;
                application.registerActivityLifecycleCallbacks(activityLifecycleImpl);
            }
        }
    }

    public static void init(final Context context) {
        if (context == null) {
            init(getApplicationByReflection());
        } else {
            // The cast requires the context's application context to be an Application.
            init((Application) context.getApplicationContext());
        }
    }

    public interface OnActivityDestroyedListener {
        void onActivityDestroyed(Activity activity);
    }

    public static class ActivityLifecycleImpl implements Application.ActivityLifecycleCallbacks {

        /**
         * Ordered oldest to newest: addActivity moves a re-added activity to the end, so the last
         * element is the one most recently created, started or resumed.
         */
        final LinkedList<Activity> activityList = new LinkedList<>();
        final Map<Object, OnAppStatusChangedListener> statusListenerMap = new HashMap<>();
        final Map<Activity, Set<OnActivityDestroyedListener>> destroyListenerMap = new HashMap<>();

        /**
         * activityStartCount counts started activities not yet stopped; configChangeCount goes
         * negative while activities stop for a configuration change.
         */
        private int activityStartCount = 0;
        private int configChangeCount = 0;

        private boolean isBackground = true;

        void addStatusListener(final Object object, final OnAppStatusChangedListener listener) {
            statusListenerMap.put(object, listener);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            addActivity(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // While in background the activity is not added here; onActivityResumed adds it.
            if (!isBackground) {
                addActivity(activity);
            }
            // A start that follows a configuration-change stop pays back the negative
            // configChangeCount instead of counting again. Example: rotating a lone activity stops
            // it with configChangeCount -1 and activityStartCount still 1; the new instance's
            // start returns configChangeCount to 0, so the app never looks as if it left the
            // foreground.
            if (configChangeCount < 0) {
                ++configChangeCount;
            } else {
                ++activityStartCount;
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            addActivity(activity);
            // Only the first resume after the background state notifies listeners of foreground.
            if (isBackground) {
                isBackground = false;
                notifyAppStatus(true);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (activity.isChangingConfigurations()) {
                --configChangeCount;
            } else {
                --activityStartCount;
                // Reaching zero started activities marks the app as background and notifies
                // listeners once per transition.
                if (activityStartCount <= 0) {
                    isBackground = true;
                    notifyAppStatus(false);
                }
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // The destroyed activity leaves the list before its destroy listeners and the
            // input-method cleanup run.
            activityList.remove(activity);
            invokeDestroyListeners(activity);
            fixInputMethodLeak(activity);
        }

        private void addActivity(final Activity activity) {
            //PermissionActivity don't need care
            if ("com.blankj.utilcode.util.PermissionUtils$PermissionActivity".equals(activity.getClass().getName())) {
                return;
            }

            // getLast is reached only when the list contains the activity, so it is never called
            // on an empty list.
            if (activityList.contains(activity)) {
                if (!activityList.getLast().equals(activity)) {
                    activityList.remove(activity);
                    activityList.addLast(activity);
                }
            } else {
                activityList.addLast(activity);
            }
        }

        private void invokeDestroyListeners(final Activity activity) {
            Iterator<Map.Entry<Activity, Set<OnActivityDestroyedListener>>> it = destroyListenerMap.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<Activity, Set<OnActivityDestroyedListener>> entry = it.next();
                // Keys are compared by identity; the entry is removed after its listeners run, so
                // each listener set fires at most once for its activity.
                if (entry.getKey() == activity) {
                    for (OnActivityDestroyedListener listener : entry.getValue()) {
                        listener.onActivityDestroyed(activity);
                    }
                    it.remove();
                }
            }
        }

        private static void fixInputMethodLeak(final Activity activity) {
            if (activity == null) {
                return;
            }
            // Reads the named private InputMethodManager fields and clears each one holding a view
            // from the destroyed activity's window, so the manager stops referencing that window;
            // a missing field or access failure is printed and the loop moves on to the next name.
            InputMethodManager imm = (InputMethodManager) Utils.getApp().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm == null) {
                return;
            }
            String[] arr = new String[]{"mLastSrvView", "mCurRootView", "mServedView", "mNextServedView"};
            Field f;
            Object obj_get;
            for (int i = 0; i < arr.length; i++) {
                String param = arr[i];
                try {
                    f = InputMethodManager.class.getDeclaredField(param);
                    if (f == null) {
                        continue;
                    }
                    if (!f.isAccessible()) {
                        f.setAccessible(true);
                    }
                    obj_get = f.get(imm);
                    if (obj_get != null && obj_get instanceof View) {
                        View v = (View) obj_get;
                        // Matching root views shows that the held view belongs to this activity's
                        // window hierarchy.
                        if (v.getRootView() == activity.getWindow().getDecorView().getRootView()) {
                            f.set(imm, null);
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }

        private void notifyAppStatus(final boolean isForeground) {
            if (statusListenerMap.isEmpty()) {
                return;
            }

            // Listeners are called in the map's iteration order, which HashMap does not define.
            for (OnAppStatusChangedListener onAppStatusChangedListener : statusListenerMap.values()) {
                if (onAppStatusChangedListener == null) {
                    return;
                }
                if (isForeground) {
                    onAppStatusChangedListener.onForeground();
                } else {
                    onAppStatusChangedListener.onBackground();
                }
            }
        }
    }

    /**
     * Creating this provider initializes the helpers with the provider's context, so a manifest
     * entry for it sets up tracking when the system creates the provider.
     */
    public final static class FileProvider4UtilCode extends FileProvider {

        @Override
        public boolean onCreate() {
            init(getContext());
            // Returning true reports that the provider loaded.
            return true;
        }
    }

    /**
     * 应用前后台切换监听器
     */
    public interface OnAppStatusChangedListener {

        /**
         * 进入前台
         */
        void onForeground();

        /**
         * 进入后台
         */
        void onBackground();
    }
}

package com.kevin.core.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.norvarel.framework.core.service.QKServiceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Stack of the live activities, newest on top. CoreApplication registers it for the lifecycle
 * callbacks; AbsBaseActivity also adds and removes itself, which is harmless as an activity is
 * kept once.
 */
public class AppManager implements Application.ActivityLifecycleCallbacks {

    private final Stack<Activity> activityStack = new Stack<>();

    private static final class Holder {
        static final AppManager INSTANCE = new AppManager();
    }

    public static AppManager getInstance() {
        return Holder.INSTANCE;
    }

    private AppManager() {
    }

    public synchronized void addActivity(Activity activity) {
        if (activity != null && !activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    /**
     * The top activity, or null when none is alive.
     */
    public synchronized Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    public Activity getCurrentActivity() {
        return currentActivity();
    }

    public synchronized Activity findActivity(Class<?> cls) {
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    /**
     * Removes the activity from the stack and finishes it if it is not finishing yet.
     */
    public void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        synchronized (this) {
            activityStack.remove(activity);
        }
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    public void finishCurrentActivity() {
        finishActivity(currentActivity());
    }

    /**
     * Finishes both login screens named by the registered IGetOneKeyLoginClass.
     */
    public void finishLoginActivities() {
        IGetOneKeyLoginClass login = QKServiceManager.get(IGetOneKeyLoginClass.class);
        if (login == null) {
            return;
        }
        for (Activity activity : snapshot()) {
            Class<?> cls = activity.getClass();
            if (cls.equals(login.getLoginClass()) || cls.equals(login.getOneKeyLoginClass())) {
                finishActivity(activity);
            }
        }
    }

    /**
     * Finishes every activity except the one-key login screen.
     */
    public void finishAllExceptOneKeyLogin() {
        IGetOneKeyLoginClass login = QKServiceManager.get(IGetOneKeyLoginClass.class);
        Class<?> keep = login != null ? login.getOneKeyLoginClass() : null;
        for (Activity activity : snapshot()) {
            if (!activity.getClass().equals(keep)) {
                finishActivity(activity);
            }
        }
    }

    private synchronized List<Activity> snapshot() {
        return new ArrayList<>(activityStack);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        addActivity(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        synchronized (this) {
            activityStack.remove(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}

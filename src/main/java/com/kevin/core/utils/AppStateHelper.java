/*
 * Holds one process-wide activity counter that callers set directly; AppUtils.isBackground reads
 * it and treats zero or less as background.
 */
package com.kevin.core.utils;

public class AppStateHelper {
    public static AppStateHelper getInstance() {
        return Holder.instance;
    }

    public int getActivityCount() {
        return activityCount;
    }

    public void setActivityCount(int activityCount) {
        this.activityCount = activityCount;
    }

    private AppStateHelper() {

    }

    public static class Holder {
        public static AppStateHelper instance = new AppStateHelper();
    }

    private int activityCount;

}

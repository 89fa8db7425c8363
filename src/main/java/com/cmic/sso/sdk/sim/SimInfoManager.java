/*
 * Collects per-slot SIM details (device ID, subscriber ID, SIM-ready flag, operator code, slot
 * index), the data SIM's slot and the active connection type into a SimInfo snapshot held by one
 * shared SimInfoManager. refresh builds a new snapshot, filling it from SubscriptionManager's
 * active subscriptions on API 22 and above, or by probing slots 0 and 1 directly on older
 * releases, then records the default data slot and the connection type. Most TelephonyManager
 * values are read by reflection: first the per-slot method name, then its Gemini-suffixed variant,
 * and in most groups a plain no-argument call last, with SimReflectException marking each failed
 * attempt. getNetworkGeneration uses the snapshot's data slot to query the data network type and
 * reduces it to a generation code.
 */
package com.cmic.sso.sdk.sim;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.cmic.sso.sdk.util.SdkLog;

import java.lang.reflect.Method;
import java.util.List;

/**
 * 多sim卡管理类
 *
 * @ClassName SimInfoManager
 */
public class SimInfoManager {

    /**
     * Created lazily by getInstance; every caller of getInstance after the first gets this same
     * object.
     */
    private static SimInfoManager instance;
    /**
     * Current snapshot; null until the first refresh, then replaced by a new SimInfo on each
     * refresh that is not throttled.
     */
    private SimInfo info = null;
    /**
     * Static timestamp in milliseconds used by refresh for its 5000 ms throttle; it starts at 0,
     * so the first refresh always runs.
     */
    private static long lastRefreshTime;

    /**
     * Snapshot of two logical SIM positions: "Slot0" fields describe the first SIM found and
     * "Slot1" fields the second, with the physical slot each one came from kept in slot0Index and
     * slot1Index.
     */
    public static class SimInfo {

        private String deviceIdSlot0 = "";
        private String deviceIdSlot1 = "";
        private String subscriberIdSlot0 = "";
        private String subscriberIdSlot1 = "";
        private boolean simReadySlot0;
        private boolean simReadySlot1 = false;

        /**
         * -1 means no physical slot is assigned; getSubscriberIdBySlot and getDeviceIdBySlot match
         * a requested slot against this before slot1Index.
         */
        private int slot0Index = -1;

        private int slot1Index = -1;
        private String operatorSlot0 = "";

        private String operatorSlot1 = "";

        /**
         * Set by readDataSubscription from SubscriptionInfo.getSimSlotIndex, so it holds a slot
         * index rather than a subscription id; getDataNetworkType converts it back through
         * slotToSubscriptionId.
         */
        private int dataSubscriptionId = -1;//数据网络所属slot

        /**
         * Written by readNetworkType: 1 for connected Wi-Fi, 0 for connected mobile, -1 for any
         * other active network; it keeps the int default 0 when no active network is reported.
         */
        private int networkType;

        /**
         * Null is ignored so that a reflective call returning null leaves the previous value, ""
         * on a fresh snapshot; the other string setters follow the same rule, except
         * setOperatorSlot1.
         */
        protected void setDeviceIdSlot0(String deviceIdSlot0) {
            if (deviceIdSlot0 != null) {
                this.deviceIdSlot0 = deviceIdSlot0;
            }
        }

        public String getDeviceIdSlot1() {
            return deviceIdSlot1;
        }

        protected void setDeviceIdSlot1(String deviceIdSlot1) {
            if (deviceIdSlot1 != null) {
                this.deviceIdSlot1 = deviceIdSlot1;
            }
        }

        public String getSubscriberIdSlot0() {
            return subscriberIdSlot0;
        }

        protected void setSubscriberIdSlot0(String subscriberIdSlot0) {
            if (subscriberIdSlot0 != null) {
                this.subscriberIdSlot0 = subscriberIdSlot0;
            }
        }

        protected void setSimReadySlot0(boolean simReadySlot0) {
            // 空实现，不保存该值
        }

        public String getSubscriberIdSlot1() {
            return subscriberIdSlot1;
        }

        protected void setSubscriberIdSlot1(String subscriberIdSlot1) {
            if (subscriberIdSlot1 != null) {
                this.subscriberIdSlot1 = subscriberIdSlot1;
            }
        }

        public boolean isSimReadySlot1() {
            return simReadySlot1;
        }

        protected void setSimReadySlot1(boolean simReadySlot1) {
            this.simReadySlot1 = simReadySlot1;
        }

        protected void setSlot0Index(int slot0Index) {
            this.slot0Index = slot0Index;
        }

        protected void setSlot1Index(int slot1Index) {
            this.slot1Index = slot1Index;
        }

        protected void setOperatorSlot0(String operatorSlot0) {
            if (operatorSlot0 != null) {
                this.operatorSlot0 = operatorSlot0;
            }
        }

        public String getOperatorSlot1() {
            return operatorSlot1;
        }

        protected void setDataSubscriptionId(int dataSubscriptionId) {
            this.dataSubscriptionId = dataSubscriptionId;
        }

        public int getDataSubscriptionId() {
            return dataSubscriptionId;
        }

        /**
         * Unlike the other string setters, this stores null as given; getSimStatus uses
         * TextUtils.isEmpty, which treats null as empty.
         */
        protected void setOperatorSlot1(String operatorSlot1) {
            this.operatorSlot1 = operatorSlot1;
        }

        /**
         * Maps a physical slot to the subscriber ID stored for it. Example: after the legacy swap
         * slot0Index is 1, so getSubscriberIdBySlot(1) returns subscriberIdSlot0; a slot matching
         * neither index returns "".
         */
        public String getSubscriberIdBySlot(int slot) {
            String sim = "";
            if (slot0Index == slot) {
                sim = subscriberIdSlot0;
            } else if (slot1Index == slot) {
                sim = subscriberIdSlot1;
            }
            return sim;
        }

        /**
         * Same slot lookup as getSubscriberIdBySlot, for device IDs; an unmatched slot returns "".
         */
        public String getDeviceIdBySlot(int slot) {
            String simDeviceId = "";
            if (slot0Index == slot) {
                simDeviceId = deviceIdSlot0;
            } else if (slot1Index == slot) {
                simDeviceId = deviceIdSlot1;
            }
            return simDeviceId;
        }

        public int getSlot0Index() {
            return slot0Index;
        }

        public int getSlot1Index() {
            return slot1Index;
        }

        /**
         * Counts SIMs by filled fields: 2 when both subscriber IDs or both operator codes are
         * non-empty, 1 when any one of the four is non-empty, else 0. Example: only
         * subscriberIdSlot0 and operatorSlot1 set gives 1, since neither pair is complete.
         */
        public int getSimStatus() {
            //全卡
            if ((!TextUtils.isEmpty(subscriberIdSlot1) && !TextUtils.isEmpty(subscriberIdSlot0))
                    || (!TextUtils.isEmpty(operatorSlot0) && !TextUtils.isEmpty(operatorSlot1))) {

                return 2;
            } else if (!TextUtils.isEmpty(subscriberIdSlot0) || !TextUtils.isEmpty(subscriberIdSlot1)
                    || !TextUtils.isEmpty(operatorSlot0) || !TextUtils.isEmpty(operatorSlot1)) {
                return 1;
            }

            return 0;
        }

        protected void setSubscriptionId0(int subscriptionId0) {
            // 空实现，不保存该值
        }

        protected void setSubscriptionId1(int subscriptionId1) {
            // 空实现，不保存该值
        }
    }

    private SimInfoManager() {
    }

    /**
     * No locking is done here, so concurrent first calls can each create an instance.
     */
    public static SimInfoManager getInstance() {
        if (instance == null) {
            instance = new SimInfoManager();
        }
        return instance;
    }

    /**
     * Refreshes only when no snapshot exists yet; later calls return the cached snapshot without
     * re-reading the device.
     */
    public SimInfo getSimInfo(Context context) {
        if (info == null) {
            this.refresh(context);
        }
        return info;
    }

    /**
     * 防止多次调用，5s内多次调用只执行一次
     */
    public SimInfoManager refresh(Context context) {
        // Calls within 5000 ms of the last completed refresh return at once and keep the existing
        // snapshot; the timestamp is only written at the end, so a refresh that throws does not
        // start the throttle window.
        if ((System.currentTimeMillis() - lastRefreshTime) < 5000L) {
            return this;
        }
        // A fresh SimInfo is created before filling, so fields not found on this pass fall back to
        // their defaults instead of keeping stale values.
        info = new SimInfo();

        // The SubscriptionManager APIs used by fillFromSubscriptions need API 22 (LOLLIPOP_MR1);
        // older releases use fixed slot numbers 0 and 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            this.fillFromSubscriptions(context);
        } else {
            this.fillLegacyTelephonyInfo(context);
        }
        // Runs after the fill step, so the data slot it stores is the value left in
        // dataSubscriptionId.
        readDataSubscription(context);
        readNetworkType(context);
        lastRefreshTime = System.currentTimeMillis();
        return this;
    }

    @SuppressLint("NewApi")
    private void readDataSubscription(Context context) {
        // Stays -1 when the manager is missing, the reflective lookup fails or returns null, or
        // the API level is below 22.
        int defaultDataSubscription = -1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            SubscriptionManager subManager = SubscriptionManager.from(context.getApplicationContext());
            if (subManager != null) {
                try {
                    // getDefaultDataSubscriptionInfo is looked up reflectively with no arguments;
                    // any lookup or invocation error arrives as SimReflectException and is logged
                    // here.
                    SubscriptionInfo subscriptionInfo = invokeMethodAsSubscription(subManager, "getDefaultDataSubscriptionInfo", null);
                    if (subscriptionInfo != null) {
                        defaultDataSubscription = subscriptionInfo.getSimSlotIndex();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            defaultDataSubscription = -1;
        }
        // The data SIM's physical slot index, not its subscription id, is stored here.
        info.dataSubscriptionId = defaultDataSubscription;
    }

    @SuppressLint("NewApi")
    private void fillFromSubscriptions(Context context) {
        // Without a TelephonyManager nothing is filled and the snapshot keeps its defaults.
        TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return;
        }
        // May be null when the manager or its active list is missing; both fill methods treat null
        // as zero SIMs.
        List<SubscriptionInfo> active = this.getActiveSubscriptions(context);
        // Slot-0 fields are filled first; fillMultiSimInfo adds the slot-1 fields only when more
        // than one subscription is active.
        fillSingleSimInfo(active, tm);
        fillMultiSimInfo(active, tm);
    }

    private void readNetworkType(Context context) {
        // Only the active network is checked; its type and connection state both decide the code.
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = null;
        if (cm != null) {
            activeNetInfo = cm.getActiveNetworkInfo();
            if (activeNetInfo != null) {
                //判断当前网络是否为wifi网络
                if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI
                        && activeNetInfo.getState() == NetworkInfo.State.CONNECTED) {
                    info.networkType = 1;
                } else if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE
                        && activeNetInfo.getState() == NetworkInfo.State.CONNECTED) {//处于连接状态
                    info.networkType = 0;
                } else {
                    info.networkType = -1;
                }
            }
        }
    }

    /**
     * Calls methodName(int) on the TelephonyManager and compares the result's text, parsed as an
     * int, with SIM_STATE_READY; a null result gives false.
     */
    private boolean invokeSimReady(TelephonyManager tm, String methodName, int arg) throws SimReflectException {
        Object realResult = invokeReflect(tm, methodName, new Object[]{arg}, new Class[]{int.class});
        return realResult != null && Integer.parseInt(realResult.toString()) == TelephonyManager.SIM_STATE_READY;
    }

    /**
     * Passes null parameter types, so invokeReflect always looks up the no-argument overload; the
     * cast to SubscriptionInfo happens outside invokeReflect's try block.
     */
    private SubscriptionInfo invokeMethodAsSubscription(Object target, String methodName, Object[] params) throws SimReflectException {
        return (SubscriptionInfo) invokeReflect(target, methodName, params, null);
    }

    /**
     * Returns the reflective result's toString, or null when the method returned null; string
     * setters that ignore null then keep their current value.
     */
    private String invokeStringMethod(TelephonyManager tm, String methodName, int arg) throws SimReflectException {
        Object realResult = invokeReflect(tm, methodName, new Object[]{arg}, new Class[]{int.class});
        return realResult != null ? realResult.toString() : null;
    }

    /**
     * Looks up a public method by name on the target's runtime class, with the given parameter
     * types when both arrays are supplied, otherwise with none; every failure, including a missing
     * method or an exception thrown by the method itself, becomes SimReflectException carrying
     * methodName.
     */
    private Object invokeReflect(Object target, String methodName, Object[] params, Class[] paramsClass) throws SimReflectException {
        try {
            //得到真实对象的类
            Class<?> realOb = Class.forName(target.getClass().getName());
            if (params != null && paramsClass != null) {
                //得到真实对象的某方法
                Method method = realOb.getMethod(methodName, paramsClass);
                //得到真对象执行该方法后的返回值
                return method.invoke(target, params);
            }
            // Reached when either array is null; any params given without types are not passed.
            Method method = realOb.getMethod(methodName);
            return method.invoke(target);
        } catch (Exception e) {
            e.printStackTrace();
            throw new SimReflectException(methodName);
        }
    }

    @SuppressLint("NewApi")
    private void fillSingleSimInfo(List<SubscriptionInfo> active, TelephonyManager tm) {
        // A null subscription list counts as zero SIMs.
        int simCount = active != null ? active.size() : 0;
        // Returns only when simCount is 0: for 0 both tests hold, while for 1 the first fails and
        // for 2 or more the second fails.
        if (simCount != 1 && simCount <= 1) {
            return;
        }
        // With one SIM its entry is used whatever its slot; with two or more the entry in physical
        // slot 0 is preferred, falling back to the first list element.
        SubscriptionInfo info0 = simCount == 1 ? active.get(0) : findSubscriptionBySlot(active, 0);

        info.setSlot0Index(info0.getSimSlotIndex());
        info.setSubscriptionId0(info0.getSubscriptionId());
        try {
            // Device ID and SIM state are queried by physical slot index; subscriber ID and
            // operator below are queried by subscription id first.
            info.setDeviceIdSlot0(invokeStringMethod(tm, "getDeviceId", info0.getSimSlotIndex()));
        } catch (SimReflectException rfEx) {
            try {
                info.setDeviceIdSlot0(invokeStringMethod(tm, "getDeviceIdGemini", info0.getSimSlotIndex()));
            } catch (SimReflectException rfEx2) {
                try {
                    info.setDeviceIdSlot0(tm.getDeviceId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        try {
            info.simReadySlot0 = invokeSimReady(tm, "getSimState", info0.getSimSlotIndex());
        } catch (SimReflectException rfEx) {
            try {
                info.simReadySlot0 = invokeSimReady(tm, "getSimStateGemini", info0.getSimSlotIndex());
            } catch (SimReflectException rfEx2) {
                info.setSimReadySlot0(tm.getSimState() == TelephonyManager.SIM_STATE_READY);
            }
        }

        // Index for the Gemini retries: the slot index when DualSimCompat.getIndexMode() returns
        // 0, otherwise the subscription id. Example: a SIM in slot 0 with subscription id 3
        // retries with 0 in mode 0 and with 3 otherwise.
        int retrySubId = com.cmic.sso.sdk.sim.DualSimCompat.getIndexMode() == 0 ? info0.getSimSlotIndex() : info0.getSubscriptionId();
        try {
            // Fallback chain: getSubscriberId(subscription id), then
            // getSubscriberIdGemini(retrySubId), then the no-argument getSubscriberId for the
            // default SIM.
            info.setSubscriberIdSlot0(invokeStringMethod(tm, "getSubscriberId", info0.getSubscriptionId()));
        } catch (SimReflectException rfEx) {
            try {
                info.setSubscriberIdSlot0(invokeStringMethod(tm, "getSubscriberIdGemini", retrySubId));
            } catch (SimReflectException rfEx2) {
                try {
                    info.setSubscriberIdSlot0(tm.getSubscriberId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        try {
            info.setOperatorSlot0(invokeStringMethod(tm, "getSimOperator", info0.getSubscriptionId()));
        } catch (SimReflectException rfEx) {
            try {
                info.setOperatorSlot0(invokeStringMethod(tm, "getSimOperatorGemini", retrySubId));
            } catch (SimReflectException rfEx2) {
                // Last resort reads the default SIM's operator code through the public no-argument
                // API.
                info.setOperatorSlot0(tm.getSimOperator());
            }
        }
    }

    @SuppressLint("NewApi")
    private void fillMultiSimInfo(List<SubscriptionInfo> active, TelephonyManager tm) {
        // Only runs for two or more active subscriptions, which also guarantees
        // findSubscriptionBySlot gets a non-empty list.
        int simCount = active != null ? active.size() : 0;
        if (simCount > 1) {
            try {
                // Device ID and SIM state use the fixed slot number 1, while subscriber ID and
                // operator use the subscription found for slot 1; these have no third, no-argument
                // fallback.
                info.setDeviceIdSlot1(invokeStringMethod(tm, "getDeviceId", 1));
            } catch (SimReflectException rfEx) {
                try {
                    info.setDeviceIdSlot1(invokeStringMethod(tm, "getDeviceIdGemini", 1));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                info.simReadySlot1 = invokeSimReady(tm, "getSimState", 1);
            } catch (SimReflectException rfEx) {
                try {
                    info.simReadySlot1 = invokeSimReady(tm, "getSimStateGemini", 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Returns the subscription in physical slot 1, or the first list element when none is.
            SubscriptionInfo info1 = findSubscriptionBySlot(active, 1);
            info.setSlot1Index(info1.getSimSlotIndex());
            info.setSubscriptionId1(info1.getSubscriptionId());

            // Gemini retry index: fixed slot 1 when getIndexMode() returns 0, otherwise slot 1's
            // subscription id.
            int retrySubId = com.cmic.sso.sdk.sim.DualSimCompat.getIndexMode() == 0 ? 1 : info1.getSubscriptionId();
            try {
                info.setSubscriberIdSlot1(invokeStringMethod(tm, "getSubscriberId", info1.getSubscriptionId()));
            } catch (SimReflectException rfEx) {
                try {
                    info.setSubscriberIdSlot1(invokeStringMethod(tm, "getSubscriberIdGemini", retrySubId));
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
            try {
                info.setOperatorSlot1(invokeStringMethod(tm, "getSimOperator", info1.getSubscriptionId()));
            } catch (SimReflectException rfEx) {
                try {
                    info.setOperatorSlot1(invokeStringMethod(tm, "getSimOperatorGemini", retrySubId));
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        }
    }

    @SuppressLint("NewApi")
    private SubscriptionInfo findSubscriptionBySlot(List<SubscriptionInfo> active, int expectedSlotIndex) {
        // Precondition: the list is non-empty, since get(0) is read before the loop.
        SubscriptionInfo info0 = active.get(0);

        // The loop does not stop at a match, so with several entries in the same slot the last one
        // wins.
        for (SubscriptionInfo candidate : active) {
            if (candidate.getSimSlotIndex() == expectedSlotIndex) {
                info0 = candidate;
            }
        }
        return info0;
    }

    @SuppressLint("NewApi")
    private List<SubscriptionInfo> getActiveSubscriptions(Context context) {
        // SubscriptionManager.getActiveSubscriptionInfoList can itself return null, which callers
        // count as zero SIMs.
        SubscriptionManager subManager = SubscriptionManager.from(context.getApplicationContext());
        return subManager != null ? subManager.getActiveSubscriptionInfoList() : null;
    }

    private void fillLegacyTelephonyInfo(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);

        // Slots are assumed to be 0 and 1 here; the normalisation at the end remaps them once it
        // knows which slots hold a SIM.
        info.setSlot0Index(0);
        info.setSlot1Index(1);

        info.setDataSubscriptionId(-1);

        // Each group reads both slots with one method name before moving to the next name, so a
        // pair failing on slot 1 is retried in full and may overwrite slot 0; the no-argument
        // fallback fills slot 0 only.
        try {
            info.setDeviceIdSlot0(invokeStringMethod(tm, "getDeviceId", 0));
            info.setDeviceIdSlot1(invokeStringMethod(tm, "getDeviceId", 1));
        } catch (SimReflectException rfEx) {
            try {
                info.setDeviceIdSlot0(invokeStringMethod(tm, "getDeviceIdGemini", 0));
                info.setDeviceIdSlot1(invokeStringMethod(tm, "getDeviceIdGemini", 1));
            } catch (SimReflectException rfEx2) {
                try {
                    info.setDeviceIdSlot0(tm.getDeviceId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        try {
            info.setSubscriberIdSlot0(invokeStringMethod(tm, "getSubscriberId", 0));
            info.setSubscriberIdSlot1(invokeStringMethod(tm, "getSubscriberId", 1));
        } catch (SimReflectException rfEx) {
            try {
                info.setSubscriberIdSlot0(invokeStringMethod(tm, "getSubscriberIdGemini", 0));
                info.setSubscriberIdSlot1(invokeStringMethod(tm, "getSubscriberIdGemini", 1));
            } catch (SimReflectException rfEx2) {
                try {
                    info.setSubscriberIdSlot0(tm.getSubscriberId());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

        try {
            info.setSimReadySlot0(invokeSimReady(tm, "getSimState", 0));
            info.setSimReadySlot1(invokeSimReady(tm, "getSimState", 1));
        } catch (SimReflectException rfEx) {
            try {
                info.setSimReadySlot0(invokeSimReady(tm, "getSimStateGemini", 0));
                info.setSimReadySlot1(invokeSimReady(tm, "getSimStateGemini", 1));
            } catch (SimReflectException rfEx2) {
                info.setSimReadySlot0(tm.getSimState() == TelephonyManager.SIM_STATE_READY);
            }
        }

        try {
            info.setOperatorSlot0(invokeStringMethod(tm, "getSimOperator", 0));
            info.setOperatorSlot1(invokeStringMethod(tm, "getSimOperator", 1));
        } catch (SimReflectException rfEx) {
            try {
                info.setOperatorSlot0(invokeStringMethod(tm, "getSimOperatorGemini", 0));
                info.setOperatorSlot1(invokeStringMethod(tm, "getSimOperatorGemini", 1));
            } catch (SimReflectException rfEx2) {
                info.setOperatorSlot0(tm.getSimOperator());
            }
        }

        // Normalises by subscriber ID so that the first SIM always sits in the Slot0 fields.
        // Example: only slot 1 has a subscriber ID, so its values move to Slot0, slot0Index
        // becomes 1, Slot1 is cleared, and the data slot becomes 1.
        if (TextUtils.isEmpty(info.getSubscriberIdSlot0()) && !TextUtils.isEmpty(info.getSubscriberIdSlot1())) {
            info.setDeviceIdSlot0(info.getDeviceIdSlot1());
            info.setDeviceIdSlot1("");

            info.setSubscriberIdSlot0(info.getSubscriberIdSlot1());
            info.setSubscriberIdSlot1("");

            // Must run before setDataSubscriptionId below, which reads the moved slot0Index.
            info.setSlot0Index(info.getSlot1Index());
            info.setSlot1Index(-1);

            info.setSimReadySlot0(info.isSimReadySlot1());
            info.setSimReadySlot1(false);

            info.setOperatorSlot0(info.getOperatorSlot1());
            info.setOperatorSlot1("");

            info.setDataSubscriptionId(info.getSlot0Index());
        } else if (!TextUtils.isEmpty(info.getSubscriberIdSlot0()) && TextUtils.isEmpty(info.getSubscriberIdSlot1())) {
            // Only slot 0 has a SIM: slot-1 device, ready flag and index are cleared while its
            // operator value is left as read, and the data slot is slot 0.
            info.setDeviceIdSlot1("");
            info.setSimReadySlot1(false);
            info.setSlot1Index(-1);

            info.setDataSubscriptionId(info.getSlot0Index());
        } else if (TextUtils.isEmpty(info.getSubscriberIdSlot0()) && TextUtils.isEmpty(info.getSubscriberIdSlot1())) {
            // No subscriber ID in either slot: identifiers and indexes are reset, and the data
            // slot is -1. When both slots hold a SIM, none of these branches runs and the fields
            // stay as read.
            info.setDeviceIdSlot0("");
            info.setDeviceIdSlot1("");
            info.setSlot0Index(-1);
            info.setSlot1Index(-1);
            info.setSimReadySlot0(false);
            info.setSimReadySlot1(false);

            info.setDataSubscriptionId(-1);
        }
    }

    /**
     * Signals that one reflective attempt failed so the caller moves to its next fallback; the
     * message is the method name tried.
     */
    public static class SimReflectException extends Exception {

        public SimReflectException(String message) {
            super(message);
        }
    }

    /**
     * Returns the raw TelephonyManager network-type code for the data SIM, or -1 when the manager
     * is missing or the lookup fails; getSimInfo may trigger a refresh if no snapshot exists yet.
     */
    private int getDataNetworkType(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return -1;
        }
        try {
            // Passes the subscription id of the data SIM's slot, or -1, to the reflective call. A
            // null or non-numeric result fails to parse and ends in -1.
            String result = invokeStringMethod(tm, "getDataNetworkType", slotToSubscriptionId(context, getSimInfo(context).getDataSubscriptionId()));
            SdkLog.debug("UMCTelephonyManagement", "data dataNetworkType ---------" + result);
            // A non-numeric result throws here and is caught below, giving -1.
            int netType = Integer.parseInt(result);
            SdkLog.debug("UMCTelephonyManagement", "data dataNetworkType ---------" + netType);
            return netType;
        } catch (Exception e) {
            SdkLog.error("UMCTelephonyManagement", "data dataNetworkType ----反射出错-----");
            e.printStackTrace();
        }
        return -1;
    }

    @SuppressLint("NewApi")
    private int slotToSubscriptionId(Context context, int slot) {
        // Converts a physical slot to its active subscription id on API 22 and above; a negative
        // slot, an older release or an empty slot returns the input unchanged. Example: slot -1
        // stays -1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 && slot >= 0) {
            SubscriptionManager subManager = SubscriptionManager.from(context.getApplicationContext());
            SubscriptionInfo subInfo = subManager != null ? subManager.getActiveSubscriptionInfoForSimSlotIndex(slot) : null;
            if (subInfo != null) {
                return subInfo.getSubscriptionId();
            }
        }
        return slot;
    }

    /**
     * 获取运营商网络接入类型，"0"代表异常，"1"代表2G，"2"代表3G，"3"代表4G; 0;//未取到  1;//2G移动设备  2;//3G移动通信技术   3;//4G移动通信技术
     */
    public String getNetworkGeneration(Context context) {
        // Maps the raw type to a generation code; -1 from a failed lookup and any type not listed
        // fall to the default "0". Example: NETWORK_TYPE_HSPA gives "2".
        switch (getDataNetworkType(context)) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                // 2G family codes.
                return "1";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                // 3G family codes.
                return "2";
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
            case 19: //TelephonyManager.NETWORK_TYPE_LTE_CA
                // LTE, IWLAN and raw code 19 are reported together as "3".
                return "3";
            default:
                return "0";
        }
    }
}

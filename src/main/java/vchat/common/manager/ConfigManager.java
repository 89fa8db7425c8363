/*
 * Singleton holding the server configuration. The configuration is kept as JSON in
 * SharedPreferences under "sp_config_info", restored in the constructor and rewritten on every
 * setConfigInfo or saveConfig. Numeric getters read commonConfig and substitute a fixed default
 * when the stored value is 0 or negative. The wifi-reminder flag, the public booleans and the
 * cached home-layout choice live only in memory. getConfig, setConfigInfo and saveConfig
 * synchronize on the single instance, and configInfo is static.
 */
package vchat.common.manager;

import android.graphics.Typeface;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.kevin.core.app.KlCore;
import com.kevin.core.utils.GsonUtil;

import vchat.common.entity.response.ConfigInfo;

public class ConfigManager {
    private static ConfigManager instance;
    /**
     * May be null until getConfig creates an empty ConfigInfo.
     */
    private static ConfigInfo configInfo;
    private boolean homePageSwitchLoaded;
    private boolean homePageGridLayout;
    private Typeface typeface;

    /**
     * Makes the next isHomePageGridLayout call read the configuration again instead of returning
     * its cached value.
     */
    public void resetHomePageLoaded() {
        homePageSwitchLoaded = false;
    }

    private ConfigManager() {
        // Restores the stored JSON and immediately writes it back through setConfigInfo.
        setConfigInfo(GsonUtil.fromJson(SPUtils.getInstance().getString("sp_config_info"), ConfigInfo.class));
        init();
    }

    private void init() {

    }

    public static ConfigManager getInstance() {
        // Double-checked: the lock is taken only while no instance exists, and the second check
        // stops two threads from both constructing one.
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }
    public Typeface getTypeface() {
        // The asset font is loaded on first request and reused afterwards.
        if (typeface == null) {
            typeface = Typeface.createFromAsset(KlCore.getApplicationContext().getAssets(), "Roboto-BlackItalic.ttf");
        }
        return typeface;
    }

    /** Set once the SDKs of AppRouterManager.initSdk have been started. */
    public boolean init = false;
    public boolean isBlock = false;
    public boolean forceUpdate = false;
    public boolean debugMode = false;
    public Boolean enabled = Boolean.TRUE;
    /** Whether the device OAID is looked up when the SDKs start (OaidDispatchManager.init). */
    public boolean oaidEnabled = true;

    /**
     * Falls back to 5 when the configured value is 0 or negative; a configured 12 is returned as
     * is.
     */
    public int getCallPayDelay() {
        int call_pay_delay = getConfig().commonConfig.call_pay_delay;
        if (call_pay_delay <= 0) {
            call_pay_delay = 5;
        }
        return call_pay_delay;
    }

    /**
     * Creates an empty ConfigInfo when none is loaded, so callers always get an object.
     */
    public synchronized ConfigInfo getConfig() {
        if (configInfo == null) {
            configInfo = new ConfigInfo();
        }
        return configInfo;
    }

    /**
     * Falls back to 50 when the configured rate is 0 or negative.
     */
    public int getGiftDiamondCoinRate() {
        int gift_diamond_coin_rate = getConfig().commonConfig.gift_diamond_coin_rate;
        if (gift_diamond_coin_rate <= 0) {
            gift_diamond_coin_rate = 50;
        }
        return gift_diamond_coin_rate;
    }

    /**
     * The int setting is widened to long, with 10 as the default for non-positive values.
     */
    public long getNoFaceMaxSeconds() {
        int time = getConfig().commonConfig.no_face_max_seconds;
        if (time <= 0) {
            time = 10;
        }
        return time;
    }

    /**
     * Falls back to 2 when unset or non-positive.
     */
    public int getNoFaceTimesForbid() {
        int time = getConfig().commonConfig.no_face_times_forbid;
        if (time <= 0) {
            time = 2;
        }
        return time;
    }

    /**
     * Falls back to 8 when unset or non-positive.
     */
    public long getRandomMatchRingSeconds() {
        int time = getConfig().commonConfig.random_match_ring_seconds;
        if (time <= 0) {
            time = 8;
        }
        return time;
    }

    /**
     * 是否忽视wifi状态提醒
     */
    private boolean ignoreWifiState = false;

    /**
     * 当前用户是否为已设置忽略wifi状态提醒的用户
     */
    public boolean isIgnoreWifiStateUser() {
        // Compares the stored number with the current user's telephone; TextUtils.equals also
        // returns true when both are null.
        return TextUtils.equals(getConfig().ignoreWifiStateUser, UserManager.getInstance().getUserInfo().telephone);
    }

    public boolean isWifiStateIgnored() {
        return ignoreWifiState;
    }

    /**
     * Whether the home list always shows its recommend title: the settings switch stored under
     * KEY_NOTIFY_CLOSED, the same flag as isWifiStateIgnored (the switch posts
     * PersonalizeChangeEvent, on which the home list reads this).
     */
    public boolean isRecShowAlways() {
        return ignoreWifiState;
    }

    public synchronized void setConfigInfo(ConfigInfo info) {
        // The new configuration is persisted immediately, replacing the stored JSON.
        configInfo = info;
        saveConfig();
    }

    public synchronized void saveConfig() {
        // Serializes whatever configInfo holds now, so field changes made through getConfig reach
        // storage only when this runs.
        String configStr = GsonUtil.toJson(configInfo);
        SPUtils.getInstance().put("sp_config_info", configStr);
    }

    /**
     * 将当前用户记为忽略wifi状态提醒的用户，并保存到内存和文件
     */
    public void updateIgnoreWifiUser() {
        // The mark lives in the configuration object, so unlike ignoreWifiState it survives
        // restarts once saved.
        getConfig().ignoreWifiStateUser = String.valueOf(UserManager.getInstance().getUserInfo().telephone);

        saveConfig();
    }

    /**
     * 设置是否忽视wifi状态
     */
    public void setIgnoreWifiState(boolean wifiState) {
        ignoreWifiState = wifiState;
    }

    /**
     * 首页是否是网格布局
     */
    public boolean isHomePageGridLayout() {
        // 只在第一次调用时读取配置，之后返回缓存的结果
        if (!homePageSwitchLoaded) {
            homePageSwitchLoaded = true;
            // A switch value of 0 means grid; any other value means list. The result is cached
            // until resetHomePageLoaded.
            homePageGridLayout = getConfig().commonConfig.homePageGridLayoutSwitch == 0 ? true : false;
        }
        return homePageGridLayout;
    }
}

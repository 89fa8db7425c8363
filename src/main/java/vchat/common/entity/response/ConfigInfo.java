package vchat.common.entity.response;

import android.content.Context;
import android.text.TextUtils;

import com.brinotia.deercommon.bean.base.BaseResponse;
import com.google.gson.Gson;

import java.util.List;

import vchat.common.entity.ChatTag;
import vchat.common.entity.CommonBanner;
import vchat.common.entity.LanguageBean;
import vchat.common.util.PushBean;

/**
 * The AppStart result (/matche/common/commonApi/AppStart): H5 page URLs, the login config, push
 * switches, the common switches and limits, gift and home tabs, tags and the log monitor config.
 * ConfigManager keeps it and stores it as JSON. The blocks read without a null check (h5,
 * commonConfig, login) start filled, so a config that lacks them still reads as the defaults.
 */
public class ConfigInfo extends BaseResponse {

    public H5 h5 = new H5();

    public CommonConfig commonConfig = new CommonConfig();

    public LoginConfig login = new LoginConfig();

    public PushBean push_service_switch;

    public LogMonitorConfig logMonitor;

    public GiftTabConfig giftTabConfig;

    public List<UserHomeTab> userHomeTabs;

    public List<UserTags> interests;

    public List<ChatTag> chatTags;

    public List<CommonBanner> banners;

    public List<LanguageBean> language_map;

    /** The phone number of the user who chose to ignore the wifi state reminder; kept locally. */
    public String ignoreWifiStateUser;

    /**
     * The media config that ConfigInitService saved from getMediaConfig (SharedPreferences
     * "server_config", key "media_config"). With none saved, or none with an encoder block, the
     * encoder falls back to the defaults of Encoder.
     */
    public MediaConfig getServerConfig(Context context) {
        MediaConfig config = null;
        String json = context.getSharedPreferences("server_config", Context.MODE_PRIVATE).getString("media_config", null);
        if (!TextUtils.isEmpty(json)) {
            try {
                config = new Gson().fromJson(json, MediaConfig.class);
            } catch (Exception ignore) {
            }
        }
        if (config == null) {
            config = new MediaConfig();
        }
        if (config.encoder == null) {
            config.encoder = new Encoder();
        }
        return config;
    }

    public static class H5 {
        public String protocol;
        public String policy;
        public String recharge;
        public String vip;
        public String taskCenter;
        public String gameCenter;
        public String lottery;
        public String luckyWheel;
        public String verify_center;
        public String like_url;
        public String my_charm_url;
        public String faq;
        public String dynamic_notification;
        public String chatTaskUrl;
        public String bind_invitation_code;
    }

    public static class CommonConfig {
        /** Logged at start to tell whether the real privacy dialog is on. */
        public int privacy_dialog_huawei;
        /** Seconds before a call's payment is taken; 0 or less means 5. */
        public int call_pay_delay;
        /** Coins a diamond of gift is worth; 0 or less means 50. */
        public int gift_diamond_coin_rate;
        public int no_face_max_seconds;
        public int no_face_times_forbid;
        public int random_match_ring_seconds;
        /** 0: the home page is a grid. */
        public int homePageGridLayoutSwitch;
        public String defaultNickname;
        /** Seconds a voice message must and may last. */
        public int audioMinSecond;
        public int audioMaxSecond;
        /** Limits of a picked video: seconds, and size. */
        public int videoMinSecond;
        public int videoMaxSecond;
        public long videoMaxSize;
        public boolean recommend_tab_ad_disable;
        public int recommend_ad_show_default_times;
        /** The quality window shows at most max times, each time with this percent chance. */
        public int percent;
        public int max;
        public boolean ignore_text_illegal_check;
        public boolean ignore_voice_illegal_check;
        public boolean ignore_image_illegal_check;
        public int getOaidMethod;
        public boolean game_center_h5_enable;
        /** 1: the delete-account entry is shown. */
        public int deleteAccountSwitch;
        /** 1: the notification switches are hidden. */
        public int disable_notify_controller;
        /** 1: the price setting is shown. */
        public int displayPriceSet;
        /** 0: the accost assistant is shown. */
        public int display_accost_assistant;
        public int sayhi_text_max_use_times;
        /** A speaker counts as speaking above this volume, and as silent after voice_timeout. */
        public int min_voice;
        public int voice_timeout;
        public String default_background_img;
        /** Seconds between two video match entries; 0 means 5 minutes. */
        public int click_video_time_interval;
    }

    public static class LoginConfig {
        /** Whether the first profile page is shown after a sign-up. */
        public boolean isShow;
        /** The phone number that skipped the first profile page; kept locally. */
        public String skipedUser;
    }

    public static class LogMonitorConfig {
        public boolean monitor_enable;
        /** The IM account the monitor lines are sent to. */
        public String receive_targetId;
        /** The engine names monitored. */
        public List<String> tags;
        /** Every user is monitored, else those in sender_uids. */
        public boolean all_catch;
        public List<Long> sender_uids;
        public boolean upload_log;
        /** Logs are uploaded on every result, else on failures only. */
        public boolean upload_all;
    }

    public static class GiftTabConfig {
        /** The gift tabs of the call screen and of the chat screen. */
        public List<GiftTab> video;
        public List<GiftTab> message;
    }

    public static class GiftTab {
        public int id;
        public String name;
    }

    public static class UserHomeTab {
        public String title;
        public int channel;
        public boolean isChecked;
    }

    public static class UserTags {
        public int id;
        public String name;
    }

    /** The getMediaConfig result: default beauty and face shape levels, and the video encoder. */
    public static class MediaConfig {
        public FaceunityConfig beauty;
        public FaceunityConfig shape;
        public Encoder encoder;
    }

    /** The getCameraConfig result. */
    public static class RecordConfig {
        public Encoder encoder;
    }

    public static class FaceunityConfig {
        public Faceunity faceunity;
    }

    public static class Faceunity {
        public float red;
        public float bright;
        public float white;
        public float tooth;
        public float skin;
        public float eye;
        public float face;
        public float nose;
        public float jaw;
    }

    public static class Encoder {
        public int width = 540;
        public int height = 960;
        public int fps = 15;
        public int bitrate = 0;
        public int aprofile = 0;
        public int ascene = 0;
    }
}

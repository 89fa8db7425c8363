/*
 * Holds the options for launching login. Gson fills them from JSON or the setters set them, and
 * toBundle copies them into a Bundle under fixed keys for the login screen to read.
 */
package com.norvarel.open.biz.login.ui.base;

import android.os.Bundle;

import com.google.gson.annotations.SerializedName;

public class LoginBridgeParam {

    @SerializedName("from")
    private String fromPage;
    @SerializedName("default_way")
    private String defaultWay;
    /**
     * Fields without a setter here are filled by Gson from JSON keys equal to their field names.
     */
    private boolean historyLoginOpen = false;
    private boolean hideOther = false;
    private boolean hideGuestTips = false;
    private String historyLoginWarning;
    /**
     * -1 is what goes into the bundle when no value was provided.
     */
    private int callbackCode = -1;
    private int autoLoginWay = -1;
    private String eventFrom;

    /**
     * Every field is written, so unset strings go in as null and the numbers and flags keep their
     * defaults.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("from_page", fromPage);
        bundle.putString("event_from", eventFrom);
        bundle.putInt("callback_code", callbackCode);
        bundle.putString("default_way", defaultWay);
        bundle.putBoolean("is_hide_other", hideOther);
        bundle.putBoolean("is_hide_guest_tips", hideGuestTips);
        bundle.putBoolean("is_history_login_open", historyLoginOpen);
        bundle.putString("history_login_warning", historyLoginWarning);
        bundle.putInt("auto_login_way", autoLoginWay);
        return bundle;
    }

    public void setDefaultWay(String defaultWay) {
        this.defaultWay = defaultWay;
    }

    public void setFromPage(String fromPage) {
        this.fromPage = fromPage;
    }

    public void setHideGuestTips(boolean hideGuestTips) {
        this.hideGuestTips = hideGuestTips;
    }

    public void setHideOther(boolean hideOther) {
        this.hideOther = hideOther;
    }
}

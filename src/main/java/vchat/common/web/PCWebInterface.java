/*
 * Exposes native actions to page JavaScript through methods annotated for the WebView bridge. Most
 * methods pack their arguments into a string, often JSON, and hand it to postEvent. postEvent runs
 * on the WebView's UI thread, looks up a handler by EventType name, and lets it process the
 * payload using the shared WebDelegate's context and URL. A few methods act directly instead: they
 * post EventBus events, call FMUtil or AppManager helpers, open a browser, or return data such as
 * app info and encrypted text to the page.
 */
package vchat.common.web;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.webkit.JavascriptInterface;

import com.sylelix.innosdk.pb.InnoMain;
import com.sylelix.innosecure.InnoSecureUtils;
import com.norvarel.framework.core.utils.AppUtil;
import com.kevin.core.app.AppManager;
import com.kevin.core.app.KlCore;
import com.kevin.core.utils.LogUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import vchat.common.entity.response.UserInfo;
import vchat.common.event.DiamondChangeEvent;
import vchat.common.event.ErrorPageEvent;
import vchat.common.manager.ConfigManager;
import vchat.common.manager.UserManager;
import vchat.common.util.ChannelUtil;
import vchat.common.util.DeviceInfoUtil;
import vchat.common.util.FMUtil;
import vchat.common.util.ParamsUtils;
import vchat.common.web.event.Event;
import vchat.common.web.event.EventManager;
import vchat.common.web.event.EventType;
import vchat.common.web.fragment.WebDelegate;

public final class PCWebInterface {


    /**
     * Supplies the WebView, context and current URL to every event this bridge dispatches; it is
     * set once through create.
     */
    private final WebDelegate delegate;


    private PCWebInterface(WebDelegate delegate) {
        this.delegate = delegate;
    }

    public static PCWebInterface create(WebDelegate delegate) {
        return new PCWebInterface(delegate);
    }

    /**
     * The WebView invokes bridge methods off the UI thread, so the work is posted to the WebView
     * and runs on its UI thread in call order. An action name with no registered event yields null
     * and is silently dropped. The event's action is set to the delegate's current URL; the name
     * passed here only selects which event is created.
     */
    private void postEvent(final String action, final String params) {
        delegate.getWebView().post(new Runnable() {
            @Override
            public void run() {
                Event event = EventManager.getInstance().createEvent(action);
                if (event != null) {
                    event.setDelegate(delegate);
                    event.setContext(delegate.getContext());
                    event.setAction(delegate.getUrl());
                    event.process(params);
                }
            }
        });
    }

    /**
     * 退出当前页面
     */
    @JavascriptInterface
    public void closeWebView() {
        postEvent(EventType.FINSIH_PAGE.name(), null);
    }

    /**
     * Forwards the page's string unchanged as the BACK_URL payload, leaving its meaning to the
     * event handler.
     */
    @JavascriptInterface
    public void backUrl(String isCanBack) {
        postEvent(EventType.BACK_URL.name(), isCanBack);
    }

    @JavascriptInterface
    public void jumpOffline() {
        // Posted straight to EventBus from the calling thread, bypassing postEvent and the event
        // registry.
        ErrorPageEvent event = new ErrorPageEvent();
        EventBus.getDefault().post(event);
    }

    @JavascriptInterface
    public void gotoConversation(String ryId, String message) {
        // A JSONException here is only logged, and whatever was put so far is still sent; ryId
        // "u1" and message "hi" give {"ryId":"u1","message":"hi"}.
        JSONObject object = new JSONObject();
        try {
            object.put("ryId", ryId);
            object.put("message", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        postEvent(EventType.GO_CONVERSATION.name(), object.toString());
    }

    @JavascriptInterface
    public void playMedia(String videoURL) {

        LogUtil.debug("kevin_web", "视频地址：" + videoURL);
        postEvent(EventType.VIDEOPLAYER.name(), videoURL);
    }


    @JavascriptInterface
    public String getcrypto(String msg) {
        // Encrypts the message with the native helper and Base64-encodes the bytes with NO_WRAP,
        // so the text has no line breaks or quotes and can be spliced into the JSON literal; the
        // page receives {"params":"<base64>"}.
        byte base[] = InnoSecureUtils.secureSo(delegate.getContext(), msg);
        String output = Base64.encodeToString(base, android.util.Base64.NO_WRAP);
        return "{\"params\":\"" + output + "\"}";
    }

    @JavascriptInterface
    public void closeBannerAd(int id) {
        try {
            JSONObject object = new JSONObject();
            // For BANNERAD, action 1 closes the banner given by adId, while openBannerAd uses
            // action 0 with a raw params string instead of an id.
            object.put("action", 1);
            object.put("adId", id);
            postEvent(EventType.BANNERAD.name(), object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void interstitialAdPreLoad(int id) {
        try {
            JSONObject object = new JSONObject();
            // Action 0 asks INTERSTITIALAD to preload the ad id; openInterstitialAd sends action 1
            // with the same id plus the page's link, e.g. id 5 and link "cb" give
            // {"action":1,"adId":5,"callback":"cb"}.
            object.put("action", 0);
            object.put("adId", id);
            postEvent(EventType.INTERSTITIALAD.name(), object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void openInterstitialAd(int id, String link) {
        try {
            JSONObject object = new JSONObject();
            object.put("action", 1);
            object.put("adId", id);
            object.put("callback", link);
            postEvent(EventType.INTERSTITIALAD.name(), object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @JavascriptInterface
    public void openBannerAd(String params) {
        try {
            JSONObject object = new JSONObject();
            object.put("action", 0);
            // params is stored as a string value, so any JSON inside it arrives escaped rather
            // than nested.
            object.put("params", params);
            postEvent(EventType.BANNERAD.name(), object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开广告
     */
    @JavascriptInterface
    public void openRewardAd(int id, String callBack) {
        try {
            JSONObject object = new JSONObject();
            // Rewarded ads use the same action codes: 0 preloads (preloadAd) and 1 shows the ad,
            // with the page's callback string passed along.
            object.put("adId", id);
            object.put("action", 1);
            object.put("callback", callBack);
            postEvent(EventType.REWARDAD.name(), object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 预加载广告
     */
    @JavascriptInterface
    public void preloadAd(int id) {
        try {
            JSONObject object = new JSONObject();
            object.put("adId", id);
            object.put("action", 0);
            postEvent(EventType.REWARDAD.name(), object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示顶部自定义的topBar
     */
    @JavascriptInterface
    public void showTopBar() {
        postEvent(EventType.SHOW_TOPBAR.name(), null);
    }

    /**
     * 跳转到登录页面
     */
    @JavascriptInterface
    public void jumpLogin() {
        // Runs directly on the bridge thread instead of going through postEvent, as do logout and
        // getQuit.
        FMUtil.jumpLogin();
    }


    /**
     * 隐藏顶部自定义的topBar
     */
    @JavascriptInterface
    public void hideTopBar() {
        postEvent(EventType.HIDE_TOPBAR.name(), null);
    }

    /**
     * 跳转到绑定微信的页面
     */
    @JavascriptInterface
    public void bindWx() {
        postEvent(EventType.WXBIND.name(), null);
    }

    /**
     * 使用微信支付
     */
    @JavascriptInterface
    public void getWxPay(String content) {
        postEvent(EventType.WXPAY.name(), content);
    }

    /**
     * 使用谷歌支付
     */
    @JavascriptInterface
    public void getGooglePay(String content) {
        postEvent(EventType.GOOGLEPAY.name(), content);
    }

    @JavascriptInterface
    public void recharge(String from, String extra) {
        try {
            JSONObject object = new JSONObject();
            // extra is sent under the key source; from "h5" and extra "vip" give
            // {"from":"h5","source":"vip"}.
            object.put("from", from);
            object.put("source", extra);
            postEvent(EventType.RECHARGE.name(), object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 退出登录
     */
    @JavascriptInterface
    public void logout() {
        FMUtil.logout();
    }

    /**
     * 是否支持支持阿里支付
     * 1-支持阿里支付
     * 0-不支持阿里支付
     */
    @JavascriptInterface
    public int hasAlipay() {
        // Returns 1 unconditionally; it makes no check of installed apps or configuration.
        return 1;
    }

    /**
     * 退出当前的页面
     */
    @JavascriptInterface
    public void getQuit() {
        AppManager.getInstance().finishCurrentActivity();
    }


    @JavascriptInterface
    public void takeAccostVoice(){
        LogUtil.debug("kevin_web", "takeAccostVoice");
        // Both voice methods post ACCOST_VOICE; this one sends an empty payload, and the New
        // variant sends the page's callback string.
        postEvent(EventType.ACCOST_VOICE.name(), "");
    }

    @JavascriptInterface
    public void takeAccostVoiceNew(String callBack){
        LogUtil.debug("kevin_web", "takeAccostVoiceNew");
        postEvent(EventType.ACCOST_VOICE.name(), callBack);
    }


    @JavascriptInterface
    public void getCamera(String propsId){
        LogUtil.debug("kevin_web", "道具id：" + propsId );
        // The prop id from the page is the whole RECORD payload, sent unwrapped.
        postEvent(EventType.RECORD.name(), propsId);
    }

    /**
     * 分享到微信
     */
    @JavascriptInterface
    public void shareToWechat(String data) {
        postEvent(EventType.SHARE_TO_WECHAT.name(), data);
    }

    /**
     * 分享到动态
     */
    @JavascriptInterface
    public void shareToDynamicSquare() {
        try {
            postEvent(EventType.SHARE_TO_SQUARE.name(), "");
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 获取app 必须传入的数据
     * h5 的所有必须的参数
     */
    @JavascriptInterface
    public String getAppInfo() {
        // Builds every parameter the page needs into one JSON string. User fields appear only when
        // UserManager holds user info. Device and network identifiers appear only when
        // ConfigManager.forceUpdate is true. Any exception stops the filling, but the partial
        // object is still returned, so the page always gets valid JSON, at worst {}.
        JSONObject object = new JSONObject();
        try {
            UserInfo userInfo = UserManager.getInstance().getUserInfo();
            if(userInfo != null) {
                object.put("uid", userInfo.userId);
                object.put("avatar", userInfo.getThumbnailAvatar());
                object.put("nick_name", userInfo.nickname);
                object.put("token", userInfo.token);
                object.put("country_id", userInfo.nation);
                object.put("pay_type", userInfo.type);
            }
            object.put("version", DeviceInfoUtil.getVersionCode(delegate.getContext()));
            object.put("os_version", String.valueOf(DeviceInfoUtil.getOsVersion()));
            boolean forceUpdate = ConfigManager.getInstance().forceUpdate;
            if (forceUpdate) {
                object.put("device_code", DeviceInfoUtil.getDeviceId(delegate.getContext()));
                object.put("device_ip", NetUtil.getIp(delegate.getContext()));
                object.put("tk", InnoMain.loadInfo(KlCore.getApplicationContext()));
                object.put("tuid", InnoMain.loadTuid(KlCore.getApplicationContext()));
                object.put("network", NetUtil.getNetwork(delegate.getContext()));
            }
            // 渠道
            object.put("channel", ChannelUtil.getChannel());
            object.put("platform", 1);
            object.put("device_brand", DeviceInfoUtil.getBrand());
            object.put("device_version", DeviceInfoUtil.getModel());
            object.put("lan", ParamsUtils.getApiVersion());
            object.put("package_name", KlCore.getApplicationContext().getPackageName());
            object.put("dtu", AppUtil.getDtu(KlCore.getApplicationContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    @JavascriptInterface
    public void resumeEnable() {
        postEvent(EventType.RESUME_ENABLE.name(), "");
    }

    @JavascriptInterface
    public void takeVideo(int code) {
        LogUtil.debug("kevin_web", "获取视频：" + code);
        // code is sent as a number under from, so 3 gives {"from":3}.
        JSONObject object = new JSONObject();
        try {
            object.put("from", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        postEvent(EventType.TAKE_VIDEO.name(), object.toString());
    }

    @JavascriptInterface
    public void bindInvitation() {
        postEvent(EventType.BIND_INVITATION.name(), null);
    }

    @JavascriptInterface
    public void gotoChat(String ryId) {
        // Sends the same GO_CONVERSATION event as gotoConversation, but with no message key.
        JSONObject object = new JSONObject();
        try {
            object.put("ryId", ryId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        postEvent(EventType.GO_CONVERSATION.name(), object.toString());
    }

    @JavascriptInterface
    public void updateDressUp() {
        postEvent(EventType.UPDATE_DRESS_UP.name(), "");
    }

    @JavascriptInterface
    public void openBrowser(String url) {
        // Targets any installed app that handles browsable VIEW intents for this URI.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(url);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(uri);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK;
        // without it, Android throws at startActivity.
        if (!(delegate.getContext() instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            delegate.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void callNative(String data) {
        // Hands the raw string to the CALLNATIVE handler, which does all parsing and dispatch.
        postEvent(EventType.CALLNATIVE.name(), data);
    }

    /**
     * 保存图片功能
     */
    @JavascriptInterface
    public void saveImage(String params) {
        postEvent(EventType.SAVE_IMAGE.name(), params);
    }

    /**
     * 分享出去的h5页面
     */
    @JavascriptInterface
    public void shareWebPageToWechat(String params) {
        postEvent(EventType.SHARE_WEB_PAGE_TO_WECHAT.name(), params);
    }

    @JavascriptInterface
    public void realPersonVerify() {
        postEvent(EventType.REAL_PERSON_VERIFY.name(), null);
    }

    @JavascriptInterface
    public void report(String params) {
        postEvent(EventType.REPORT.name(), params);
    }

    @JavascriptInterface
    public void router(String params) {
        postEvent(EventType.ROUTER.name(), params);
    }

    @JavascriptInterface
    public void diamondChange() {
        // Like jumpOffline, this notifies native listeners through EventBus directly, from the
        // bridge thread.
        DiamondChangeEvent event = new DiamondChangeEvent();
        EventBus.getDefault().post(event);
    }

    @JavascriptInterface
    public void showShareToast(String data){
        postEvent(EventType.SHARE.name(),data);
    }
}

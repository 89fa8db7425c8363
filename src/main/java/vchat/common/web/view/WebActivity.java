/*
 * Hosts an H5 page inside a WebDelegateImpl fragment and passes native results back to the page's
 * JavaScript. init reads the URL from a scheme URI or the launch bundle, adds an app query
 * parameter and the user token, then initWebDelegate builds or reuses the fragment. Payment,
 * real-person verification, WeChat binding, video upload and like results arrive through presenter
 * callbacks or EventBus and are sent as JSON to named JS functions. startPay and startWxBizPay
 * store sceneId, productId and payPending, which the result handlers read for analytics and then
 * clear.
 */
package vchat.common.web.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.kevin.core.utils.LogUtil;
import com.kevin.core.utils.SLHashMap;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.HashMap;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import vchat.common.R;
import vchat.common.analytics.Analytics;
import vchat.common.entity.response.UserInfo;
import vchat.common.event.ErrorPageEvent;
import vchat.common.event.LikeResultEvent;
import vchat.common.event.PayResultEvent;
import vchat.common.event.ShareDynamicEvent;
import vchat.common.event.WebCloseEvent;
import vchat.common.event.WxAuthResultEvent;
import vchat.common.greendao.user.UserBg;
import vchat.common.manager.SchemeManager;
import vchat.common.manager.UserManager;
import vchat.common.mvp.ForegroundActivity;
import vchat.common.pay.BindWechatActivity;
import vchat.common.pay.GooglePayContract;
import vchat.common.pay.PayManger;
import vchat.common.pay.PayPresenter;
import vchat.common.video.NewUploadFilePresenter;
import vchat.common.video.UploadFileContract;
import vchat.common.web.IWebviewInit;
import vchat.common.web.WebRechargeManager;
import vchat.common.web.WxPayUtil;
import vchat.common.web.constant.WebConstant;
import vchat.common.web.event.EventManager;
import vchat.common.web.fragment.WebDelegateImpl;
import vchat.common.widget.dialog.recharge.RechargeSuccessDialog;

public class WebActivity extends ForegroundActivity<PayPresenter> implements GooglePayContract.View, CancelAdapt, UploadFileContract.View {

    /**
     * The fragment that owns the WebView; it is created or restored in initWebDelegate, and the JS
     * bridge calls below go through it.
     */
    WebDelegateImpl webDelegate;
    String url = null;
    String extraParams = "";
    String defaultTitle;
    private boolean skipInit = false;
    SLHashMap params = null;
    /**
     * Set by markWebReady; until then onStart does not call the page's onWebviewResume.
     */
    boolean webReady = false;
    private IWXAPI wxApi;
    private PayManger payManager;
    /**
     * True from the start of a payment until a result handler or onResume clears it; onResume uses
     * it to report an unfinished payment to the page.
     */
    private boolean payPending;
    /**
     * sceneId and productId are stored when a payment starts and added to every later analytics
     * event for that payment.
     */
    private String sceneId;
    private int productId;

    /**
     * Sends code 0 with no_toast 1 to payCallBackMsg, tracks pay_state 1, clears the loading state
     * and payPending, then shows the recharge success dialog.
     */
    private void onPaySuccess(int payType) {
        LogUtil.d("jdoe", "支付成功, payType:" + payType);
        if (webDelegate != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("code", 0);
                jsonObject.put("no_toast", 1);
                webDelegate.callJsFunctionWithArg("payCallBackMsg", jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("scene_id", sceneId);
        map.put("pay_state", "1");
        map.put("product_id", "" + productId);

        // payType 1 is tracked under "1100" and every other value under "1101"; the cancel and
        // failure handlers use the same split.
        String trackCode = payType == 1 ? "1100" : "1101";
        Analytics.shared().trackAction(trackCode, "pay", map);
        mPresenter.setLoadingState(false);
        payPending = false;
        RechargeSuccessDialog.Companion.show(getSupportFragmentManager());
    }

    public static void start(Context context, String url) {
        launch(context, url, "", true, false, false);
    }

    public static void startWithTitle(Context context, String url, String title, boolean urlNotChange) {
        launch(context, url, title, urlNotChange, false, false);
    }

    /** Opens a (local) H5 page; extraParams reach the page through WebDelegateImpl. */
    public static void open(Context context, String url, String extraParams, boolean fetchTitle) {
        Intent intent = new Intent(context, WebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(WebConstant.keyUrl, url);
        bundle.putString("key_extra_params", extraParams);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(WebConstant.keyBundle, bundle);
        context.startActivity(intent);
    }

    /**
     * Every extra goes into one Bundle stored under WebConstant.keyBundle; init reads the same
     * bundle back. FLAG_ACTIVITY_NEW_TASK lets a non-activity Context start this screen.
     */
    public static void launch(Context context, String url, String defaultTitle, boolean fetchTitle, boolean secure, boolean showTopBar) {
        Intent intent = new Intent();
        intent.setClass(context, WebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(WebConstant.keyUrl, url);
        bundle.putString("key_defaultwebtitle", defaultTitle);
        bundle.putBoolean(WebConstant.keySecure, secure);
        bundle.putBoolean(WebConstant.keyShowTopBar, showTopBar);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(WebConstant.keyBundle, bundle);
        context.startActivity(intent);
    }


    /**
     * Reports the error code to payCallBackMsg, tracks pay_state -2 with the code and message, and
     * clears the loading state and payPending without showing a dialog.
     */
    private void onWxPayFail(int payType, int errCode, String errMsg) {
        LogUtil.d("jdoe", "微信支付失败=》code:" + errCode + " msg:" + errMsg);
        if (webDelegate != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("code", errCode);
                webDelegate.callJsFunctionWithArg("payCallBackMsg", jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("scene_id", sceneId);
        map.put("pay_state", "-2");
        map.put("code", "" + errCode);
        map.put("message", errMsg);
        map.put("product_id", "" + productId);

        String trackCode = payType == 1 ? "1100" : "1101";
        Analytics.shared().trackAction(trackCode, "pay", map);
        mPresenter.setLoadingState(false);
        payPending = false;
    }

    /**
     * Sends code 1 with the localized "canceled" text to the page and tracks pay_state -3.
     */
    private void onPayCancel(int payType) {
        LogUtil.d("jdoe", "微信支付被用户取消");
        if (webDelegate != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("code", 1);
                jsonObject.put("msg", getString(R.string.canceled));
                webDelegate.callJsFunctionWithArg("payCallBackMsg", jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("scene_id", sceneId);
        map.put("pay_state", "-3");
        map.put("product_id", "" + productId);

        String trackCode = payType == 1 ? "1100" : "1101";
        Analytics.shared().trackAction(trackCode, "pay", map);
        mPresenter.setLoadingState(false);
        payPending = false;
    }

    @Override
    public void onPayResult(boolean isSuccess, String message) {
        if (isSuccess && webDelegate != null) {
            UserInfo userInfo = UserManager.getInstance().getUserInfo();
            if (userInfo != null) {
                userInfo.real_person_status = 2;
            }
            webDelegate.callJsFunction("onRealPersonVerifySuccess");
        }
    }


    @Override
    public void onPayError(int errCode, String errMsg) {
        LogUtil.d("jdoe", "微信绑定结果: Code:" + errCode + ", Msg:" + errMsg);
        if (webDelegate != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("code", errCode);
                jsonObject.put("msg", errMsg);
                webDelegate.callJsFunctionWithArg("wxBindCallBackMsg", jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onUploadSuccess(@NotNull String local, @NotNull String url) {
        LogUtil.i("mlee_takevideo", "local:" + local + " url:" + url);
        if (webDelegate != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("code", 0);
                jsonObject.put("localPath", local);
                jsonObject.put("url", url);
                webDelegate.callJsFunctionWithArg("videoSet", jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Nullable
    @Override
    protected PayPresenter createPresenter() {
        return new PayPresenter();
    }

    public void markWebReady() {
        webReady = true;
    }

    public void handleBack() {
        // The delegate's title is treated as a back target: a backevent marker hands back handling
        // to the page's JS, any other non-empty value is loaded as a URL, and an empty one falls
        // back to WebView history.
        String backUrl = webDelegate.getTitle();
        if (!TextUtils.isEmpty(backUrl)) {
            if (isBackEvent(backUrl)) {
                webDelegate.callJsFunction("backevent");
            } else {
                webDelegate.loadUrl(backUrl);
            }
        } else {
            goBackOrFinish();
        }
    }

    /**
     * Steps back through WebView history first and closes the activity only when there is no
     * history or no WebView.
     */
    public void goBackOrFinish() {
        WebView webView = webDelegate.getWebView();
        if (webView != null) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        // url => scheme to bundle
        Uri uri = SchemeManager.getInstance().getSchemeUri(getIntent());
        if (uri != null) {
            url = SchemeManager.getInstance().getQueryParam(uri, "url");
        } else {
            // bundle
            Bundle bundle = getIntent().getBundleExtra(WebConstant.keyBundle);
            if (bundle != null) {
                url = bundle.getString(WebConstant.keyUrl);
                extraParams = bundle.getString("key_extra_params", "");
                bundle.getBoolean(WebConstant.keyScreenOrientation, true);
                params = (SLHashMap) bundle.getSerializable(WebConstant.keyCookie);
                defaultTitle = bundle.getString(WebConstant.keyUserAgent);
                // Unless the bundle sets keyShowTopBar to true, initWebView hides the title bar.
                skipInit = bundle.getBoolean(WebConstant.keyShowTopBar);
                if (bundle.getBoolean(WebConstant.keySecure)) {
                    // FLAG_SECURE blocks screenshots and screen recording of this window.
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                }
            }
        }

        if (!TextUtils.isEmpty(url)) {
            String p;
            if (url.contains("?")) {
                p = "&app=mituliao";
            } else {
                p = "?app=mituliao";
            }
            url = url + p;
        }
        initWebDelegate();
        wxApi = WxPayUtil.createWxApi(this);
        payManager = new PayManger();
    }

    @Override
    public void onWxPayInfo(PayPresenter.WxPayInfo wxInfo) {
        HashMap<String, String> map = new HashMap<>();
        map.put("scene_id", sceneId);
        map.put("pre_pay_state", "1");
        map.put("product_id", "" + productId);
        Analytics.shared().trackAction("1100", "pre_pay", map);
        if (!wxApi.isWXAppInstalled()) {
            HashMap<String, String> map1 = new HashMap<>();
            map1.put("scene_id", sceneId);
            map1.put("pay_state", "-1");
            map1.put("product_id", "" + productId);
            Analytics.shared().trackAction("1100", "pay", map1);
            onWxPayFail(1, -5, getString(R.string.pay_fail_not_install_wechat));
        } else {
            WxPayUtil.sendPayRequest(wxApi, wxInfo);
        }

    }

    /**
     * Tracks the click under "1101", marks the payment pending, then asks the presenter for a risk
     * check: onRiskTip pays at once, while onRiskTipAmounts first shows the invest-amount check
     * and pays only on confirm.
     */
    public void startPay(final PayManger.PayParams params) {
        this.sceneId = params.sceneId;
        this.productId = params.productId;

        HashMap<String, String> map = new HashMap<>();
        map.put("scene_id", sceneId);
        map.put("product_id", "" + productId);
        Analytics.shared().trackClick("1101", map);
        payPending = true;
        mPresenter.rechargeRiskTip(new WebRechargeManager.RechargeRiskTipListener() {
            @Override
            public void onRiskTip() {
                payManager.createOrderAndPay(params);
            }

            @Override
            public void onRiskTipAmounts(int rechargeAmount, int investAmount) {
                WebRechargeManager rechargeManager = new WebRechargeManager();
                rechargeManager.investMoneyCheck(WebActivity.this, rechargeAmount, investAmount, new WebRechargeManager.InvestCheckListener() {
                    @Override
                    public void onConfirm() {
                        payManager.createOrderAndPay(params);
                    }

                    @Override
                    public void onCancel() {
                        // If the user declines the risk check, the page gets code -1001, the same
                        // code onResume sends for an unfinished payment.
                        if (webDelegate != null) {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("code", -1001);
                                webDelegate.callJsFunctionWithArg("payCallBackMsg", jsonObject.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }


                    }
                });
            }
        });
    }

    public void requestPayInfo() {
        mPresenter.fetchVerifyToken();
    }

    public void initWebDelegate() {
        ((FrameLayout) findViewById(R.id.fragment_container)).removeAllViews();
        // Adds the user token as a URL fragment, e.g. "...?app=mituliao#<token>"; nothing is added
        // when no user is logged in.
        if (UserManager.getInstance().getUserInfo() != null) {
            url = url + "#" + UserManager.getInstance().getUserInfo().token;
        }
        // After the activity is recreated, the FragmentManager may already hold the fragment;
        // reusing it avoids adding a second WebView on top.
        Fragment restored = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        webDelegate = restored instanceof WebDelegateImpl ? (WebDelegateImpl) restored
                : WebDelegateImpl.newInstance(url, extraParams, params, defaultTitle);
        // The init hook is set before the early return so that a restored fragment also gets the
        // title-bar rule and the back handler.
        webDelegate.setWebviewInit(new IWebviewInit() {
            @Override
            public void initWebView(WebView webView) {
                if (!skipInit) {
                    webDelegate.hideTitleBar();
                }
                webDelegate.setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handleBack();
                    }
                });
            }
        });
        // A restored fragment is already attached, so only a new one is added by the transaction.
        if (webDelegate == restored) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.fragment_container, webDelegate);
        transaction.commit();
    }

    @Override
    public void onPayVoucher(String authToken, final String bizId) {
        LogUtil.d("RPVerify", "onAliVerifyToken, biz_id:" + bizId);
        if (TextUtils.isEmpty(authToken))
            return;
        //刷脸认证开始
        RPVerify.start(this, authToken, new RPEventListener() {
            @Override
            public void onFinish(RPResult auditResult, String code, String msg) {
                LogUtil.w("RPVerify", "auditResult:" + auditResult.code + ", code:" + code + ", msg:" + msg);
                mPresenter.notifyAliyunVerifyStatus(code, bizId);
            }
        });
    }

    public void openWechatBind() {
        startActivity(new Intent(this, BindWechatActivity.class));
    }

    public void uploadFile(UserBg userBg) {
        // The upload presenter comes from the extend presenters registered in
        // onCreateExtendPresenters; results come back in onUploadSuccess and onError.
        NewUploadFilePresenter filePresenter = getExtendPresenter(NewUploadFilePresenter.class);
        filePresenter.hashFile(userBg.getFile());
    }

    @Override
    public void onPayFailed(int status, String msg) {
        HashMap<String, String> map = new HashMap<>();
        map.put("scene_id", sceneId);
        map.put("pre_pay_state", "-1");
        map.put("code", "" + status);
        map.put("message", msg);
        map.put("product_id", "" + productId);
        Analytics.shared().trackAction("1100", "pre_pay", map);
    }

    protected boolean isBackEvent(String url) {
        if (url.contains("intercept:///backevent")) {
            return true;
        }
        return false;
    }

    /**
     * Works like startPay, but the click is tracked under "1100" and payment goes through the
     * presenter's WeChat flow, whose order info arrives later in onWxPayInfo.
     */
    public void startWxBizPay(final PayPresenter.WxPayBizInfo bizInfo) {
        this.sceneId = bizInfo.getFrom();
        this.productId = bizInfo.getProduct_id();

        HashMap<String, String> map = new HashMap<>();
        map.put("scene_id", bizInfo.getFrom());
        map.put("product_id", "" + productId);
        Analytics.shared().trackClick("1100", map);
        payPending = true;
        //投资风控
        mPresenter.rechargeRiskTip(new WebRechargeManager.RechargeRiskTipListener() {
            @Override
            public void onRiskTip() {
                mPresenter.startPay(bizInfo);
            }

            @Override
            public void onRiskTipAmounts(int rechargeAmount, int investAmount) {
                WebRechargeManager rechargeManager = new WebRechargeManager();
                rechargeManager.investMoneyCheck(WebActivity.this, rechargeAmount, investAmount, new WebRechargeManager.InvestCheckListener() {
                    @Override
                    public void onConfirm() {
                        mPresenter.startPay(bizInfo);
                    }

                    @Override
                    public void onCancel() {
                        if (webDelegate != null) {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("code", -1001);
                                webDelegate.callJsFunctionWithArg("payCallBackMsg", jsonObject.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    protected boolean light() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result is passed to both the web event manager and the chrome client, so
        // file-chooser and bridge requests each get their result.
        EventManager.getInstance().handleActivityResult(webDelegate, requestCode, resultCode, data);
        if (webDelegate.getChromeClient() != null) {
            webDelegate.getChromeClient().handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreateExtendPresenters() {
        // Both presenters are registered before super runs, so getExtendPresenter can find the
        // upload presenter later.
        registerExtendPresenter(new PayPresenter());
        registerExtendPresenter(new NewUploadFilePresenter());
        super.onCreateExtendPresenters();
    }

    @Override
    protected void onDestroy() {
        // The WebView container is released before unregistering. WebCloseEvent tells other
        // EventBus subscribers that the page has closed.
        if (webDelegate != null) {
            webDelegate.destroyContainer();
        }
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().post(new WebCloseEvent());
        super.onDestroy();

    }

    @Override
    public void onError() {
        LogUtil.i("mlee_takevideo", "take video error");
        if (webDelegate != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("code", 1);
                webDelegate.callJsFunctionWithArg("videoSet", jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ErrorPageEvent errorPageEvent) {
        LogUtil.d("mlee_web", "web error");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WxAuthResultEvent wxAuthResultEvent) {
        // A non-zero errorCode is sent to the page as a bind failure, with authCode as the
        // message; zero continues the bind with the returned state.
        if (mPresenter != null) {
            if (wxAuthResultEvent != null) {
                if (wxAuthResultEvent.errorCode != 0) {
                    onPayError(wxAuthResultEvent.errorCode, wxAuthResultEvent.authCode);
                } else {
                    mPresenter.launchWxBind(wxAuthResultEvent.state);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If no result handler has cleared payPending by the time the activity resumes, the page
        // gets -1001 and the flag is cleared, so the report is sent only once.
        if (payPending) {
            if (webDelegate != null) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("code", -1001);
                    webDelegate.callJsFunctionWithArg("payCallBackMsg", jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            payPending = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareDynamicEvent(ShareDynamicEvent event) {
        if (webDelegate != null) {
            webDelegate.reload();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Only after markWebReady, so the page is not called before it can respond.
        if (webReady) {
            webDelegate.callJsFunction("onWebviewResume");
        }
    }

    @Override
    public void onFileUpdated(@NotNull UploadFileContract.Item file) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayResultEvent payResultEvent) {
        if (payResultEvent == null)
            return;
        if (payResultEvent.code == 0) {
            onPaySuccess(payResultEvent.status);
        } else if (payResultEvent.code == -2) {
            onPayCancel(payResultEvent.status);
        } else {
            onWxPayFail(payResultEvent.status, payResultEvent.code, payResultEvent.message);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LikeResultEvent likeResultEvent) {
        if (webDelegate != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("user_id", likeResultEvent.userId);
                jsonObject.put("is_like", likeResultEvent.result);
                webDelegate.callJsFunctionWithArg("updateLikeList", jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}

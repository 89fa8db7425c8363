/*
 * Runs a paged login screen: the login pages live in a LoginPagerAdapter inside a LoginViewPager
 * with paging disabled, and they are picked by index. initConfig reads launch options from intent
 * extras or a URI, initViews builds the adapter, setListener wires page changes and the
 * OnLoginClickListener that pages call back into, and initData picks the start page. Every login
 * path calls LoginKit and ends in onLoginSuccess (save user, report, RESULT_OK, callback) or
 * handleLoginError (toasts, report, and a code-keyed dialog). currentPage is the shared index into
 * ReportUtil.loginPaths, and fromPage and eventFrom are static, so all instances share them.
 */
package com.norvarel.open.biz.login.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylelix.innosdk.pb.InnoMain;
import com.norvarel.framework.core.utils.ActivityUtil;
import com.norvarel.framework.core.utils.ClickUtil;
import com.norvarel.framework.core.utils.KeyboardUtil;
import com.norvarel.framework.core.utils.NetworkUtil;
import com.norvarel.framework.core.utils.PreferenceUtil;
import com.norvarel.framework.ui.dialog.AbstractDialogBuilder;
import com.norvarel.framework.ui.dialog.CommonDialogBuilder;
import com.norvarel.open.biz.account.UserModel;
import com.norvarel.open.biz.login.LoginKit;
import com.norvarel.open.biz.login.callback.IRequestCallback;
import com.norvarel.open.biz.login.callback.LoginErrorException;
import com.norvarel.open.biz.login.fastlogin.FastLoginService;
import com.norvarel.open.biz.login.model.HistoryLoginModel;
import com.norvarel.open.biz.login.model.WxUserModel;
import com.norvarel.open.biz.login.repository.GeneralResponse;
import com.norvarel.open.biz.login.repository.LoginApiException;
import com.norvarel.open.biz.login.ui.LoginUiKit;
import com.norvarel.open.biz.login.ui.adapter.LoginPagerAdapter;
import com.norvarel.open.biz.login.ui.base.LoginBaseActivity;
import com.norvarel.open.biz.login.ui.base.LoginNetNoticeDialog;
import com.norvarel.open.biz.login.ui.config.LoginHelper;
import com.norvarel.open.biz.login.ui.event.CaptchaInputEvent;
import com.norvarel.open.biz.login.ui.event.CaptchaSwitchLoginWayEvent;
import com.norvarel.open.biz.login.ui.event.LoginErrorEvent;
import com.norvarel.open.biz.login.ui.event.LoginFinishEvent;
import com.norvarel.open.biz.login.ui.holder.OnLoginClickListener;
import com.norvarel.open.biz.login.ui.statusbar.StatusBarUtils;
import com.norvarel.open.biz.login.ui.util.HolderUtil;
import com.norvarel.open.biz.login.ui.util.LoginUiUtils;
import com.norvarel.open.biz.login.ui.util.ReportUtil;
import com.norvarel.open.biz.login.ui.widget.LoginViewPager;
import com.norvarel.open.biz.login.ui.widget.SwitchScroller;
import com.norvarel.open.biz.login.ui.widget.click.ViewClickEffectListener;
import com.norvarel.qukan.pop.DialogManager;
import com.norvarel.qukan.pop.QKPageConfig;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vchat.faceme.R;

public class JFLoginActivity extends LoginBaseActivity implements QKPageConfig.TargetView, View.OnClickListener {

    /**
     * Page-switch easing for SwitchScroller, computed as 1 + (v-1)^5, which starts fast and
     * settles slowly; for example v = 0.5 gives w = -0.5 and 1 - 0.03125 = 0.96875, while v = 0
     * gives 0 and v = 1 gives 1.
     */
    private static final Interpolator scrollInterpolator;
    static {
        scrollInterpolator = new Interpolator() {
            @Override
            public float getInterpolation(float v) {
                float w = v - 1.0f;
                return w * w * w * w * w + 1.0f;
            }
        };
    }

    @BindView(R.mipmap.ic_add_common_words)
    ImageView ivCloseLeft;
    @BindView(R.mipmap.ic_audition)
    LoginViewPager vpLogin;
    @BindView(R.mipmap.ic_accept_voice)
    RelativeLayout mdHeader;
    @BindView(R.mipmap.ic_accept_video)
    RelativeLayout newPersonHeader;
    @BindView(R.mipmap.heart_draw_go)
    ImageView ivClose;
    @BindView(vchat.video.R.mipmap.ic_ali_pay)
    TextView tvTitle;

    /**
     * Created lazily by showNetNoticeDialog and reused, so dismissNetNoticeDialog can cancel
     * whichever instance is showing.
     */
    private LoginNetNoticeDialog netNoticeDialog;
    private LoginPagerAdapter pagerAdapter;

    /**
     * Index of the shown pager page, also used as an index into ReportUtil.loginPaths; -1 means no
     * page has been chosen yet, and success, error and close paths guard against that value before
     * indexing.
     */
    private int currentPage = -1;
    /**
     * Set from the intent in handleIntent; together with a "register" target page it forces page 0
     * when the adapter has exactly three pages.
     */
    private boolean toTelLoginImmediate;
    /**
     * Together with logoClickCount, drives the rapid-tap detector in onQlab.
     */
    private long lastLogoClickTime;
    private int logoClickCount;
    private String loginTargetPage;
    /**
     * When not -1, onLoginSuccess hands this code to LoginUiKit.dispatchCallback.
     */
    private int callbackCode = -1;
    private OnLoginClickListener loginClickListener;
    private Bundle extras;
    /**
     * Page key from the launch options; when set, indexOfLoginWay turns it into the start page and
     * it overrides the saved login type.
     */
    private String defaultWay;
    private boolean hideOtherLogin = false;
    private boolean hideGuestTips = false;
    /**
     * 自动拉起登录的参数，微信-1
     */
    private int autoLoginWay = -1;
    /**
     * Cleared after the first automatic wechatLogin in onResume, so returning to the activity does
     * not start it again.
     */
    private boolean autoLoginPending = true;
    /**
     * When true, initData asks for history logins first and waits up to 2000 ms before falling
     * back to the normal start page.
     */
    private boolean historyLoginOpen;
    /**
     * Set by whichever of the history request callbacks or the 2000 ms timeout runs first; every
     * later one sees it and returns, so the page is chosen only once.
     */
    private boolean historyLoginDone;

    /**
     * Only set from the "new_persion" URI parameter and forced back to false once a login type has
     * been saved; it changes the header layout and which pages show the extra header.
     */
    private boolean newPersonMode = false;


    /**
     * Page keys in adapter order; initLoginWays puts at least one key in it so the adapter never
     * starts empty.
     */
    private List<String> loginWays;

    /**
     * Maps API error codes to the confirm-button label of the error dialog; handleLoginException
     * shows a dialog only for codes found here, and handleApiError runs the matching action for
     * the same three codes.
     */
    public static final SparseArray<String> errorMessages = new SparseArray<>();

    /**
     * 历史登录弹窗提示内容
     */
    private String historyLoginWarning;

    static {
        errorMessages.put(40105, "找回密码");
        errorMessages.put(40121, "免注册登录");
        errorMessages.put(40122, "联系客服");
    }

    @Override
    public void initData() {
        super.initData();

        // New-person layout: the provider's header view replaces mdHeader and the close button
        // goes on the left. Otherwise the provider's close icon is applied when non-zero and only
        // the configured side is made visible.
        if (newPersonMode && LoginUiUtils.getLoginProvider().getNewPersonHeaderView() != null) {
            newPersonHeader.addView(LoginUiUtils.getLoginProvider().getNewPersonHeaderView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            getWindow().addFlags((WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS));
            ivCloseLeft.setVisibility(View.VISIBLE);
            mdHeader.setVisibility(View.GONE);
        } else {

            int closeBg = LoginUiUtils.getLoginProvider().getCloseIconRes();
            //设置关闭按钮
            if (closeBg != 0) {
                ivCloseLeft.setImageResource(closeBg);
                ivClose.setImageResource(closeBg);
            }

            if (LoginUiUtils.getLoginProvider().isCloseOnLeft()) {
                ivCloseLeft.setVisibility(View.VISIBLE);
            } else {
                ivClose.setVisibility(View.VISIBLE);
            }
        }

        // A non-zero header background also makes the status bar translucent so the image can
        // reach the top edge.
        int backResId = LoginUiUtils.getLoginProvider().getHeaderBackgroundRes();

        //设置头部独立的顶层背景图片
        if (backResId != 0) {
            mdHeader.setBackgroundResource(backResId);
            getWindow().addFlags((WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS));
        }


        // The way of the last successful login, as written by onLoginSuccess; an empty value means
        // there is no earlier login on this device.
        String loginType = PreferenceUtil.getString(this, "key_login_type", "");
        if (historyLoginOpen) {
            // The notice dialog covers the wait; each exit from the history request below
            // dismisses it before picking a page.
            showNetNoticeDialog(2);
            LoginKit.get().requestHistoryLogin(JFLoginActivity.this,
                    FastLoginService.getInstance().getFastLoginParam(),
                    new IRequestCallback<GeneralResponse<HistoryLoginModel>>() {
                        @Override
                        public void onFailed(Throwable throwable) {
                            // The history request and the timeout below race; this guard keeps a
                            // late callback from moving the pager after the other has already
                            // chosen a page.
                            if (historyLoginDone) {
                                return;
                            }
                            historyLoginDone = true;
                            dismissNetNoticeDialog();
                            if (LoginKit.get().isFastLoginAvailable()) {
                                currentPage = 2;
                            } else {
                                currentPage = 0;
                            }
                            setPagerItem();
                        }

                        @Override
                        public void onSuccess(GeneralResponse<HistoryLoginModel> typeGeneralResponse) {
                            if (historyLoginDone) {
                                return;
                            }
                            historyLoginDone = true;
                            dismissNetNoticeDialog();
                            HistoryLoginModel historyLoginModel = typeGeneralResponse.data;
                            // Only a non-empty history list leads to page 4; a null model, null
                            // list or empty list falls back like a failure: page 2 if fast login
                            // is available, else page 0.
                            if (historyLoginModel != null && historyLoginModel.getHistoryList() != null && !historyLoginModel.getHistoryList().isEmpty()) {
                                currentPage = 4;
                                pagerAdapter.setHistoryList(historyLoginModel.getHistoryList());
                                pagerAdapter.setFromPage(historyLoginWarning);
                                setPagerItem();
                            } else {
                                if (LoginKit.get().isFastLoginAvailable()) {
                                    currentPage = 2;
                                } else {
                                    currentPage = 0;
                                }
                                setPagerItem();
                            }
                        }

                        @Override
                        public void onCancel() {
                            if (historyLoginDone) {
                                return;
                            }
                            historyLoginDone = true;
                            dismissNetNoticeDialog();

                            if (LoginKit.get().isFastLoginAvailable()) {
                                currentPage = 2;
                            } else {
                                currentPage = 0;
                            }
                            setPagerItem();
                        }
                    });

            // Fallback if the history request has not answered within 2000 ms; it picks the same
            // page a failure would.
            vpLogin.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (historyLoginDone) {
                        return;
                    }
                    historyLoginDone = true;
                    dismissNetNoticeDialog();
                    if (LoginKit.get().isFastLoginAvailable()) {
                        currentPage = 2;
                    } else {
                        currentPage = 0;
                    }
                    setPagerItem();
                }
            }, 2000);
        } else {


            // Start page from the saved login type. For example, "account_login" that is in
            // loginWays without fast login gives page 1, any saved type in loginWays with fast
            // login gives page 2, and "wechat_login" always gives page 3.
            if (LoginKit.get().isFastLoginAvailable()) {
                currentPage = 2;
            } else {
                currentPage = 0;
            }

            List<String> altLoginWays = LoginUiUtils.getAltLoginWays();
            //当上次登录的是微信时， 在当前登录方式中显示微信
            if ("wechat_login".equals(loginType)) {
                currentPage = 3;
            } else {
                if (loginWays.contains(loginType)) {
                    if (LoginKit.get().isFastLoginAvailable()) {
                        currentPage = 2;
                    } else {
                        if ("account_login".equals(loginType)) {
                            currentPage = 1;
                        } else {
                            currentPage = 0;
                        }
                    }
                } else if (altLoginWays.contains(loginType)) {
                    currentPage = 0;
                }
            }


            // A brand-new user in new-person mode also starts on page 3.
            if (TextUtils.isEmpty(loginType) && newPersonMode) {
                currentPage = 3;
            }


            // defaultWay overrides every choice above; an unknown key maps to 0 through
            // indexOfLoginWay.
            if (!TextUtils.isEmpty(defaultWay)) {
                currentPage = indexOfLoginWay(defaultWay);
            }
            //如果没有本机号码且 默认页面是本机登录 改回手机号页面
            if (currentPage == 2 && !LoginKit.get().isFastLoginAvailable()) {
                currentPage = 0;
            }
            if (currentPage == -1) {
                currentPage = 0;//统一改成有效默认值
            }
            // The jump has no animation; selectItem is posted 10 ms later so the adapter marks the
            // page only after the pager has switched.
            vpLogin.setCurrentItem(currentPage, false);
            if (pagerAdapter != null) {
                vpLogin.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pagerAdapter.selectItem(currentPage);
                    }
                }, 10);
            }
        }
        // Shows or hides the new-person header for the chosen page; this call has no effect
        // outside new-person mode.
        updateHeaderVisibility(currentPage);
        ReportUtil.reportEnterLogin(LoginKit.get().isFastLoginAvailable(), currentPage, HolderUtil.getSimCardCount(), loginType, defaultWay, fromPage, eventFrom);
        ReportUtil.reportTokenReport("enter_login_page", fromPage, eventFrom);
    }

    /**
     * Applies currentPage after the history step. defaultWay still wins except over the history
     * page 4, and page 2 falls back to 0 when fast login is not available. It returns early if the
     * view binding is gone.
     */
    private void setPagerItem() {
        if (vpLogin == null) {
            return;
        }
        if (!TextUtils.isEmpty(defaultWay) && currentPage != 4) {
            currentPage = indexOfLoginWay(defaultWay);
        }
        if (currentPage == 2 && !LoginKit.get().isFastLoginAvailable()) {
            currentPage = 0;
        }
        vpLogin.setCurrentItem(currentPage, false);
        if (pagerAdapter != null) {
            vpLogin.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pagerAdapter.selectItem(currentPage);
                }
            }, 10);
        }
    }

    /**
     * Fills loginWays from LoginUiUtils; if the list is empty, the first adapter page key is added
     * so the pager always has a page to show.
     */
    private void initLoginWays() {
        loginWays = LoginUiUtils.getLoginWays();
        if (loginWays.size() == 0) {
            //防止为空
            loginWays.add(LoginPagerAdapter.pageKeys[0]);
        }
    }

    @Override
    public void initConfig() {
        super.initConfig();
        // Registered here and unregistered in onDestroy, so the @Subscribe handlers below receive
        // events only while the activity lives.
        EventBus.getDefault().register(this);
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.setStatusBarDarkMode(this, false);
        StatusBarUtils.addStatusBarView(this, Color.BLACK);

        // Launch options come either from intent extras (start) or, when there are none, from URI
        // query parameters in parseIntentData; new-person mode can only be turned on by the URI
        // path.
        extras = getIntent().getExtras();
        if (extras != null) {
            fromPage = extras.getString("from_page", "");
            eventFrom = extras.getString("event_from", "");
            callbackCode = extras.getInt("callback_code", -1);
            defaultWay = extras.getString("default_way", "");
            hideOtherLogin = extras.getBoolean("is_hide_other", false);
            hideGuestTips = extras.getBoolean("is_hide_guest_tips", false);
            historyLoginOpen = extras.getBoolean("is_history_login_open", false);
            historyLoginWarning = extras.getString("history_login_warning");
            // Stores the hide-other-login flag in preferences as well, where other code can read
            // it without this activity's extras.
            PreferenceUtil.setParam(this, "is_hide_other", hideOtherLogin);
            autoLoginWay = extras.getInt("auto_login_way", -1);
        } else {
            parseIntentData();
        }
        // A null from_page URI parameter is turned into "", so the reports always get a non-null
        // string.
        if (TextUtils.isEmpty(fromPage)) {
            fromPage = "";
        }
        // Reads the tel-login and target-page flags for the first intent; onNewIntent repeats this
        // for later intents.
        handleIntent(getIntent());
    }

    @Override
    public int getLayoutId() {
        return com.norvarel.open.biz.login.ui.R.layout.account_activity_login_switch;
    }

    @Override
    public void initViews() {
        super.initViews();
        ivClose.setOnTouchListener(new ViewClickEffectListener());
        ivCloseLeft.setOnTouchListener(new ViewClickEffectListener());
        initLoginWays();
        // Built after initLoginWays so the adapter gets a non-empty list; setListener and initData
        // use pagerAdapter, so this must run before them.
        pagerAdapter = new LoginPagerAdapter(this, loginWays, newPersonMode);
        vpLogin.setAdapter(pagerAdapter);
        vpLogin.setPagingEnabled(false);
        // Swaps in the custom scroller so programmatic page changes use scrollInterpolator.
        setPagerScroller(vpLogin);
        showGuestTips();
    }

    /**
     * Linear search over LoginPagerAdapter.pageKeys; a key that is not found yields 0, so callers
     * always get a usable index.
     */
    private int indexOfLoginWay(String way) {
        for (int i = 0, len = LoginPagerAdapter.pageKeys.length; i < len; i++) {
            if (LoginPagerAdapter.pageKeys[i].equals(way)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * True only for the exact value "register"; null or empty input gives false.
     */
    private boolean isRegisterPage(String page) {
        try {
            if (!TextUtils.isEmpty(page)) {
                return "register".equals(page);
            }
        } catch (Exception ep) {
            ep.printStackTrace();
        }
        return false;
    }

    @Override
    public void setListener() {
        super.setListener();
        // Posted so it runs after layout and after handleIntent has read the flags. With exactly
        // three adapter pages and either flag set, the pager jumps to page 0 and currentPage is
        // kept in step.
        vpLogin.post(new Runnable() {
            @Override
            public void run() {
                if (vpLogin == null || pagerAdapter == null) {
                    return;
                }
                boolean isRegister = isRegisterPage(loginTargetPage);
                if (pagerAdapter.getCount() == 3 && (toTelLoginImmediate || isRegister)) {
                    vpLogin.setCurrentItem(0, false);
                    if (pagerAdapter != null) {
                        vpLogin.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                pagerAdapter.selectItem(0);
                            }
                        }, 10);
                    }
                    currentPage = 0;
                }
            }
        });
        vpLogin.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentPage in step with the real pager position, so reports and the page
                // used after an error match what the user sees.
                currentPage = position;
                if (pagerAdapter != null) {
                    pagerAdapter.selectItem(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // Pages call these methods to start logins or move the pager; it is handed to the adapter
        // at the end of setListener, so pagerAdapter must already exist.
        loginClickListener = new OnLoginClickListener() {

            @Override
            public void onLogin(String userName, String password) {
                accountLogin(userName, password);
            }

            @Override
            public void onWeixinLogin() {
                wechatLogin();
            }

            @Override
            public void onSwitchLoginType(int type) {
                // Skips the switch once the activity is finishing or destroyed, because
                // asynchronous login failures can call this late.
                if (!ActivityUtil.checkActivityExist(JFLoginActivity.this)) {
                    return;
                }
                if (vpLogin != null) {
                    // currentPage is set here before setCurrentItem, so the header and later
                    // reports use the new page even if onPageSelected does not fire.
                    currentPage = type;//切换页面时，明确当前page值
                    updateHeaderVisibility(currentPage);
                    vpLogin.setCurrentItem(type, false);
                }
            }

            @Override
            public void onCmccLogin() {
                fastLogin();
            }

            @Override
            public void onHistoryLogin(int position, String phone) {
                if (!ActivityUtil.checkActivityExist(JFLoginActivity.this)) {
                    return;
                }
                if (vpLogin != null) {
                    vpLogin.setCurrentItem(position, false);
                    // Moves to the requested page and pre-fills its phone field with the number
                    // picked from the history list.
                    pagerAdapter.fillPhone(phone);
                }
            }
        };
        pagerAdapter.setClickListener(loginClickListener);
    }


    /**
     * Only does something in new-person mode. Pages 2 and 3 show the new-person header with the
     * left close button; other pages restore mdHeader, and the right close button only when the
     * provider does not want it on the left.
     */
    private void updateHeaderVisibility(int position) {
        if (!newPersonMode) {
            return;
        }
        if (position == 2 || position == 3) {
            newPersonHeader.setVisibility(View.VISIBLE);
            mdHeader.setVisibility(View.GONE);
            ivCloseLeft.setVisibility(View.VISIBLE);
            ivClose.setVisibility(View.GONE);
        } else {

            newPersonHeader.setVisibility(View.GONE);
            mdHeader.setVisibility(View.VISIBLE);
            if (!LoginUiUtils.getLoginProvider().isCloseOnLeft()) {
                ivClose.setVisibility(View.VISIBLE);
                ivCloseLeft.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same rule as the posted check in setListener, run after a new intent: with three pages and a
     * tel or register target, page 0 is shown.
     */
    private void resetPagerIfRegister() {
        boolean isRegister = isRegisterPage(loginTargetPage);
        if (vpLogin != null && pagerAdapter != null && pagerAdapter.getCount() == 3 &&
                (toTelLoginImmediate || isRegister)) {
            vpLogin.setCurrentItem(0, false);
        }
    }


    /**
     * Fallback when the intent has no extras: values come from the data URI's query parameters,
     * and any missing parameter leaves its field null.
     */
    private void parseIntentData() {
        Uri uri = getIntent().getData();
        if (uri != null) {
            fromPage = uri.getQueryParameter("from_page");
            eventFrom = uri.getQueryParameter("event_from");
            defaultWay = uri.getQueryParameter("default_way");
            newPersonMode = uri.getBooleanQueryParameter("new_persion", false);
        }
        // A saved login type means the user has logged in before, so new-person mode is turned off
        // even if the URI asked for it.
        if (!TextUtils.isEmpty(PreferenceUtil.getString(this, "key_login_type", ""))) {//已有登录记录时，不按新人处理
            newPersonMode = false;
        }
        Log.i("TEST", "isNewPerson:" + newPersonMode);
    }

    @Override
    public void finish() {

        if (extras != null) {
            LoginUiUtils.hasToken();
            if (currentPage != -1) {
                String way = LoginPagerAdapter.pageKeys[currentPage];
            }
        }
        // Reports leaving the page on every finish path, including after a login success that
        // finishes through LoginFinishEvent.
        ReportUtil.reportTokenReport("leave_login_page", fromPage, eventFrom);


        // Resets the stored selection index to 0 each time the screen closes.
        PreferenceUtil.setParam(this, "key_select_num", 0);
        super.finish();

    }


    /**
     * Safe to call when no dialog was ever created; login results and history callbacks call it
     * unconditionally.
     */
    public void dismissNetNoticeDialog() {
        if (netNoticeDialog != null) {
            netNoticeDialog.cancel();
        }
    }

    /**
     * On failure the pager first switches to page 0 through the listener, which also sets
     * currentPage to 0, so the failure report uses loginPaths[0]. A cancel does nothing.
     */
    public void fastLogin() {
        LoginKit.get().fastLogin(this, new IRequestCallback<GeneralResponse<UserModel>>() {
            @Override
            public void onSuccess(GeneralResponse<UserModel> response) {
                UserModel user = response.data;
                Log.i("qttTag", "onSuccess");
                onLoginSuccess(user, "fast_login");
            }

            @Override
            public void onFailed(Throwable e) {
                Log.i("qttTag", "onFailed");
                if (pagerAdapter != null && vpLogin != null) {
                    loginClickListener.onSwitchLoginType(0);
                    handleLoginError(e, "", "fast_login");
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Failures carry the user name so an error dialog action such as password recovery can reuse
     * it; a cancel does nothing.
     */
    private void accountLogin(String userName, String password) {

        LoginKit.get().loginByAccount(this, userName, password, new IRequestCallback<GeneralResponse<UserModel>>() {
            @Override
            public void onFailed(Throwable throwable) {
                handleLoginError(throwable, userName, "account_login");
            }

            @Override
            public void onSuccess(GeneralResponse<UserModel> userModelGeneralResponse) {
                UserModel userModel = userModelGeneralResponse.data;
                onLoginSuccess(userModel, "account_login");
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Runs when the error dialog is closed. A dialog result of 1 takes no action; any other result
     * runs the action for the code, and codes other than 40105, 40121 and 40122 are ignored.
     */
    final void handleApiError(LoginApiException e, String account, int actionId) {
        if (actionId == 1) {
            return;
        }
        switch (e.code) {
            case 40105:
                startFindPwd(account);
                break;
            case 40121:
                resetToFirstPage();
                break;
            case 40122:
                contactService();
                break;
            default:
                break;
        }
    }

    public void closeActivity() {
        finish();
    }

    public void contactService() {
        LoginUiUtils.getLoginBridge().openCustomerService(this);
    }

    /**
     * Does nothing if the pager or adapter is gone; otherwise it jumps to page 0 without
     * animation.
     */
    private void resetToFirstPage() {
        if (pagerAdapter != null && vpLogin != null) {
            vpLogin.setCurrentItem(0, false);
        }
    }

    /**
     * Shown only when the launch options do not hide it and the bridge reports a current user that
     * is a guest; the button only closes the dialog.
     */
    private void showGuestTips() {
        if (hideGuestTips) {
            return;
        }
        UserModel userModel = LoginUiUtils.getLoginBridge().getCurrentUser();
        if (userModel != null && userModel.isGuest()) {
            AbstractDialogBuilder builder = new CommonDialogBuilder(this);
            builder.setMessageText("您正以游客模式游玩，如果登录已注册账号，游客账号的金币资产将消失。如果希望保留资产，请以新手机号或微信号登录。");
            builder.setPositiveButtonAction("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                }
            });
            builder.setPositiveButtonBackground(com.norvarel.open.biz.login.ui.R.drawable.account_dialog_positive_btn_bg);
            builder.show();
        }
    }

    /**
     * The exception message becomes the body, and actionName (from errorMessages) becomes the
     * confirm label. The result goes back to handleApiError, and the dialog is queued through
     * DialogManager instead of shown directly.
     */
    private void showLoginErrorDialog(final String account, final LoginApiException e, String actionName) {
        ConfirmResultDialog dialog = new ConfirmResultDialog(this);
        dialog.setTitleText("");
        dialog.setDescText(e.getMessage());
        dialog.setTitleIcon(com.norvarel.open.biz.login.ui.R.mipmap.account_icon_login_error);
        dialog.setCancelText("取消");
        dialog.setConfirmText(actionName);
        dialog.setResultClickListener(new ConfirmResultDialog.ResultClickListener() {
            @Override
            public void onResult(int which) {
                handleApiError(e, account, which);
            }
        });
        DialogManager.requestShow(this, dialog);
    }

    /**
     * Maps the returned WxUserModel into a UserModel (token, member id, and nickname when user
     * info exists). A null payload goes to handleLoginError as an IllegalStateException, so it is
     * reported like any other failure.
     */
    private void wechatLogin() {
        LoginKit.get().loginByWechat(this, "normal", new IRequestCallback<GeneralResponse<WxUserModel>>() {
            @Override
            public void onFailed(Throwable throwable) {
                handleLoginError(throwable, "", "wechat_login");
            }

            @Override
            public void onSuccess(GeneralResponse<WxUserModel> wxUserModelGeneralResponse) {
                WxUserModel wxUserModel = wxUserModelGeneralResponse.data;
                if (wxUserModel == null) {
                    handleLoginError(new IllegalStateException("empty wechat user data"), "", "wechat_login");
                    return;
                }
                UserModel userModel = new UserModel();
                userModel.setToken(wxUserModel.getToken());
                userModel.setMemberId(wxUserModel.getMemberId());
                if (wxUserModel.getUserInfo() != null) {
                    userModel.setNickname(wxUserModel.getUserInfo().getNickname());
                }
                onLoginSuccess(userModel, "wechat_login");
            }

            @Override
            public void onCancel() {

            }
        });

    }

    /**
     * currentPage is fixed to 0 first because the report below indexes loginPaths with it, and an
     * automatic login can fail before a page was chosen.
     */
    public void handleLoginError(Throwable ex, String account, String type) {

        if (currentPage == -1) {//防止 自动登录 未初始化报错，

            currentPage = 0;
        }
        dismissNetNoticeDialog();
        String actionResult = "登录失败";

        // With no network, only a toast and a report are made; the code-specific handling and
        // dialogs below are skipped.
        boolean isNetWorkConnect = NetworkUtil.isNetworkConnected(getApplicationContext());
        if (!isNetWorkConnect) {
            String actionName = type;
            ReportUtil.reportLoginFail(ReportUtil.loginPaths[currentPage], actionName + "；网络异常", fromPage, eventFrom);
            //网络异常时仅显示提示
            LoginUiUtils.showToast(this, "连接失败，请稍后重试");
            return;
        }
        // LoginErrorException codes 1002 and 1004 get their own toast and report text; other codes
        // of that type only change the report suffix.
        int errCode = 0;
        if (ex instanceof LoginErrorException) {
            errCode = ((LoginErrorException) ex).code;
            if (errCode == 1002) {
                LoginUiUtils.showToast(this, "你还没有安装微信");
                actionResult = "微信-你还没有安装微信";
            } else if (errCode == 1004) {
                LoginUiUtils.showToast(this, "你已取消登录");
                actionResult = "微信-你已取消登录";
            }
        } else if (ex instanceof LoginApiException) {
            LoginUiUtils.showNetworkError(this, ex);
        } else {
            LoginUiUtils.showToast(this, "连接失败，请稍后重试");
        }


        // The dialog and the LoginErrorEvent are only produced for LoginApiException errors that
        // LoginHelper.checkApiError accepts.
        if (LoginHelper.checkApiError(this, ex) && ex instanceof LoginApiException) {
            handleLoginException(account, ex);
        }

        // The report text joins type, message, result and a non-zero code with ";", for example
        // "wechat_login;msg;微信-你已取消登录;1004".
        ReportUtil.reportLoginFail(ReportUtil.loginPaths[currentPage], type + ";" + ex.getMessage() + ";" + actionResult + (errCode != 0 ? ";" + errCode : ""), fromPage, eventFrom);

    }

    /**
     * Closes the keyboard, shows the action dialog only for codes in errorMessages while the
     * activity still exists, and posts a LoginErrorEvent with the code for every API error.
     */
    private void handleLoginException(String account, Throwable t) {
        KeyboardUtil.closeSoftKeyboard(findViewById(android.R.id.content));
        if (t instanceof LoginApiException) {
            LoginApiException e = (LoginApiException) t;
            String actionName = errorMessages.get(e.code);
            if (!TextUtils.isEmpty(actionName) && ActivityUtil.checkActivityExist(JFLoginActivity.this)) {
                showLoginErrorDialog(account, e, actionName);
            }
            LoginErrorEvent event = new LoginErrorEvent();
            event.errorCode = e.code;
            EventBus.getDefault().post(event);
        }
    }

    /************* 连续点击logo进入QLab ******************/
    @OnClick(2131558567)
    public void onQlab() {
        // A gap over one second restarts the count and only records the time, so the first of a
        // burst counts as 0. The sixth tap, each within one second of the last, reaches 5 and
        // opens QLab.
        if (System.currentTimeMillis() - lastLogoClickTime > 1000L) {
            logoClickCount = 0;
            lastLogoClickTime = System.currentTimeMillis();
            return;
        }
        // 两次点击间隔必须小于1s。
        lastLogoClickTime = System.currentTimeMillis();
        if (++logoClickCount >= 5) {
            LoginUiUtils.getLoginBridge().openQLab(this);
            logoClickCount = 0;
        }
    }


    /**
     * The phone number is saved before the request, so it is kept even if the login fails. The
     * bridge gets "0" on failure and "1" on success, and before that the returned user is marked
     * with login type 1 and this phone.
     */
    public void telLogin(final String phone, final String captcha, int inputType) {
        HolderUtil.savePhone(this, phone);
        LoginKit.get().loginByPhone(this, phone, captcha, inputType, new IRequestCallback<GeneralResponse<UserModel>>() {
            @Override
            public void onFailed(Throwable throwable) {
                LoginUiUtils.getLoginBridge().onTelLoginResult("0");
                handleLoginError(throwable, "", "tel_login");
            }

            @Override
            public void onSuccess(GeneralResponse<UserModel> userModelGeneralResponse) {
                UserModel userModel = userModelGeneralResponse.data;
                if (userModel != null) {
                    userModel.setLoginType(1);
                    userModel.setTel(phone);
                }
                LoginUiUtils.getLoginBridge().onTelLoginResult("1");
                onLoginSuccess(userModel, "tel_login");
            }

            @Override
            public void onCancel() {

            }
        });
    }


    /**
     * Order matters: the login type is saved and before_save reported before the bridge stores the
     * user, then login_success is reported. RESULT_OK is set before afterLogin, and the optional
     * callback runs last; this method does not finish the activity itself.
     */
    public void onLoginSuccess(UserModel user, String loginFrom) {

        if (currentPage == -1) {//防止 自动登录 未初始化报错，

            currentPage = 0;
        }
        dismissNetNoticeDialog();
        // Written here so the next launch's initData can choose the start page from the way that
        // last worked.
        PreferenceUtil.setParam(this, "key_login_type", loginFrom);

        ReportUtil.reportTokenReport("before_save", fromPage, eventFrom);
        LoginUiUtils.getLoginBridge().saveUser(this, user);
        ReportUtil.reportTokenReport("login_success", fromPage, eventFrom);

        ReportUtil.reportLoginSuccess(ReportUtil.loginPaths[currentPage], loginFrom, fromPage, eventFrom);


        // Sends the member id (when there is a user) and the login way to InnoMain.changeValueMap.
        HashMap<String, Object> mapValue = new HashMap<>(16);
        if (user != null) {
            mapValue.put("member_id", user.getMemberId());
        }
        mapValue.put("action", loginFrom);
        InnoMain.changeValueMap(mapValue);

        setResult(Activity.RESULT_OK);

        LoginUiUtils.getLoginBridge().afterLogin(this, loginFrom, fromPage);

        PreferenceUtil.putBoolean(this, "has_logined_flag", true);

        if (callbackCode != -1) {
            LoginUiKit.getInstance().dispatchCallback(callbackCode, "");
        }

    }


    /********  自动拉起登录弹窗 **********/
    @Override
    protected void onResume() {
        super.onResume();
        // Starts wechatLogin once on the first resume when the launch options ask for
        // auto_login_way 1, and marks page 2 as current first so failure reports have a valid
        // page.
        if (autoLoginPending && autoLoginWay == 1) {
            currentPage = 2;
            wechatLogin();
            autoLoginPending = false;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    /**
     * Does nothing while finishing; otherwise it reuses one dialog and asks DialogManager to show
     * it only if it is not already showing.
     */
    public void showNetNoticeDialog(int errorType) {
        if (isFinishing()) {
            return;
        }
        if (netNoticeDialog == null) {
            netNoticeDialog = new LoginNetNoticeDialog(this);
        }
        if (!netNoticeDialog.isShowing()) {
            DialogManager.requestShow(this, netNoticeDialog);
        }
    }



    /**
     * 关闭登录页
     */
    @Override
    @OnClick({2131558552, 2131558566})
    public void onClick(View v) {
        // Ignores rapid repeat taps; the close report is skipped if no page has been chosen yet,
        // since -1 cannot index loginPaths.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        if (currentPage != -1) {
            ReportUtil.reportEvent(ReportUtil.loginPaths[currentPage], "page_close", fromPage, eventFrom);

        }
        KeyboardUtil.closeSoftKeyboard(ivClose);
        finish();
    }

    public LoginViewPager getViewPager() {
        return vpLogin;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, so handleIntent reads the new flags
        // before the pager is reset.
        setIntent(intent);
        handleIntent(getIntent());
        resetPagerIfRegister();

    }

    /**
     * A null intent keeps the previous values; otherwise both fields are overwritten, a missing
     * extra giving false or null.
     */
    public void handleIntent(Intent intent) {
        if (intent != null) {
            toTelLoginImmediate = intent.getBooleanExtra("to_tel_login_immediate_key", false);
            loginTargetPage = intent.getStringExtra("login_target_page");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus before releasing the adapter's holders, so no event handler
        // runs against released pages.
        EventBus.getDefault().unregister(this);
        if (pagerAdapter != null) {
            pagerAdapter.releaseHolders();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishCurrentEvent(LoginFinishEvent event) {
        closeActivity();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInputCapchaEvent(CaptchaInputEvent event) {
        // Events without a phone are ignored. An offline toast does not stop the attempt: telLogin
        // still runs, and its failure goes through handleLoginError.
        if (!TextUtils.isEmpty(event.phone)) {
            if (!NetworkUtil.isNetworkConnected(JFLoginActivity.this)) {
                LoginUiUtils.showToast(this, "网络尚未连接");
            }
            telLogin(event.phone, event.captcha, event.inputType);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchLoginWay(CaptchaSwitchLoginWayEvent event) {
        if (event != null) {
            // event.loginWay is used as a pager index; currentPage follows through onPageSelected
            // when the page actually changes.
            getViewPager().setCurrentItem(event.loginWay, false);
        }
    }

    /**
     * 跳转至密码找回页面
     */
    public void startFindPwd(String number) {
        JFFindPwdActivity.launch(this, number);
    }

    /**
     * Static, so a new instance's initConfig overwrites the value seen by every other instance and
     * by later reports.
     */
    public static String fromPage;


    public static String eventFrom;

    /**
     * FLAG_ACTIVITY_NEW_TASK is required by Android when starting an activity from a context that
     * is not an Activity.
     */
    public static void start(Context ctx, Bundle extras) {

        Intent intent = new Intent(ctx, JFLoginActivity.class);
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtras(extras);
        ctx.startActivity(intent);
    }

    /*
     * reflect to set scroll speed of this viewpager
     */
    private void setPagerScroller(LoginViewPager vp){

        try {
            // Replaces ViewPager's private mScroller by reflection; if the field cannot be found
            // or set, the error is only printed and the pager keeps its default scroller.
            SwitchScroller scroller = new SwitchScroller(this,scrollInterpolator);
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            mScroller.set(vp, scroller);
        } catch (NoSuchFieldException e)
        {
            e.printStackTrace();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    protected void setStatusBar() {
    }

}

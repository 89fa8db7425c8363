/*
 * Drives a login screen whose pages sit in a non-swipeable LoginViewPager, one page per login way,
 * and runs fast, phone-code, password and WeChat logins through LoginKit. Launch extras or a data
 * URI set the source page, default way and display flags. initData then picks the starting page
 * from the stored last login type, fast-login availability, an optional history-login request and
 * the default way. Page buttons reach the login methods through an OnLoginClickListener, and
 * EventBus events bring captcha input, page switches and close requests. Every outcome funnels
 * into onLoginSucceeded or handleLoginFailure, which report by the shared page index
 * currentLoginWay.
 */
package vchat.account.login.eddielogin;

import android.app.Activity;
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

import androidx.annotation.DrawableRes;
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
import com.norvarel.open.biz.login.fastlogin.FastLoginServiceFactory;
import com.norvarel.open.biz.login.model.HistoryLoginModel;
import com.norvarel.open.biz.login.model.WxUserModel;
import com.norvarel.open.biz.login.repository.GeneralResponse;
import com.norvarel.open.biz.login.repository.LoginApiException;
import com.norvarel.open.biz.login.ui.activity.ConfirmResultDialog;
import com.norvarel.open.biz.login.ui.activity.JFFindPwdActivity;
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
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vchat.faceme.R;

public class EddieCodeLoginActivity extends LoginBaseActivity implements QKPageConfig.TargetView, View.OnClickListener {

    /**
     * Static, so every instance of this activity shares them; the last instance to read its intent
     * decides the source values sent with every report.
     */
    public static String fromPage;
    public static String eventFrom;

    /**
     * Maps a LoginApiException error code to the confirm-button label of the error dialog; a code
     * with no entry gets no dialog, only the LoginErrorEvent.
     */
    public static final SparseArray<String> errorMessages = new SparseArray<>();

    static {
        errorMessages.put(40105, "找回密码");
        errorMessages.put(40121,"免注册登录");
        errorMessages.put(40122,"联系客服");
    }
    @BindView(R.id.vp_login)
    LoginViewPager vpLogin;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_close_left)
    ImageView ivCloseLeft;
    @BindView(R.id.md_header)
    RelativeLayout mdHeader;
    @BindView(R.id.header)
    TextView tvTitle;
    @BindView(R.id.new_person_header)
    RelativeLayout newPersonHeader;

    /**
     * Keys of the pages the adapter builds; loadLoginWays never leaves it empty.
     */
    private List<String> loginWays;
    private LoginPagerAdapter adapter;

    private Bundle extras;
    private boolean hideOther;
    private boolean hideGuestTips;

    private LoginNetNoticeDialog netNoticeDialog;

    // 历史登录额外参数
    private boolean historyLoginOpen;
    private String historyWarning;
    private boolean historyLoaded;

    /**
     * Index of the shown page, -1 until a page is chosen; it indexes ReportUtil.loginPaths and
     * LoginPagerAdapter.pageKeys, so code that reports first turns -1 into 0.
     */
    private int currentLoginWay = -1;
    //定义回传Code
    private int callbackCode=-1;


    private String loginTargetPage;
    private String defaultWay;
    /**
     * Read from the extras; a value of 1 makes onResume start a WeChat login once, after which
     * autoLoginPending goes false.
     */
    private int autoLoginWay = -1;
    private boolean autoLoginPending = true;
    private OnLoginClickListener clickListener;
    private boolean isNewPerson=false;
    private boolean toTelLoginImmediate;
    /**
     * clickCount and lastQlabClickTime track rapid taps on the title for onQlab.
     */
    private int clickCount;
    private long lastQlabClickTime;



    @Override
    protected void initSlidr() {

    }

    /**
     * Re-applies currentLoginWay to the pager after the history-login request ends. A non-empty
     * defaultWay wins unless the history page (index 4) was picked, and index 2, the page chosen
     * when fast login is available, falls back to 0 when fast login is not available.
     */
    private void selectLoginTab() {
        if (vpLogin == null) {
            return;
        }
        if (!TextUtils.isEmpty(defaultWay) && currentLoginWay != 4) {
            currentLoginWay = indexOfWay(defaultWay);
        }
        if (currentLoginWay == 2 && !LoginKit.getInstance().isFastLoginAvailable()) {
            currentLoginWay = 0;
        }
        vpLogin.setCurrentItem(currentLoginWay, false);
        if (adapter != null) {
            // selectItem is posted 10 ms later rather than called at once, so it runs on a later
            // pass of the main loop, after setCurrentItem has been applied.
            vpLogin.postDelayed(new Runnable() {
                @Override
                public void run() {
                    adapter.selectItem(currentLoginWay);
                }
            }, 10);
        }
    }



    /**
     * Registers with EventBus (undone in onDestroy) and reads the launch parameters. Extras take
     * priority; the data URI is read only when the intent has no extras, and isNewPerson can be
     * set only from the URI.
     */
    private void initStatusAndExtras() {
        EventBus.getDefault().register(this);
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.setStatusBarDarkMode(this, false);
        StatusBarUtils.setStatusBarColor2(this, Color.BLACK);

        extras = getIntent().getExtras();
        if (null != extras) {
            fromPage = extras.getString("from_page", "");
            eventFrom = extras.getString("event_from", "");
            callbackCode = extras.getInt("callback_code",-1);
            defaultWay = extras.getString("default_way", "");
            hideOther = extras.getBoolean("is_hide_other", false);
            hideGuestTips = extras.getBoolean("is_hide_guest_tips", false);
            historyLoginOpen = extras.getBoolean("is_history_login_open", false);
            historyWarning = extras.getString("history_login_warning");
            // Persists the hide-other flag so code outside this activity can read it from
            // preferences.
            PreferenceUtil.setParam(this, "is_hide_other", hideOther);
            autoLoginWay = extras.getInt("auto_login_way",-1);
        } else {
            readDataUri();
        }
        // A null from the URI query becomes an empty string, so reports never receive null for the
        // source page.
        if (TextUtils.isEmpty(fromPage)) {
            fromPage = "";
        }
        // The two navigation flags are read from the intent in both the extras and URI cases.
        readIntent(getIntent());
    }

    /**
     * Only affects new-person mode: pages 2 and 3 show the new-person header with the left close
     * button, and other pages restore the normal header. The right close button comes back only
     * when the provider does not put close on the left.
     */
    private void updateHeaderForWay(int way) {
        if (isNewPerson) {
            if (way == 2 || way == 3) {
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
    }

    /**
     * Run when a new intent reaches the existing activity; it jumps to page 0 only when the
     * adapter has exactly three pages and the intent asked for phone login or the register target.
     */
    private void applyNewIntentTab() {
        boolean registerTarget = isRegisterTarget(loginTargetPage);
        if (vpLogin != null && adapter != null) {
            int count = adapter.getCount();
            if (count == 3 && (toTelLoginImmediate || registerTarget)) {
                vpLogin.setCurrentItem(0, false);
            }
        }
    }

    /**
     * Chooses the starting page. It needs loginWays and adapter, which initViews creates, so
     * initViews must have run first.
     */
    @Override
    public void initData() {
        super.initData();
        if (isNewPerson && LoginUiUtils.getLoginProvider().getNewPersonHeaderView() != null) {
            newPersonHeader.addView(LoginUiUtils.getLoginProvider().getNewPersonHeaderView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ivCloseLeft.setVisibility(View.VISIBLE);
            mdHeader.setVisibility(View.GONE);
        } else {
            // An icon resource of 0 means the provider gives none, and the layout's own close icon
            // stays.
            @DrawableRes int icon = LoginUiUtils.getLoginProvider().getCloseIconRes();
            if (icon != 0) {
                ivCloseLeft.setImageResource(icon);
                ivClose.setImageResource(icon);
            }
            if (LoginUiUtils.getLoginProvider().isCloseOnLeft()) {
                ivCloseLeft.setVisibility(View.VISIBLE);
            } else {
                ivClose.setVisibility(View.VISIBLE);
            }
        }
        @DrawableRes int bg = LoginUiUtils.getLoginProvider().getHeaderBackgroundRes();
        if (bg!=0){
            mdHeader.setBackgroundResource(bg);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // The login type saved by the last successful login, for example "wechat_login", steers
        // the starting page below.
        String key = PreferenceUtil.getString(this, "key_login_type", "");
        // With history login on, the page is set asynchronously: the request result and a 2-second
        // timeout race, and historyLoaded lets only the first of them choose the page.
        if (historyLoginOpen) {
            showNetNotice(2);
            LoginKit.getInstance().getHistoryLogin(this,
                    FastLoginServiceFactory.getInstance().getService().getToken(),
                    new IRequestCallback<GeneralResponse<HistoryLoginModel>>() {

                @Override
                public void onFailure(Throwable th) {
                    if (historyLoaded) {
                        return;
                    }
                    historyLoaded = true;
                    dismissNetNotice();
                    if (LoginKit.getInstance().isFastLoginAvailable()) {
                        currentLoginWay = 2;
                    } else {
                        currentLoginWay = 0;
                    }
                    selectLoginTab();
                }

                @Override
                public void onSuccess(GeneralResponse<HistoryLoginModel> response) {
                    if (historyLoaded) {
                        return;
                    }
                    historyLoaded = true;
                    dismissNetNotice();
                    HistoryLoginModel model = response.data;
                    if (model == null || model.getHistoryList() == null || model.getHistoryList().isEmpty()) {
                        if (LoginKit.getInstance().isFastLoginAvailable()) {
                            currentLoginWay = 2;
                        } else {
                            currentLoginWay = 0;
                        }
                        selectLoginTab();
                    } else {
                        // Index 4 is the history page; the adapter gets the list and the warning
                        // text before the tab is selected.
                        currentLoginWay = 4;
                        adapter.setHistoryList(model.getHistoryList());
                        adapter.setFromPage(historyWarning);
                        selectLoginTab();
                    }
                }

                @Override
                public void onCancel() {
                    if (historyLoaded) {
                        return;
                    }
                    historyLoaded = true;
                    dismissNetNotice();
                    if (LoginKit.getInstance().isFastLoginAvailable()) {
                        currentLoginWay = 2;
                    } else {
                        currentLoginWay = 0;
                    }
                    selectLoginTab();
                }
            });
            // Fallback if no callback has come within 2000 ms: dismisses the notice and picks page
            // 2 or 0 as on failure. A callback that arrives later returns at once because
            // historyLoaded is already true.
            vpLogin.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (historyLoaded) {
                        return;
                    }
                    historyLoaded = true;
                    dismissNetNotice();
                    if (LoginKit.getInstance().isFastLoginAvailable()) {
                        currentLoginWay = 2;
                    } else {
                        currentLoginWay = 0;
                    }
                    selectLoginTab();
                }
            }, 2000);
        } else {
            if (LoginKit.getInstance().isFastLoginAvailable()) {
                currentLoginWay = 2;
            } else {
                currentLoginWay = 0;
            }
            // Example: a stored key of "account_login" found in loginWays gives page 1 when fast
            // login is unavailable but page 2 when it is available; a key found only in the
            // alternative ways gives page 0.
            List<String> ways = LoginUiUtils.getAltLoginWays();
            if ("wechat_login".equals(key)) {
                currentLoginWay = 3;
            } else if (loginWays.contains(key)) {
                if (LoginKit.getInstance().isFastLoginAvailable()) {
                    currentLoginWay = 2;
                } else if ("account_login".equals(key)) {
                    currentLoginWay = 1;
                } else {
                    currentLoginWay = 0;
                }
            } else if (ways.contains(key)) {
                currentLoginWay = 0;
            }
            // A new user with no stored login type starts on page 3.
            if (TextUtils.isEmpty(key)) {
                if (isNewPerson) {
                    currentLoginWay = 3;
                }
            }
            // An explicit default way overrides everything before it; indexOfWay returns 0 for an
            // unknown key.
            if (!TextUtils.isEmpty(defaultWay)) {
                currentLoginWay = indexOfWay(defaultWay);
            }
            // Re-checked because defaultWay may have named page 2 while fast login is unavailable.
            if (currentLoginWay == 2 && !LoginKit.getInstance().isFastLoginAvailable()) {
                currentLoginWay = 0;
            }
            if (currentLoginWay == -1) {
                currentLoginWay = 0;
            }
            vpLogin.setCurrentItem(currentLoginWay, false);
            if (adapter != null) {
                vpLogin.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adapter.selectItem(currentLoginWay);
                    }
                }, 10);
            }
        }
        updateHeaderForWay(currentLoginWay);

        // Reported once per entry with the chosen page, SIM count, stored key and source values.
        ReportUtil.reportEnterLogin(LoginKit.getInstance().isFastLoginAvailable(),
                currentLoginWay,
                HolderUtil.getSimCardCount(),
                key,
                defaultWay,
                fromPage,
                eventFrom);
        ReportUtil.reportTokenReport("enter_login_page", fromPage, eventFrom);
    }

    /**
     * Adds the first page key when the provider returns no ways, so the list returned by
     * LoginUiUtils must accept additions.
     */
    private void loadLoginWays() {
        loginWays = LoginUiUtils.getLoginWays();
        if (loginWays.size() == 0) {
            loginWays.add(LoginPagerAdapter.pageKeys[0]);
        }
    }


    @Override
    public void initConfig() {
        super.initConfig();
        initStatusAndExtras();
    }

    @Override
    public int getLayoutId() {
        return com.norvarel.open.biz.login.ui.R.layout.account_activity_login_switch;
    }

    /**
     * Reads source, default way and new-person flag from the query string of the launch URI. A
     * stored login type turns new-person mode off again, so only a device with no saved login type
     * sees it.
     */
    private void readDataUri() {
        Uri uri = getIntent().getData();
        if (uri != null) {
            this.fromPage = uri.getQueryParameter("from_page");
            this.eventFrom = uri.getQueryParameter("event_from");
            this.defaultWay = uri.getQueryParameter("default_way");
            this.isNewPerson=uri.getBooleanQueryParameter("new_persion",false);
        }
        if (!TextUtils.isEmpty(PreferenceUtil.getString(this, "key_login_type", ""))) {
            isNewPerson = false;
        }
        Log.i("TEST","isNewPerson:"+isNewPerson);
    }


    /**
     * Builds the pager without swiping, so pages change only through setCurrentItem, and installs
     * the eased scroller for those changes.
     */
    @Override
    public void initViews() {
        super.initViews();
        ivClose.setOnTouchListener(new ViewClickEffectListener());
        ivCloseLeft.setOnTouchListener(new ViewClickEffectListener());
        loadLoginWays();
        adapter = new LoginPagerAdapter(this, loginWays,isNewPerson);
        vpLogin.setAdapter(adapter);
        vpLogin.setPagingEnabled(false);
        setSwitchScroller(vpLogin);
        showGuestNotice();
    }

    /**
     * Reports leaving the page and resets the stored select count to 0 on every finish, whether
     * from the close button or a finish event.
     */
    @Override
    public void finish() {
        if (extras!=null){
            LoginUiUtils.getLoginWays();
            if (currentLoginWay!=-1){
                String way= LoginPagerAdapter.pageKeys[currentLoginWay];
            }
        }
        ReportUtil.reportTokenReport("leave_login_page", fromPage, eventFrom);
        PreferenceUtil.setParam(this, "key_select_num", 0);
        super.finish();
    }

    /**
     * Safe to call when the notice was never created; the dialog is cancelled only if it exists.
     */
    public void dismissNetNotice() {
        if (netNoticeDialog != null) {
            netNoticeDialog.cancel();
        }
    }

    /**
     * On failure it switches to page 0 through clickListener before handling the error, so
     * clickListener must already be set by setListener. A cancel does nothing.
     */
    public void fastLogin() {
        LoginKit.getInstance().fastLogin(this, new IRequestCallback<GeneralResponse<UserModel>>() {
            @Override
            public void onFailure(Throwable th) {
                Log.i("qttTag","onFailed");

                if (adapter == null || vpLogin == null) {
                    return;
                }
                clickListener.onSwitchLoginType(0);
                handleLoginFailure(th, "", "fast_login");
            }

            @Override
            public void onSuccess(GeneralResponse<UserModel> response) {
                UserModel userModel = response.data;
                Log.i("qttTag", "onSuccess. userModel:"+userModel);
                onLoginSucceeded(userModel, "fast_login");
            }

            @Override
            public void onCancel() {

            }
        });
    }

    public void closePage() {
        finish();
    }

    public LoginViewPager getViewPager() {
        return vpLogin;
    }

    /**
     * Stores the phone-login flag and the target page; a null intent leaves the previous values
     * unchanged.
     */
    public void readIntent(Intent intent) {
        if (intent != null) {
            this.toTelLoginImmediate = intent.getBooleanExtra("to_tel_login_immediate_key", false);
            this.loginTargetPage = intent.getStringExtra("login_target_page");
        }
    }

    /**
     * Linear search of LoginPagerAdapter.pageKeys; a key that is not found, or a null one, gives
     * index 0, never -1.
     */
    private int indexOfWay(String defaultWay) {
        for (int i = 0, size = LoginPagerAdapter.pageKeys.length; i < size; i++) {
            if (LoginPagerAdapter.pageKeys[i].equals(defaultWay)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * True only when the page is exactly "register"; null or empty gives false.
     */
    private boolean isRegisterTarget(String page) {
        try {
            if (!TextUtils.isEmpty(page)) {
                return "register".equals(page);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }




    /**
     * The phone is saved before the request, so it is kept even when login fails. On success the
     * model is tagged with login type 1 and the phone used.
     */
    public void loginWithTel(String phone, String captcha, int inputType) {
        HolderUtil.savePhone(this, phone);
        LoginKit.getInstance().loginByTel(this, phone, captcha, inputType, new IRequestCallback<GeneralResponse<UserModel>>() {
            @Override
            public void onFailure(Throwable e) {

                handleLoginFailure(e, "", "tel_login");
            }

            @Override
            public void onSuccess(GeneralResponse<UserModel> response) {
                UserModel userModel = response.data;
                if (userModel != null) {
                    userModel.setLoginType(1);
                    userModel.setTelephone(phone);
                }
                onLoginSucceeded(userModel, "tel_login");
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void switchToFirstPage() {
        if (adapter == null || vpLogin == null) {
            return;
        }
        vpLogin.setCurrentItem(0, false);
    }

    /**
     * Turns -1 into 0 first because the index is used in loginPaths for the failure report. With
     * no network it reports the network case and skips the error-specific handling below.
     */
    public void handleLoginFailure(Throwable e, String account, String type) {
        if (this.currentLoginWay == -1) {
            this.currentLoginWay = 0;
        }
        dismissNetNotice();
        String message;
        if (!NetworkUtil.isNetworkConnected(this.getApplicationContext())) {
            ReportUtil.reportLoginFail(ReportUtil.loginPaths[this.currentLoginWay], type + "；" + "网络异常", fromPage, eventFrom);
            LoginUiUtils.showToast(this, "连接失败，请稍后重试");
            message = "登录失败";
        } else {
            // Stays 0 unless a LoginErrorException supplies a code; 0 leaves the code out of the
            // report text.
            int code = 0;
            if (e instanceof LoginErrorException) {
                code = ((LoginErrorException) e).errorCode;
                if (code == 1002) {
                    LoginUiUtils.showToast(this, "你还没有安装微信");
                    message = "微信-你还没有安装微信";
                } else if (code == 1004) {
                    LoginUiUtils.showToast(this, "你已取消登录");
                    message = "微信-你已取消登录";
                } else {
                    message = "登录失败";
                }
            } else if (e instanceof LoginApiException) {
                message = "登录失败";
                LoginUiUtils.showNetworkError(this, e);
            } else {
                message = "登录失败";
                LoginUiUtils.showToast(this, "连接失败，请稍后重试");
            }
            // The error dialog and event flow runs only when checkApiError accepts the error and
            // it is a LoginApiException.
            if (LoginHelper.checkApiError(this, e)) {
                if(e instanceof LoginApiException) {
                    handleLoginError(account, e);
                }
            }
            ReportUtil.reportLoginFail(ReportUtil.loginPaths[this.currentLoginWay], type + ";" + e.getMessage() + ";" + message + (code == 0 ? "" : ";" + code), fromPage, eventFrom);
        }
    }
    /**
     * Hides the keyboard first so the dialog is not covered. A dialog is shown only for codes in
     * errorMessages while the activity still exists, but a LoginErrorEvent with the code is posted
     * for every LoginApiException.
     */
    private void handleLoginError(String account, Throwable throwable) {
        KeyboardUtil.closeSoftKeyboard(findViewById(android.R.id.content));
        if (throwable instanceof LoginApiException) {
            LoginApiException exception = (LoginApiException) throwable;

            String text = errorMessages.get(exception.errorCode);
            if (!TextUtils.isEmpty(text) && ActivityUtil.checkActivityExist(this)) {
                showLoginErrorDialog(account, exception, text);
            }
            LoginErrorEvent event=new LoginErrorEvent();
            event.errorCode=exception.errorCode;
            EventBus.getDefault().post(event);
        }
    }
    /**
     * The server message becomes the dialog body and the mapped label the confirm text. A result
     * of 1 closes without action; any other result runs the action for the error code.
     */
    private void showLoginErrorDialog(String account, LoginApiException e, String text) {
        // 需要alert用户的情况
        ConfirmResultDialog dialog = new ConfirmResultDialog(this);
        dialog.setTitleText("");
        dialog.setDescText(e.getMessage());
        dialog.setTitleIcon(com.norvarel.open.biz.login.ui.R.mipmap.account_icon_login_error);
        dialog.setCancelText("取消");
        dialog.setConfirmText(text);
        dialog.setResultClickListener(result -> {
            if (result == 1) {
                return;
            }
            switch (e.errorCode) {
                // 40105 opens the find-password screen with the account that failed, 40121 jumps
                // to the first page, and 40122 opens customer service through the login bridge.
                case 40105:
                    launchFindPwd(account);
                    break;
                case 40121:
                    switchToFirstPage();
                    break;
                case 40122:
                    showFindPassword();
                    break;
            }
        });
        // Shown through DialogManager instead of dialog.show(), so the pop-up queue decides when
        // it appears.
        DialogManager.requestShow(this, dialog);
    }

    /**
     * Converts the WeChat result into a UserModel with token, member id and nickname; null data is
     * treated as a failure with its own exception, so success handling never receives an empty
     * model.
     */
    private void loginWithWechat() {
        LoginKit.getInstance().loginByWechat(this, "normal",
                new IRequestCallback<GeneralResponse<WxUserModel>>() {

            @Override
            public void onFailure(Throwable th) {
                handleLoginFailure(th, "", "wechat_login");
            }

            @Override
            public void onSuccess(GeneralResponse<WxUserModel> response) {
                WxUserModel wxUserModel = response.data;
                if (wxUserModel == null) {
                    handleLoginFailure(new IllegalStateException("empty wechat user data"), "", "wechat_login");
                    return;
                }
                UserModel userModel = new UserModel();
                userModel.setToken(wxUserModel.getToken());
                userModel.setMemberId(wxUserModel.getMemberId());
                if (wxUserModel.getUserInfo() != null) {
                    userModel.setNickname(wxUserModel.getUserInfo().getNickname());
                }
                onLoginSucceeded(userModel, "wechat_login");
            }

            @Override
            public void onCancel() {
                //? do nothing
            }
        });
    }

    /**
     * Passes the account to the failure handler so the error dialog's find-password action can
     * reuse it.
     */
    private void loginWithPassword(String accout, String pwd) {
        LoginKit.getInstance().loginByAccount(this, accout, pwd, new IRequestCallback<GeneralResponse<UserModel>>() {
            @Override
            public void onFailure(Throwable e) {
                handleLoginFailure(e, accout, "account_login");
            }

            @Override
            public void onSuccess(GeneralResponse<UserModel> response) {
                UserModel userModel = response.data;
                onLoginSucceeded(userModel, "account_login");
            }

            @Override
            public void onCancel() {}
        });
    }

    public void showFindPassword() {
        LoginUiUtils.getLoginBridge().openCustomerService(this);
    }

    /**
     * Common success path for all login ways. The login type is stored before the user is saved;
     * later launches read it to pick the start page and to turn off new-person mode. The method
     * itself does not call finish.
     */
    public void onLoginSucceeded(UserModel userModel, String loginType) {
        if (currentLoginWay == -1) {
            currentLoginWay = 0;
        }
        dismissNetNotice();
        PreferenceUtil.setParam(this, "key_login_type", loginType);
        ReportUtil.reportTokenReport("before_save", fromPage, eventFrom);
        LoginUiUtils.getLoginBridge().saveUser(this, userModel);
        ReportUtil.reportTokenReport("login_success", fromPage, eventFrom);
        ReportUtil.reportLoginSuccess(ReportUtil.loginPaths[currentLoginWay], loginType, fromPage, eventFrom);
        // Only the member id and the action go into the map; a null model leaves out the member
        // id.
        Map<String, Object> data = new HashMap<>(16);
        if (userModel != null) {
            data.put("member_id", userModel.getMemberId());
        }
        data.put("action", loginType);

        InnoMain.changeValueMap(data);
        setResult(Activity.RESULT_OK);
        LoginUiUtils.getLoginBridge().afterLogin(this, loginType, fromPage);
        PreferenceUtil.putBoolean(this, "has_logined_flag", true);
        if (callbackCode!=-1){
            EddieLoginUiKit.getUiKit().notifyCallback(callbackCode,"");
        }

    }

    /**
     * Creates the notice dialog once and reuses it; if it is already showing, no second show
     * request is made. Nothing happens once the activity is finishing.
     */
    public void showNetNotice(int way) {
        if (isFinishing()) return;
        if (netNoticeDialog == null) {
            netNoticeDialog = new LoginNetNoticeDialog(this);
        }
        if (!netNoticeDialog.isShowing()) {
            DialogManager.requestShow(this, netNoticeDialog);
        }
    }

    /**
     * Warns only when the tips are not hidden and the current user model is a guest; the button
     * just closes the dialog.
     */
    private void showGuestNotice() {
        if (hideGuestTips) {
            return;
        }
        UserModel model = LoginUiUtils.getLoginBridge().getUserModel();
        if (model == null || !model.isGuest()) {
            return;
        }
        AbstractDialogBuilder builder = new CommonDialogBuilder(this);
        builder.setMessageText("您正以游客模式游玩，如果登录已注册账号，游客账号的金币资产将消失。如果希望保留资产，请以新手机号或微信号登录。");
        builder.setPositiveButtonAction("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButtonBackground(com.norvarel.open.biz.login.ui.R.drawable.account_dialog_positive_btn_bg);
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Both close buttons end here; the fast-double-click check drops a second tap, and the close
     * event is reported only when a page has been chosen.
     */
    @OnClick({R.id.iv_close_left, R.id.iv_close})
    @Override
    public void onClick(View v) {
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        if (currentLoginWay != -1) {
            String way = ReportUtil.loginPaths[currentLoginWay];
            ReportUtil.reportEvent(way, "page_close", fromPage, eventFrom);
        }
        KeyboardUtil.closeSoftKeyboard(ivClose);
        finish();
    }

    /**
     * Unregisters the EventBus subscription made in initStatusAndExtras and frees the adapter's
     * page holders before the base teardown.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (adapter!=null){
            adapter.releaseHolders();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishCurrentEvent(LoginFinishEvent event) {
        //? close 自己
        closePage();
    }

    /**
     * An empty captcha is ignored. A non-empty one starts the phone login even after the
     * no-network toast, and the failure path then reports it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInputCapchaEvent(CaptchaInputEvent event) {
        if (!TextUtils.isEmpty(event.captcha)) {
            if (!NetworkUtil.isNetworkConnected(this)) {
                LoginUiUtils.showToast(this, "网络尚未连接");
            }
            loginWithTel(event.phone, event.captcha, event.inputType);
        }
    }



    /**
     * Replaces the stored intent so readIntent sees the new extras, then applies the phone-login
     * or register jump.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        readIntent(getIntent());
        applyNewIntentTab();
    }

    /**
     * Opens the lab screen after rapid taps: the first tap after a pause of over 1000 ms resets
     * the count, each later tap within 1000 ms of the one before adds 1, so six such taps reach 5
     * and open it, and the count starts again.
     */
    @OnClick(R.id.tv_title)
    public void onQlab() {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastQlabClickTime > 1000) {
            clickCount = 0;
            lastQlabClickTime = System.currentTimeMillis();
        } else {
            lastQlabClickTime = System.currentTimeMillis();
            clickCount++;
            if (clickCount >= 5) {
                LoginUiUtils.getLoginBridge().openQLab(this);
                clickCount = 0;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // autoLoginPending keeps this to one WeChat login per activity instance, although onResume
        // runs on every return to the foreground.
        if (autoLoginPending && autoLoginWay == 1) {
            currentLoginWay = 2;
            loginWithWechat();
            autoLoginPending = false;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Changing the item fires onPageSelected below, which updates currentLoginWay and the adapter
     * selection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchLoginWay(CaptchaSwitchLoginWayEvent event) {
        if (event != null) {
            getViewPager().setCurrentItem(event.loginWay, false);
        }
    }

    public void launchFindPwd(String phone) {
        JFFindPwdActivity.launch(this,phone);
    }

    /**
     * Creates clickListener and hands it to the adapter; fastLogin's failure path uses it, so this
     * must run before any fast login.
     */
    @Override
    public void setListener() {
        super.setListener();
        // Posted so the check runs after layout: with exactly three pages and a phone-login or
        // register request, it moves to page 0 and selects it.
        vpLogin.post(new Runnable() {
            public void run() {
                if (vpLogin != null && adapter != null) {
                    boolean registerTarget = isRegisterTarget(loginTargetPage);
                    int count = adapter.getCount();
                    if (count == 3 && (toTelLoginImmediate || registerTarget)) {
                        vpLogin.setCurrentItem(0, false);
                        if (adapter != null) {
                            vpLogin.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    adapter.selectItem(0);
                                }
                            }, 10);
                        }
                        currentLoginWay = 0;
                    }
                }
            }
        });

        vpLogin.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Keeps currentLoginWay in step with the shown page, so later reports use the path of
            // the visible page.
            public void onPageSelected(int position) {
                currentLoginWay = position;
                if (adapter != null) {
                    adapter.selectItem(position);
                }
            }

            public void onPageScrollStateChanged(int state) {
            }
        });
        clickListener=new OnLoginClickListener() {
            @Override
            public void onLogin(String account, String pwd) {
                loginWithPassword(account,pwd);
            }

            @Override
            public void onWeixinLogin() {
                loginWithWechat();
            }

            // Also updates the header, which the page listener does not, and ignores the switch
            // once the activity no longer exists.
            @Override
            public void onSwitchLoginType(int newWay) {
                if (ActivityUtil.checkActivityExist(EddieCodeLoginActivity.this)) {
                    if (vpLogin != null) {
                        currentLoginWay = newWay;
                        updateHeaderForWay(newWay);
                        vpLogin.setCurrentItem(newWay, false);
                    }
                }
            }

            @Override
            public void onCmccLogin() {
                fastLogin();
            }

            // Moves to the requested page and pre-fills the phone chosen from the history list.
            @Override
            public void onHistoryLogin(int page, String phone) {
                if (ActivityUtil.checkActivityExist(EddieCodeLoginActivity.this)) {
                    ViewPager pager = vpLogin;
                    if (pager != null) {
                        pager.setCurrentItem(page, false);
                        adapter.fillPhone(phone);
                    }
                }
            }
        };
        adapter.setClickListener(clickListener);

    }

    /**
     * Replaces the pager's private mScroller field by reflection so page changes use
     * SwitchScroller with the curve below; if the field is missing or not accessible, the error is
     * printed and the default scroller stays.
     */
    private void setSwitchScroller(LoginViewPager vp) {
        try {
            SwitchScroller switchScroller = new SwitchScroller(this, easeOutQuint);
            Class<?> superClass = ViewPager.class;//ViewPager类
            Field scroller = superClass.getDeclaredField("mScroller");//根据名字获得字段
            scroller.setAccessible(true);//澈底的权限
            scroller.set(vp, switchScroller);//改变mScroller为自定义的SwitchScroller
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Ease-out quint: f(t) = (t-1)^5 + 1. Example: t = 0 gives 0, t = 0.5 gives 1 - 0.03125 =
     * 0.96875, and t = 1 gives 1, so most of the motion happens early.
     */
    private static final Interpolator easeOutQuint = new Interpolator() {//动画加速 开始很快 结束很慢
        @Override
        public float getInterpolation(float t) {
            t -= 1;
            return t * t * t * t * t + 1;
        }
    };

}

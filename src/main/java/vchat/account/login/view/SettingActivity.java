/*
 * Builds the settings screen: it binds its views with ButterKnife, shows or hides the
 * account-security, invitation-code and charge rows from the current user's info and the server
 * config, and sends each row tap to another screen through ARouter or an Intent. The activity
 * registers with EventBus in onCreate and unregisters in onDestroy, so a BindInvitationEvent
 * posted while it is alive hides the invitation row. Logout runs through a confirm dialog, a
 * loading overlay and the presenter's logout. The contract's onLogoutSuccess then opens the login
 * page, and the overlay is dismissed once that page reports it is loading.
 */
package vchat.account.login.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.brinotia.deercommon.ui.FaceToolbar;
import com.kevin.core.http.ui.KlLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vchat.account.R;
import vchat.account.login.contract.SettingContract;
import vchat.account.login.presenter.SettingPresenter;
import vchat.common.call.CallManager;
import vchat.common.entity.response.UserInfo;
import vchat.common.event.BindInvitationEvent;
import vchat.common.login.ILoginSpi;
import vchat.common.manager.ConfigManager;
import vchat.common.manager.LocalH5Provider;
import vchat.common.manager.UserManager;
import vchat.common.mvp.ForegroundActivity;
import vchat.common.util.FMUtil;
import vchat.common.widget.CommonToast;
import vchat.common.widget.dialog.TipsDialog;

/**
 * Registered under this ARouter path so other modules can open it by path string, the same way the
 * row handlers below open sibling screens.
 */
@Route(path = "/account/setting")
public class SettingActivity extends ForegroundActivity<SettingContract.Presenter> implements SettingContract.View {

    @BindView(R.id.toolbar)
    FaceToolbar toolbar;
    @BindView(R.id.setting_news)
    LinearLayout mSettingNews;
    @BindView(R.id.setting_secret)
    LinearLayout mSettingSecret;
    @BindView(R.id.setting_about)
    LinearLayout mSettingAbout;
    @BindView(R.id.bind_invitation)
    LinearLayout bindInvitation;
    @BindView(R.id.setting_charge)
    LinearLayout mSettingCharge;

    private int clickCount;
    private long lastClickTime;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Must follow setContentView because binding looks views up in the inflated layout; the
        // toolbar calls right after would fail on unbound fields otherwise.
        ButterKnife.bind(this);
        toolbar.leftClick(v -> finish());
        toolbar.setLeftTitle(getString(R.string.common_text_settings));
        setupRightTextClick();
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo != null) {
            // The row is hidden for MCN or online-master users, or whenever the config switch is
            // not 1. For example, an ordinary user with switch 1 sees it, and a switch of 0 hides
            // it for everyone. With no user info, the layout's default visibility stays.
            boolean noAccountSecurity = userInfo.isMcnUser() || userInfo.isOnLineMasterUser();
            int deleteSwitch = ConfigManager.getInstance().getConfig().commonConfig.deleteAccountSwitch;
            findViewById(R.id.account_security).setVisibility(noAccountSecurity || deleteSwitch != 1 ? View.GONE : View.VISIBLE);
            // 未绑定邀请码时显示入口
            if (UserManager.getInstance().getUserInfo().bindInvitation == 0) {
                bindInvitation.setVisibility(View.VISIBLE);
                bindInvitation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LocalH5Provider.getInstance().openH5Page(SettingActivity.this, ConfigManager.getInstance().getConfig().h5.bind_invitation_code, "");
                    }
                });
            }
        }
        // 用户 如果是mcn用户 可以设置充值价格
        if (userInfo != null && userInfo.isMcnUser()) {
            mSettingCharge.setVisibility(View.VISIBLE);
        }
        // Registered last, after every view the subscriber touches is bound; unregistered in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    private void setupRightTextClick() {
        toolbar.getRightText().setText("         ");
        toolbar.getRightText().setVisibility(View.VISIBLE);
        toolbar.rightTextClick(view -> {
            long clickTime = SystemClock.elapsedRealtime();
            if (clickTime - lastClickTime > 1000) {
                clickCount = 0;
                lastClickTime = clickTime;
                return;
            }
            clickCount++;
            lastClickTime = clickTime;
            if (clickCount > 5) {
                clickCount = 0;
            }
        });
    }

    /**
     * MAIN thread mode makes EventBus deliver on the UI thread whatever thread posted the event,
     * so setVisibility is allowed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bindInvitationEvent(BindInvitationEvent event) {
        // 绑定邀请码入口隐藏
        bindInvitation.setVisibility(View.GONE);
    }

    /**
     * One handler serves every listed row, switching on the view id. The binding class attaches
     * debouncing listeners that forward here. The invitation row is absent because it gets its own
     * listener in onCreate.
     */
    @OnClick({R.id.setting_news, R.id.setting_secret, R.id.setting_about, R.id.setting_charge, R.id.blocked, R.id.logout, R.id.account_security})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_news:
                ARouter.getInstance().build("/account/setting/news").navigation(SettingActivity.this);
                break;
            case R.id.setting_secret:
                ARouter.getInstance().build("/account/setting/secret").navigation(SettingActivity.this);
                break;
            case R.id.setting_about:
                ARouter.getInstance().build("/account/setting/about").navigation(SettingActivity.this);
                break;
            case R.id.setting_charge:
                // Opening the charge screen is refused during an active call; the user gets a
                // toast instead.
                if (CallManager.getInstance().isInCall()) {
                    CommonToast.showShortToast(getString(R.string.setting_video_charge_forbid_content));
                } else {
                    ARouter.getInstance().build("/account/charge").navigation(SettingActivity.this);
                }
                break;
            case R.id.blocked:
                ARouter.getInstance().build("/contacts/block").navigation(SettingActivity.this);
                break;
            case R.id.logout:
                TipsDialog.TipsDialogBuilder builder = TipsDialog.builder();
                builder.setTitleText(getString(R.string.common_text_logout));
                builder.setContentText(getString(R.string.user_setting_main_dialog_logout_content));
                // Confirming shows the blocking loader first, then asks the presenter to log out;
                // the outcome comes back through onLogoutSuccess.
                builder.setOkListener((dialog, v) -> {
                    showLogoutLoading(true);
                    mPresenter.logout();
                    return false;
                });
                builder.setCancelText(getString(R.string.common_text_cancel));
                builder.setOkText(getString(R.string.common_text_quit));
                builder.build(this).show();
                break;
            case R.id.account_security:
                startActivity(new Intent(this, AccountSecurityActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus, then saves the skin-enhance field as a float under the
        // "skin_enhance" preference key. For example, text "12.5" is stored as 12.5f. Empty or
        // non-numeric text throws NumberFormatException, which is caught and printed, so nothing
        // is stored.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        EditText skinEnhance = findViewById(R.id.skin_enhance);
        try {
            float skinValue = Float.parseFloat(skinEnhance.getText().toString());
            SPUtils.getInstance().put("skin_enhance", skinValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    protected SettingContract.Presenter createPresenter() {
        return new SettingPresenter();
    }

    @Override
    public void onLogoutSuccess() {
        // The login page receives a callback instead of the activity closing the loader itself, so
        // the overlay stays up until that page starts its own loading.
        FMUtil.showLoginPage(new ShowAndCanCancelLoading());
    }

    /**
     * It is an inner class so it can reach the activity. The isFinishing check skips dismissal
     * when the activity is already closing.
     */
    private class ShowAndCanCancelLoading implements ILoginSpi.ILoginPageShowAndCanCancelLoading {
        @Override
        public void showLoading() {
            if (!SettingActivity.this.isFinishing()) {
                showLogoutLoading(false);
            }
        }
    }

    /**
     * true shows the loader with a fixed message; false calls dismissAll, which closes every
     * KlLoader dialog, not only the one shown here.
     */
    private void showLogoutLoading(boolean show) {
        if (show) {
            KlLoader.showLoadingWithText(this, "正在为您退出应用...");
        } else {
            KlLoader.dismissAll();
        }
    }
}

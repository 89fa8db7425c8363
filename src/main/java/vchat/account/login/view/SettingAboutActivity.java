/*
 * About screen in settings, registered with the router under /account/setting/about. It shows the
 * app version and routes taps. The service and policy rows open web pages whose URLs come from the
 * loaded config, while the two version views hand off to the presenter. showAppUpdateDialog is the
 * contract callback that displays update details.
 */
package vchat.account.login.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brinotia.deercommon.ui.FaceToolbar;

import vchat.account.R;
import vchat.account.R2;
import vchat.account.login.contract.SettingAboutContract;

import vchat.account.login.presenter.SettingAboutPresenter;
import vchat.common.entity.response.AppUpdateInfo;
import vchat.common.manager.ConfigManager;
import vchat.common.mvp.ForegroundActivity;
import vchat.common.util.DeviceInfoUtil;
import vchat.common.web.WebUtil;
import vchat.common.widget.dialog.UpdateVersionDialog;

@Route(path = "/account/setting/about")
public class SettingAboutActivity extends ForegroundActivity<SettingAboutContract.Presenter>
        implements SettingAboutContract.View {
    @BindView(R2.id.toolbar)
    FaceToolbar toolbar;
    @BindView(R2.id.about_version_text)
    TextView versionText;

    @Nullable
    @Override
    protected SettingAboutContract.Presenter createPresenter() {
        return new SettingAboutPresenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets the layout and binds views here, so toolbar and versionText can be used only after
        // ButterKnife.bind returns.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_about);
        ButterKnife.bind(this);

        toolbar.leftClick(v -> finish());
        toolbar.setLeftTitle(getString(R.string.common_text_settings_about));
        // The installed version name is inserted into a formatted string resource.
        String version = DeviceInfoUtil.getVersionName(this);
        String versionStr = getString(R.string.user_setting_main_fragment_version_txt, version);
        versionText.setText(versionStr);

    }

    @Override
    public void showAppUpdateDialog(@NonNull AppUpdateInfo appUpdateInfo) {
        // Shows the dialog through the support fragment manager, so it follows this activity's
        // fragment state.
        UpdateVersionDialog.Companion.show(getSupportFragmentManager(), appUpdateInfo);
    }

    @OnClick({R2.id.about_service, R2.id.about_policy, R2.id.about_version, R2.id.about_version_text})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.about_service) {
            // A null or empty protocol URL turns the tap into a no-op; the policy row below
            // follows the same rule.
            if (TextUtils.isEmpty(ConfigManager.getInstance().getConfig().h5.protocol)) {
                return;
            }
            WebUtil.openWebPage(this, getString(R.string.common_user_agreement), ConfigManager.getInstance().getConfig().h5.protocol);

        } else if (i == R.id.about_policy) {
            if (TextUtils.isEmpty(ConfigManager.getInstance().getConfig().h5.policy)) {
                return;
            }
            WebUtil.openWebPage(this, getString(R.string.common_user_privacy_policy), ConfigManager.getInstance().getConfig().h5.policy);
        } else if (i == R.id.about_version) {
            mPresenter.checkNewVersion();

        } else if (i == R.id.about_version_text) {
            mPresenter.fetchAppUpdateInfo();

        }
    }
}

/*
 * Shows the account-security screen, with a toolbar whose left button closes it and a log-off
 * control. Tapping log-off while signed in ends the session in a fixed order. It blanks the saved
 * login number, logs out of the IM connection and the user manager, and drops cached profile-fill,
 * match, call-notify and heartbeat state. It then starts the login flow, clears the push alias and
 * finally wipes the app's stored data.
 */
package vchat.account.login.view;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.brinotia.deercommon.ui.FaceToolbar;
import com.norvarel.framework.core.service.QKServiceManager;
import com.kevin.core.app.AppManager;
import com.kevin.core.app.KlCore;

import vchat.account.R;
import vchat.account.R2;
import vchat.common.call.NotifyCallCacheManager;
import vchat.common.im.RongyunUtily;
import vchat.common.login.ILoginSpi;
import vchat.common.manager.HeartManager;
import vchat.common.manager.UserManager;
import vchat.common.mvp.ForegroundActivity;
import vchat.common.util.LoginSpUtil;
import vchat.common.util.PushAliasUtil;
import vchat.common.video.VideoMatchManager;

public class AccountSecurityActivity extends ForegroundActivity {

    @BindView(R2.id.toolbar)
    FaceToolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_security);
        ButterKnife.bind(this);
        toolbar.leftClick(views -> finish());
        toolbar.setLeftTitle(getString(R.string.common_text_account_security));
    }

    @OnClick({R2.id.logoff})
    public void onViewClicked(View view) {
        if(view.getId() == R.id.logoff){
            // When no user is logged in, the tap does nothing.
            if (UserManager.getInstance().isLogin()) {
                LoginSpUtil.saveLoginString(KlCore.getApplicationContext(), LoginSpUtil.loginNumKey, "");
                RongyunUtily.getInstance().logout2();
                UserManager.getInstance().logout();
                // This is the same preference key that FillInformationActivity holds in userSpKey.
                SPUtils.getInstance().remove("personal_fill_activity_user");
                VideoMatchManager.getInstance().clearMatchInfo();
                NotifyCallCacheManager.getInstance().clearCache();
                HeartManager.Companion.getInstance().stopTimer();
                // The login flow starts only after the user manager has logged out and the cached
                // state above is cleared. Its completion callback hands control to AppManager to
                // close the other activities.
                QKServiceManager.get(ILoginSpi.class).login(new ILoginSpi.ILoginSpiCallBack() {
                    @Override
                    public void onComplete() {
                        AppManager.getInstance().finishAllExceptOneKeyLogin();
                    }
                });
                PushAliasUtil.clearAlias();
                // ActivityManager.clearApplicationUserData deletes all of this app's stored data
                // and the platform stops the app's process, so nothing placed after it could be
                // relied on to run.
                ActivityManager am = (ActivityManager) KlCore.getApplicationContext().getSystemService (Context.ACTIVITY_SERVICE);
                am.clearApplicationUserData();
            }

        }
    }
}

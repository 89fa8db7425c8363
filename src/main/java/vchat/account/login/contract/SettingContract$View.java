package vchat.account.login.contract;

import vchat.common.mvp.ForegroundView;

public interface SettingContract$View extends ForegroundView {
    /**
     * Only a success callback is declared for logout here.
     */
    void onLogoutSuccess();
}

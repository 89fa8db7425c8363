package vchat.account.login.contract;

import vchat.common.mvp.ForegroundPresenter;

public abstract class SettingContract$Presenter extends ForegroundPresenter<SettingContract$View> {
    /**
     * Every concrete settings presenter must implement logout.
     */
    public abstract void logout();
}

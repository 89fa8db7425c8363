package vchat.account.login.contract;

import vchat.common.mvp.ForegroundPresenter;

/**
 * Every concrete about-screen presenter must implement both methods.
 */
public abstract class SettingAboutContract$Presenter extends ForegroundPresenter<SettingAboutContract$View> {
    public abstract void checkNewVersion();
    public abstract void fetchAppUpdateInfo();
}

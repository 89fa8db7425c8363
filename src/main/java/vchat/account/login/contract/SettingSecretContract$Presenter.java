package vchat.account.login.contract;

import vchat.common.mvp.ForegroundPresenter;

public abstract class SettingSecretContract$Presenter extends ForegroundPresenter<SettingSecretContract$View> {
    /**
     * Takes the new visibility flag as a single boolean.
     */
    public abstract void setSecretVisible(boolean isSecretVisible);
}

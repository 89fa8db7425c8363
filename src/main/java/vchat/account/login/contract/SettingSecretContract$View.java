package vchat.account.login.contract;

import vchat.common.mvp.ForegroundView;

public interface SettingSecretContract$View extends ForegroundView {
    /**
     * Takes no arguments, so the updated setting is not passed back here.
     */
    void onSecretSettingUpdated();
}

package vchat.account.login.contract;

import vchat.common.mvp.ForegroundPresenter;
import vchat.common.mvp.ForegroundView;

/**
 * MVP contract of the teen-mode settings screen.
 */
public final class SettingYoungContract {

    private SettingYoungContract() {
    }

    public abstract static class Presenter extends ForegroundPresenter<ForegroundView> {
    }
}

package vchat.account.login.contract;

import vchat.common.mvp.ForegroundPresenter;
import vchat.common.mvp.ForegroundView;

/**
 * MVP contract of the screen: its presenter and view.
 */
public final class SettingNewsContract {

    private SettingNewsContract() {
    }

    /**
     * The view type is Object, so no typed view contract applies.
     */
    public abstract static class Presenter extends ForegroundPresenter<ForegroundView> {
    }
}

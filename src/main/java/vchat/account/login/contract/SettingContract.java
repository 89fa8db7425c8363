package vchat.account.login.contract;

import vchat.common.mvp.ForegroundPresenter;
import vchat.common.mvp.ForegroundView;

/**
 * MVP contract of the screen: its presenter and view.
 */
public final class SettingContract {

    private SettingContract() {
    }

    public abstract static class Presenter extends ForegroundPresenter<View> {
        /**
         * Every concrete settings presenter must implement logout.
         */
        public abstract void logout();
    }

    public interface View extends ForegroundView {
        /**
         * Only a success callback is declared for logout here.
         */
        void onLogoutSuccess();
    }
}

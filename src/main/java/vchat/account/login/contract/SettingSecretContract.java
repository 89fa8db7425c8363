package vchat.account.login.contract;

import vchat.common.mvp.ForegroundPresenter;
import vchat.common.mvp.ForegroundView;

/**
 * MVP contract of the screen: its presenter and view.
 */
public final class SettingSecretContract {

    private SettingSecretContract() {
    }

    public abstract static class Presenter extends ForegroundPresenter<View> {
        /**
         * Takes the new visibility flag as a single boolean.
         */
        public abstract void setSecretVisible(boolean isSecretVisible);
    }

    public interface View extends ForegroundView {
        /**
         * Takes no arguments, so the updated setting is not passed back here.
         */
        void onSecretSettingUpdated();
    }
}

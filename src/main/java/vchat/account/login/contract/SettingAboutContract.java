package vchat.account.login.contract;

import org.jetbrains.annotations.NotNull;
import vchat.common.entity.response.AppUpdateInfo;
import vchat.common.mvp.ForegroundPresenter;
import vchat.common.mvp.ForegroundView;

/**
 * MVP contract of the screen: its presenter and view.
 */
public final class SettingAboutContract {

    private SettingAboutContract() {
    }

    /**
     * Every concrete about-screen presenter must implement both methods.
     */
    public abstract static class Presenter extends ForegroundPresenter<View> {
        public abstract void checkNewVersion();
        public abstract void fetchAppUpdateInfo();
    }

    public interface View extends ForegroundView {
        /**
         * The argument is annotated NotNull, so callers must never pass null.
         */
        void showAppUpdateDialog(@NotNull AppUpdateInfo appUpdateInfo);
    }
}

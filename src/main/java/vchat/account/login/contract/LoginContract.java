package vchat.account.login.contract;

import vchat.common.entity.response.UserInfo;
import vchat.common.mvp.ForegroundPresenter;
import vchat.common.mvp.ForegroundView;

/**
 * MVP contract of the screen: its presenter and view.
 */
public final class LoginContract {

    private LoginContract() {
    }

    /**
     * Declares no methods of its own. Its view is EddieView.
     */
    public abstract static class EddiePresenter extends ForegroundPresenter<EddieView> {
    }

    public interface EddieView extends ForegroundView {

        void onLoginSuccess(UserInfo userInfo);

        void onLoginFailed(Throwable throwable);

        /**
         * Has its own failure callback, separate from onLoginFailed.
         */
        void onCodeLoginFailed(Throwable throwable);

    }
}

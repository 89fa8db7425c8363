package vchat.account.login.contract;

import vchat.common.entity.response.UserInfo;
import vchat.common.mvp.ForegroundView;

public interface LoginContract$EddieView extends ForegroundView {

    void onLoginSuccess(UserInfo userInfo);

    void onLoginFailed(Throwable throwable);

    /**
     * Has its own failure callback, separate from onLoginFailed.
     */
    void onCodeLoginFailed(Throwable throwable);

}

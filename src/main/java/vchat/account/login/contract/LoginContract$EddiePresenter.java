package vchat.account.login.contract;

import vchat.common.mvp.ForegroundPresenter;

/**
 * Declares no methods of its own. Its view is LoginContract$EddieView.
 */
public abstract class LoginContract$EddiePresenter extends ForegroundPresenter<LoginContract$EddieView> {
}

package vchat.account.login.contract;

import vchat.common.mvp.ForegroundPresenter;

/**
 * Presenter for the auto say-hi screen, typed to AutoSayHiContract$View.
 */
public abstract class AutoSayHiContract$Presenter extends ForegroundPresenter<AutoSayHiContract$View> {
}

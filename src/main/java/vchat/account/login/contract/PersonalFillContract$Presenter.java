package vchat.account.login.contract;

import vchat.common.mvp.ForegroundPresenter;

/**
 * Declares no methods of its own. Its view is PersonalFillContract$View.
 */
public abstract class PersonalFillContract$Presenter extends ForegroundPresenter<PersonalFillContract$View> {
}

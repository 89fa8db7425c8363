package vchat.account.login.contract;

import vchat.common.mvp.ForegroundPresenter;

/**
 * The view type is Object, so no typed view contract applies.
 */
public abstract class SettingNewsContract$Presenter extends ForegroundPresenter<Object> {
}

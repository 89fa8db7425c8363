package vchat.account.login.presenter;

import vchat.account.login.contract.SettingYoungContract;

/**
 * Presenter of the teen-mode settings screen; the screen does its work itself.
 */
public class SettingYoungPresenter extends SettingYoungContract.Presenter {
}

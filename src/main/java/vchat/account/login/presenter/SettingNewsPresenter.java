/*
 * Adds nothing to the settings-news contract presenter; its class body is empty.
 */
package vchat.account.login.presenter;

import vchat.account.login.contract.SettingNewsContract;

public class SettingNewsPresenter extends SettingNewsContract.Presenter {
}

package vchat.account.login.contract;

import kotlin.Pair;

import vchat.common.mvp.ForegroundView;

public interface PersonalFillContract$View extends ForegroundView {
    /**
     * Shows one info item, a pair of two strings, at the given position.
     */
    void showPersonalInfoItem(Pair<String, String> infoItem, int position);

    void onInfoSaving();

    void onInfoSaved();
}

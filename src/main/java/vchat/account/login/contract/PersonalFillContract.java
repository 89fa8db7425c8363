package vchat.account.login.contract;

import kotlin.Pair;
import vchat.common.mvp.ForegroundPresenter;
import vchat.common.mvp.ForegroundView;

/**
 * MVP contract of the screen: its presenter and view.
 */
public final class PersonalFillContract {

    private PersonalFillContract() {
    }

    /**
     * Declares no methods of its own. Its view is View.
     */
    public abstract static class Presenter extends ForegroundPresenter<View> {
    }

    public interface View extends ForegroundView {
        /**
         * Shows one info item, a pair of two strings, at the given position.
         */
        void showPersonalInfoItem(Pair<String, String> infoItem, int position);

        void onInfoSaving();

        void onInfoSaved();
    }
}

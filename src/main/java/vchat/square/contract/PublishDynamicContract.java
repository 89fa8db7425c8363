package vchat.square.contract;

import vchat.common.mvp.ForegroundPresenter;
import vchat.common.mvp.ForegroundView;

/**
 * The publish screen and its presenter.
 */
public interface PublishDynamicContract {

    /**
     * Callbacks the publish presenter uses to report results.
     */
    public interface View extends ForegroundView {
        public void onPublishSuccess();

        public void showError(String msg);

        public void showToast(String msg);
    }

    /**
     * Presenter base for the publish screen, bound to its View.
     */
    public abstract class Presenter extends ForegroundPresenter<PublishDynamicContract.View> {
    }
}

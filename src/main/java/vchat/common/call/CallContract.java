package vchat.common.call;

import vchat.common.mvp.ForegroundPresenter;
import vchat.common.pay.GooglePayContract;

/**
 * Contract of the call presenter.
 */
public class CallContract {

    /**
     * Abstract presenter for calls; its view type is GooglePayContract$View.
     */
    public abstract static class Presenter extends ForegroundPresenter<GooglePayContract.View> {
    }
}

package vchat.common.call;

import vchat.common.mvp.ForegroundPresenter;
import vchat.common.pay.GooglePayContract$View;

/**
 * Abstract presenter for calls; its view type is GooglePayContract$View.
 */
public abstract class CallContract$Presenter extends ForegroundPresenter<GooglePayContract$View> {
}

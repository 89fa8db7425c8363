package vchat.common.pay;

import vchat.common.mvp.ForegroundPresenter;

/**
 * Base presenter for the free-VIP screen, bound to FreeVipContact$View.
 */
public abstract class FreeVipContact$Presenter extends ForegroundPresenter<FreeVipContact$View> {

}

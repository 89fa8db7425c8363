package vchat.common.pay;

import vchat.common.mvp.ForegroundPresenter;

public abstract class GooglePayContract$Presenter extends ForegroundPresenter<GooglePayContract$View> {

    /**
     * Presenter contract pairing startPay and a loading flag with GooglePayContract$View.
     */
    public abstract void startPay(PayPresenter.WxPayBizInfo wxPayBizInfo);

    public abstract void setLoadingState(boolean loading);

}

package vchat.common.pay;

import vchat.common.mvp.ForegroundView;

public interface GooglePayContract$View extends ForegroundView {

    /**
     * Callbacks through which a GooglePayContract$Presenter reports outcomes, errors and vouchers.
     */
    void onPayResult(boolean success, String response);

    void onPayError(int code, String msg);

    void onWxPayInfo(PayPresenter.WxPayInfo wxPayInfo);

    void onPayVoucher(String voucher, String orderId);

    void onPayFailed(int errcode, String errmsg);
}

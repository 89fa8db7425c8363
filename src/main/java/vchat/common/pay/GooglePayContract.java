package vchat.common.pay;

import vchat.common.mvp.ForegroundPresenter;
import vchat.common.mvp.ForegroundView;

/**
 * Pay contract: the presenter starts payments and binds, the view hears their outcomes.
 */
public interface GooglePayContract {

    abstract class Presenter extends ForegroundPresenter<GooglePayContract.View> {

        /**
         * Presenter contract pairing startPay and a loading flag with GooglePayContract$View.
         */
        public abstract void startPay(PayPresenter.WxPayBizInfo wxPayBizInfo);

        public abstract void setLoadingState(boolean loading);

        public abstract void payAutoSayHi(boolean success);

        public abstract void fetchVerifyToken();

        public abstract void launchWxBind(String wxBindParams);

        public abstract void notifyAliyunVerifyStatus(String code, String bizId);
    }

    interface View extends ForegroundView {

        /**
         * Callbacks through which a GooglePayContract$Presenter reports outcomes, errors and vouchers.
         */
        void onPayResult(boolean success, String response);

        void onPayError(int code, String msg);

        void onWxPayInfo(PayPresenter.WxPayInfo wxPayInfo);

        void onPayVoucher(String voucher, String orderId);

        void onPayFailed(int errcode, String errmsg);
    }
}

/*
 * Runs one WeChat payment for a single product inside a dialog and logs each stage to analytics.
 * Opening the view checks the product and scene, asks the presenter to start a payment, and
 * subscribes to EventBus. The presenter then calls back onWxPayInfo, which hands the order to the
 * WeChat app, or onPayError. The final result arrives later as a PayResultEvent on the main thread
 * and goes to the success, cancel or failure handler; each one shows a toast, logs, sets the
 * presenter's loading state and dismisses. Dismissal runs the optional callback and removes the
 * EventBus subscription.
 */
package vchat.common.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vchat.common.R;
import vchat.common.analytics.Analytics;
import vchat.common.entity.ProductInfo;
import vchat.common.event.PayResultEvent;
import vchat.common.mvp.BaseFragmentDialog;
import vchat.common.pay.GooglePayContract;
import vchat.common.pay.PayPresenter;
import vchat.common.web.WxPayUtil;
import vchat.common.widget.CommonToast;

public class PayDialog extends BaseFragmentDialog<GooglePayContract.Presenter> implements GooglePayContract.View {

    /**
     * Called from onDismiss whenever it is non-null, whatever the payment outcome.
     */
    private CallBack callBack;
    /**
     * Created in onViewCreated before startPay is issued, and onWxPayInfo needs it to be set by
     * then.
     */
    private IWXAPI wxApi;
    private String sceneId;
    private int productId;
    /**
     * Used when the system recreates the dialog; productId then stays 0 and sceneId null, so
     * onViewCreated closes the dialog at once.
     */
    public PayDialog() {

    }

    @Override
    public void onPayResult(boolean isVoucher, String diamond) {

    }

    @Override
    public void onWxPayInfo(PayPresenter.WxPayInfo wxPayInfo) {
        HashMap<String, String> map = new HashMap<>();
        map.put("scene_id", sceneId);
        map.put("pre_pay_state", "1");
        map.put("product_id", productId + "");

        // Logged before the install check, so a pre_pay state of 1 is followed either by a pay
        // state of -1 or by a WeChat request.
        Analytics.shared().trackAction("1100", "pre_pay", map);
        if (!wxApi.isWXAppInstalled()) {
            HashMap<String, String> paymap = new HashMap<>();
            paymap.put("scene_id", sceneId);
            paymap.put("pay_state", "-1");
            paymap.put("product_id", productId + "");
            Analytics.shared().trackAction("1100", "pay", paymap);
            CommonToast.showShortToast(getString(R.string.pay_fail_not_install_wechat));
        } else {
            WxPayUtil.sendPayRequest(wxApi, wxPayInfo);
        }
    }

    @Override
    public void onPayError(int i, String s) {
        // Only the pre-payment stage is logged here; no toast is shown and the dialog stays open.
        HashMap<String, String> map = new HashMap<>();
        map.put("scene_id", sceneId);
        map.put("pre_pay_state", "-1");
        map.put("code", i + "");
        map.put("message", s);
        map.put("product_id", productId + "");
        Analytics.shared().trackAction("1100", "pre_pay", map);
    }

    @Override
    public void onPayFailed(int code, String message) {

    }

    @Override
    public void onPayVoucher(String s, String s1) {

    }

    private void onPaySuccess(int type) {
        CommonToast.showShortToast(getString(R.string.buy_diamond_success));
        HashMap<String, String> map = new HashMap<>();
        map.put("scene_id", sceneId);
        map.put("pay_state", "1");
        map.put("product_id", productId + "");
        // The event's status picks the analytics channel: status 1 logs under "1100", and any
        // other value logs under "1101".
        String channels = type == 1 ? "1100" : "1101";
        Analytics.shared().trackAction(channels, "pay", map);
        // Success leaves the presenter's loading state on, while cancel and failure turn it off.
        mPresenter.setLoadingState(true);
        dismiss();
    }


    private void onPayCancelled(int type) {
        CommonToast.showShortToast(getString(R.string.payment_cancelled));
        HashMap<String, String> map = new HashMap<>();
        map.put("scene_id", sceneId);
        map.put("pay_state", "-3");
        map.put("product_id", productId + "");
        String channels = type == 1 ? "1100" : "1101";
        Analytics.shared().trackAction(channels, "pay", map);
        mPresenter.setLoadingState(false);
        dismiss();
    }


    private void onPayFailed(int type, int code, String message) {
        CommonToast.showShortToast(getString(R.string.payment_failed));
        HashMap<String, String> map = new HashMap<>();
        map.put("scene_id", sceneId);
        map.put("pay_state", "-2");
        map.put("code", code + "");
        map.put("message", message);
        map.put("product_id", productId + "");
        String channels = type == 1 ? "1100" : "1101";
        Analytics.shared().trackAction(channels, "pay", map);
        mPresenter.setLoadingState(false);
        dismiss();
    }

    @Override
    public void dismiss() {
        // Uses the state-loss variant so that a result event arriving after the host has saved its
        // state still closes the dialog instead of throwing; any other exception is printed and
        // swallowed.
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected GooglePayContract.Presenter createPresenter() {
        return new PayPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pay_dialog, null);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        if (null != callBack) {
            callBack.onCancel();
        }
        // Matches the register call in onViewCreated, so a closed dialog gets no further
        // PayResultEvent.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayResultEvent event) {
        if (event == null) {
            return;
        }

        // Code 0 means success and -2 means the user cancelled; every other code, including
        // unknown ones, takes the failure path.
        if (event.code == 0) {
            onPaySuccess(event.status);
        } else if (event.code == -2) {
            onPayCancelled(event.status);
        } else {
            onPayFailed(event.status, event.code, event.message);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Catches a dialog that has no product or scene, such as one rebuilt through the
        // no-argument constructor; it closes before any payment starts or any subscription is
        // made.
        if (productId == 0 || TextUtils.isEmpty(sceneId)) {
            dismiss();
            return;
        }
        Analytics.shared().trackClick(sceneId);
        wxApi = WxPayUtil.createWxApi(getActivity());

        PayPresenter.WxPayBizInfo info = new PayPresenter.WxPayBizInfo(productId, "app");
        mPresenter.startPay(info);


        // The subscription is made only on the valid path, so the early-return branch never
        // receives a PayResultEvent.
        EventBus.getDefault().register(this);

        HashMap<String, String> map = new HashMap<>();
        map.put("scene_id", sceneId);
        map.put("product_id", productId + "");

        Analytics.shared().trackClick("1100", map);
    }

    public PayDialog(ProductInfo info, String sceneId) {
        // productId is copied as an int now, so later changes to info do not affect this dialog.
        this.productId = info.getId();
        this.sceneId = sceneId;
    }

    public interface CallBack {
        void onCancel();
    }
}

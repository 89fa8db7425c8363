package vchat.common.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;
import com.kevin.core.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import vchat.common.R;
import vchat.common.analytics.Analytics;
import vchat.common.event.PayResultEvent;
import vchat.common.manager.UserManager;
import vchat.common.mvp.IExec;
import vchat.common.mvp.LocaleException;
import vchat.common.mvp.RxTools2Kt;
import vchat.common.widget.CommonToast;

/**
 * Places an order and pays through Alipay in two steps. createOrderAndPay posts the product and
 * user to the quickPayV2 endpoint, reads a voucher from the response's data object and passes it
 * to launchAlipay. launchAlipay runs the SDK payment and broadcasts a PayResultEvent on EventBus.
 * pendingParams is the only shared state: it blocks a second order while one is in flight, and
 * both order callbacks clear it, before the payment itself ends.
 */
public class PayManger {


    private PayParams pendingParams; //正在提交的订单

    public void createOrderAndPay(PayParams params) {
        // A second call while an order is pending only shows a toast and returns; its params are
        // dropped, not queued.
        if (this.pendingParams != null) {
            CommonToast.showShortToast(R.string.pay_service_block);
            return;
        }
        this.pendingParams = params;
        RxTools2Kt.executeOnSingleThread(new IExec<String>() {
            @Override
            public String fetchValueSync() throws Exception {
                HashMap<String, Object> param = new HashMap<>();
                param.put("app_id", params.appId);
                param.put("user_id", UserManager.getInstance().getUserInfo().userId);
                param.put("product_id", params.productId);
                param.put("channel_scene_id", params.channelSceneId);
                param.put("from", "app");
                RestClientBuilder builder = RestClient.builder();
                builder.setUrl("/matche.paycenter/payCenterApi/quickPayV2");
                builder.setParams(param);
                return builder.buildSync(String.class).execute();
            }

            @Override
            public void onGetValueSuccessful(String item) {
                LogUtil.d("zkii", "--createOrderAndPay--info:" + item);
                // An empty response releases the pending order without paying or sending
                // analytics.
                if (TextUtils.isEmpty(item)) {
                    pendingParams = null;
                    return;
                }
                // A missing data object or bad JSON throws into the catch, which only prints it.
                // The analytics event is still sent and the order is released below.
                try {
                    JSONObject jsonObject = new JSONObject(item);
                    JSONObject data = jsonObject.optJSONObject("data");
                    PayOrder order = new PayOrder();
                    order.voucher = data.optString("voucher");
                    launchAlipay(order);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //埋点
                HashMap<String, String> map = new HashMap<>();
                map.put("scene_id", params.sceneId);
                map.put("product_id", params.productId + "");
                // The analytics event id depends only on channelSceneId: 2 gives "1101" and any
                // other value gives "1100".
                String event = params.channelSceneId == 2 ? "1101" : "1100";
                map.put("pre_pay_state", "1");
                Analytics.shared().trackAction(event, "pre_pay", map);

                pendingParams = null;
            }
            @Override
            public void onGetValueError(@NotNull LocaleException e) {
                LogUtil.d("zkii", "--createOrderAndPay--errorCode:" + e.getCode() + "--msg:" + e.getMessage());
                //埋点
                HashMap<String, String> map = new HashMap<>();
                map.put("scene_id", params.sceneId);
                map.put("product_id", params.productId + "");
                String event = params.channelSceneId == 2 ? "1101" : "1100";
                map.put("pre_pay_state", "1");
                map.put("code", e.getCode() + "");
                map.put("message", e.getMessage());
                Analytics.shared().trackAction(event, "pre_pay", map);
                pendingParams = null;
            }
        });
    }

    public void launchAlipay(PayOrder payOrder) {
        RxTools2Kt.executeOnSingleThread(new IExec<Map<String, String>>() {
            @Override
            public Map<String, String> fetchValueSync() throws Exception {
                // PayTask needs an Activity, so the current top one is used. With none, result
                // stays null and the success callback returns without posting any event.
                Activity activity = ActivityUtils.getTopActivity();
                Map<String, String> result = null;
                if (activity != null) {
                    PayTask alipay = new PayTask(activity);
                    // payV2 is synchronous and returns a result map, whose resultStatus entry
                    // decides the event code below.
                    result = alipay.payV2(payOrder.voucher, true);
                }
                return result;
            }
            @Override
            public void onGetValueSuccessful(Map<String, String> pay) {
                if (pay == null)
                    return;
                String resultStatus = pay.get("resultStatus");
                //支付结果本地通知
                PayResultEvent event = new PayResultEvent();
                event.status = 2;
                // resultStatus maps to event.code as follows: "9000" gives 0 and "6001" gives -2.
                // Any other numeric string passes through, for example "4000" gives 4000. A null
                // or non-numeric status makes parseInt throw, giving -1000.
                if ("9000".equals(resultStatus)) {
                    event.code = 0;
                } else if ("6001".equals(resultStatus)) {
                    event.code = -2;
                } else {
                    try {
                        event.code = Integer.parseInt(resultStatus);
                    } catch (Exception e) {
                        event.code = -1000;
                    }
                }
                EventBus.getDefault().post(event);
            }

            @Override
            public void onGetValueError(@NotNull LocaleException e) {
                // A failure before any result map exists reports code -1000 with the exception's
                // message; status is 2 on both paths.
                PayResultEvent event = new PayResultEvent();
                event.status = 2;
                event.code = -1000;
                event.message = e.getMessage();
                EventBus.getDefault().post(event);
            }

        });
    }



    /**
     * Inputs for createOrderAndPay. appId, productId and channelSceneId go to the server, while
     * sceneId is used only in analytics.
     */
    public static class PayParams {
        public String appId;
        public int channelSceneId; //支付方式
        public int productId; //商品ID
        public String sceneId;  //支付业务埋点场景
    }
    /**
     * Holds the voucher read from the order response, passed unchanged to payV2.
     */
    public static class PayOrder {
        public String voucher;
    }
}

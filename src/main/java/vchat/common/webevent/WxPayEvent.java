/*
 * Starts a purchase from a web request. product_id and from are required, and pay_type defaults to
 * 1. Type 1 builds WeChat business pay info, and any other type builds generic pay parameters.
 * Both paths hand off to the host activity only if it is a WebActivity.
 */
package vchat.common.webevent;

import androidx.fragment.app.FragmentActivity;

import com.kevin.core.utils.BuildTypeUtil;

import org.json.JSONException;
import org.json.JSONObject;

import vchat.common.pay.PayManger;
import vchat.common.pay.PayPresenter;
import vchat.common.web.event.Event;
import vchat.common.web.view.WebActivity;
import vchat.common.widget.CommonToast;

/**
 * 微信支付
 */
public class WxPayEvent extends Event {
    @Override
    public String process(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // getInt and getString throw on a missing or mistyped field, and the empty catch then
            // drops the purchase without feedback.
            int productId = jsonObject.getInt("product_id");
            String sceneId = jsonObject.getString("from");
            int payType = jsonObject.optInt("pay_type", 1);
            if (payType == 1) {
                PayPresenter.WxPayBizInfo bizInfo = new PayPresenter.WxPayBizInfo(productId, sceneId);
                // Builds other than release show a toast with the product id before paying.
                if (!BuildTypeUtil.isRelease()) {
                    CommonToast.showShortToast("购买商品：" + productId);//test
                }
                FragmentActivity activity = delegate.getActivity();
                if (activity instanceof WebActivity) {
                    ((WebActivity) activity).startWxBizPay(bizInfo);
                }
            } else {
                PayManger.PayParams payParams = new PayManger.PayParams();
                // The app id and channel scene are fixed here. Only productId and sceneId come
                // from the page.
                payParams.appId = "YOUR_ALIPAY_APP_ID";
                payParams.productId = productId;
                payParams.channelSceneId = 2;
                payParams.sceneId = sceneId;
                FragmentActivity activity = delegate.getActivity();
                if (activity instanceof WebActivity) {
                    ((WebActivity) activity).startPay(payParams);
                }
            }
        } catch (JSONException e) {
        }
        return null;
    }
}

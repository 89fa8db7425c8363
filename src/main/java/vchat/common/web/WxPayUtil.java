/*
 * Wraps the WeChat OpenSDK: it creates a registered API handle and turns server-issued pay info
 * into a PayReq sent through that handle.
 */
package vchat.common.web;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import vchat.common.pay.PayPresenter;

public class WxPayUtil {

    /**
     * 创建api
     */
    public static IWXAPI createWxApi(Context context) {
        // The true argument asks the SDK to check the WeChat app's signature; registering the app
        // id lets this handle send requests.
        IWXAPI api = WXAPIFactory.createWXAPI(context, WxPayUtil.getAppId(), true);
        api.registerApp(WxPayUtil.getAppId());
        return api;
    }

    public static String getAppId() {
        return "YOUR_WECHAT_APP_ID";
    }

    public static void sendPayRequest(IWXAPI wxapi,PayPresenter.WxPayInfo payInfo) {
        PayReq request = new PayReq();
        // appId comes from getAppId, while every other field is copied unchanged from payInfo,
        // since the sign value covers them.
        request.appId = WxPayUtil.getAppId();
        request.partnerId = payInfo.getPartnerid();
        request.prepayId = payInfo.getPrepayid();
        request.packageValue = payInfo.getP_package();
        request.nonceStr = payInfo.getNoncestr();
        request.timeStamp = payInfo.getTimestamp();
        request.sign = payInfo.getSign();
        wxapi.sendReq(request);
    }

}

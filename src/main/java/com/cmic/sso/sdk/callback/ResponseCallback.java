package com.cmic.sso.sdk.callback;

import org.json.JSONObject;

/**
 * @描述：接口
 */
public interface ResponseCallback {

    /**
     * 服务端请求返回
     *
     * @param sUrl http请求地址
     * @param sRequestData 请求报文
     * @param response 服务端数据及请求结果
     */
    public void onResponse(String sUrl, String sRequestData, JSONObject response);

}

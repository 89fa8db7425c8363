/*
 * Turns a JSON call from the web page into a native action picked by its integer "action" field,
 * with arguments in an optional "data" object. Actions step back in or close the hosting
 * WebActivity, post a gift package payment event, route through ARouter to login, user detail or a
 * private chat, open the game center, or write monitoring log entries. Several action numbers do
 * nothing.
 */
package vchat.common.webevent;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kevin.core.utils.LogStatus;
import com.kevin.core.utils.LogUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import vchat.common.constant.Values;
import vchat.common.event.GiftPackagePaySuccessEvent;
import vchat.common.manager.LocalH5Provider;
import vchat.common.util.LogMonitor;
import vchat.common.web.event.Event;
import vchat.common.web.view.WebActivity;

public class CallNativeEvent extends Event {

    @Override
    public String process(String params) {
        // Nothing runs unless isActivityAlive() is true and params is non-empty; null is returned
        // in every case.
        if (isActivityAlive() && !TextUtils.isEmpty(params)) {
            LogUtil.d("dev_webcall","params:"+params);
            try {
                // Malformed JSON, or any get call on a missing or mistyped key, throws
                // JSONException; the catch below prints it and the current action is dropped.
                JSONObject jsonObject = new JSONObject(params);
                // A message with no "action" key is ignored.
                if (jsonObject.has("action")) {
                    int action = jsonObject.getInt("action");
                    // Stays empty when the message carries no "data" object.
                    JSONObject dataJO = new JSONObject();
                    if (jsonObject.has("data")) {
                        dataJO = jsonObject.getJSONObject("data");
                    }

                    // Each action value picks one branch; values outside 0 to 13 match none and do
                    // nothing.
                    if (action == 0) {
                        // getString still throws when data has no pageName, so action 0 without it
                        // only prints an exception.
                        String pageName = dataJO.getString("pageName");
                        if (pageName.equals("MAIN")){
                            // 暂无处理
                        }
                    } else if (action == 1) { //back
                        ((WebActivity) delegate.getActivity()).handleBack();
                    } else if (action == 2) { // close
                        ((WebActivity) delegate.getActivity()).goBackOrFinish();
                    } else if (action == 3) { // 礼包支付成功
                        GiftPackagePaySuccessEvent giftPackagePaySuccessEvent = new GiftPackagePaySuccessEvent();
                        EventBus.getDefault().post(giftPackagePaySuccessEvent);
                    } else if (action == 4) {
                        // 暂无处理
                    } else if (action == 5) { // 登录跳转
                        // Opens login for a result with request code 10003; getContext() must be
                        // an Activity for this cast to succeed.
                        ARouter.getInstance().build("/account/login/chatting_tag")
                                .navigation((Activity) getContext(), 10003);
                    } else if (action == 6) { // 打开用户详情

                        // For example, data {"userId":42} opens /contacts/detail with the long
                        // extra user_id = 42.
                        long userId = dataJO.getLong("userId");
                        Postcard postcard = ARouter.getInstance().build("/contacts/detail");
                        postcard.withLong("user_id", userId);
                        postcard.navigation();
                    } else if (action == 7) { // 跳转会话页
                        String targetId = dataJO.getString("targetId");

                        Postcard postcard = ARouter.getInstance().build("/message/conversation/detail");
                        postcard.withString("targetId", targetId);
                        postcard.withInt("type", Values.privateConversationType);
                        postcard.navigation(delegate.getContext());

                    } else if (action == 8) { // 仅读取字段，未作处理
                        // Each read still throws on a missing key, so an incomplete payload ends
                        // in the catch.
                        int type = dataJO.getInt("type");
                        String orderId = dataJO.getString("order_id");
                        String itemName = dataJO.getString("name");
                        double real_prize = dataJO.getDouble("real_prize");
                        int productId = dataJO.getInt("product_id");

                    } else if (action == 9) {
                        // The "from" value is passed as the game URL, with an empty string as the
                        // second argument.
                        String gameUrl = dataJO.getString("from");

                        LocalH5Provider.getInstance().openGameCenter(delegate.getContext(), "", gameUrl);

                    } else if (action == 10) {
                        //埋点统计记录
                        if (dataJO != null){
                            // All four keys must be present; a missing one throws before any log
                            // is written.
                            String logTag = dataJO.getString("log_tag");
                            String logValue = dataJO.getString("log_value");
                            boolean isEnd = dataJO.getBoolean("is_end");
                            boolean isFailed = dataJO.getBoolean("is_failed");
                            // Both tag and value must be non-empty, otherwise nothing is logged.
                            if (!TextUtils.isEmpty(logTag) && !TextUtils.isEmpty(logValue)) {
                                // An end entry carries a status: is_end true with is_failed false
                                // logs SUCCESS, and with is_failed true logs FAILED. When is_end
                                // is false, a plain entry is written to the engine for that tag.
                                if (isEnd) {

                                    LogMonitor.getInstance().getEngine(logTag).logWithStatus(logValue, isFailed ? LogStatus.FAILED : LogStatus.SUCCESS);

                                } else {
                                    LogMonitor.getInstance().getEngine(logTag).log(logValue);
                                }
                            }
                        }



                    } else if (action == 11)
                    {
                        // 暂无处理
                    } else if (action == 12) {
                        // 暂无处理
                    } else if (action == 13) { // 仅读取字段，未作处理
                        String orderId = dataJO.getString("order_id");
                        String itemName = dataJO.getString("name");
                        double real_prize = dataJO.getDouble("real_prize");
                        int productId = dataJO.getInt("product_id");

                    }

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

}

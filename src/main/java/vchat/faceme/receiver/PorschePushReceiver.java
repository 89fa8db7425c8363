/*
 * Handles callbacks from the Brinotia push SDK. Arrived, clicked and pass-through messages are
 * logged, but while no user is logged in, messages whose custom JSON sets user_type to 2 are
 * dropped. Every login check also keeps the push alias in step with the session, clearing it when
 * logged out. When a new guid arrives, the alias is bound to the current user id and the guid is
 * posted to the server on a background thread, with the response and any error discarded. Clicks
 * also bring the app to the foreground through its launch intent.
 */
package vchat.faceme.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.brinotia.deercommon.bean.base.BaseResponse;
import com.brinotia.innotechpush.BrinotiaPushManager;
import com.brinotia.innotechpush.bean.BrinotiaMessage;
import com.brinotia.innotechpush.receiver.PushReciver;
import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import vchat.common.manager.UserManager;
import vchat.common.mvp.IExec;
import vchat.common.mvp.LocaleException;
import vchat.common.mvp.RxTools2Kt;
import vchat.common.util.PushAliasUtil;

public class PorschePushReceiver extends PushReciver {

    /**
     * 用于验证是否登录，未登录不需要处理标记为2的消息
     */
    private boolean checkLogin() {
        return checkLogin(false);
    }


    /**
     * Defaults to 1 for a null message, empty custom data, a missing user_type key or unparsable
     * JSON. Only an explicit value such as {"user_type":2} changes the result.
     */
    private int checkUserType(BrinotiaMessage msg) {
        if (msg == null) {
            return 1;
        }
        String data = msg.getCustom();
        if (TextUtils.isEmpty(data)) {
            return 1;
        }
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.has("user_type")) {
                return jsonObject.getInt("user_type");
            } else {
                return 1;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return 1;
        }
    }


    @Override
    public void onNotificationMessageArrived(Context context, BrinotiaMessage message, String pushChannel) {
        // The login check runs first and also clears the alias when logged out. Only then is
        // user_type parsed, and only the value 2 is skipped.
        if (!checkLogin()) {
            int userType = checkUserType(message);
            if (userType == 2) {
                return;
            }
        }
        showMessageInfoforTest(context, "onNotificationMessageArrived", message, pushChannel);
    }

    @Override
    public void onNotificationMessageClicked(Context context, BrinotiaMessage message, String pushChannel) {
        if (!checkLogin()) {
            int userType = checkUserType(message);
            if (userType == 2) {
                return;
            }
        }
        showMessageInfoforTest(context, "onNotificationMessageClicked", message, pushChannel);

        // Reopens the app through its own package launch intent after the click.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        context.startActivity(intent);
    }

    @Override
    public void onReceiveGuid(Context context, String guid) {
        LogUtils.e(context, "onReceiveGuid guid:" + guid);
        // Set before the alias and guid steps; it tells the push manager to suppress its automatic
        // notification-permission request.
        BrinotiaPushManager.getInstance().setBlockAutoOppoNotificationPermissionRequest(true);
        // Passing true binds the logged-in user id as the alias; the returned login state is not
        // needed here.
        checkLogin(true);
        registerGuid(guid);
    }

    @Override
    public void onReceivePassThroughMessage(Context context, BrinotiaMessage message, String pushChannel) {
        if (!checkLogin()) {
            int userType = checkUserType(message);
            if (userType == 2) {
                return;
            }
        }
        showMessageInfoforTest(context, "onReceivePassThroughMessage", message, pushChannel);
    }


    private void showMessageInfoforTest(final Context context, String metodName, BrinotiaMessage message, String pushChannel) {
        final String contentStr = message.getContent();
        final String data = " ==app== contentStr:" + contentStr + " titleStr:" + message.getTitle() + " contentStr:" + contentStr + " data:" + message.getData() + " pushChannel:" + pushChannel;


        LogUtils.e(context, "metodName:" + metodName + data);
    }


    /**
     * 用于验证是否登录
     *
     * @param forDuermote 是否要把登录状态的用户id 为别名绑定到 通道上
     */
    private boolean checkLogin(boolean forDuermote) {
        // Each call changes the alias. A logged-out state always clears it, while a logged-in
        // state sets it only when forDuermote is true.
        if (UserManager.getInstance().isLogin()) {
            if (forDuermote) {
                final String alias = String.valueOf(UserManager.getInstance().getUserInfo().userId);
                PushAliasUtil.setAlias(alias);
            }
            return true;
        } else {
            PushAliasUtil.clearAlias();
            return false;
        }
    }


    /**
     * 注册guid到服务器
     */
    private void registerGuid(final String guid) {
        // The request is built and run synchronously inside fetchValueSync on a single background
        // thread. Both callbacks are empty, so the outcome of the registration is not acted on.
        RxTools2Kt.executeOnSingleThread(new IExec<BaseResponse>() {
            @Override
            public BaseResponse fetchValueSync() {
                final Map<String, Object> params = new HashMap<>();
                params.put("guid", guid);//String
                RestClientBuilder builder = RestClient.builder();
                builder.setUrl("/matche.user/userApi/UpdatePushDeviceInfo");
                builder.setParams(params);
                return builder.buildSync(BaseResponse.class).get();
            }

            @Override
            public void onGetValueSuccessful(BaseResponse response) {

            }

            @Override
            public void onGetValueError(@NotNull LocaleException e) {
            }
        });
    }
}

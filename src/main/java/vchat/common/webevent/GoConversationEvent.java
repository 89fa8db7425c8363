/*
 * Opens a private conversation with the account named by the JSON "ryId" field and passes an
 * optional "message" as the conversation_message extra. When the message is non-empty, the hosting
 * activity is also finished after navigating. With only an id, the web page stays open.
 */
package vchat.common.webevent;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kevin.core.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

import vchat.common.constant.Values;
import vchat.common.web.event.Event;

public class GoConversationEvent extends Event {

    @Override
    public String process(String params) {
        if (!TextUtils.isEmpty(params)) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                // A missing ryId throws JSONException, which is printed below, and nothing opens.
                String ryId = jsonObject.getString("ryId");
                String msg = "";
                if (jsonObject.has("message")){
                     msg = jsonObject.getString("message");
                }

                LogUtil.d("dev_web","h5 跳到运营账号 => ryid："+ryId+" message:"+msg);

                if (!TextUtils.isEmpty(ryId)&&!TextUtils.isEmpty(msg)) {
                    Postcard postcard = ARouter.getInstance()
                            .build("/message/conversation/detail");
                    postcard.withString("targetId", ryId);
                    postcard.withString("conversation_message", msg);
                    postcard.withInt("type", Values.privateConversationType);

                    postcard.navigation(delegate.getContext());
                    // Closes the web page once the conversation is launched; getActivity() must be
                    // non-null here.
                    delegate.getActivity().finish();
                }else if (!TextUtils.isEmpty(ryId)) {
                    // Same route and extras with msg empty, but the web page is left open.
                    Postcard postcard = ARouter.getInstance()
                            .build("/message/conversation/detail");
                    postcard.withString("targetId", ryId);
                    postcard.withString("conversation_message", msg);
                    postcard.withInt("type", Values.privateConversationType);
                    postcard.navigation(delegate.getContext());
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}

/*
 * Starts WeChat binding from a web request, but only when the host activity is a WebActivity.
 * Otherwise it does nothing.
 */
package vchat.common.webevent;

import androidx.fragment.app.FragmentActivity;

import vchat.common.web.event.Event;
import vchat.common.web.view.WebActivity;

/**
 * 微信绑定
 */
public class WxBindEvent extends Event {
    @Override
    public String process(String data) {
        FragmentActivity activity = delegate.getActivity();
        if (activity instanceof WebActivity) {
            ((WebActivity) activity).openWechatBind();
        }
        return null;
    }
}

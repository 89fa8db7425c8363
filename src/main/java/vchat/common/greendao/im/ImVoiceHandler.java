package vchat.common.greendao.im;

import android.content.Context;

import io.rong.imlib.model.Message;

import vchat.common.greendao.im.base.BaseMessageHandler;

/**
 * Named in ImVoiceBean's @MessageTag: writes an incoming inline payload to a file under the thumb
 * directory and points the bean at it; before sending, inlines the file as base64.
 */
public class ImVoiceHandler extends BaseMessageHandler<ImVoiceBean> {

    public ImVoiceHandler(Context context) {
        super(context);
    }

    @Override
    public void decodeMessage(Message message, ImVoiceBean content) {
        decodeMessage(content, getPath(message, ".amr"));
    }

    @Override
    public void encodeMessage(Message message) {
        encodeMessage(message, getPath(message, ".amr"));
    }
}

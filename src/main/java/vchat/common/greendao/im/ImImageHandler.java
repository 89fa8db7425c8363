package vchat.common.greendao.im;

import android.content.Context;

import io.rong.imlib.model.Message;

import vchat.common.greendao.im.base.BaseMessageHandler;

/**
 * Named in ImImageBean's @MessageTag: writes an incoming inline payload to a file under the thumb
 * directory and points the bean at it; before sending, inlines the file as base64.
 */
public class ImImageHandler extends BaseMessageHandler<ImImageBean> {

    public ImImageHandler(Context context) {
        super(context);
    }

    @Override
    public void decodeMessage(Message message, ImImageBean content) {
        decodeMessage(content, getPath(message, ".jpg"));
    }

    @Override
    public void encodeMessage(Message message) {
        encodeMessage(message, getPath(message, ".jpg"));
    }
}

package vchat.common.greendao.im.base;

import android.net.Uri;

import io.rong.message.MediaMessageContent;

import vchat.common.greendao.user.UserBase;

/**
 * Base of the message types that carry a file and go through sendMediaMessage.
 * uri: the file shown or played; base64: the inline payload of small files (see BaseMessageHandler);
 * fakeId: non-zero while a locally created message is not yet sent; progressInt: upload progress.
 */
public abstract class BaseMediaMessageBean extends MediaMessageContent {

    public UserBase sendToContact;

    public Uri uri;

    public String base64;

    public int fakeId;

    public long size;

    public int progressInt;

    public BaseMediaMessageBean() {
    }
}

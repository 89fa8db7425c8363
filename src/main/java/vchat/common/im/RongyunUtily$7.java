/*
 * Resolves the sender contact for an incoming message before dispatching it. The contact is read
 * first from the local relation provider. When it is absent, it is requested by its id through
 * ContactUpdateManager, and RongyunUtily$7$1 dispatches the message later. The message and its
 * notFullScreen value pass through unchanged to doDispatchOtherMessage.
 */
package vchat.common.im;

import android.util.Log;

import io.rong.imlib.model.Message;

import org.jetbrains.annotations.NotNull;

import vchat.common.greendao.user.UserBase;
import vchat.common.manager.ContactUpdateManager;
import vchat.common.mvp.IExec;
import vchat.common.mvp.LocaleException;
import vchat.common.provider.ProviderFactory;

class RongyunUtily$7 implements IExec<UserBase> {
    final RongyunUtily this$0;
    final String val$targetId;
    final Message val$message;
    final int val$notFullScreen;

    RongyunUtily$7(RongyunUtily this$0, String targetId, Message message, int notFullScreen) {
        this.this$0 = this$0;
        this.val$targetId = targetId;
        this.val$message = message;
        this.val$notFullScreen = notFullScreen;
    }

    @Override
    public UserBase fetchValueSync() throws Exception {
        return ProviderFactory.getInstance().getRelationProvider().getContact(this.val$targetId);
    }

    @Override
    public void onGetValueSuccessful(UserBase contactBean) {
        Log.e("eddie_vv", "onGetValueSuccessful: contactBean--->" + contactBean + " targetId:" + this.val$targetId);
        if (contactBean != null) {
            this.this$0.doDispatchOtherMessage(this.val$message, this.val$notFullScreen, contactBean);
        } else {
            // A null local result is the only case that triggers the server request.
            ContactUpdateManager.getInstance().requestUserByRyId(this.val$targetId, new RongyunUtily$7$1(this));
        }
    }

    @Override
    public void onGetValueError(@NotNull LocaleException localeException) {
        // A failed local lookup is only logged: no server request follows and the message is not
        // dispatched.
        Log.e("eddie_vv", "onGetValueSuccessful: contactBean--->" + localeException.getMessage());
    }
}

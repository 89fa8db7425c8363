/*
 * Handles the server lookup of a contact that was not found locally. On success the pending
 * message is dispatched with the fetched user. On failure only the target id is logged, and the
 * message is not dispatched.
 */
package vchat.common.im;

import android.util.Log;

import vchat.common.callback.IRequestCallBack;
import vchat.common.greendao.user.UserBase;

class RongyunUtily$7$1 implements IRequestCallBack<UserBase> {
    final RongyunUtily$7 this$1;

    RongyunUtily$7$1(RongyunUtily$7 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onFailed(UserBase userBase) {
        Log.e("eddie_vv", "update contact failed:" + this.this$1.val$targetId);
    }

    @Override
    public void onSuccess(UserBase userBase) {
        RongyunUtily$7 rongyunUtily$7 = this.this$1;
        rongyunUtily$7.this$0.doDispatchOtherMessage(rongyunUtily$7.val$message, rongyunUtily$7.val$notFullScreen, userBase);
    }
}

/*
 * Carries a user, stored by setUser in a package-private field with no getter.
 */
package vchat.common.event;

import vchat.common.greendao.user.UserBase;

/**
 * 视频通话失败
 *
 */
public class VideoCallFailedEvent {
    UserBase user;

    public void setUser(UserBase user) {
        this.user = user;
    }

    public void setReason(int reason) {

    }
}

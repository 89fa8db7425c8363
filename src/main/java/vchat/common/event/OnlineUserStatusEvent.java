/*
 * Carries an online user together with two int codes, type and status. Each has a getter and
 * setter; the ints read 0 and the user null until set.
 */
package vchat.common.event;

import vchat.common.entity.OnlineUser;

public class OnlineUserStatusEvent {
    int type;
    int status;
    OnlineUser user;

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public OnlineUser getUser() {
        return user;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUser(OnlineUser user) {
        this.user = user;
    }

    public void setType(int type) {
        this.type = type;
    }
}

/*
 * Collects the sender, receiver, host and gift of a night club event through setters. These four
 * are package-private fields with no getters, so code outside this package cannot read them
 * through this class.
 */
package vchat.common.event;

import vchat.common.entity.GiftBean;
import vchat.common.greendao.user.UserBase;

public class NightClubEvent {
    UserBase sender;
    UserBase receiver;
    UserBase host;
    GiftBean gift;

    public void setDuration(long duration) {

    }

    public void setCount(int count) {

    }

    public void setLevel(int level) {

    }

    public void setStatus(int status) {
    }

    public void setSender(UserBase sender) {
        this.sender = sender;
    }

    public void setGift(GiftBean gift) {
        this.gift = gift;
    }

    public void setHost(UserBase host) {
        this.host = host;
    }

    public void setReceiver(UserBase receiver) {

        this.receiver = receiver;
    }
}

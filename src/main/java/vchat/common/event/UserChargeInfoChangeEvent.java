/*
 * Pairs a user id with a charge info object. Both have getters and setters; the id reads 0 and the
 * info null until set.
 */
package vchat.common.event;

import vchat.common.entity.ChargeInfo;

public class UserChargeInfoChangeEvent {
    long userId;
    ChargeInfo chargeInfo;

    public ChargeInfo getChargeInfo() {
        return chargeInfo;
    }

    public long getUserId() {
        return userId;
    }

    public void setChargeInfo(ChargeInfo chargeInfo) {
        this.chargeInfo = chargeInfo;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }


}

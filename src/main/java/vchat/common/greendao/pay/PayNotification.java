/*
 * Records one shown paid-user notification as a user id and a notify time, with a no-argument
 * constructor leaving both 0, a two-argument one setting both, and a getter and setter per field.
 */
package vchat.common.greendao.pay;

/**
 * A paid-user notification already shown (PAY_NOTIFICATION).
 */
public class PayNotification {

    private long userId;

    private long notifyTime;

    public PayNotification() {
    }

    public PayNotification(long userId, long notifyTime) {
        this.userId = userId;
        this.notifyTime = notifyTime;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getNotifyTime() {
        return notifyTime;
    }

    public void setNotifyTime(long notifyTime) {
        this.notifyTime = notifyTime;
    }
}

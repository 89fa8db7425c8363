package vchat.common.entity;

import vchat.common.greendao.pay.PayNotification;
import vchat.common.greendao.user.UserBase;

/**
 * A row of the payment notification list: the notification and the paying user.
 */
public class UserPayNotification {

    private PayNotification notification;

    private UserBase user;

    public UserPayNotification(PayNotification notification, UserBase user) {
        this.notification = notification;
        this.user = user;
    }

    public PayNotification getNotification() {
        return notification;
    }

    public UserBase getUser() {
        return user;
    }
}

package vchat.common.entity;

import vchat.common.greendao.call.CallHistory;
import vchat.common.greendao.user.UserBase;

/**
 * A row of the call list: the latest call with a user, and that user.
 */
public class UserCallHistory {

    private CallHistory history;

    private UserBase user;

    public UserCallHistory(CallHistory history, UserBase user) {
        this.history = history;
        this.user = user;
    }

    public CallHistory getHistory() {
        return history;
    }

    public UserBase getUser() {
        return user;
    }
}

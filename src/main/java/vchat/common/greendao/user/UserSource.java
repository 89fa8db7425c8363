package vchat.common.greendao.user;

/**
 * Where a user was first met, e.g. from a group chat (USER_SOURCE).
 */
public class UserSource {

    private long userId;

    private int source;

    public UserSource() {
    }

    public UserSource(long userId, int source) {
        this.userId = userId;
        this.source = source;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }
}

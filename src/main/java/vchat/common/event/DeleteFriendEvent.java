/*
 * Carries one user id as a long, which reads 0 until setUserId is called.
 */
package vchat.common.event;

public class DeleteFriendEvent {
    private long userId;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}

/*
 * Holds one invited friend as a user id and an invite time; the no-argument constructor leaves
 * both 0, the two-argument one sets both, and each field has a plain getter and setter.
 */
package vchat.common.greendao.invitefriend;

/**
 * A friend the user invited (INVITE_FRIEND).
 */
public class InviteFriendBean {

    private long userId;

    private long inviteTime;

    public InviteFriendBean() {
    }

    public InviteFriendBean(long userId, long inviteTime) {
        this.userId = userId;
        this.inviteTime = inviteTime;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getInviteTime() {
        return inviteTime;
    }

    public void setInviteTime(long inviteTime) {
        this.inviteTime = inviteTime;
    }
}

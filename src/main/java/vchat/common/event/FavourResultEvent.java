/*
 * Carries a target user id and an integer favour result as an event payload.
 */
package vchat.common.event;

public class FavourResultEvent {
    public long targetUserId;
    public int favourResult;

    public FavourResultEvent(long targetUserId, int favourResult){
        this.targetUserId = targetUserId;
        this.favourResult = favourResult;
    }
}

/*
 * Pairs a user id with an int result; both are public and set together by the constructor.
 */
package vchat.common.event;

public class LikeResultEvent {
    public long userId;

    public int result;

    public LikeResultEvent(long userId, int result) {
        this.userId = userId;
        this.result = result;
    }
}

/*
 * Event type whose only constructor requires an int match count.
 */
package vchat.common.event;

public class MatchCountChangeEvent {
    public MatchCountChangeEvent(int matchCount) {
    }
}

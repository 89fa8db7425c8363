/*
 * Carries two public boolean flags, succeeded and cancelled, both false until a sender sets them;
 * nothing stops both from being true at once.
 */
package vchat.common.event;

public class MatchFinishEvent {
    public boolean succeeded;
    public boolean cancelled;
}

package vchat.common.event;

/**
 * Posted when the login flow ends; every login step screen finishes on it.
 */
public class CloseLoginEvent {
}

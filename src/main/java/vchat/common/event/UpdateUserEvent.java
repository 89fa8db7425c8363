package vchat.common.event;

/**
 * Posted before the user's profile is updated on the server.
 */
public class UpdateUserEvent {
}

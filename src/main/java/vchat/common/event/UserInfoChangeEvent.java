package vchat.common.event;

/**
 * Posted on every save of the logged-in user's info.
 */
public class UserInfoChangeEvent {
}

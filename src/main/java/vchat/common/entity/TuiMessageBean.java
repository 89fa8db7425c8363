package vchat.common.entity;

/**
 * The push payload of a call; the app reads nothing from it.
 */
public class TuiMessageBean {
}

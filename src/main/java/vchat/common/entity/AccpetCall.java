package vchat.common.entity;

/**
 * Reply of the accept-call request; the app reads nothing from it.
 */
public class AccpetCall {
}

package vchat.common.event;

/**
 * Posted when a matched video call ended.
 */
public class MatchVideoHangupEvent {
}

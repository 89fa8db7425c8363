package vchat.common.event;

/**
 * Posted when a video match was found and its page opens; the matching page closes on it.
 */
public class MatchVideoEvent {
}

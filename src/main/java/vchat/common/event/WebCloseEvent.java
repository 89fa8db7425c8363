package vchat.common.event;

/**
 * Posted when a web page screen closes.
 */
public class WebCloseEvent {
}

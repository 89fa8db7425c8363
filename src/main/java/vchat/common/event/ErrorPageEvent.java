package vchat.common.event;

/**
 * Posted by the web page bridge when the page goes offline.
 */
public class ErrorPageEvent {
}

package vchat.common.call;

/**
 * Asks the open call screen to close; it has no fields, the event's type alone carries the meaning.
 */
public class CloseCallActivityEvent {
}

package vchat.common.event;

/**
 * Posted once the IM database is open, so screens can load their messages.
 */
public class RongyunDatabaseOpenedEvent {
}

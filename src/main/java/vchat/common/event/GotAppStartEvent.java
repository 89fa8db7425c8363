package vchat.common.event;

/**
 * Posted after the app-start config was fetched and set.
 */
public class GotAppStartEvent {
}

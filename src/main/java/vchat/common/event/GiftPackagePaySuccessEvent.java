package vchat.common.event;

/**
 * Posted when a gift package was bought from a web page.
 */
public class GiftPackagePaySuccessEvent {
}

package vchat.common.event;

/**
 * Posted after cached contact users were saved or changed.
 */
public class ContactsUserChangeEvent {
}

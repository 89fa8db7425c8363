package vchat.common.event;

/**
 * Asks the conversation list to recount its unread messages.
 */
public class ConversationListUnreadCountEvent {
}

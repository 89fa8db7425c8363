package vchat.common;

/**
 * Service (registered with QKServiceManager) naming the private conversation screen's class, for
 * code that cannot import it.
 */
public interface IPrivateConversationActivity {
    Class getPrivateConversationActivityClass();
}

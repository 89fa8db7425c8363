package vchat.common.mvp;

/**
 * The disk is full; LocaleException gives it code -8 and a localized message.
 */
public class OutOfSpaceException extends RuntimeException {
    public OutOfSpaceException() {
    }
}

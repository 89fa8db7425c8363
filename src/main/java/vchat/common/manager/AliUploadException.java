package vchat.common.manager;

/**
 * An upload to the object store failed; LocaleException gives it code -7.
 */
public class AliUploadException extends RuntimeException {
    public AliUploadException(String message) {
        super(message);
    }
}

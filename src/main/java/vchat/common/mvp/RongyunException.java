/*
 * Runtime exception holding an IM client error code; its message starts with that code's message,
 * followed by the superclass message.
 */
package vchat.common.mvp;

import io.rong.imlib.RongIMClient;

public class RongyunException extends RuntimeException {
    private RongIMClient.ErrorCode errorCode;

    public RongyunException(RongIMClient.ErrorCode code) {
        this.errorCode = code;
    }

    public RongIMClient.ErrorCode getErrorCode() {
        return errorCode;
    }

    @Override public String getMessage() {

        return errorCode.getMessage() + super.getMessage();
    }
}

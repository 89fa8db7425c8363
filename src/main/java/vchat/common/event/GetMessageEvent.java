/*
 * Carries a display message along with a numeric code and text content. The public handled flag
 * starts false and any holder can set it; code and content read 0 and null until their setters
 * run.
 */
package vchat.common.event;

import vchat.common.im.bean.DisplayMessage;

public class GetMessageEvent {

    public boolean handled = false;
    public DisplayMessage message;
    int code;
    String content;

    public int getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

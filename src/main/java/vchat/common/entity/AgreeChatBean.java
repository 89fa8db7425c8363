package vchat.common.entity;

import com.brinotia.deercommon.bean.base.BaseResponse;

/**
 * Reply of the agree-chat request: the chat tag the two users talk under.
 */
public class AgreeChatBean extends BaseResponse {

    private int tag_id;

    public int getTag_id() {
        return tag_id;
    }
}

/*
 * Response wrapping the voice-room user list, whose entries compare by userId.
 */
package vchat.common.entity.response;

import com.brinotia.deercommon.bean.base.BaseResponse;

import java.util.List;

public class VoiceRoomUserResponse extends BaseResponse {
    public List<VoiceRoomUserBean> users;
}

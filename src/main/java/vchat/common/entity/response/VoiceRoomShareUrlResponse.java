/*
 * Response carrying the share URL of a voice room, mapped from voice_room_share_url.
 */
package vchat.common.entity.response;

import com.google.gson.annotations.SerializedName;
import com.brinotia.deercommon.bean.base.BaseResponse;

public class VoiceRoomShareUrlResponse extends BaseResponse {

    @SerializedName(value = "voice_room_share_url")
    public String voiceRoomShareUrl;
}

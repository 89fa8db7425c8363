/*
 * Models an accepted voice-room invite as two nested objects. GroupInfo describes the group and
 * holds its Member list, and VoiceRoomInfo describes the room and names the InviteUser who sent
 * the invite. Every field is public with an explicit @SerializedName key, and the nested classes
 * are static, so they can be built without an outer instance.
 */
package vchat.common.entity.response;

import com.google.gson.annotations.SerializedName;
import com.brinotia.deercommon.bean.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class AcceptVoiceRoomInviteResponse extends BaseResponse {

    @SerializedName("group_info")
    public GroupInfo groupInfo;
    @SerializedName("voice_room_info")
    public VoiceRoomInfo voiceRoomInfo;


    public static class GroupInfo {

        /**
         * Numeric fields use boxed Long and Integer, so a missing value shows up as null instead
         * of 0.
         */
        @SerializedName("group_id")
        public Long groupId;
        @SerializedName("rongyun_group_id")
        public String rongyunGroupId;
        @SerializedName("name")
        public String name;
        @SerializedName("notice")
        public String notice;
        @SerializedName("avatar")
        public String avatar;
        @SerializedName("create_time")
        public Long createTime;
        @SerializedName("create_user_id")
        public Long createUserId;
        /**
         * Starts as an empty list, so code that gets a freshly built GroupInfo can loop over it
         * without a null check.
         */
        @SerializedName("members")
        public List<Member> members = new ArrayList<>();

    }

    public static class Member {

        @SerializedName("user_id")
        public Long userId;
        @SerializedName("ry_id")
        public String ryId;
        @SerializedName("telephone")
        public String telephone;
        @SerializedName("nickname")
        public String nickname;
        @SerializedName("avatar")
        public String avatar;
        @SerializedName("group_mark_name")
        public String groupMarkName;
        @SerializedName("create_time")
        public Long createTime;

    }

    public static class VoiceRoomInfo {

        @SerializedName("voice_room_id")
        public Long voiceRoomId;
        @SerializedName("group_id")
        public Long groupId;
        @SerializedName("name")
        public String name;
        @SerializedName("invite_user")
        public InviteUser inviteUser;
        /**
         * maxEnterNum and onlineNum are both nullable Integers, so compare them only after
         * checking for null.
         */
        @SerializedName("max_enter_num")
        public Integer maxEnterNum;
        @SerializedName("online_num")
        public Integer onlineNum;
        @SerializedName("sw_voice_room_id")
        public String swVoiceRoomId;

    }

    public static class InviteUser {

        /**
         * user_id is read as a String here, whereas Member reads the same key as a Long.
         */
        @SerializedName("user_id")
        public String userId;
        @SerializedName("nickname")
        public String nickname;

    }
}

/*
 * One user in a voice room, identified by userId, with mute and voice kept as strings.
 */
package vchat.common.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class VoiceRoomUserBean {

    @SerializedName(value = "user_id")
    public int userId;
    public String mute;
    public String voice;

    /**
     * Equality uses userId alone and ignores mute and voice. Together with hashCode this means a
     * HashSet or list lookup treats two entries for one user as the same.
     */
    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (obj == null || VoiceRoomUserBean.class != obj.getClass()) {
            return false;
        }

        VoiceRoomUserBean bean = (VoiceRoomUserBean) obj;
        return this.userId == bean.userId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(userId);
    }
}

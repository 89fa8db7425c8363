package vchat.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A pair matched lately, shown in turn on the offer card: both avatars and names.
 */
public class LureMatchedUser {

    @SerializedName("male_avatar")
    private String maleAvatar;

    @SerializedName("male_nickname")
    private String maleNickname;

    @SerializedName("female_avatar")
    private String femaleAvatar;

    @SerializedName("female_nickname")
    private String femaleNickname;

    public String getMaleAvatar() {
        return maleAvatar;
    }

    public String getMaleNickname() {
        return maleNickname;
    }

    public String getFemaleAvatar() {
        return femaleAvatar;
    }

    public String getFemaleNickname() {
        return femaleNickname;
    }
}

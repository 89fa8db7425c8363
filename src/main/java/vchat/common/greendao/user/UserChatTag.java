/*
 * Carries one chat tag's voice clip reference, its duration and the tag id, read from JSON through
 * Gson names and passed between Android components as a Parcel. The Parcel constructor and
 * readFromParcel both read sound, duration and tag_id in the same order that writeToParcel writes
 * them, so all three must change together.
 */
package vchat.common.greendao.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/// <summary>
/// 聊天标签
/// </summary>
public class UserChatTag implements Parcelable {
    /// <summary>
    /// 语音地址
    /// </summary>
    @SerializedName("sound")
    private String sound = "";

    /// <summary>
    /// 语音时长
    /// </summary>
    @SerializedName("duration")
    private int duration = 0;

    /// <summary>
    /// 标签ID
    /// </summary>
    @SerializedName("tag_id")
    private int tag_id = 0;


    public UserChatTag() {
    }

    protected UserChatTag(Parcel in) {
        this.sound = in.readString();
        this.duration = in.readInt();
        this.tag_id = in.readInt();
    }

    public int getDuration() {
        return duration;
    }

    public String getSound() {
        return sound;
    }

    public int getTag_id() {
        return tag_id;
    }

    /**
     * Refills an existing instance in place, while CREATOR builds a new one through the Parcel
     * constructor.
     */
    public void readFromParcel(Parcel source){
        sound = source.readString();
        duration = source.readInt();
        tag_id = source.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sound);
        dest.writeInt(this.duration);
        dest.writeInt(this.tag_id);
    }

    public static final Parcelable.Creator<UserChatTag> CREATOR = new Parcelable.Creator<UserChatTag>() {
        @Override
        public UserChatTag createFromParcel(Parcel source) {
            return new UserChatTag(source);
        }

        @Override
        public UserChatTag[] newArray(int size) {
            return new UserChatTag[size];
        }
    };
}

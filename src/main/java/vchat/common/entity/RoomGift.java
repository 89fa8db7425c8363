/*
 * Wraps the gift image URL of a room gift notice. Gson fills it from gift_url, and the object
 * passes between components as a Parcelable holding that one string.
 */
package vchat.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The gift of a room gift notice.
 */
public class RoomGift implements Parcelable {

    @SerializedName("gift_url")
    private String giftUrl;

    public RoomGift() {
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    /**
     * Reads the single string that writeToParcel writes. A null URL survives the round trip, since
     * Parcel strings may be null.
     */
    protected RoomGift(Parcel in) {
        giftUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(giftUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RoomGift> CREATOR = new Creator<RoomGift>() {
        @Override
        public RoomGift createFromParcel(Parcel in) {
            return new RoomGift(in);
        }

        @Override
        public RoomGift[] newArray(int size) {
            return new RoomGift[size];
        }
    };
}

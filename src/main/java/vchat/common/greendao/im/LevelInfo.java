/*
 * Describes one entry of a level list (a status, a text and a nullable degree) and moves it
 * through a Parcel; Gson fills it by the SerializedName keys.
 */
package vchat.common.greendao.im;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LevelInfo implements Parcelable {
    @SerializedName("status")
    public int status = 0;

    @SerializedName("text")
    public String text = "";

    @SerializedName("degree")
    public Float degree = 0F;

    public LevelInfo() {

    }

    protected LevelInfo(Parcel in) {
        this.status = in.readInt();
        this.text = in.readString();
        // A marker byte comes before degree: 0 means null and no float follows, and any other
        // value means a float follows.
        if (in.readByte() == 0) {
            degree = null;
        } else {
            degree = in.readFloat();
        }
    }

    public static final Creator<LevelInfo> CREATOR = new Creator<LevelInfo>() {
        @Override
        public LevelInfo createFromParcel(Parcel source) {
            return new LevelInfo(source);
        }

        @Override
        public LevelInfo[] newArray(int size) {
            return new LevelInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.status);
        dest.writeString(this.text);
        // For example, a null degree writes only byte 0, and a degree of 2.5 writes byte 1 and
        // then 2.5.
        if (degree == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeFloat(degree);
        }
    }
}

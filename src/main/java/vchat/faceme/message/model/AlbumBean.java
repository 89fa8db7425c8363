/*
 * Holds one album item, either an image or a video with its duration, display time, thumbnail and
 * selection state, and moves it between Android components as a Parcel. writeToParcel and the
 * Parcel constructor must handle the fields in the same order, and CREATOR rebuilds instances from
 * that stream.
 */
package vchat.faceme.message.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AlbumBean implements Parcelable {
    public boolean isVideo; // false image ,true video
    public String mediaPath; // media path
    /**
     * Defaults to 0; the Parcel constructor overwrites it with the stored value.
     */
    public long mDuration = 0L; //video duration
    public String showTime = ""; //show time
    public String mThumbnailPath; //thumbnail path
    public boolean isSelect = false;

    public AlbumBean() {

    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Parcel here has no boolean write, so each flag goes out as one byte, 1 or 0; the reader
        // treats any non-zero byte as true.
        parcel.writeByte((byte) (isVideo ? 1 : 0));
        parcel.writeString(mediaPath);
        parcel.writeLong(mDuration);
        parcel.writeString(showTime);
        parcel.writeString(mThumbnailPath);
        parcel.writeByte((byte) (isSelect ? 1 : 0));
    }

    /**
     * Reads in exactly the write order: isVideo, mediaPath, mDuration, showTime, mThumbnailPath,
     * isSelect. Swapping two reads would put values into the wrong fields.
     */
    protected AlbumBean(Parcel in) {
        isVideo = in.readByte() != 0;
        mediaPath = in.readString();
        mDuration = in.readLong();
        showTime = in.readString();
        mThumbnailPath = in.readString();
        isSelect = in.readByte() != 0;
    }

    /**
     * Required by Parcelable so the Android framework can rebuild AlbumBean objects and arrays
     * from a Parcel.
     */
    public static final Creator<AlbumBean> CREATOR = new Creator<AlbumBean>() {
        public AlbumBean createFromParcel(Parcel source) {
            return new AlbumBean(source);
        }

        public AlbumBean[] newArray(int size) {
            return new AlbumBean[size];
        }
    };
}

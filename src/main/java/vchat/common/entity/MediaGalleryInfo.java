/*
 * Gallery entry with a URL, a thumbnail, a type code (1 for image, 2 for video) and an int status
 * that defaults to 0. The two public constructors differ only in whether status is given. All four
 * fields survive a Parcel round trip in declaration order.
 */
package vchat.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaGalleryInfo implements Parcelable {

    public static final int GALLERY_TYPE_IMG = 1;
    public static final int GALLERY_TYPE_VIDEO = 2;

    String videoUrl;
    String thumbnail;
    int type;
    /**
     * Starts at 0, and the three-argument constructor sets 0 again explicitly.
     */
    int status = 0;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public int getType() {
        return type;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Only type 2 counts as video; for example, type 1 or an unknown 3 gives false.
     */
    public boolean isVideo() {
        return type == GALLERY_TYPE_VIDEO;
    }

    /**
     * There is no no-arg constructor, so callers must supply the URL, thumbnail and type.
     */
    public MediaGalleryInfo(String videoUrl, String thumbnail, int type) {
        this.videoUrl = videoUrl;
        this.thumbnail = thumbnail;
        this.type = type;
        this.status = 0;
    }

    public MediaGalleryInfo(String videoUrl, String thumbnail, int type, int status) {
        this.videoUrl = videoUrl;
        this.thumbnail = thumbnail;
        this.type = type;
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order videoUrl, thumbnail, type, status, matching the reads in the Parcel
        // constructor.
        dest.writeString(this.videoUrl);
        dest.writeString(this.thumbnail);
        dest.writeInt(this.type);
        dest.writeInt(this.status);
    }

    protected MediaGalleryInfo(Parcel in) {
        this.videoUrl = in.readString();
        this.thumbnail = in.readString();
        this.type = in.readInt();
        this.status = in.readInt();
    }

    public static final Creator<MediaGalleryInfo> CREATOR = new Creator<MediaGalleryInfo>() {
        @Override
        public MediaGalleryInfo createFromParcel(Parcel source) {
            return new MediaGalleryInfo(source);
        }

        @Override
        public MediaGalleryInfo[] newArray(int size) {
            return new MediaGalleryInfo[size];
        }
    };
}

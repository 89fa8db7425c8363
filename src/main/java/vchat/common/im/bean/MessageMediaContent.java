/*
 * Holds one picked media item in plain fields. mediaType is meant to be compared with the two
 * constants below, but its setter accepts any int.
 */
package vchat.common.im.bean;

/**
 * One picked image or video to send in a chat; duration in milliseconds, thumbnail "" for images.
 */
public class MessageMediaContent {

    public static final int MEDIA_TYPE_IMAGE = 1;

    public static final int MEDIA_TYPE_VEDIO = 2;

    private int mediaType;

    private String mediaPath;

    /**
     * A long holding milliseconds; for images it is left at whatever the caller set.
     */
    private long duration;

    private String thumbnail;

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public String getMediaPath() {
        return mediaPath;
    }

    public void setMediaPath(String mediaPath) {
        this.mediaPath = mediaPath;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}

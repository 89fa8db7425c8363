/*
 * Holds one gif's fields behind plain getters and setters. No setter checks or derives anything,
 * so each value is exactly what was last set. The width and height are stored apart from
 * display_size, and neither is computed from the other.
 */
package vchat.common.im.bean;

/**
 * A gif picked in the emotion panel, to be sent as an ImGifBean: mp4Path is the clip, thumbnail
 * its first frame, duration in milliseconds, display_size the shown size ratio.
 */
public class GifMessageBean {

    /**
     * The only type constant declared; type is a plain int, so other values can still be stored.
     */
    public static final int TYPE_STICKER_GIF = 1;

    private int id;

    private int type;

    private String mp4Path;

    private String originGif;

    private String thumbnail;

    /**
     * An int, so a duration in milliseconds fits up to about 24 days.
     */
    private int duration;

    private int width;

    private int height;

    /**
     * The underscore is kept in the accessor names too, as getDisplay_size and setDisplay_size.
     */
    private String display_size;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMp4Path() {
        return mp4Path;
    }

    public void setMp4Path(String mp4Path) {
        this.mp4Path = mp4Path;
    }

    public String getOriginGif() {
        return originGif;
    }

    public void setOriginGif(String originGif) {
        this.originGif = originGif;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getDisplay_size() {
        return display_size;
    }

    public void setDisplay_size(String display_size) {
        this.display_size = display_size;
    }
}

package vchat.common.entity;

import com.google.gson.annotations.SerializedName;

import java.io.File;

/**
 * A user of an offer's covers: the name, the cover image and the video, with the local copy of the
 * video once downloaded and whether it was played already.
 */
public class LureCoverUsers {

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("cover_img")
    private String coverImg;

    @SerializedName("video_url")
    private String videoUrl;

    private transient File nativeFile;

    private transient boolean played;

    public String getNickname() {
        return nickname;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public File getNativeFile() {
        return nativeFile;
    }

    public void setNativeFile(File nativeFile) {
        this.nativeFile = nativeFile;
    }

    public boolean isPlayed() {
        return played;
    }

    public void setPlayed(boolean played) {
        this.played = played;
    }
}

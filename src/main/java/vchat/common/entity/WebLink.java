/*
 * Plain holder of a link card that Gson fills from title, content, image_url, link_url and
 * delay_time. Its setters let code build or change a card by hand.
 */
package vchat.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A link card shown in a voice room, opened after delayTime seconds.
 */
public class WebLink {

    private String title;

    private String content;

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("link_url")
    private String linkUrl;

    /**
     * If delay_time is missing from the JSON, this stays 0, since Gson leaves unmatched fields at
     * their defaults.
     */
    @SerializedName("delay_time")
    private int delayTime;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }
}

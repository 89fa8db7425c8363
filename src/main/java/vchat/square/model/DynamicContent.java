/*
 * Gson model for one post in the feed, mapping the server's snake_case fields onto private fields
 * with getters. Flags arrive as ints and are exposed as booleans. The like state and like count
 * are the only values that can change after parsing, so a list can show a like without refetching.
 */
package vchat.square.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DynamicContent {

    @SerializedName("age")
    private int age;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("id")
    private long contentId;
    @SerializedName("create_time")
    private long createTime;
    @SerializedName("update_time")
    private String updateTime;
    /**
     * The server sends 1 for liked; isLiked and setLiked convert between that and a boolean, and
     * any other value reads as not liked.
     */
    @SerializedName("is_like")
    private int isLike;
    @SerializedName("like_num")
    private int likeNum;
    @SerializedName("nickname")
    private String nickname;
    /**
     * Compared only with 1 in isMale; every other value, including the default 0 when the field is
     * absent, reads as not male.
     */
    @SerializedName("sex")
    private int sex;
    @SerializedName("status")
    private int status;
    @SerializedName("text")
    private String text;
    @SerializedName("user_id")
    private long userId;
    @SerializedName("pics")
    private List<Pic> pics;
    @SerializedName("ry_token")
    private String ryToken;

    public String getRyToken() {
        return ryToken;
    }

    public int getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getContentId() {
        return contentId;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public boolean isLiked() {
        return isLike == 1;
    }

    public String getNickname() {
        return nickname;
    }

    public List<Pic> getPics() {
        return pics;
    }

    public int getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

    public long getUserId() {
        return userId;
    }

    public void setLiked(boolean liked) {
        isLike = liked ? 1 : 0;
    }

    public boolean isMale() {
        return sex == 1;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    /**
     * One attached image as sent by the server, with a view URL, an origin URL, and its width and
     * height.
     */
    public static class Pic {

        @SerializedName("height")
        private int height;
        @SerializedName("origin_url")
        private String originUrl;
        @SerializedName("view_url")
        private String viewUrl;
        @SerializedName("width")
        private int width;

        public int getHeight() {
            return height;
        }

        public String getOriginUrl() {
            return originUrl;
        }

        public String getViewUrl() {
            return viewUrl;
        }

        public int getWidth() {
            return width;
        }
    }
}

package vchat.common.entity.matchvideo;

import vchat.common.greendao.user.UserBase;

public class MatchInfo {
    String channelId;
    int playSecond;
    int scene;
    String token;
    /**
     * The field keeps the "is" prefix, but its accessors isLastFreeMatch() and setLastFreeMatch()
     * make bean tools see a property named lastFreeMatch.
     */
    boolean isLastFreeMatch;
    int giveCoin;
    UserBase userBase;
    String videoUrl;

    public String getChannelId() {
        return channelId;
    }

    public int getPlaySecond() {
        return playSecond;
    }

    public int getScene() {
        return scene;
    }

    public String getToken() {
        return token;
    }

    public boolean isLastFreeMatch() {
        return isLastFreeMatch;
    }

    public UserBase getUserBase() {
        return userBase;
    }

    public int getGiveCoin() {
        return giveCoin;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setGiveCoin(int giveCoin) {
        this.giveCoin = giveCoin;
    }

    /**
     * The parameter name differs from the field, so the assignment needs no "this." qualifier.
     */
    public void setLastFreeMatch(boolean lastFreeMatch) {
        isLastFreeMatch = lastFreeMatch;
    }

    public void setPlaySecond(int playSecond) {
        this.playSecond = playSecond;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserBase(UserBase userBase) {
        this.userBase = userBase;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}

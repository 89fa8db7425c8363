/*
 * Extends the stored User type with per-item UI state for recommended users: a ChatTag, plus flags
 * for liked, tag ignored, video played, call shown and online, all starting false. The constructor
 * passes every argument straight to User's constructor and sets none of the extra fields.
 */
package vchat.common.entity;

import android.os.Parcelable;

import vchat.common.greendao.user.User;
import vchat.common.greendao.user.UserBg;
import vchat.common.greendao.user.UserChatTag;

public class RecommendUser extends User implements Parcelable {
    /**
     * Null until setTag is called; no constructor sets it.
     */
    private ChatTag tag;
    boolean isLiked = false;
    boolean tagIgnore = false;
    boolean isVideoPlayed = false;

    public boolean isCallShowed() {
        return callShowed;
    }

    public void setCallShowed(boolean callShowed) {
        this.callShowed = callShowed;
    }

    /**
     * Public as well as reachable through isCallShowed and setCallShowed, so code can change it
     * either way.
     */
    public boolean callShowed = false;

    public boolean isOnline() {
        return isOnline;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    /**
     * Changed only by setOnline or by direct writes to this public field.
     */
    public boolean isOnline = false;

    public ChatTag getTag() {
        return tag;
    }

    public void setTag(ChatTag tag) {
        this.tag = tag;
    }

    public RecommendUser(long userId, String globalId, String ryId, int relation, String nickname, String avatar, String telephone, int sex, String remark, String remarked, long updateTime, int username, String birthday, String sign, String signature, UserBg[] bg, String nickId, int[] phone, int harass, Integer[] harassUserId, UserChatTag[] chatTag, int vipLevel, int createSpam) {
        super(userId, globalId, ryId, relation, nickname, avatar, telephone, sex, remark, remarked, updateTime, username, birthday, sign, signature, bg, nickId, phone, harass, harassUserId, chatTag, vipLevel, createSpam);

    }

    public boolean isLiked() {
        return isLiked;
    }

    public void setLiked(boolean liked) {
        isLiked = liked;
    }

    public boolean isTagIgnore() {
        return tagIgnore;
    }

    public void setTagIgnore(boolean tagIgnore) {
        this.tagIgnore = tagIgnore;
    }

    public boolean isVideoPlayed() {
        return isVideoPlayed;
    }

    public void setVideoPlayed(boolean videoPlayed) {
        isVideoPlayed = videoPlayed;
    }


}

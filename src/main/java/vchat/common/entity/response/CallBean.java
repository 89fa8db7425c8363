/*
 * Describes a call record with its type, channel, message ids, push payload, peer user and message
 * object, all held in private fields behind getters and setters. @Keep stops the Android shrinker
 * from removing or renaming the class.
 */
package vchat.common.entity.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.brinotia.deercommon.bean.base.BaseResponse;

import vchat.common.entity.TuiMessageBean;
import vchat.common.greendao.im.ImCallMessageBean;
import vchat.common.greendao.user.UserBase;

@Keep
public class CallBean extends BaseResponse {

    private int block;
    @SerializedName("call_type")
    private int callType;
    @SerializedName("call_to_user_info")
    private UserBase callToUserInfo;
    @SerializedName("channel_id")
    private String channelId;
    /**
     * isSend, preVideo and callToPreVideo are plain ints rather than booleans, so their meaning
     * depends on whatever values the server sends.
     */
    @SerializedName("is_send")
    private int isSend;
    @SerializedName("message_id")
    private String messageId;
    /**
     * messageType is a String, while callType is an int.
     */
    @SerializedName("message_type")
    private String messageType;
    @SerializedName("pre_video")
    private int preVideo;
    @SerializedName("call_to_pre_video")
    private int callToPreVideo;
    @SerializedName("push_content")
    private String pushContent;
    /**
     * Nested TuiMessageBean payload; null when "push_data" is absent.
     */
    @SerializedName("push_data")
    private TuiMessageBean pushData;
    @SerializedName("target_id")
    private String targetId;
    @SerializedName("user_id")
    private String userId;
    /**
     * Nested ImCallMessageBean from "message_object"; it is separate from the pushData object.
     */
    @SerializedName("message_object")
    private ImCallMessageBean messageObject;

    public int getBlock() {
        return block;
    }

    public void setBlock(int block) {
        this.block = block;
    }

    public int getCallType() {
        return callType;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public UserBase getCallToUserInfo() {
        return callToUserInfo;
    }

    public void setCallToUserInfo(UserBase callToUserInfo) {
        this.callToUserInfo = callToUserInfo;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public int getIsSend() {
        return isSend;
    }

    public void setIsSend(int isSend) {
        this.isSend = isSend;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public int getPreVideo() {
        return preVideo;
    }

    public void setPreVideo(int preVideo) {
        this.preVideo = preVideo;
    }

    public int getCallToPreVideo() {
        return callToPreVideo;
    }

    public void setCallToPreVideo(int callToPreVideo) {
        this.callToPreVideo = callToPreVideo;
    }

    public String getPushContent() {
        return pushContent;
    }

    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    public TuiMessageBean getPushData() {
        return pushData;
    }

    public void setPushData(TuiMessageBean pushData) {
        this.pushData = pushData;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public ImCallMessageBean getMessageObject() {
        return messageObject;
    }

    public void setMessageObject(ImCallMessageBean messageObject) {
        this.messageObject = messageObject;
    }
}

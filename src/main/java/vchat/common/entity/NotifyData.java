/*
 * Carries one notification's data across Android parcels: a notification id, a category from the
 * TYPE_* constants, a rongyId, the user id, a message type and id, and a route string. Plain
 * getters and setters fill it. writeToParcel and the Parcel constructor move all seven fields, and
 * the two must keep the same order and types for a round trip to restore them.
 */
package vchat.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class NotifyData implements Parcelable {

    String ntfyId; //通知消息ID
    int type; //见 TYPE_* 常量
    String rongyId;
    long userId;
    int messageType;
    int messageId;
    String route;

    /**
     * These are the values stored in type. Nothing in this class checks that type holds one of
     * them.
     */
    public static final int TYPE_PRIVATE_MSG = 1; //私有消息
    public static final int TYPE_GROUP_MSG = 2;//群聊消息

    public static final int TYPE_SYSTEM_MESSAGE = 4;//系统消息

    public static final int TYPE_NORMAL_MESSAGE = 5;//普通消息
    public static final int TYPE_VIDEOCALLING = 6;//正在视频呼叫中

    public int getMessageId() {
        return messageId;
    }

    public int getMessageType() {
        return messageType;
    }

    public String getNtfyId() {
        return ntfyId;
    }

    public String getRongyId() {
        return rongyId;
    }

    public String getRoute() {
        return route;
    }

    public int getType() {
        return type;
    }

    public long getUserId() {
        return userId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setNtfyId(String ntfyId) {
        this.ntfyId = ntfyId;
    }

    public void setRongyId(String rongyId) {
        this.rongyId = rongyId;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Prints ntfyId, type, rongyId, userId and route; messageType and messageId are left out
        // of the text.
        return "NotifyData{" +
                "ntfyId='" + ntfyId + '\'' +
                ", type=" + type +
                ", rongyId='" + rongyId + '\'' +
                ", userId=" + userId +
                ", route=" + route +
                '}';
    }

    public NotifyData() {
    }

    /**
     * Android uses this to rebuild instances from a Parcel; it delegates to the protected Parcel
     * constructor.
     */
    public static final Creator<NotifyData> CREATOR = new Creator<NotifyData>() {
        @Override
        public NotifyData createFromParcel(Parcel source) {
            return new NotifyData(source);
        }

        @Override
        public NotifyData[] newArray(int size) {
            return new NotifyData[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is ntfyId, type, rongyId, userId, messageType, messageId, route. The Parcel
        // constructor reads in exactly this order, because a Parcel stores values by position, not
        // by name.
        dest.writeString(this.ntfyId);
        dest.writeInt(this.type);
        dest.writeString(this.rongyId);
        dest.writeLong(this.userId);
        dest.writeInt(this.messageType);
        dest.writeInt(this.messageId);
        dest.writeString(this.route);
    }

    protected NotifyData(Parcel in) {
        this.ntfyId = in.readString();
        this.type = in.readInt();
        this.rongyId = in.readString();
        this.userId = in.readLong();
        this.messageType = in.readInt();
        this.messageId = in.readInt();
        this.route = in.readString();
    }
}

/*
 * Room description that Gson fills from the keys room_id, creator_id, create_time, creator,
 * agora_channel, agora_token and ry_id. It has getters and setters only, with no logic.
 * agoraChannel has no setter, so only deserialization or reflection assigns it.
 */
package vchat.common.entity;

import com.google.gson.annotations.SerializedName;

public class LiveRoomInfo {
    public long getCreatorId() {
        return creatorId;
    }

    public String getRyId() {
        return ryId;
    }

    public String getAgoraChannel() {
        return agoraChannel;
    }

    public String getAgoraToken() {
        return agoraToken;
    }

    public void setCreatorId(long creatorId) {
        this.creatorId = creatorId;
    }

    public void setRyId(String ryId) {
        this.ryId = ryId;
    }

    public void setAgoraToken(String agoraToken) {
        this.agoraToken = agoraToken;
    }

    @SerializedName("room_id")
    long roomId;
    @SerializedName("creator_id")
    long creatorId;
    @SerializedName("create_time")
    long create_time;
    /**
     * A nested RoomUser object, held apart from creatorId; nothing here keeps the two consistent.
     */
    @SerializedName("creator")
    RoomUser creator;
    /**
     * Has a getter but no setter.
     */
    @SerializedName("agora_channel")
    String agoraChannel;
    @SerializedName("agora_token")
    String agoraToken;
    @SerializedName("ry_id")
    String ryId;



    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }



    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public RoomUser getCreator() {
        return creator;
    }

    public void setCreator(RoomUser creator) {
        this.creator = creator;
    }


}

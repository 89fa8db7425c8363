/*
 * Holds an online-status reply: Gson fills list and totalNum from the JSON keys "list" and
 * "total_num", and fills each OnlineStatus entry from keys such as "user_id" and "online_status".
 */
package vchat.faceme.message.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MCNOnlineStatus implements Serializable {
    /**
     * A fixed serialVersionUID; changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1234L;

    @SerializedName("list")
    private ArrayList<OnlineStatus> list;
    /**
     * totalNum is read separately from list and never checked against its size; it stays 0 when
     * the key is absent.
     */
    @SerializedName("total_num")
    private int totalNum;

    public ArrayList<OnlineStatus> getList() {
        return list;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setList(ArrayList<OnlineStatus> list) {
        this.list = list;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * This is an inner class, not a static one, so each instance holds a reference to its
     * enclosing MCNOnlineStatus, and serializing an entry also writes that outer object.
     */
    public class OnlineStatus implements Serializable {

        @SerializedName("user_id")
        private long userId;
        @SerializedName("angle_tag")
        private String angleTag;
        @SerializedName("nearby_tag")
        private String nearbyTag;
        @SerializedName("online_status")
        private int onlineStatus;
        @SerializedName("avatar_frame")
        private String avatarFrame;

        public String getAngleTag() {
            return angleTag;
        }

        public String getAvatarFrame() {
            return avatarFrame;
        }

        public String getNearbyTag() {
            return nearbyTag;
        }

        public int getOnlineStatus() {
            return onlineStatus;
        }

        public long getUserId() {
            return userId;
        }

        /**
         * Only onlineStatus and userId have setters; the tag and frame strings are set only
         * through deserialization.
         */
        public void setOnlineStatus(int onlineStatus) {
            this.onlineStatus = onlineStatus;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }
    }
}

/*
 * Models a recommended group from the server. The top-level object carries an isIn flag and a
 * message next to a nested group record, and that record holds its own member list. Gson fills the
 * fields from JSON keys, using @SerializedName where one is given, and the setters let code build
 * or adjust an instance by hand. Nothing here checks values, so any field may be null or zero when
 * the reply omits it.
 */
package vchat.common.entity.response;

import com.google.gson.annotations.SerializedName;
import com.brinotia.deercommon.bean.base.BaseResponse;

import java.util.List;

public class RecommendGroup extends BaseResponse {

    @SerializedName("group_info")
    private GroupInfoBean groupInfo;
    /**
     * Plain int flag with no boolean helper; callers compare its value themselves.
     */
    private int isIn;
    private String message;

    public GroupInfoBean getGroupInfo() {
        return groupInfo;
    }

    public int getIsIn() {
        return isIn;
    }

    public String getMessage() {
        return message;
    }

    public void setGroupInfo(GroupInfoBean groupInfo) {
        this.groupInfo = groupInfo;
    }

    public void setIsIn(int isIn) {
        this.isIn = isIn;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static nested, so it can be created without an enclosing RecommendGroup instance.
     */
    public static class GroupInfoBean {

        private String avatar;
        /**
         * Key styles are mixed: this key is camelCase while siblings such as update_time are
         * snake_case, so each annotation must match the server's exact spelling.
         */
        @SerializedName("createTime")
        private long createTime;
        @SerializedName("group_id")
        private long groupId;
        @SerializedName("master_user_id")
        private long masterUserId;
        /**
         * Count sent by the server; nothing here ties it to the size of members.
         */
        @SerializedName("member_num")
        private long memberNum;
        private String name;
        private String notice;
        /**
         * Group identifier kept as a String, separate from the numeric groupId above.
         */
        @SerializedName("rongyun_group_id")
        private String rongyunGroupId;
        @SerializedName("update_time")
        private long updateTime;
        /**
         * Ids arrive as Double values, so a caller that needs a long id must convert each element,
         * e.g. 12345.0 to 12345L.
         */
        @SerializedName("create_member_ids")
        private List<Double> createMemberIds;
        /**
         * Holds full member records, unlike createMemberIds, which holds only ids.
         */
        private List<MembersBean> members;

        public String getAvatar() {
            return avatar;
        }

        public List<Double> getCreateMemberIds() {
            return createMemberIds;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getGroupId() {
            return groupId;
        }

        public long getMasterUserId() {
            return masterUserId;
        }

        public long getMemberNum() {
            return memberNum;
        }

        public List<MembersBean> getMembers() {
            return members;
        }

        public String getName() {
            return name;
        }

        public String getNotice() {
            return notice;
        }

        public String getRongyunGroupId() {
            return rongyunGroupId;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCreateMemberIds(List<Double> createMemberIds) {
            this.createMemberIds = createMemberIds;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setGroupId(long groupId) {
            this.groupId = groupId;
        }

        public void setMasterUserId(long masterUserId) {
            this.masterUserId = masterUserId;
        }

        public void setMemberNum(long memberNum) {
            this.memberNum = memberNum;
        }

        public void setMembers(List<MembersBean> members) {
            this.members = members;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public void setRongyunGroupId(String rongyunGroupId) {
            this.rongyunGroupId = rongyunGroupId;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * One group member, nested static inside GroupInfoBean and listed by its members field.
         */
        public static class MembersBean {

            private String avatar;
            /**
             * This key is snake_case create_time, unlike the group's createTime key, while userId
             * below uses camelCase.
             */
            @SerializedName("create_time")
            private long createTime;
            @SerializedName("global_id")
            private String globalId;
            @SerializedName("group_mark_name")
            private String groupMarkName;
            private String nickname;
            /**
             * String id, distinct from the numeric userId and the string globalId.
             */
            @SerializedName("ry_id")
            private String ryId;
            @SerializedName("userId")
            private long userId;

            public String getAvatar() {
                return avatar;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getGlobalId() {
                return globalId;
            }

            public String getGroupMarkName() {
                return groupMarkName;
            }

            public String getNickname() {
                return nickname;
            }

            public String getRyId() {
                return ryId;
            }

            public long getUserId() {
                return userId;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setGlobalId(String globalId) {
                this.globalId = globalId;
            }

            public void setGroupMarkName(String groupMarkName) {
                this.groupMarkName = groupMarkName;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setRyId(String ryId) {
                this.ryId = ryId;
            }

            public void setUserId(long userId) {
                this.userId = userId;
            }
        }
    }
}

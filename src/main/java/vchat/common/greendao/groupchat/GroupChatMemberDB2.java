/*
 * Holds one group chat member record: a boxed member key, the group id, the user id, the nickname,
 * the join time, and optional avatar, remark, card name, inviter and six spare string columns.
 * There are three constructors: all fifteen fields, the five required fields only, or none.
 * Accessors store and return values unchanged. memberId is public as well as exposed through
 * getMemberId and setMemberId, so it can be changed directly and is the only numeric field that
 * can be null.
 */
package vchat.common.greendao.groupchat;

/**
 * 融云群组会话成员列表表
 */

public class GroupChatMemberDB2 {
    /**
     * 主键id
     **/
    public Long memberId;
    /**
     * 融云群id
     **/
    private long groupId;
    /**
     * A plain long, so an unset user id reads as 0 rather than null, unlike memberId.
     */
    private long userId;
    private String nickname;
    private long joinTime;
    /**
     * The null initializers leave the optional fields null whenever the five-argument or no-arg
     * constructor is used, since those constructors never assign them.
     */
    private String avatarUrl=null;
    private String remark=null;//群备注名
    private String cardName=null;//群名片
    private String inviter=null;//邀请人
    private String extraOne = null;
    private String extraTwo = null;
    private String extraThree = null;
    private String extraFour = null;
    private String extraFive = null;
    private String extraSix = null;

    /**
     * Argument order follows field order: key, group, user, nickname, join time, then the four
     * optional strings and extraOne to extraSix. Adjacent String arguments can be swapped without
     * a compile error, so the order must be kept exactly.
     */
    public GroupChatMemberDB2(Long memberId, long groupId, long userId, String nickname,
            long joinTime, String avatarUrl, String remark, String cardName, String inviter,
            String extraOne, String extraTwo, String extraThree, String extraFour,
            String extraFive, String extraSix) {
        this.memberId = memberId;
        this.groupId = groupId;
        this.userId = userId;
        this.nickname = nickname;
        this.joinTime = joinTime;
        this.avatarUrl = avatarUrl;
        this.remark = remark;
        this.cardName = cardName;
        this.inviter = inviter;
        this.extraOne = extraOne;
        this.extraTwo = extraTwo;
        this.extraThree = extraThree;
        this.extraFour = extraFour;
        this.extraFive = extraFive;
        this.extraSix = extraSix;
    }

    /**
     * Only the five required fields are set; avatarUrl, remark, cardName, inviter and all spare
     * columns stay null. Example: passing memberId null, group 3, user 8, nickname, join time 0
     * leaves getMemberId() null and getAvatarUrl() null.
     */
    public GroupChatMemberDB2(Long memberId, long groupId, long userId, String nickname,
            long joinTime) {
        this.memberId = memberId;
        this.groupId = groupId;
        this.userId = userId;
        this.nickname = nickname;
        this.joinTime = joinTime;
    }

    /**
     * memberId starts null, the long fields start at 0, and every string starts null until set.
     */
    public GroupChatMemberDB2() {
    }

    public String getExtraFour() {
        return this.extraFour;
    }

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    public String getExtraSix() {
        return this.extraSix;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getCardName() {
        return this.cardName;
    }

    public String getExtraOne() {
        return this.extraOne;
    }

    public String getInviter() {
        return this.inviter;
    }

    public String getExtraTwo() {
        return this.extraTwo;
    }

    public String getExtraThree() {
        return this.extraThree;
    }

    public String getExtraFive() {
        return this.extraFive;
    }

    public long getUserId() {
        return this.userId;
    }

    public Long getMemberId() {
        return this.memberId;
    }

    public String getNickname() {
        return this.nickname;
    }

    public long getJoinTime() {
        return this.joinTime;
    }

    public long getGroupId() {
        return this.groupId;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setExtraSix(String extraSix) {
        this.extraSix = extraSix;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setExtraFour(String extraFour) {
        this.extraFour = extraFour;
    }

    public void setExtraOne(String extraOne) {
        this.extraOne = extraOne;
    }

    public void setInviter(String inviter) {
        this.inviter = inviter;
    }

    public void setExtraTwo(String extraTwo) {
        this.extraTwo = extraTwo;
    }

    public void setExtraThree(String extraThree) {
        this.extraThree = extraThree;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setExtraFive(String extraFive) {
        this.extraFive = extraFive;
    }

    /**
     * Writes the same public field that outside code can also assign directly; null is accepted.
     */
    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }
}

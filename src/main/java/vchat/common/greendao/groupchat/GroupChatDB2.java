/*
 * Holds one group chat record: group id, name, avatar, notice, creator, creation time,
 * last-message time, join time and a joined/not-joined status, plus ten spare string columns named
 * extraOne to extraTen. Three constructors fill different subsets: all nineteen fields, the nine
 * core fields only, or nothing. Every getter returns the stored field directly and every setter
 * overwrites it without checks, so callers own the meaning and format of each value, including the
 * spare columns.
 */
package vchat.common.greendao.groupchat;

/**
 * 融云群聊表
 */
public class GroupChatDB2 {
    private long groupChatId;//群id
    private String groupName;//群名
    private String groupAvatar;//头像
    private String groupNotice;//群公告
    private String groupCreator;//群创建人
    private long createTime;//讨论组创建时间
    private long lastMsgTime;//最后一条消息时间
    private long joinTime;// 加入时间
    /**
     * Only 0 and 1 are described; setStatus and both constructors accept any int, so readers must
     * handle other values themselves.
     */
    private int status;// 0-未加入，1-已加入
    /**
     * The explicit null initializers matter for the nine-argument and no-arg constructors, which
     * never touch the spare columns; they run before those constructor bodies, so every spare
     * column reads as null afterward.
     */
    private String extraOne = null;
    private String extraTwo = null;
    private String extraThree = null;
    private String extraFour = null;
    private String extraFive = null;
    private String extraSix = null;
    private String extraSeven = null;
    private String extraEight = null;
    private String extraNine = null;
    private String extraTen = null;


    /**
     * Takes the nine core fields first, then the spare columns in order One through Ten. Swapping
     * two adjacent String arguments still compiles, so the order must be kept exactly.
     */
    public GroupChatDB2(long groupChatId, String groupName, String groupAvatar,
                        String groupNotice, String groupCreator, long createTime, long lastMsgTime,
                        long joinTime, int status, String extraOne, String extraTwo, String extraThree,
                        String extraFour, String extraFive, String extraSix, String extraSeven,
                        String extraEight, String extraNine, String extraTen) {
        this.groupChatId = groupChatId;
        this.groupName = groupName;
        this.groupAvatar = groupAvatar;
        this.groupNotice = groupNotice;
        this.groupCreator = groupCreator;
        this.createTime = createTime;
        this.lastMsgTime = lastMsgTime;
        this.joinTime = joinTime;
        this.status = status;
        this.extraOne = extraOne;
        this.extraTwo = extraTwo;
        this.extraThree = extraThree;
        this.extraFour = extraFour;
        this.extraFive = extraFive;
        this.extraSix = extraSix;
        this.extraSeven = extraSeven;
        this.extraEight = extraEight;
        this.extraNine = extraNine;
        this.extraTen = extraTen;
    }

    /**
     * Sets only the core fields; extraOne to extraTen keep their null initializers. Example:
     * GroupChatDB2(1L, name, avatar, notice, creator, 0, 0, 0, 1) gives getExtraOne() == null and
     * getStatus() == 1.
     */
    public GroupChatDB2(long groupChatId, String groupName, String groupAvatar,
                        String groupNotice, String groupCreator, long createTime, long lastMsgTime,
                        long joinTime, int status) {
        this.groupChatId = groupChatId;
        this.groupName = groupName;
        this.groupAvatar = groupAvatar;
        this.groupNotice = groupNotice;
        this.groupCreator = groupCreator;
        this.createTime = createTime;
        this.lastMsgTime = lastMsgTime;
        this.joinTime = joinTime;
        this.status = status;
    }

    /**
     * Numeric fields start at 0, so status reads as 0, the not-joined value, and all strings,
     * including groupName, are null until set.
     */
    public GroupChatDB2() {
    }

    public String getExtraSix() {
        return this.extraSix;
    }

    public String getGroupNotice() {
        return this.groupNotice;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public String getExtraOne() {
        return this.extraOne;
    }

    public String getExtraTen() {
        return this.extraTen;
    }

    public String getExtraThree() {
        return this.extraThree;
    }

    public String getExtraTwo() {
        return this.extraTwo;
    }

    public String getExtraFour() {
        return this.extraFour;
    }

    public String getExtraFive() {
        return this.extraFive;
    }

    public String getExtraSeven() {
        return this.extraSeven;
    }

    public String getExtraEight() {
        return this.extraEight;
    }

    public String getExtraNine() {
        return this.extraNine;
    }

    public long getJoinTime() {
        return this.joinTime;
    }

    public long getGroupChatId() {
        return this.groupChatId;
    }

    public int getStatus() {
        return this.status;
    }

    public String getGroupAvatar() {
        return this.groupAvatar;
    }

    public String getGroupName() {
        return this.groupName;
    }

    public String getGroupCreator() {
        return this.groupCreator;
    }

    public long getLastMsgTime() {
        return this.lastMsgTime;
    }

    public void setExtraTwo(String extraTwo) {
        this.extraTwo = extraTwo;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setGroupNotice(String groupNotice) {
        this.groupNotice = groupNotice;
    }

    public void setExtraOne(String extraOne) {
        this.extraOne = extraOne;
    }

    public void setExtraTen(String extraTen) {
        this.extraTen = extraTen;
    }

    public void setExtraFour(String extraFour) {
        this.extraFour = extraFour;
    }

    public void setExtraThree(String extraThree) {
        this.extraThree = extraThree;
    }

    public void setExtraFive(String extraFive) {
        this.extraFive = extraFive;
    }

    public void setExtraSeven(String extraSeven) {
        this.extraSeven = extraSeven;
    }

    public void setExtraSix(String extraSix) {
        this.extraSix = extraSix;
    }

    public void setExtraEight(String extraEight) {
        this.extraEight = extraEight;
    }

    public void setExtraNine(String extraNine) {
        this.extraNine = extraNine;
    }

    public void setGroupAvatar(String groupAvatar) {
        this.groupAvatar = groupAvatar;
    }

    public void setGroupChatId(long groupChatId) {
        this.groupChatId = groupChatId;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setGroupCreator(String groupCreator) {
        this.groupCreator = groupCreator;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setLastMsgTime(long lastMsgTime) {
        this.lastMsgTime = lastMsgTime;
    }
}

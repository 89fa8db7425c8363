/*
 * Holds one favorite sticker record: the server-side sticker id, picture URL, sort index, state
 * code, group id, local file path, remark and update time. It has plain getters and setters that
 * store values unchanged, with no range checks on the state or sort fields. Its field layout and
 * constructors match StickerDbHistory exactly, so a record can be copied between the two by
 * passing each getter into the other's eight-argument constructor in the same order.
 */
package vchat.common.greendao.emotion;

/**
 * 收藏贴纸表情
 */
public class StickerDbFavorite {

    private int stickerId;//主键ID，对应服务器的ID

    private String picUrl;//图片地址,服务器返回

    private int sortIndex;//排序顺序，自增数，服务器返回

    /**
     * No accessor checks this field against the listed codes, so any int is stored.
     */
    private int favoriteState;//是否是默认，是否可以删除，0 正常 1 收藏 2删除

    private int groupId;

    private String localPath;//图片本地保存地址,服务器返回

    private String remark;//备注

    private long time;//更新时间

    /**
     * Arguments are assigned in declaration order; null strings are kept as null.
     */
    public StickerDbFavorite(int stickerId, String picUrl, int sortIndex,
            int favoriteState, int groupId, String localPath,
            String remark, long time) {
        this.stickerId = stickerId;
        this.picUrl = picUrl;
        this.sortIndex = sortIndex;
        this.favoriteState = favoriteState;
        this.groupId = groupId;
        this.localPath = localPath;
        this.remark = remark;
        this.time = time;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public int getFavoriteState() {
        return favoriteState;
    }

    public int getStickerId() {
        return stickerId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getLocalPath() {
        return localPath;
    }

    public long getTime() {
        return time;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setFavoriteState(int favoriteState) {
        this.favoriteState = favoriteState;
    }

    public void setStickerId(int stickerId) {
        this.stickerId = stickerId;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }
    /**
     * Leaves every int at 0, so favoriteState reads as the normal state code, and every string at
     * null, until the setters run.
     */
    public StickerDbFavorite() {
    }
}

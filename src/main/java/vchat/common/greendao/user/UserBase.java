/*
 * Holds one user's identity, display data, relationship bits and role bits, read from JSON through
 * Gson field names, stored through greenDAO and passed between Android components as a Parcel.
 * Display names fall back from remark to nickname to a configured default. That default may carry
 * the last digits of the user id. compareTo sorts contacts by that fallback name through the
 * recursive contactCompare. The relation and identity ints are bit sets that the static and
 * instance is* methods test. The two fromUser factories build instances from a UserInfo response
 * or a User record.
 */
package vchat.common.greendao.user;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.kevin.core.app.KlCore;
import com.kevin.core.utils.DensityUtil;

import java.util.Objects;

import vchat.common.R;
import vchat.common.entity.response.UserInfo;
import vchat.common.manager.ConfigManager;
import vchat.common.util.CharUtil;

public class UserBase implements Comparable<UserBase>, Parcelable {
    /**
     * Computed once, when the class loads, from the screen width at that moment;
     * getThumbnailAvatar asks for this value as the image height, e.g. a 1080-pixel-wide screen
     * gives 270.
     */
    private static final int AVATAR_WIDTH = DensityUtil.getScreenWidth() / 4;
    @SerializedName("user_id")
    private long userId;

    @SerializedName("global_id")
    private String globalId;

    @SerializedName("ry_id")
    private String ryId;

    @Nullable
    @SerializedName("weight")  //关系Relation
    private int relation;

    @Nullable
    @SerializedName("nickname")  //昵称，本地化
    private String nickname;

    @Nullable
    @SerializedName("avatar")  //头像，本地化
    private String avatar;

    @SerializedName("sex")  //性别
    private int sex = 0;

    @Nullable
    @SerializedName("remark")  //好友备注名，本地化数据
    private String remark;


    @Nullable
    @SerializedName("remarked")  //好友备注名，本地化数据
    private String remarked;

    /**
     * Defaults to the creation time; the full and Parcel constructors overwrite it, but
     * fromUser(UserInfo) keeps it.
     */
    private long updateTime = System.currentTimeMillis();

    @SerializedName("is_vip")  //是否为VIP
    private int vip = 0;

    @SerializedName("identity")  //用户身份：MCN(1) | 通话(16) | 在线主播(64) | 经认证主播(128)
    public int identity;

    /**
     * Single-bit flags OR-ed together in relation, e.g. 0x05 holds RelationOwnerFriend and
     * RelationOwnerBlock at once.
     */
    public static final int RelationNone = 0;
    public static final int RelationOwnerFriend  = 0x01;                      //好友关系
    public static final int RelationOtherFriend  = 0x02;
    public static final int RelationOwnerBlock   = 0x04;                      //屏蔽关系
    public static final int RelationOtherBlock   = 0x08;


    public UserBase() {
    }

    public UserBase(long userId, String globalId, String ryId, int relation, String nickname, String avatar, int sex, String remark, String remarked, int identity, int vip, long updateTime) {
        this.userId = userId;
        this.globalId = globalId;
        this.ryId = ryId;
        this.relation = relation;
        this.nickname = nickname;
        this.avatar = avatar;
        this.sex = sex;
        this.remark = remark;
        this.remarked = remarked;
        this.identity = identity;
        this.vip = vip;
        this.updateTime = updateTime;
    }

    /**
     * Both friend bits must be set: 0x03 gives true, while 0x01 or 0x02 alone gives false.
     */
    public static boolean isFriend(int relation) {
        return (((relation & RelationOwnerFriend ) != 0) && ((relation & RelationOtherFriend ) != 0));
    }

    public static boolean isOwnerFriend(int relation) {
        // Only the 0x01 bit is tested; 0x02 is ignored here.
        return ((relation & RelationOwnerFriend ) != 0);
    }

    /**
     * Tests only RelationOtherBlock (0x08), so a relation of 0x04 alone returns false.
     */
    public static boolean isBlock(int relation) {
        return ((relation & RelationOtherBlock) != 0);
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContactItemBottomShow() {
        return getShowNickname();
    }

    /**
     * Upper-cases the initial chosen by getFirstName and keeps one character; getFirstName returns
     * null for an empty name, so callers pass a non-empty string, as contactCompare does after its
     * emptiness checks.
     */
    public String getFirstEnglishName(String name) {
        return getFirstName(name).toUpperCase().substring(0, 1);
    }

    /**
     * A leading character that CharUtil.isValidNickname rejects becomes "#", which contactCompare
     * sorts after real initials.
     */
    public String getFirstName(String showName) {
        if (showName.length() > 0) {
            String name = showName.substring(0, 1);
            if (!CharUtil.isValidNickname(name)) {
                return "#";
            }
            return name;
        }
        return null;
    }

    public String getGlobalId() {
        return globalId;
    }

    public int getIdentity() {
        return identity;
    }

    public String getNickname() {
        return nickname;
    }

    public int getRelation() {
        return relation;
    }

    public String getRemark() {
        return remark;
    }

    public String getRemarked() {
        return remarked;
    }

    public String getRyId() {
        return ryId;
    }

    public int getSex() {
        return sex;
    }

    public String getShowNickname() {
        if (!TextUtils.isEmpty(nickname)) {
            return nickname;
        }

        return getDefaultNickname();
    }

    /**
     * Fallback order is remark, nickname, default name; compareTo sorts by this value, whereas
     * getShowNickname never looks at the remark.
     */
    public String getShowRemarkName() {
        if (!TextUtils.isEmpty(remark)) return remark;
        if (!TextUtils.isEmpty(nickname)) return nickname;
        return getDefaultNickname();
    }

    public String getTelephone() {
        return "";
    }

    /**
     * A null or empty avatar is returned unchanged, so the resize query is only appended to a real
     * URL.
     */
    public String getThumbnailAvatar() {
        if (!TextUtils.isEmpty(avatar)) {
            return avatar + "?x-oss-process=image/resize,h_" + AVATAR_WIDTH;
        } else {
            return avatar;
        }
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public long getUserId() {
        return userId;
    }

    public int getVip() {
        return vip;
    }

    public boolean isBlock() {
        return isBlock(relation);
    }

    public boolean isCallUser(){
        // The flags combine, e.g. identity 0xC1 makes isMcnUser, isOnLineMasterUser and
        // isVerifiedUser true but this method false.
        return (0x10 == (identity & 0x10));//通话
    }

    public boolean isFriend() {
        return isFriend(relation);
    }

    public boolean isMcnUser() {
        return (identity & 0x1) == 0x1;
    }

    public boolean isOnLineMasterUser(){
        return (identity & 0x40) == 0x40;//在线主播用户
    }

    public boolean isOwnerFriend() {
        return isOwnerFriend(relation);
    }

    public boolean isVerifiedUser(){
        return (identity & 0x80) == 0x80;//认证用户
    }

    public boolean isVip() {
        return vip == 1;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setGlobalId(String globalId) {
        this.globalId = globalId;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRemarked(String remarked) {
        this.remarked = remarked;
    }

    public void setRyId(String ryId) {
        this.ryId = ryId;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    @Override
    public String toString() {
        // Delegates to Object.toString, so the output shows class name and hash code, not field
        // values.
        return super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UserBase userBase = (UserBase) o;
        // updateTime and identity are left out, so records that differ only in those are equal;
        // hashCode hashes the same field set, which keeps the two consistent.
        return userId == userBase.userId && relation == userBase.relation && sex == userBase.sex && Objects.equals(globalId, userBase.globalId) && Objects.equals(ryId, userBase.ryId) && Objects.equals(nickname, userBase.nickname) && Objects.equals(avatar, userBase.avatar) && Objects.equals(remark, userBase.remark) && Objects.equals(vip, userBase.vip) && Objects.equals(remarked, userBase.remarked);
    }

    @Override
    public int hashCode() {
        return Objects.hash(userId, globalId, ryId, relation, nickname, avatar, sex, remark, vip, remarked);
    }

    /**
     * Walks both names one character at a time. An empty side sorts first, and two empty sides
     * compare equal.
     */
    private int contactCompare(String str1, String str2) {

        if (TextUtils.isEmpty(str1) && TextUtils.isEmpty(str2)) return 0;
        if (TextUtils.isEmpty(str1)) return -1;
        if (TextUtils.isEmpty(str2)) return 1;

        String firstStr1Char = getFirstEnglishName(str1);
        String firstStr2Char = getFirstEnglishName(str2);

        // Initials are compared upper-cased, so case only matters when nothing else differs: "ab"
        // vs "Ac" both give "A", and the recursion compares "b" with "c" and returns a negative
        // value.
        if (firstStr1Char.equals(firstStr2Char)) {
            return contactCompare(str1.substring(1), str2.substring(1));
        } else {
            boolean isStr1Symbol = firstStr1Char.startsWith("#");
            boolean isStr2Symbol = firstStr2Char.startsWith("#");
            // Exactly one side is a symbol initial, and the symbol goes last: "#x" vs "b" returns
            // 1.
            if (isStr1Symbol ^ isStr2Symbol) {
                return isStr1Symbol ? 1 : -1;
            }
            // Both sides are single-character strings here, so the result is the difference of the
            // two character codes.
            return firstStr1Char.substring(0, 1).compareTo(firstStr2Char.substring(0, 1));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor's reads field for field; changing one
        // side only shifts every later value into the wrong field.
        dest.writeLong(this.userId);
        dest.writeString(this.globalId);
        dest.writeString(this.ryId);
        dest.writeInt(this.relation);
        dest.writeString(this.nickname);
        dest.writeString(this.avatar);
        dest.writeInt(this.sex);
        dest.writeString(this.remark);
        dest.writeString(this.remarked);
        dest.writeLong(this.updateTime);
        dest.writeInt(this.vip);
        dest.writeInt(this.identity);
    }

    /**
     * Reads in exactly writeToParcel's order; see the note there.
     */
    protected UserBase(Parcel in) {
        this.userId = in.readLong();
        this.globalId = in.readString();
        this.ryId = in.readString();
        this.relation = in.readInt();
        this.nickname = in.readString();
        this.avatar = in.readString();
        this.sex = in.readInt();
        this.remark = in.readString();
        this.remarked = in.readString();
        this.updateTime = in.readLong();
        this.vip = in.readInt();
        this.identity = in.readInt();

    }

    public static final Parcelable.Creator<UserBase> CREATOR = new Parcelable.Creator<UserBase>() {
        @Override
        public UserBase createFromParcel(Parcel source) {
            return new UserBase(source);
        }

        @Override
        public UserBase[] newArray(int size) {
            return new UserBase[size];
        }
    };

    /**
     * Copies only the id, nickname, avatar and ryId. relation, sex, vip and identity stay 0, the
     * remark fields stay null, and updateTime keeps the creation time.
     */
    public static UserBase fromUser(UserInfo info) {
        UserBase base = new UserBase();
        base.userId = info.userId;
        base.nickname = info.nickname;
        base.avatar = info.avatar;
        base.ryId = info.ryId;
        return base;
    }

    /**
     * The configured default is used first, and the string resource only when the configured one
     * is empty.
     */
    private String getDefaultNickname() {
        String name = ConfigManager.getInstance().getConfig().commonConfig.defaultNickname;
        if (TextUtils.isEmpty(name)) {
            name = KlCore.getApplicationContext().getResources().getString(R.string.common_default_show_name);
        }

        // Ids over 1000 have at least four digits, so the substring cannot fail: 1234567 appends
        // "4567", and 1001 appends "1001". Ids of 1000 or less get no suffix.
        if (userId > 1000) {
            String number = String.valueOf(userId);
            name = name + number.substring(number.length() - 4);
        }

        return name;
    }

    @Override
    public int compareTo(UserBase userBase) {
        // Orders only by display name, never by userId, so two users showing the same name compare
        // as 0.
        return contactCompare(getShowRemarkName(), userBase.getShowRemarkName());
    }

    public String getFirstEnglishName() {
        return getFirstName().toUpperCase().substring(0, 1);
    }

    public String getFirstName() {

        String showName = getShowRemarkName();
        // Unlike getFirstName(String), there is no empty check, so this call needs
        // getShowRemarkName to return at least one character.
        String name = showName.substring(0, 1);
        if (!CharUtil.isValidNickname(name)) {
            return "#";
        }
        return name;
    }

    /**
     * Copies all twelve fields, including identity and updateTime, through the full constructor,
     * unlike fromUser(UserInfo).
     */
    public static UserBase fromUser(User user) {
        UserBase warp = new UserBase(user.getUserId(), user.getGlobalId(), user.getRyId(), user.getRelation(),
                user.getNickname(), user.getAvatar(), user.getSex(), user.getRemark(), user.getRemarked(),user.identity, user.getVip(),
                user.getUpdateTime());
        return warp;
    }

}

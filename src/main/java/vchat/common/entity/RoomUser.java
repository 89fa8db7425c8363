/*
 * Models a participant in a room by extending UserBase with a sign, birthday and nullable age,
 * plus room display state: approval, header marker and text, speaking, result image and animation.
 * The birthday string (day, month, year) is parsed by loadBirthday into birthdayTime and age, both
 * on afterJsonBind and on each getAge call. fromUser builds an instance from a stored User.
 * writeToParcel and the Parcel constructor carry a fixed subset of fields in matching order.
 */
package vchat.common.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.kevin.core.utils.LogUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import vchat.common.greendao.user.User;
import vchat.common.greendao.user.UserBase;

public class RoomUser extends UserBase implements Parcelable {
    @SerializedName("profile")
    private String sign;
    /**
     * Boxed so that null can mean no age. parseAge yields null for a future birthday or a computed
     * age of 0, and the parcel format sends null as a lone 0 flag byte.
     */
    private Integer age;
    @SerializedName("birthday")
    private String birthday;
    private long birthdayTime;
    @SerializedName("nick_id")
    private String nick_id;
    private static final DateFormat DATA_FORMAT = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
    /**
     * The room flags default to false and change only through their setters or the parcel; none of
     * them has a JSON name declared.
     */
    boolean isApproveUser;
    public String getResultImageUrl() {
        return resultImageUrl;
    }

    public void setResultImageUrl(String resultImageUrl) {
        this.resultImageUrl = resultImageUrl;
    }

    /**
     * resultImageUrl, isPlayAnimation and animationUrl are not written to the parcel, so they come
     * back empty when an instance is passed that way.
     */
    private String resultImageUrl;
    private boolean isPlayAnimation;
    private String animationUrl;

    public String getAnimationUrl() {
        return animationUrl;
    }

    public void setAnimationUrl(String animationUrl) {
        this.animationUrl = animationUrl;
    }

    public boolean isApproveUser() {
        return isApproveUser;
    }

    public void setApproveUser(boolean approveUser) {
        isApproveUser = approveUser;
    }

    public boolean isHeaderUser() {
        return isheaderUser;
    }

    public void setIsheaderUser(boolean isheaderUser) {
        this.isheaderUser = isheaderUser;
    }

    boolean isheaderUser;
    String header;
    boolean isSpeaking;

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public boolean isSpeaking() {
        return isSpeaking;
    }

    public void setSpeaking(boolean speaking) {
        isSpeaking = speaking;
    }

    /**
     * Does not parse birthday, so age stays null until afterJsonBind or getAge runs loadBirthday.
     */
    public RoomUser(String sign, String birthday, long userId, String globalId, String ryId, int relation, String nickname, String avatar, int sex, String remark, String remarked, int vipLevel, long updateTime, String nick_id) {
        setSign(sign);
        setBirthday(birthday);
        setUserId(userId);
        setGlobalId(globalId);
        setRyId(ryId);
        setRelation(relation);
        setNickname(nickname);
        setAvatar(avatar);
        setSex(sex);
        setRemark(remark);
        setRemarked(remarked);
        setVip(vipLevel);
        setUpdateTime(updateTime);
        setNick_id(nick_id);
    }

    /**
     * Copies only the fourteen constructor values; all room state starts at its defaults.
     */
    public static RoomUser fromUser(User user) {
        return new RoomUser(
                user.getSign(),
                user.getBirthday(),
                user.getUserId(),
                user.getGlobalId(),
                user.getRyId(),
                user.getRelation(),
                user.getNickname(),
                user.getAvatar(),
                user.getSex(),
                user.getRemark(),
                user.getRemarked(),
                user.getVip(),
                user.getUpdateTime(),
                user.getNick_id()
        );
    }

    public long getBirthdayTime() {
        return this.birthdayTime;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * Leaves birthdayTime and age unchanged when birthday is null or empty. If parsing throws, the
     * exception is logged and swallowed before either field is assigned, so both keep their
     * previous values.
     */
    private void loadBirthday() {
        if (!TextUtils.isEmpty(birthday)) {
            try {
                birthdayTime = DATA_FORMAT.parse(birthday).getTime();
                age = parseAge(new Date(birthdayTime));
            } catch (Exception e) {
                LogUtil.logThrowable("devuser", "[catch]", e);
                e.printStackTrace();
            }
        }
    }

    public void afterJsonBind() {
        loadBirthday();
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * Computes the year difference, minus one while this year's birthday is still ahead. Example:
     * the years differ by 30, the current month index is 4 and the birth month index is 7, so the
     * birthday is still ahead and the result is 29. A birth date after now, or a result of 0,
     * gives null.
     */
    private static Integer parseAge(Date birthDay) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        if (cal.getTime().before(birthDay)) {
            return null;
        }
        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH);
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);
        cal.setTime(birthDay);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);
        int age = yearNow - yearBirth;
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--;
                }
            } else {
                age--;
            }
        }

        if (age == 0) {
            return null;
        }
        return age;
    }

    /**
     * Recomputes from birthday on every call, so it can return null. A value from setAge survives
     * only when birthday is empty or cannot be parsed.
     */
    public Integer getAge() {
        loadBirthday();
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public String getNick_id() {
        return nick_id;
    }

    public void setNick_id(String nick_id) {
        this.nick_id = nick_id;
    }

    public boolean isPlayAnimation() {
        return isPlayAnimation;
    }

    public void setPlayAnimation(boolean playAnimation) {
        isPlayAnimation = playAnimation;
    }

    @SerializedName("type")
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static final Creator<RoomUser> CREATOR = new Creator<RoomUser>() {
        @Override
        public RoomUser createFromParcel(Parcel source) {
            return new RoomUser(source);
        }

        @Override
        public RoomUser[] newArray(int size) {
            return new RoomUser[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.sign);
        // A null age is written as a 0 byte alone; otherwise a 1 byte precedes the int. The Parcel
        // constructor mirrors this, then reads the approve and header bytes, header, the speaking
        // byte, birthday, nick_id and type in the same order.
        if (this.age == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.age);
        }
        dest.writeByte((byte) (this.isApproveUser ? 1 : 0));
        dest.writeByte((byte) (this.isheaderUser ? 1 : 0));
        dest.writeString(this.header);
        dest.writeByte((byte) (this.isSpeaking ? 1 : 0));
        dest.writeString(this.birthday);
        dest.writeString(this.nick_id);
        dest.writeInt(this.type);
    }

    public RoomUser() {
        super();
    }

    /**
     * super(in) must run first because writeToParcel wrote the base fields before these.
     */
    protected RoomUser(Parcel in) {
        super(in);
        this.sign = in.readString();
        if (in.readByte() == 0) {
            this.age = null;
        } else {
            this.age = in.readInt();
        }
        this.isApproveUser = in.readByte() != 0;
        this.isheaderUser = in.readByte() != 0;
        this.header = in.readString();
        this.isSpeaking = in.readByte() != 0;
        this.birthday = in.readString();
        this.nick_id = in.readString();
        this.type = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

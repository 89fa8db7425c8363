/*
 * Models a user shown in online lists by extending UserBase with a profile sign, birthday, age,
 * avatar frame, diamond count, city and online state, most of them bound to JSON keys through
 * @SerializedName. The birthday string (day, month, four-digit year) is turned by loadBirthday
 * into birthdayTime and an age; this runs on afterJsonBind and again on every getAge call.
 * fromUser and toUser convert to and from the stored User type. writeToParcel and the Parcel
 * constructor carry a subset of the fields in one fixed order.
 */
package vchat.common.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.kevin.core.app.KlCore;
import com.kevin.core.utils.LogUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import vchat.common.R;
import vchat.common.greendao.user.User;
import vchat.common.greendao.user.UserBase;

public class OnlineUser extends UserBase implements Parcelable {
    @SerializedName("profile")
    private String sign;
    private int age;
    @SerializedName("birthday")
    private String birthday;
    @SerializedName("angle_tag")
    private String angleTag;
    @SerializedName("avatar_frame")
    private String avatarFrame;
    @SerializedName("is_chat")
    private int isChat;
    @SerializedName("diamond")
    private String diamond;
    private long birthdayTime;
    @SerializedName("nick_id")
    private String nick_id;
    @SerializedName("gps_city")
    private String gpsCity;
    private static final DateFormat DATA_FORMAT = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
    private boolean isOnline;
    @SerializedName("online_status")
    private int online_status;

    public int getIsChat() {
        return isChat;
    }

    public void setIsChat(int isChat) {
        this.isChat = isChat;
    }

    public String getGpsCity() {
        return gpsCity;
    }

    public void setGpsCity(String gpsCity) {
        this.gpsCity = gpsCity;
    }

    /**
     * Fills the inherited UserBase fields through its setters, plus sign, birthday and nick_id. It
     * does not parse the birthday, so age stays 0 until loadBirthday runs through afterJsonBind or
     * getAge.
     */
    public OnlineUser(String sign, String birthday, long userId, String globalId, String ryId, int relation, String nickname, String avatar, int sex, String remark, String remarked, int vipLevel, long updateTime, String nick_id) {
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
     * Passes only the fourteen values the constructor accepts; diamond, avatar frame, city and the
     * online fields stay at their defaults.
     */
    public static OnlineUser fromUser(User user) {
        return new OnlineUser(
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

    /**
     * Caches the default sign text for all instances. It is loaded on first use from the app
     * resources through KlCore's application context.
     */
    private static String def = null;

    private static String getDefaultSign() {
        if (def == null) {
            def = KlCore.getApplicationContext().getString(R.string.default_sign);
        }
        return def;
    }

    /**
     * Falls back to the default text when sign is null or empty, since TextUtils.isEmpty treats
     * both the same way.
     */
    public String getSignOrDefault() {
        if (TextUtils.isEmpty(this.sign)) {
            return getDefaultSign();
        }
        return this.sign;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getDiamond() {
        return diamond;
    }

    public void setDiamond(String diamond) {
        this.diamond = diamond;
    }

    public String getAvatarFrame() {
        return avatarFrame;
    }

    public void setAvatarFrame(String avatarFrame) {
        this.avatarFrame = avatarFrame;
    }

    public String getAngleTag() {
        return angleTag;
    }

    /**
     * Does nothing for a null or empty birthday, leaving birthdayTime and age as they were.
     * Otherwise birthdayTime becomes the parsed instant in milliseconds and age is derived from
     * it. A parse failure is logged and swallowed.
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
     * Counts whole years from birthDay to now. It takes the year difference and subtracts one when
     * the birth month is still ahead, or when it is the same month but today's day is earlier.
     * Example: the years differ by 24, the months are equal, today is the 10th and the birthday
     * the 15th, so the result is 23. It returns null for a birth date later than now and for a
     * computed age of 0.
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
     * Re-parses the birthday on every call. With a non-empty, parsable birthday, any value from
     * setAge is overwritten; otherwise the method returns whatever setAge or the parcel stored.
     */
    public int getAge() {
        loadBirthday();
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }


    public boolean isOnline() {
        return isOnline;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    /**
     * True only when online_status is exactly 2; the separate isOnline flag is not consulted.
     */
    public boolean isPaidUserOnline() {
        return online_status == 2;
    }

    public String getNick_id() {
        return nick_id;
    }

    public void setNick_id(String nick_id) {
        this.nick_id = nick_id;
    }

    @SerializedName("type")
    private int type;
    @SerializedName("new_user")
    private int newUser;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isNewUser() {
        return newUser == 1;
    }

    /**
     * Builds a User from the base fields plus birthday, sign, nick_id, vip and identity. The
     * remaining constructor positions receive 0, an empty string or null.
     */
    public User toUser() {
        return new User(getUserId(), getGlobalId(), getRyId(), getRelation(), getNickname(), getAvatar(), getTelephone(), getSex(), getRemark(), getRemarked(), getUpdateTime(), 0, birthday, "", sign, null, nick_id, null, 0, null, null, getVip(), identity);
    }

    public static final Creator<OnlineUser> CREATOR = new Creator<OnlineUser>() {
        @Override
        public OnlineUser createFromParcel(Parcel source) {
            return new OnlineUser(source);
        }

        @Override
        public OnlineUser[] newArray(int size) {
            return new OnlineUser[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields go first, so the Parcel constructor must call super(in) before reading.
        // Fields not written here, such as angleTag, avatarFrame, isChat, gpsCity, isOnline and
        // online_status, come back at their defaults after a round trip.
        super.writeToParcel(dest, flags);
        dest.writeString(this.sign);
        // An age of 0 is sent as a single 0 byte with no int; any other age is sent as a 1 byte
        // followed by the int. The reader checks this flag to decide whether an int follows.
        if (this.age == 0) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.age);
        }
        dest.writeString(this.birthday);
        dest.writeString(this.nick_id);
        dest.writeString(this.diamond);
        dest.writeInt(this.type);
        dest.writeInt(this.newUser);
    }

    public OnlineUser() {
        super();
    }

    protected OnlineUser(Parcel in) {
        super(in);
        this.sign = in.readString();
        if (in.readByte() == 0) {
            this.age = 0;
        } else {
            this.age = in.readInt();
        }
        this.birthday = in.readString();
        this.nick_id = in.readString();
        this.diamond = in.readString();
        this.type = in.readInt();
        this.newUser = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

/*
 * Holds a user's profile and session data parsed by Gson from server JSON, and lets it travel
 * between Android components as a Parcelable. The parcel format is positional. writeToParcel, the
 * Parcel constructor and readFromParcel must list the same fields in the same order with matching
 * types, or every later field is read from the wrong bytes. Only some fields are parceled;
 * is_forbid, verifyStatus, the status flags, the template, the tags, avatarFrame, angleTag and
 * charmScore keep their defaults on a rebuilt copy. Helpers derive display values: a fallback
 * nickname, a resized avatar link, a translation language and identity bit flags.
 */
package vchat.common.entity.response;

import android.content.res.Configuration;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.brinotia.deercommon.bean.base.BaseResponse;
import com.kevin.core.app.KlCore;
import com.kevin.core.utils.DensityUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import vchat.common.entity.TagBean;
import vchat.common.greendao.user.UserBg;
import vchat.common.greendao.user.UserChatTag;
import vchat.common.manager.ConfigManager;

@Keep
public class UserInfo extends BaseResponse implements Parcelable {

    /**
     * Possible values of verifyStatus; that field is not written to the parcel, so a copy rebuilt
     * from a parcel always reads VERIFY_STATUS_NONE.
     */
    public static final int VERIFY_STATUS_NONE = 0;
    public static final int VERIFY_STATUS_WAITING = 1;
    public static final int VERIFY_STATUS_APPROVED = 2;
    public static final int VERIFY_STATUS_REFUSED = 3;

    /**
     * Computed once when the class loads, as a quarter of the screen width in pixels, e.g. 1080
     * gives 270; getThumbnailAvatar uses it as the resize height.
     */
    private static final int AVATAR_WIDTH = DensityUtil.getScreenWidth() / 4;

    private static final DateFormat DATA_FORMAT = new SimpleDateFormat("dd/MM/yyyy", Locale.CHINA);

    @SerializedName("user_id")
    public long userId;

    @SerializedName("telephone")
    public String telephone;

    @SerializedName("tk")
    public String tk;

    @SerializedName("device_code")
    public String deviceCode;

    @SerializedName("token")
    public String token;

    @SerializedName("ry_token")
    public String ryToken;

    @SerializedName("first_login")
    public int firstLogin;

    @SerializedName("authorize_phone")
    public int authorizePhone;

    @SerializedName("sex")
    public int sex;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("nickname")
    public String nickname;

    @SerializedName("is_forbid")
    public int is_forbid;

    @SerializedName("lan_key")
    public String lan_key;

    /**
     * Gson builds this class through its no-argument constructor, so these initial values stay
     * when the JSON omits the key: preVideo stays 1.
     */
    @SerializedName("pre_video")
    public int preVideo = 1;

    @SerializedName("h5_url")
    public UserInfo.H5 h5;

    @SerializedName("nation")
    public int nation;

    /**
     * Starts at -1 rather than 0 when the JSON has no region key; it is parceled, so the value
     * carries over to copies.
     */
    @SerializedName("region")
    public int region = -1;

    /**
     * Starts as an empty string rather than null when the JSON has no profile key.
     */
    @SerializedName("profile")
    public String profile = "";

    @SerializedName("multilingual")
    public int[] multilingual;

    @SerializedName("latitude")
    public double latitude;

    @SerializedName("longitude")
    public double longitude;

    @SerializedName("birthday")
    public String birthday;

    /**
     * Not written to the parcel, so getBirthdayTime returns 0 on a copy rebuilt from a parcel.
     */
    private long birthdayTime;

    @SerializedName("nick_id")
    public String nickId;

    @SerializedName("is_online")
    public int isOnline;

    @SerializedName("ry_id")
    public String ryId;

    @SerializedName("background")
    public UserBg[] background_img;

    @SerializedName("background_status")
    public int background_status;

    @SerializedName("basic_info_status")
    public int basic_info_status;

    @SerializedName("extend_info_status")
    public int extend_info_status;

    @SerializedName("common_words_status")
    public int common_words_status;

    @SerializedName("age")
    public int age;

    @SerializedName("forbid_update_nickId")
    public int forbidUpdateNickId;//1禁止修改自定义ID，0可以修改自定义ID

    @SerializedName("forbid_update_nation")
    public int forbidUpdateNation; // 1禁止编辑， 0 可编辑

    /**
     * Compared against the VERIFY_STATUS_ constants declared at the top of the class.
     */
    @SerializedName("verify_status")
    public int verifyStatus;

    @SerializedName("is_reality_cert")
    public int is_reality_cert;

    @SerializedName("recommend_master_lan")
    public String recommend_master_lan;

    @SerializedName("country_code")
    public String countryCode;

    /**
     * Parceled, unlike verifyStatus and is_reality_cert declared above it.
     */
    public int country;

    public int status;

    @SerializedName("recommend_video")
    public String recommend_video;

    @SerializedName("customer_service")
    public String customerService;

    @SerializedName("recommend_video_copy")
    public String recommend_video_copy;

    @SerializedName("recommend_video_status")
    public int recommend_video_status;

    @SerializedName("user_extend_template")
    public UserTemplateResponse userTemplate;

    /**
     * 验证绑定
     */
    @SerializedName("bind_invitation")
    public int bindInvitation;

    /**
     * 兴趣爱好
     */
    @SerializedName("user_interests")
    public Integer[] userInterests;

    @SerializedName("is_bind_whats_app")
    public int isBindWhatsApp;

    @SerializedName("is_vip")
    public int is_vip = 0;

    @SerializedName("type")
    public int type;

    /**
     * Bit set tested by the identity helpers below. The bit values 1, 4, 32 and 64 each switch on
     * one check, so e.g. 5 makes both isMcnUser and isSigingUser true.
     */
    public int identity;

    /**
     * Private and not parceled; it is read only through getAngleTag.
     */
    @SerializedName("angle_tag")
    private String angleTag;

    //印象标签
    @SerializedName("impression_tag")
    public List<TagBean> impression_tag;

    /**
     * 聊天标签
     */
    @SerializedName("chat_tags")
    public UserChatTag[] userChatTags;

    /**
     * 真人认证状态
     */
    @SerializedName("real_person_status")
    public int real_person_status;

    /**
     * 头像框
     */
    @SerializedName("avatar_frame")
    private String avatarFrame;

    /**
     * 魅力分
     */
    @SerializedName("charm_score")
    public int charmScore;

    /**
     * 实名认证状态
     */
    @SerializedName("real_name_status")
    public int real_name_status;

    /**
     * Package-private and parceled; topicsChanged compares incoming topics against it.
     */
    @SerializedName("push_topics")
    String[] pushToics;

    @SerializedName("nickname_status")
    public int nicknameStatus;

    @SerializedName("avatar_status")
    public int avatarStatus;

    @SerializedName("profile_status")
    public int profileStatus;

    @SerializedName("photo_wall_status")
    public int photoWallStatus;

    @SerializedName("display_task_tip")
    public int displayTaskTip;

    /**
     * 1 表示需要显示资料填充页
     */
    @SerializedName("first_submit")
    public int firstSubmit;

    /**
     * True only when firstSubmit is exactly 1; the field is parceled, so the answer carries across
     * components.
     */
    public boolean isShowUserFillPage() {
        return 1 == firstSubmit;
    }

    @SerializedName("like_num")
    public int like_num;

    @SerializedName("like_me_num")
    public int like_me_num;

    /**
     * 星座
     */
    @SerializedName("constellation")
    public String constellation;

    /**
     * 身高
     */
    @SerializedName("height")
    public String height;

    /**
     * 体重
     */
    @SerializedName("weight")
    public String weight;

    /**
     * 身材
     */
    @SerializedName("figure")
    public String figure;

    /**
     * 学历
     */
    @SerializedName("education")
    public String education;

    /**
     * 收入
     */
    @SerializedName("salary")
    public String salary;

    /**
     * 职业
     */
    @SerializedName("profession")
    public String profession;

    /**
     * 婚姻状况
     */
    @SerializedName("marital_status")
    public String maritalStatus;

    /**
     * 省份
     */
    @SerializedName("province")
    public String province;

    /**
     * 城市
     */
    @SerializedName("city")
    public String city;

    /**
     * 区域
     */
    @SerializedName("area")
    public String area;

    /**
     * 自我标签
     */
    @SerializedName("label")
    public String[] selfLabel;

    /**
     * 择偶类型
     */
    @SerializedName("mating_type")
    public String[] matingType;

    @SerializedName("rich_level")
    public int rich_level;//富豪等级

    @SerializedName("charm_level")
    public int charm_level;//魅力等级

    @SerializedName("normal_charge_num")
    public int normalChargeNum = 0;

    @SerializedName("voice_charge_num")
    public int voiceChargeNum = 0;

    @SerializedName("video_charge_num")
    public int videoChargeNum = 0;

    @SerializedName("hide_user_level")
    public int hideUserLevel = 0;//0代表展示所有的等级，1代表隐藏等级

    /**
     * Used by CREATOR to rebuild an instance. It reads each field in the order writeToParcel wrote
     * it, so the two lists must change together.
     */
    protected UserInfo(Parcel in) {
        userId = in.readLong();
        telephone = in.readString();
        tk = in.readString();
        deviceCode = in.readString();
        token = in.readString();
        ryToken = in.readString();
        firstLogin = in.readInt();
        authorizePhone = in.readInt();
        sex = in.readInt();
        avatar = in.readString();
        nickname = in.readString();
        lan_key = in.readString();
        preVideo = in.readInt();
        // readParcelable yields null when null was written, so an absent h5 round-trips as null.
        h5 = in.readParcelable(H5.class.getClassLoader());
        nation = in.readInt();
        region = in.readInt();
        profile = in.readString();
        multilingual = in.createIntArray();
        latitude = in.readDouble();
        longitude = in.readDouble();
        birthday = in.readString();
        nickId = in.readString();
        isOnline = in.readInt();
        ryId = in.readString();
        background_img = in.createTypedArray(UserBg.CREATOR);
        forbidUpdateNickId = in.readInt();
        forbidUpdateNation = in.readInt();
        recommend_master_lan = in.readString();
        country = in.readInt();
        countryCode = in.readString();
        status = in.readInt();
        // readArray returns Object[], which cannot be cast to Integer[], so toIntegerArray copies
        // it into a real Integer[].
        userInterests = toIntegerArray(in.readArray(Integer[].class.getClassLoader()));
        isBindWhatsApp = in.readInt();
        is_vip = in.readInt();
        type = in.readInt();
        identity = in.readInt();
        userChatTags = in.createTypedArray(UserChatTag.CREATOR);
        pushToics = in.createStringArray();
        nicknameStatus = in.readInt();
        avatarStatus = in.readInt();
        profileStatus = in.readInt();
        photoWallStatus = in.readInt();
        displayTaskTip = in.readInt();
        like_num = in.readInt();
        like_me_num = in.readInt();
        constellation = in.readString();
        height = in.readString();
        weight = in.readString();
        figure = in.readString();
        education = in.readString();
        salary = in.readString();
        profession = in.readString();
        maritalStatus = in.readString();
        province = in.readString();
        city = in.readString();
        area = in.readString();
        selfLabel = in.createStringArray();
        matingType = in.createStringArray();
        firstSubmit = in.readInt();
        rich_level = in.readInt();
        charm_level = in.readInt();
        normalChargeNum = in.readInt();
        voiceChargeNum = in.readInt();
        videoChargeNum = in.readInt();
        hideUserLevel = in.readInt();

    }

    public UserInfo() {
    }

    /**
     * Fills an existing instance from a parcel with the same sequence as the constructor. A field
     * added to one must be added to both and to writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        userId = in.readLong();
        telephone = in.readString();
        tk = in.readString();
        deviceCode = in.readString();
        token = in.readString();
        ryToken = in.readString();
        firstLogin = in.readInt();
        authorizePhone = in.readInt();
        sex = in.readInt();
        avatar = in.readString();
        nickname = in.readString();
        lan_key = in.readString();
        preVideo = in.readInt();
        h5 = in.readParcelable(H5.class.getClassLoader());
        nation = in.readInt();
        region = in.readInt();
        profile = in.readString();
        multilingual = in.createIntArray();
        latitude = in.readDouble();
        longitude = in.readDouble();
        birthday = in.readString();
        nickId = in.readString();
        isOnline = in.readInt();
        ryId = in.readString();
        background_img = in.createTypedArray(UserBg.CREATOR);
        forbidUpdateNickId = in.readInt();
        forbidUpdateNation = in.readInt();
        recommend_master_lan = in.readString();
        country = in.readInt();
        countryCode = in.readString();
        status = in.readInt();
        userInterests = toIntegerArray(in.readArray(Integer[].class.getClassLoader()));
        isBindWhatsApp = in.readInt();
        is_vip = in.readInt();
        type = in.readInt();
        identity = in.readInt();
        userChatTags = in.createTypedArray(UserChatTag.CREATOR);
        pushToics = in.createStringArray();
        nicknameStatus = in.readInt();
        avatarStatus = in.readInt();
        profileStatus = in.readInt();
        photoWallStatus = in.readInt();
        displayTaskTip = in.readInt();
        like_num = in.readInt();
        like_me_num = in.readInt();
        constellation = in.readString();
        height = in.readString();
        weight = in.readString();
        figure = in.readString();
        education = in.readString();
        salary = in.readString();
        profession = in.readString();
        maritalStatus = in.readString();
        province = in.readString();
        city = in.readString();
        area = in.readString();
        selfLabel = in.createStringArray();
        matingType = in.createStringArray();
        firstSubmit = in.readInt();
        rich_level = in.readInt();
        charm_level = in.readInt();
        normalChargeNum = in.readInt();
        voiceChargeNum = in.readInt();
        videoChargeNum = in.readInt();
        hideUserLevel = in.readInt();
    }

    /**
     * Flips between shown and hidden: 0 becomes 1, and any other value, e.g. 2, becomes 0.
     */
    public void updateHideUserLevel() {
        if (hideUserLevel == 0) {
            hideUserLevel = 1;
        } else {
            hideUserLevel = 0;
        }
    }

    /**
     * Only the value 1 counts as hidden.
     */
    public boolean isHideUserLevel() {
        return hideUserLevel == 1;
    }

    public boolean isChargeUser() {
        return type == 2;
    }

    public boolean isFemaleUser() {
        return sex == 2;
    }

    /**
     * is_forbid is not parceled, so this is false on a copy rebuilt from a parcel.
     */
    public boolean isForbid() {
        return is_forbid == 1;
    }

    /**
     * Prefers the server-sent lan_key. When it is null or empty, it falls back to the app's
     * current locale language, and to "en" if that is empty too; e.g. an empty lan_key on a device
     * set to Chinese gives "zh".
     */
    public String getTransLanguage() {
        if (!TextUtils.isEmpty(lan_key)) {
            return lan_key;
        } else {
            Configuration configuration = KlCore.getApplicationContext().getResources().getConfiguration();
            String language = configuration.locale.getLanguage();
            if (TextUtils.isEmpty(language)) {
                language = "en";
            }
            return language;
        }
    }

    /**
     * Each identity check masks one bit, so several can be true at once. Identity 97 (1+32+64)
     * makes this, isNightClubHost and isOnLineMasterUser true, but isSigingUser false.
     */
    public boolean isMcnUser() {
        return (identity & 1) == 1;
    }

    public boolean isSigingUser() {
        return (identity & 4) == 4;
    }

    //夜店主持
    public boolean isNightClubHost() {
        return (identity & 32) == 32;
    }

    //在线主播
    public boolean isOnLineMasterUser() {
        return (identity & 64) == 64;
    }

    public String getAngleTag() {
        return angleTag;
    }

    public String getAvatarFrame() {
        return avatarFrame;
    }

    /**
     * Only way to change the private avatarFrame; the value is not parceled, so it is lost on a
     * rebuilt copy.
     */
    public void setAvatarFrame(String avatarFrame) {
        this.avatarFrame = avatarFrame;
    }

    public int getSex() {
        return sex;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public String getThumbnailAvatar() {
        if (!TextUtils.isEmpty(avatar)) {
            String thumbnailAvatar = avatar + "?x-oss-process=image/resize,h_" + AVATAR_WIDTH;
            if (thumbnailAvatar.startsWith("https://")) {
                return thumbnailAvatar.replace("https://", "http://");
            }
            return thumbnailAvatar;

        } else {
            return avatar;
        }
    }

    public long getBirthdayTime() {
        return birthdayTime;
    }

    /**
     * When nickname is null or empty, falls back to the configured default nickname followed by
     * the last four digits of userId, e.g. userId 1234567 gives the default plus 4567.
     * ConfigManager's current config is read on each fallback.
     */
    public String getNickname() {

        if (TextUtils.isEmpty(nickname)) {
            String defaultNickName = ConfigManager.getInstance().getConfig().commonConfig.defaultNickname;

            String id = getEndUserId(4);
            return defaultNickName + id;

        } else {
            return nickname;
        }
    }

    /**
     * Takes the last digits characters of userId by reversing the string, keeping the first digits
     * characters and reversing back. A digits of -1, or one at least the id's length, returns the
     * whole id, e.g. userId 42 with 4 gives 42; 0 gives an empty string.
     */
    private String getEndUserId(int digits) {

        if (digits == -1 || digits >= String.valueOf(userId).length()) {
            return String.valueOf(userId);
        }

        String right_flag = userId + "";
        right_flag = new StringBuilder(right_flag).reverse().toString();
        String end_userId = right_flag.substring(0, digits);
        end_userId = new StringBuilder(end_userId).reverse().toString();
        return end_userId;
    }

    /**
     * Defines the parcel layout; the Parcel constructor and readFromParcel read it back field by
     * field in this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(userId);
        dest.writeString(telephone);
        dest.writeString(tk);
        dest.writeString(deviceCode);
        dest.writeString(token);
        dest.writeString(ryToken);
        dest.writeInt(firstLogin);
        dest.writeInt(authorizePhone);
        dest.writeInt(sex);
        dest.writeString(avatar);
        dest.writeString(nickname);
        dest.writeString(lan_key);
        dest.writeInt(preVideo);
        // Writes h5 together with its class name so readParcelable can find H5.CREATOR; a null h5
        // is written as null.
        dest.writeParcelable(h5, flags);
        dest.writeInt(nation);
        dest.writeInt(region);
        dest.writeString(profile);
        dest.writeIntArray(multilingual);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(birthday);
        dest.writeString(nickId);
        dest.writeInt(isOnline);
        dest.writeString(ryId);
        dest.writeTypedArray(background_img, flags);
        dest.writeInt(forbidUpdateNickId);
        dest.writeInt(forbidUpdateNation);
        dest.writeString(recommend_master_lan);
        dest.writeInt(country);
        dest.writeString(countryCode);
        dest.writeInt(status);
        // writeArray tags each Integer with its type. A null userInterests is written as null and
        // comes back as null through toIntegerArray.
        dest.writeArray(userInterests);
        dest.writeInt(isBindWhatsApp);
        dest.writeInt(is_vip);
        dest.writeInt(type);
        dest.writeInt(identity);
        dest.writeTypedArray(userChatTags, flags);
        dest.writeStringArray(pushToics);
        dest.writeInt(nicknameStatus);
        dest.writeInt(avatarStatus);
        dest.writeInt(profileStatus);
        dest.writeInt(photoWallStatus);
        dest.writeInt(displayTaskTip);
        dest.writeInt(like_num);
        dest.writeInt(like_me_num);
        dest.writeString(constellation);
        dest.writeString(height);
        dest.writeString(weight);
        dest.writeString(figure);
        dest.writeString(education);
        dest.writeString(salary);
        dest.writeString(profession);
        dest.writeString(maritalStatus);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(area);
        dest.writeStringArray(selfLabel);
        dest.writeStringArray(matingType);
        dest.writeInt(firstSubmit);
        dest.writeInt(rich_level);
        dest.writeInt(charm_level);
        dest.writeInt(normalChargeNum);
        dest.writeInt(voiceChargeNum);
        dest.writeInt(videoChargeNum);
        dest.writeInt(hideUserLevel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild single instances and arrays from a parcel, going through the protected
     * Parcel constructor.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel parcel) {

            return new UserInfo(parcel);
        }

        @Override
        public UserInfo[] newArray(int i) {
            return new UserInfo[i];
        }
    };

    public String[] getPushToics() {
        return pushToics;
    }

    /**
     * Reports whether the given topics differ from pushToics. It returns false when both are null,
     * and true when only one is null or the lengths differ. Otherwise it returns true as soon as
     * one incoming topic is missing from the stored ones; order is ignored, so stored [a, b] and
     * incoming [b, a] give false.
     */
    public boolean topicsChanged(String[] topics) {

        if (this.pushToics == null && topics == null) {
            return false;
        } else if (this.pushToics != null && topics != null) {

            if (this.pushToics.length != topics.length) {
                return true;
            } else {
                for (String tpic : topics) {
                    boolean has = false;

                    for (String local_topic : this.pushToics) {
                        if (tpic.equals(local_topic)) {
                            has = true;
                        }
                    }

                    if (!has) {
                        return true;
                    }
                }
                return false;

            }

        }

        return true;

    }

    /**
     * Copies into a real Integer[], keeping null as null; Arrays.copyOf throws ArrayStoreException
     * if an element is not an Integer.
     */
    private static Integer[] toIntegerArray(Object[] array) {
        return array == null ? null : Arrays.copyOf(array, array.length, Integer[].class);
    }

    /**
     * Nested Parcelable for the h5_url object. It carries only the invite string, written and read
     * as a single string.
     */
    public static class H5 implements Parcelable {

        public H5() {
        }

        /**
         * Refills an existing H5 with the same single read as its Parcel constructor.
         */
        public void readFromParcel(Parcel in) {
            invite = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(invite);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<UserInfo.H5> CREATOR = new Parcelable.Creator<UserInfo.H5>() {
            @Override
            public UserInfo.H5 createFromParcel(Parcel parcel) {
                return new UserInfo.H5(parcel);
            }

            @Override
            public UserInfo.H5[] newArray(int i) {
                return new UserInfo.H5[i];
            }
        };

        protected H5(Parcel in) {
            invite = in.readString();
        }

        public String invite;

    }

}

/*
 * Holds one user's profile as bound from JSON through Gson's SerializedName keys, on top of the
 * shared fields in UserBase. A static helper user is built when the class loads and seeded into
 * two lookup maps, one keyed by user id and one keyed by ryId. Lookups for the signed-in user skip
 * those maps and build a fresh User from UserManager's UserInfo through createOwner. Age and
 * birthdayTime are derived from the "dd/MM/yyyy" birthday string by loadBirthday, which runs in
 * the constructor and again through afterJsonBind. Most 0/1 flag ints are exposed as booleans that
 * are true only for exactly 1.
 */
package vchat.common.greendao.user;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.kevin.core.app.KlCore;
import com.kevin.core.utils.LogUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.annotation.Nullable;

import vchat.common.R;
import vchat.common.entity.TagBean;
import vchat.common.entity.response.UserInfo;
import vchat.common.manager.UserManager;

public class User extends UserBase {

    @SerializedName("figure")
    private String             figure;
    @SerializedName("education")
    private String             education;
    @SerializedName("salary")
    private String             salary;
    @SerializedName("profession")
    private String             profession;
    @SerializedName("marital_status")
    private String             maritalStatus;
    @SerializedName("province")
    private String             province;
    @SerializedName("city")
    private String             city;
    @SerializedName("area")
    private String             area;
    @SerializedName("region")
    public  int                region;
    @SerializedName("recommend_video")
    private String             recommendUrl;
    @SerializedName("recommend_video_copy")
    private String             recommendVideoCopy;
    @SerializedName("label_name")
    private String             label_name;
    @SerializedName("label_url")
    private String             label_url;
    @SerializedName("birthday")
    private String             birthday;
    @SerializedName("height")
    private String             height;
    @SerializedName("body_weight")
    private String             weight;
    @SerializedName("constellation")
    private String             constellation;
    @SerializedName("nearby_tag")
    private String             nearbyTag;
    @SerializedName("label")
    private String[]           selfLabel;
    @SerializedName("impression_tag")
    private List<TagBean>      impression_tag;
    @SerializedName("is_like")
    private int                isLike;
    @SerializedName("is_chat")
    private int                isChat;
    @SerializedName("online_status")
    private int                onlineStatus;
    @SerializedName("is_forbid")
    private int                isForbid;//0 or 1
    @SerializedName("is_goddess")
    private int                isGoddess;//是否女神，0 or 1
    @SerializedName("is_reality_cert")
    private int                is_reality_cert;
    /**
     * Stays 0 unless the JSON carries a diamond value; no setter in this class changes it.
     */
    @SerializedName("diamond")
    private int                diamond = 0;
    @SerializedName("rich_level")
    public  int                rich_level;
    @SerializedName("charm_level")
    public  int                charm_level;
    @SerializedName("lan_key")
    private String             lanKey;
    @SerializedName("hide_user_level")
    public int     hideUserLevel  = 0;//1-隐藏，0-不隐藏
    @SerializedName("voice_charge_num")
    public int voiceChargeNum = 0;
    @SerializedName("video_charge_num")
    public int videoChargeNum = 0;

    @SerializedName("country_code")
    private String          country_code;
    @SerializedName("profile")
    private String          sign;
    @SerializedName("background")
    private UserBg[]        background_img;
    @SerializedName("nick_id")
    private String          nick_id;
    @SerializedName("telephone")
    private String          telephone;
    @SerializedName("angle_tag")
    private String          angleTag;

    @SerializedName("mating_type")
    private String[] matingType;//择偶类型
    @SerializedName("avatar_frame")
    private String   avatarFrame;
    @SerializedName("video_webp")
    private String   videoWebp;

    @SerializedName("nation")
    public  int                         nation;
    /**
     * Public and mutable; createOwner copies the owner's array so edits here do not reach
     * UserInfo.
     */
    @SerializedName("multilingual")
    public  int[]                       multilingual;
    @SerializedName("user_interests")
    private Integer[]                   interests;
    @SerializedName("chat_tags")
    private UserChatTag[]               userChatTags; // 交友标签

    @SerializedName("gps_city")
    private String             gpsCity;    //GPS 实际位置
    @SerializedName("is_preview_list")
    private int                isPreviewList;

    //-------logic----
    private Integer            age;
    /**
     * Epoch millis of the parsed birthday; stays 0 when birthday is empty or fails to parse.
     */
    private long               birthdayTime;
    /**
     * Built during class initialisation, so KlCore's application context must be ready before User
     * is first touched. The empty birthday makes loadBirthday set its age to 1.
     */
    private static User        sHelper         = new User(10086L, "", "10086", 3, KlCore.getApplicationContext().getString(R.string.assistant), "https://assets.example/icon/xiaomishu_mitu.png", "", 0, "", "", System.currentTimeMillis(), -1, "", "", "", new UserBg[0], "10086", null, 0, null, null, 0, 0);
    /**
     * Template maps copied by createSystemUsersCache and createRongyunSystemUsersCache; the code
     * here only ever fills them with sHelper.
     */
    private static Map<Long, User> uidCache        = new HashMap<>();
    private static Map<String, User> ryidCache      = new HashMap<>();
    static {
        // Static initialisers run in textual order, so this block needs sHelper to be declared
        // above it; moved higher, sHelper would still be null here.
        uidCache.put(sHelper.getUserId(), sHelper);
        ryidCache.put(sHelper.getRyId(), sHelper);
    }
    /**
     * One instance shared by every call to loadBirthday. SimpleDateFormat is lenient by default,
     * so an out-of-range day such as 32 in month 01 rolls over into month 02 instead of failing.
     */
    private static final DateFormat DATA_FORMAT  = new SimpleDateFormat("dd/MM/yyyy", Locale.CHINA);

    /**
     * Base fields go to UserBase (identity is passed before isVip there); the rest are stored
     * here. Fields missing from this list keep their defaults until a setter or JSON binding fills
     * them. Age is computed last, once birthday is set.
     */
    public User(long userId, String globalId, String ryId, int relation, String nickname,
                String avatar, String telephone, int sex, String remark, String remarked, long updateTime,
                int region, String birthday, String country_code, String sign,
                UserBg[] background_img, String nick_id, int[] multilingual, int nation, Integer[] interests, UserChatTag[] userChatTags, int isVip, int identity) {
        super(userId, globalId, ryId, relation, nickname, avatar, sex, remark, remarked, identity, isVip,  updateTime);
        this.region = region;
        this.birthday = birthday;
        this.country_code = country_code;
        this.sign = sign;
        this.background_img = background_img;
        this.nick_id = nick_id;
        this.telephone = telephone;
        this.nation = nation;
        this.multilingual = multilingual;
        this.interests = interests;
        this.userChatTags = userChatTags;
        loadBirthday();
    }

    /**
     * Re-derives age and birthdayTime after JSON binding has filled birthday; nothing in this
     * class calls it.
     */
    public void afterJsonBind() {
        loadBirthday();
    }

    /**
     * Needs UserManager to hold user info, because info is dereferenced without a null check. Each
     * call returns a new instance. The relation is 3, and globalId, remark and remarked are empty.
     * Only multilingual is copied; background_img, interests, selfLabel, matingType and
     * impression_tag are shared with UserInfo by reference.
     */
    public static User createOwner(){
        UserInfo info = UserManager.getInstance().getUserInfo();
        User user = new User(info.userId, "", info.ryId, 3, info.nickname,
            info.avatar, info.telephone, info.sex, "",
            "", info.getTime(), info.region, info.birthday, info.countryCode, info.profile,
                info.background_img, info.nickId, info.multilingual != null ? Arrays.copyOf(info.multilingual, info.multilingual.length) : null, info.nation,info.userInterests, info.userChatTags,  info.is_vip,info.identity);
        user.constellation = info.constellation;
        user.height = info.height;
        user.weight = info.weight;
        user.figure = info.figure;
        user.education = info.education;
        user.salary = info.salary;
        user.profession = info.profession;
        user.maritalStatus = info.maritalStatus;
        user.province = info.province;
        user.city = info.city;
        user.area = info.area;
        user.selfLabel = info.selfLabel;
        user.matingType = info.matingType;
        user.impression_tag = info.impression_tag;
        user.is_reality_cert = info.is_reality_cert;
        user.rich_level = info.rich_level;
        user.charm_level = info.charm_level;
        user.hideUserLevel = info.hideUserLevel;
        user.voiceChargeNum = info.voiceChargeNum;
        user.videoChargeNum = info.videoChargeNum;
        return user;
    }

    public static User getHelper(){
        return sHelper;
    }

    /**
     * Returns a new map, so callers can change it without touching ryidCache. The owner is added
     * only when its userId is non-zero, and it overwrites the helper if their ryIds match.
     */
    public static Map<String, User> createRongyunSystemUsersCache(){
        Map<String, User> ryidCache1 = new HashMap<>();
        ryidCache1.putAll(ryidCache);
        UserBase user = User.createOwner();
        if(user.getUserId() != 0) ryidCache1.put(user.getRyId(), (User) user);
        return ryidCache1;
    }

    /**
     * Same as the ryId variant but keyed by user id; it also calls createOwner unconditionally, so
     * it needs user info to be present.
     */
    public static Map<Long, User> createSystemUsersCache(){
        Map<Long, User> uidCache1 = new HashMap<>();
        uidCache1.putAll(uidCache);
        UserBase user = User.createOwner();
        if(user.getUserId() != 0) uidCache1.put(user.getUserId(), (User) user);
        return uidCache1;
    }

    /**
     * Lazily caches the resource string; after the first read, the cached value is returned even
     * if the app's resources would now resolve differently.
     */
    private static String def = null;
    private static String getDefaultSign(){
        if(def == null)
         def = KlCore.getApplicationContext().getString(R.string.default_sign);
        return def;
    }

    @Nullable
    public static User getSystemUserByUid(long uid){
        if(UserManager.getInstance().getUserInfo() != null && uid == UserManager.getInstance().getUserInfo().userId){
            return createOwner();
        }
        return uidCache.get(uid);
    }

    @Nullable
    public static User getSystemUserByRyId(String ryId){
        if(UserManager.getInstance().getUserInfo() != null && ryId.equals(UserManager.getInstance().getUserInfo().ryId)){
            return createOwner();
        }
        return ryidCache.get(ryId);
    }

    /**
     * On a parse failure the exception is only logged, and age and birthdayTime keep their
     * previous values (null and 0 on a new object). An empty birthday forces age to 1 but leaves
     * birthdayTime untouched.
     */
    private void loadBirthday() {
        if(!TextUtils.isEmpty(birthday)) {
            try {
                birthdayTime = DATA_FORMAT.parse(birthday).getTime();
                age = parseAge(new Date(birthdayTime));
            } catch (Exception e) {
                LogUtil.e("loguser", "[catch]", e);
                e.printStackTrace();
            }
        }else {
            age = 1;
        }
    }

    /**
     * Counts whole years between birthday and now, and never returns less than 1.
     */
    private static Integer parseAge(Date birthday) {
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(System.currentTimeMillis());
        // A birthday in the future yields 1 instead of a negative age.
        if (now.before(birthday)) return 1;
        int yearNow = now.get(Calendar.YEAR);
        int monthNow = now.get(Calendar.MONTH);
        int dayNow = now.get(Calendar.DAY_OF_MONTH);
        // Reuses the same Calendar for the birth fields once the current-date fields have been
        // read.
        now.setTime(birthday);
        int yearBirth = now.get(Calendar.YEAR);
        int monthBirth = now.get(Calendar.MONTH);
        int dayBirth = now.get(Calendar.DAY_OF_MONTH);
        int age = yearNow - yearBirth;
        // Subtracts a year when this year's birthday has not come yet. Example: year difference
        // 25, current month index 2 day 10, birth month index 2 day 15: same month and an earlier
        // day, so 24. With birth month index 5, the earlier month also gives 24; with birth month
        // index 1, it stays 25.
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayNow < dayBirth) {
                    age--;
                }
            } else {
                age--;
            }
        }
        // Under one full year counts as 1.
        if (age == 0) return 1;
        return age;
    }

    public Integer getAge(){
        return age;
    }

    public String getFigure() {
        return figure;
    }

    public void setFigure(String figure) {
        this.figure = figure;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getRegion() {
        return region;
    }

    public String getRecommendUrl() {
        return recommendUrl;
    }

    public void setRecommendUrl(String recommendUrl) {
        this.recommendUrl = recommendUrl;
    }

    public String getRecommendVideoCopy() {
        return recommendVideoCopy;
    }

    public void setRecommendVideoCopy(String recommendVideoCopy) {
        this.recommendVideoCopy = recommendVideoCopy;
    }

    public String getLabel_url() {
        return label_url;
    }

    public void setLabel_url(String label_url) {
        this.label_url = label_url;
    }

    public String getLabel_name() {
        return label_name;
    }

    public void setLabel_name(String label_name) {
        this.label_name = label_name;
    }

    public String getBirthday() {
        return birthday;
    }

    public long getBirthdayTime() {
        return birthdayTime;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getNearbyTag() {
        return nearbyTag;
    }

    public void setNearbyTag(String nearbyTag) {
        this.nearbyTag = nearbyTag;
    }

    public String[] getSelfLabel() {
        return selfLabel;
    }

    public void setSelfLabel(String[] selfLabel) {
        this.selfLabel = selfLabel;
    }

    public List<TagBean> getImpression_tag() {
        return impression_tag;
    }

    /**
     * Only exactly 1 reads as liked; the setter stores 1 or 0.
     */
    public boolean getIsLike() {
        return isLike == 1;
    }

    public void setIsLike(boolean isLike) {
        this.isLike = isLike ? 1 : 0;
    }

    public boolean getIsChat() {
        return isChat == 1;
    }

    /**
     * Takes the raw int, so any value other than 1 reads as false in getIsChat.
     */
    public void setIsChat(int isChat) {
        this.isChat = isChat;
    }

    public int getIs_reality_cert() {
        return is_reality_cert;
    }

    public int getDiamond() {
        return diamond;
    }

    public String getSign() {
        return sign;
    }

    /**
     * Falls back to the shared default text when sign is null or empty.
     */
    public String getSignOrDefault(){
        if(TextUtils.isEmpty(sign)) return getDefaultSign();
        return sign;
    }

    /**
     * Returns "en" when lanKey is null or empty.
     */
    public String getUserLanguage(){
        if(!TextUtils.isEmpty(lanKey))
            return lanKey;
        return "en";
    }

    public int getVoiceChargeNum() {
        return voiceChargeNum;
    }

    public void setVoiceChargeNum(int voiceChargeNum) {
        this.voiceChargeNum = voiceChargeNum;
    }

    public int getVideoChargeNum() {
        return videoChargeNum;
    }

    public void setVideoChargeNum(int videoChargeNum) {
        this.videoChargeNum = videoChargeNum;
    }

    public UserBg[] getBackground_img() {
        return background_img;
    }

    public String getNick_id() {
        return nick_id;
    }

    @Override
    public String getTelephone() {
        return telephone;
    }

    public Integer[] getInterests() {
        return interests;
    }

    public boolean getIsHideUserLevel() {
        return hideUserLevel == 1?true:false;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    /**
     * Returns a boxed Boolean, but it is never null because the ternary always yields a value.
     */
    public Boolean isForbid() {
        return isForbid == 1 ? true : false;
    }

    public boolean isGoddess() {
        return isGoddess == 1 ? true : false;
    }

    public String getAngleTag() { return angleTag; }

    public String getAvatarFrame() {
        return avatarFrame;
    }

    public void setAvatarFrame(String avatarFrame) {
        this.avatarFrame = avatarFrame;
    }

    public String getCountry_code() {
        return country_code;
    }

    public int getRich_level() {
        return rich_level;
    }

    public int getCharm_level() {
        return charm_level;
    }

    public void setCharm_level(int charm_level) {
        this.charm_level = charm_level;
    }

    public String[] getMatingType() {
        return matingType;
    }

    public void setMatingType(String[] matingType) {
        this.matingType = matingType;
    }

    public void setRich_level(int rich_level) {
        this.rich_level = rich_level;
    }

    /**
     * Overrides the derived age until loadBirthday runs again through afterJsonBind.
     */
    public void setAge(Integer age) {
        this.age = age;
    }

    public void setAngleTag(String angleTag) {
        this.angleTag = angleTag;
    }

    public boolean isPreviewList() {
        return isPreviewList== 1 ? true : false;
    }

    public String getVideoWebp() {
        return videoWebp;
    }

    public String getGpsCity() {
        return gpsCity;
    }

    public UserChatTag[] getUserChatTags() {
        return userChatTags;
    }

    /**
     * Merges only the shared UserBase fields, and only for the same userId; a different id throws
     * a RuntimeException whose message says the two are not the same person and cannot be merged.
     * Telephone, identity and isVip are not copied, and fields declared in this class stay as they
     * are.
     */
    public void setUserBase(UserBase another){
        if(another.getUserId() == this.getUserId()){
            this.setUserId(another.getUserId());
            this.setGlobalId(another.getGlobalId());
            this.setRyId(another.getRyId());
            this.setRelation(another.getRelation());
            this.setNickname(another.getNickname());
            this.setAvatar(another.getAvatar());
            this.setSex(another.getSex());
            this.setUpdateTime(another.getUpdateTime());
            this.setRemark(another.getRemark());
            this.setRemarked(another.getRemarked());
        } else {
            throw new RuntimeException("不是同一个人，不能合并");
        }
    }
}

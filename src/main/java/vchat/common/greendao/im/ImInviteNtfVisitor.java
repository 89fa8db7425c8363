/*
 * Carries a visitor notification message: the visiting user, an access time, and an age and
 * profile taken from inside the visitor's own JSON. Incoming bytes are parsed twice. First
 * org.json reads the visitor's birthday and profile, then Gson fills the visitor and access time.
 * Outgoing bytes are Gson's JSON of the whole object in UTF-8. The Parcel path uses ParcelUtils
 * with one fixed field order, which the writer and the reader must share.
 */
package vchat.common.greendao.im;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.kevin.core.utils.GsonUtil;
import com.kevin.core.utils.LogUtil;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

import vchat.common.greendao.im.base.BaseMessageBean;
import vchat.common.greendao.user.UserBase;

@MessageTag(flag = 3, value = "VISITOR_NTF")
@Keep
public class ImInviteNtfVisitor extends BaseMessageBean {
    private static final String TAG = "ImInviteNtfVisitor";
    @SerializedName(value = "visitor")
    private UserBase visitor;
    @SerializedName(value = "access_time")
    private long access_time;
    @SerializedName(value = "age")
    private int age;
    @SerializedName(value = "profile")
    private String profile;

    /**
     * Parses birthdays as a two-digit day, a two-digit month and a four-digit year, separated by
     * slashes. One static instance is shared by every call.
     */
    private static final DateFormat BIRTHDAY_DATA_FORMAT = new SimpleDateFormat("dd/MM/yyyy", Locale.CHINA);

    /**
     * Returns the whole years between the date and now. A null date, or one later than now, gives
     * 0. The year difference loses one when this year's birthday hasn't come yet, either because
     * the month is earlier or because it is the same month with an earlier day. E.g. now on day 10
     * of month 3, born on day 15 of month 3 twenty-four years earlier: 24 minus 1 gives 23.
     */
    private static int calculateAgeWithBirthday(@Nullable final Date date) {
        if (date == null) {
            return 0;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        if (calendar.getTime().before(date)) {
            return 0;
        }
        final int nowYear = calendar.get(Calendar.YEAR);
        final int nowMonth = calendar.get(Calendar.MONTH);
        final int nowDay = calendar.get(Calendar.DAY_OF_MONTH);
        // The calendar is reused, so the current year, month and day must be read before it is
        // moved to the birth date.
        calendar.setTime(date);
        final int birthYear = calendar.get(Calendar.YEAR);
        final int birthMonth = calendar.get(Calendar.MONTH);
        final int birthDay = calendar.get(Calendar.DAY_OF_MONTH);

        int age = nowYear - birthYear;
        if (nowMonth <= birthMonth) {
            if (nowMonth == birthMonth) {
                if (nowDay < birthDay) {
                    age--;
                }
            } else {
                age--;
            }
        }
        return age;
    }

    /**
     * Null, empty or unparseable text returns 0, because the parse exception is swallowed.
     */
    public static int calculateAgeWithBirthday(final String birthdayString) {
        if (!TextUtils.isEmpty(birthdayString)) {
            try {
                return calculateAgeWithBirthday(BIRTHDAY_DATA_FORMAT.parse(birthdayString));
            } catch (Exception ignored) {
            }
        }
        return 0;
    }

    /**
     * Serializes every Gson-visible field, so age and profile appear as top-level keys here, while
     * the byte constructor reads them from inside the visitor object. Returns null if Gson yields
     * empty text or throws; the error is logged.
     */
    public byte[] encode() {
        try {
            String data = GsonUtil.toJson(this);
            if (!TextUtils.isEmpty(data)) {
                return data.getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            LogUtil.error(TAG, "encode() Error: ", e);
        }

        return null;
    }

    /**
     * Reads visitor, access_time, age and profile in the same order writeToParcel writes them.
     */
    public ImInviteNtfVisitor(Parcel in) {
        visitor = ParcelUtils.readFromParcel(in, UserBase.class);
        access_time = ParcelUtils.readLongFromParcel(in);
        age = ParcelUtils.readIntFromParcel(in);
        profile = ParcelUtils.readFromParcel(in);
    }

    public long getAccess_time() {
        return access_time;
    }

    public int getAge() {
        return age;
    }

    public String getProfile() {
        return profile;
    }

    public UserBase getVisitor() {
        return visitor;
    }

    public static final Parcelable.Creator<ImInviteNtfVisitor> CREATOR = new Parcelable.Creator<ImInviteNtfVisitor>() {
        @Override
        public ImInviteNtfVisitor createFromParcel(Parcel source) {
            return new ImInviteNtfVisitor(source);
        }

        @Override
        public ImInviteNtfVisitor[] newArray(int size) {
            return new ImInviteNtfVisitor[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, visitor);
        ParcelUtils.writeToParcel(dest, access_time);
        ParcelUtils.writeToParcel(dest, age);
        ParcelUtils.writeToParcel(dest, profile);
    }

    /**
     * Any exception ends parsing silently, leaving fields not yet assigned at their defaults. A
     * payload with no visitor key leaves age at 0 and profile null.
     */
    public ImInviteNtfVisitor(byte[] data) {
        try {
            String jsonStr = new String(data, StandardCharsets.UTF_8);
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("visitor")) {
                // optString returns the nested visitor object as JSON text, which is parsed again
                // to reach its keys.
                String rVal = jsonObject.optString("visitor");
                JSONObject visitorJsonObject = new JSONObject(rVal);
                if (visitorJsonObject.has("birthday")) {
                    this.age = calculateAgeWithBirthday(visitorJsonObject.optString("birthday"));
                }
                if (visitorJsonObject.has("profile")) {
                    this.profile = visitorJsonObject.optString("profile");
                }
            }
            // The Gson copy may also carry age and profile, but only visitor and access_time are
            // taken from it, so the values derived above stay.
            ImInviteNtfVisitor other = GsonUtil.fromJson(jsonStr, ImInviteNtfVisitor.class);
            this.visitor = other.visitor;
            this.access_time = other.access_time;
        } catch (Exception e) {
        }

    }
}

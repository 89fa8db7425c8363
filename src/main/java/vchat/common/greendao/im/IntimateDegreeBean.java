/*
 * Carries a float degree, three strings and a list of LevelInfo entries for a RongCloud message
 * that is neither counted nor stored. JSON conversion goes through Gson using the SerializedName
 * keys. The Parcel form writes the same five fields by position and delegates each list entry to
 * LevelInfo.
 */
package vchat.common.greendao.im;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.kevin.core.utils.GsonUtil;
import com.kevin.core.utils.LogUtil;

import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import vchat.common.greendao.im.base.BaseMessageBean;

@MessageTag(value = "INTIMATE_DEGREE_TAG_NTF", flag = MessageTag.NONE)
@Keep
public class IntimateDegreeBean extends BaseMessageBean {

    /**
     * These defaults hold for the no-arg constructor and whenever byte decoding fails.
     */
    @SerializedName("degree")
    public Float degree = 0F;

    @SerializedName("diff_text")
    public String diffText = "";

    @SerializedName("tag")
    public String tag = "";

    @SerializedName("desc")
    public String desc = "";

    @SerializedName("level_list")
    public ArrayList<LevelInfo> levelList = new ArrayList<>();

    public IntimateDegreeBean() {

    }

    /**
     * Parses into a temporary instance and copies its five fields across. Any exception, including
     * one from a failed parse, is logged and leaves the defaults in place.
     */
    public IntimateDegreeBean(byte[] data) {
        try {
            String jsonStr = new String(data, StandardCharsets.UTF_8);
            IntimateDegreeBean bean = GsonUtil.fromJson(jsonStr, IntimateDegreeBean.class);
            degree = bean.degree;
            diffText = bean.diffText;
            tag = bean.tag;
            desc = bean.desc;
            levelList = bean.levelList;
        } catch (Exception e) {
            LogUtil.e("yaocheng", "", e);
        }
    }

    @Override
    public byte[] encode() {
        try {
            // Returns null if Gson serialization throws.
            return GsonUtil.toJson(this).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            Log.e("JSONException", e.getMessage());
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.degree);
        dest.writeString(this.diffText);
        dest.writeString(this.tag);
        dest.writeString(this.desc);
        // writeTypedList hands each entry to LevelInfo.writeToParcel, and the reader rebuilds them
        // with LevelInfo.CREATOR, so the two sides stay in step.
        dest.writeTypedList(this.levelList);
    }

    /**
     * Reads in the write order: a float, three strings, then the typed list.
     */
    protected IntimateDegreeBean(Parcel in) {
        this.degree = in.readFloat();
        this.diffText = in.readString();
        this.tag = in.readString();
        this.desc = in.readString();
        this.levelList = in.createTypedArrayList(LevelInfo.CREATOR);
    }

    public static final Parcelable.Creator<IntimateDegreeBean> CREATOR = new Parcelable.Creator<IntimateDegreeBean>() {
        @Override
        public IntimateDegreeBean createFromParcel(Parcel source) {
            return new IntimateDegreeBean(source);
        }

        @Override
        public IntimateDegreeBean[] newArray(int size) {
            return new IntimateDegreeBean[size];
        }
    };
}

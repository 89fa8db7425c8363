/*
 * Holds an activity notice (image, jump URL and report name) and converts it to and from UTF-8
 * JSON bytes and an Android Parcel. encode delegates to getEncodeObj, and the byte constructor
 * sets only the fields whose keys are present. The accessor names differ from the fields they
 * touch; for example, getActiveImage returns image.
 */
package vchat.common.greendao.im;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.orhanobut.logger.Logger;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import vchat.common.greendao.im.base.BaseMessageBean;

@MessageTag(value = "MCN_ENTER_TASK_NTF", flag = 0)
public class ImActiveBean extends BaseMessageBean {
    String image;
    String jump_url;
    String report_name;

    public ImActiveBean() {

    }

    @Override
    public byte[] encode() {
        JSONObject json = getEncodeObj();
        try {
            // UTF-8 is a charset every Java platform must support, so the null after the catch is
            // not reached in practice.
            return json.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getActiveImage() {
        return image;
    }

    /**
     * A JSONException is only logged, so the returned object may lack the later keys. A null field
     * is omitted, because put with a null value stores nothing.
     */
    public JSONObject getEncodeObj() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("image", image);
            jsonObject.put("jump_url", jump_url);
            jsonObject.put("report_name", report_name);
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }

        return jsonObject;
    }

    public String getJumpUrl() {
        return jump_url;
    }

    public String getReportName() {
        return report_name;
    }

    public void setActiveImage(String image) {
        this.image = image;
    }

    public void setJumpUrl(String jump_url) {
        this.jump_url = jump_url;
    }

    public void setReportName(String report_name) {
        this.report_name = report_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes image, jump_url, then report_name, the order the Parcel constructor reads them.
        dest.writeString(this.image);
        dest.writeString(this.jump_url);
        dest.writeString(this.report_name);
    }


    public ImActiveBean(byte[] data) {
        String str = null;
        try {
            // The name-based String constructor declares UnsupportedEncodingException, so this
            // empty catch only meets that checked exception.
            str = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        try {
            JSONObject json = new JSONObject(str);
            if (json.has("image")) {
                image = json.optString("image");
            }
            if (json.has("jump_url")) {
                jump_url = json.optString("jump_url");
            }
            if (json.has("report_name")) {
                report_name = json.optString("report_name");
            }

        } catch (JSONException e) {
            // A missing key simply leaves its field null, while malformed JSON is logged here and
            // leaves all three fields null.
            Logger.e("qchat", e);
        }

    }

    protected ImActiveBean(Parcel in) {
        this.image = in.readString();
        this.jump_url = in.readString();
        this.report_name = in.readString();
    }

    public static final Parcelable.Creator<ImActiveBean> CREATOR = new Parcelable.Creator<ImActiveBean>() {
        @Override
        public ImActiveBean createFromParcel(Parcel source) {
            return new ImActiveBean(source);
        }

        @Override
        public ImActiveBean[] newArray(int size) {
            return new ImActiveBean[size];
        }
    };
}

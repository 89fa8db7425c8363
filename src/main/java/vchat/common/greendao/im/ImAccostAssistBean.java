/*
 * Defines the "MCN_ACCOST_NTF" message as one with no payload. encode always produces the UTF-8
 * bytes of an empty JSON object, and the byte constructor ignores its input. The Parcel form
 * writes and reads nothing, so every instance is interchangeable.
 */
package vchat.common.greendao.im;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import vchat.common.greendao.im.base.BaseMessageBean;

@MessageTag(value = "MCN_ACCOST_NTF", flag = 0)
@Keep
public class ImAccostAssistBean extends BaseMessageBean {

    public ImAccostAssistBean() {

    }

    @Override
    public byte[] encode() {
        try {
            // getEncodeObj returns an empty object, so this yields the two bytes of "{}"; the null
            // below is reached only if that chain throws.
            return getEncodeObj().toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    public JSONObject getEncodeObj() throws JSONException {
        return new JSONObject();
    }

    public ImAccostAssistBean(byte[] data) {

    }

    protected ImAccostAssistBean(Parcel in) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public static final Parcelable.Creator<ImAccostAssistBean> CREATOR = new Parcelable.Creator<ImAccostAssistBean>() {
        @Override
        public ImAccostAssistBean createFromParcel(Parcel in) {
            return new ImAccostAssistBean(in);
        }

        @Override
        public ImAccostAssistBean[] newArray(int size) {
            return new ImAccostAssistBean[size];
        }
    };
}

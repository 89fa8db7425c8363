/*
 * Message bean that holds a content string and an integer content type. It converts to and from
 * UTF-8 JSON bytes through encode and the byte-array constructor. It also writes to and reads from
 * a Parcel through writeToParcel, the Parcel constructor and CREATOR. Both paths carry the same
 * two fields.
 */
package vchat.common.greendao.im;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import androidx.annotation.Keep;

import com.orhanobut.logger.Logger;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

import vchat.common.greendao.im.base.BaseMessageBean;

@MessageTag(flag = MessageTag.ISCOUNTED, value = "COMMON_STRUCT_REMIND")
@Keep
public class ImCommonStructBean extends BaseMessageBean {
    /**
     * These defaults, empty text and 0, remain whenever decoded JSON lacks the matching key.
     */
    private String common_remind_content = "";
    private int content_type = 0;

    public ImCommonStructBean() {
    }

    /**
     * Only the content is set here, so content_type stays 0 unless setContentType is called
     * afterwards.
     */
    public static ImCommonStructBean obtain(String content) {
        ImCommonStructBean bean = new ImCommonStructBean();
        bean.common_remind_content = content;
        return bean;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();

        // A failing put is only logged, so encoding goes on with whatever keys were already added.
        try {
            jsonObject.put("common_remind_content", this.common_remind_content);
            jsonObject.put("content_type", this.content_type);
        } catch (Exception e) {
            Log.e("JSONException", e.getMessage());
        }

        try {
            // Returns null if the UTF-8 conversion throws; otherwise the bytes hold both keys,
            // e.g. {"common_remind_content":"hi","content_type":0}.
            return jsonObject.toString().getBytes("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    public String getCommonRemindContent() {
        return common_remind_content;
    }

    public int getContentType(){
        return content_type;
    }

    public void setContentType(int contentType){
        this.content_type = contentType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Content is written before type, and the Parcel constructor reads in this same order, so
        // changing the order on one side alone would swap or corrupt the fields.
        ParcelUtils.writeToParcel(dest, this.common_remind_content);
        ParcelUtils.writeToParcel(dest, this.content_type);
    }

    /**
     * Parses UTF-8 JSON bytes. Each key is read only if present, so a missing key keeps the field
     * default, and any parse failure is logged while both defaults stay.
     */
    public ImCommonStructBean(byte[] data) {
        String Str = null;
        try {
            Str = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }

        try {
            JSONObject jsonObject = new JSONObject(Str);

            if (jsonObject.has("common_remind_content")) {
                this.common_remind_content = jsonObject.optString("common_remind_content");
            }

            if (jsonObject.has("content_type")){
                this.content_type = jsonObject.optInt("content_type");
            }
        } catch (Exception e) {
            Logger.e("qchat", e);
        }
    }

    protected ImCommonStructBean(Parcel in) {
        this.common_remind_content = ParcelUtils.readFromParcel(in);
        this.content_type = ParcelUtils.readIntFromParcel(in);
    }

    /**
     * Lets the platform rebuild instances from a Parcel through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<ImCommonStructBean> CREATOR = new Parcelable.Creator<ImCommonStructBean>() {
        @Override
        public ImCommonStructBean createFromParcel(Parcel source) {
            return new ImCommonStructBean(source);
        }

        @Override
        public ImCommonStructBean[] newArray(int size) {
            return new ImCommonStructBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}

/*
 * Carries a rule-violation notice as one string under "break_rule_content", either as UTF-8 JSON
 * bytes or through a Parcel. obtain sets the text. The byte constructor keeps the empty-string
 * default when the key is absent.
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

/**
 * 触犯规则消息Content Bean
 * 格式：
 * {"break_rule_content":"xxxx"}
 */
@MessageTag(value = "OBJECT_IM_REJECT_TAG_NTF", flag = MessageTag.ISCOUNTED)
@Keep
public class ImBreakTheRuleBean extends BaseMessageBean {

    /**
     * Starts as an empty string rather than null.
     */
    public String break_rule_content = "";

    /**
     * A null ruleContent is stored as given; encode then omits the key, since put with a null
     * value stores nothing, and decoding that payload gives "" again.
     */
    public static ImBreakTheRuleBean obtain(String ruleContent) {
        ImBreakTheRuleBean msg = new ImBreakTheRuleBean();
        msg.break_rule_content = ruleContent;
        return msg;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // For example, "spam" encodes as {"break_rule_content":"spam"}.
            jsonObj.put("break_rule_content", break_rule_content);
        } catch (Exception e) {
            Log.e("JSONException", e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, break_rule_content);
    }

    public ImBreakTheRuleBean() {
    }

    public ImBreakTheRuleBean(byte[] data) {
        String str = null;
        try {
            str = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {

        }
        try {
            // Malformed JSON is logged by the catch below, and the field stays "".
            JSONObject jsonObj = new JSONObject(str);
            if (jsonObj.has("break_rule_content")) {
                break_rule_content = jsonObj.optString("break_rule_content");
            }
        } catch (Exception e) {
            Logger.e("qchat", e);
        }

    }

    protected ImBreakTheRuleBean(Parcel in) {
        // Reads back the single string that writeToParcel wrote through ParcelUtils.
        this.break_rule_content = ParcelUtils.readFromParcel(in);
    }

    public static final Parcelable.Creator<ImBreakTheRuleBean> CREATOR = new Parcelable.Creator<ImBreakTheRuleBean>() {
        @Override
        public ImBreakTheRuleBean createFromParcel(Parcel source) {
            return new ImBreakTheRuleBean(source);
        }

        @Override
        public ImBreakTheRuleBean[] newArray(int size) {
            return new ImBreakTheRuleBean[size];
        }
    };
}

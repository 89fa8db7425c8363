package vchat.common.greendao.im.base;

import android.os.Parcel;

import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import vchat.common.greendao.user.UserBase;

/**
 * Base of the app's own message types that are sent as plain messages (no file upload).
 * sendToContact is the local recipient used for push text; it is neither encoded nor parceled.
 * A type with no fields of its own inherits an encode() of an empty JSON object and an empty parcel.
 */
public abstract class BaseMessageBean extends MessageContent {

    public UserBase sendToContact;

    public BaseMessageBean() {
    }

    public JSONObject getEncodeObj() throws JSONException {
        return new JSONObject();
    }

    @Override
    public byte[] encode() {
        try {
            return getEncodeObj().toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}

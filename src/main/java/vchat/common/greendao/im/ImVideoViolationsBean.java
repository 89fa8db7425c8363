/*
 * Carries a single countdown value for a video-violation IM message and moves it between three
 * forms: JSON bytes for the RongCloud message layer, a Parcel for Android, and the public field.
 * The byte constructor and encode are inverse JSON paths over the key countdown_seconds. The
 * Parcel constructor and writeToParcel are inverse over one int.
 */
package vchat.common.greendao.im;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.kevin.core.utils.LogUtil;
import com.orhanobut.logger.Logger;

import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import vchat.common.greendao.im.base.BaseMessageBean;

/**
 * The tag string is the message type name the RongCloud library uses to map incoming messages of
 * that type to this class and to label outgoing ones.
 */
@MessageTag("NAME_VIDEO_VIOLATIONS")
@Keep
public class ImVideoViolationsBean extends BaseMessageBean {

  private static final String TAG = "ImVideoViolationsBean";
  @SerializedName("countdown_seconds")
  public int mCountdownSeconds;

  public static final Parcelable.Creator<ImVideoViolationsBean> CREATOR = new Parcelable.Creator<ImVideoViolationsBean>() {
    @Override
    public ImVideoViolationsBean createFromParcel(Parcel source) {
      return new ImVideoViolationsBean(source);
    }

    @Override
    public ImVideoViolationsBean[] newArray(int size) {
      return new ImVideoViolationsBean[size];
    }
  };

  public ImVideoViolationsBean() {
  }

  /**
   * Decodes UTF-8 JSON. A missing key or any parse failure leaves mCountdownSeconds at 0 and is
   * only logged, so callers cannot tell a zero countdown from a bad payload.
   */
  public ImVideoViolationsBean(byte[] srcBytes) {
    try {
      String jsonStr = new String(srcBytes, StandardCharsets.UTF_8);
      LogUtil.d(TAG, "ImVideoViolationsBean() jsonStr== " + jsonStr);
      JSONObject jsonObject = new JSONObject(jsonStr);
      if (jsonObject.has("countdown_seconds")) {
        this.mCountdownSeconds = jsonObject.optInt("countdown_seconds");
      }
      LogUtil.d(TAG, "ImVideoViolationsBean() this== " + toString());
    } catch (Exception e) {
      Logger.e(TAG, "ImVideoViolationsBean() Error: ", e);
    }

  }

  @Override
  public byte[] encode() {
    try {
      return getEncodeObj().toString().getBytes(StandardCharsets.UTF_8);
    } catch (Exception e) {
      LogUtil.e(TAG, "encode() Error: ", e);
      return null;
    }
  }

  public JSONObject getEncodeObj() throws JSONException {
    JSONObject jsonObj = new JSONObject();
    jsonObj.put("countdown_seconds", this.mCountdownSeconds);
    return jsonObj;
  }

  @Override
  public String toString() {
    return "ImVideoViolationsBean{mCountdownSeconds=" + mCountdownSeconds + '}';
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.mCountdownSeconds);
  }

  public ImVideoViolationsBean(Parcel in) {
    this.mCountdownSeconds = in.readInt();
  }

}

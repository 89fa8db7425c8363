/*
 * Represents a night-club gift notification: the room, the sending and receiving users, the gift
 * and a count. The byte[] constructor reads UTF-8 JSON with the keys room_id, num, from_user,
 * to_user and gift_info; the users and the gift are turned into objects through Gson. encode
 * builds the same keys, re-parsing each Gson string into a nested object. writeToParcel and the
 * Parcel constructor copy the five fields in one fixed order that both must share.
 */
package vchat.common.greendao.im.room;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import androidx.annotation.Keep;

import com.kevin.core.utils.GsonUtil;
import com.orhanobut.logger.Logger;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import vchat.common.entity.RoomGift;
import vchat.common.entity.RoomUser;

/**
 * This tag value is what the messaging library matches to decode incoming content with this class.
 */
@MessageTag(flag = 3, value = "OBJECT_CLUB_GIFT_NTF")
@Keep
public class ImNightClubGiftBean extends BaseRoomMessageBean {
  public static final Parcelable.Creator<ImNightClubGiftBean> CREATOR = new Parcelable.Creator<ImNightClubGiftBean>() {
      public ImNightClubGiftBean createFromParcel(Parcel parcel) {
        return new ImNightClubGiftBean(parcel);
      }

      public ImNightClubGiftBean[] newArray(int size) {
        return new ImNightClubGiftBean[size];
      }
    };

  RoomUser from_user;

  RoomGift gift_info;

  int num;

  int room_id;

  RoomUser to_user;

  public ImNightClubGiftBean() {}

  protected ImNightClubGiftBean(Parcel parcel) {
    // The reads follow writeToParcel: int room id, sender, receiver, gift, then int count. Each
    // parcelable is loaded with its own class's loader.
    this.room_id = parcel.readInt();
    this.from_user = (RoomUser)parcel.readParcelable(RoomUser.class.getClassLoader());
    this.to_user = (RoomUser)parcel.readParcelable(RoomUser.class.getClassLoader());
    this.gift_info = (RoomGift)parcel.readParcelable(RoomGift.class.getClassLoader());
    this.num = parcel.readInt();
  }

  public ImNightClubGiftBean(byte[] data) {
    String str = null;
    try {
      str = new String(data, "UTF-8");
    } catch (UnsupportedEncodingException unsupportedEncodingException) {}
    // The numbers are read first, then from_user, to_user and gift_info in turn. If one of those
    // values is not an object, the JSONException stops the parse, so later keys stay null while
    // earlier fields keep their values. For example, a to_user given as a string leaves gift_info
    // unset but keeps room_id, num and from_user.
    try {
      JSONObject jsonObject = new JSONObject(str);
      if (jsonObject.has("room_id"))
        this.room_id = jsonObject.optInt("room_id");
      if (jsonObject.has("num"))
        this.num = jsonObject.optInt("num");
      if (jsonObject.has("from_user")) {
        JSONObject fieldObject = jsonObject.getJSONObject("from_user");
        if (fieldObject != null)
          this.from_user = GsonUtil.fromJson(fieldObject.toString(), RoomUser.class);
      } 
      if (jsonObject.has("to_user")) {
        JSONObject fieldObject = jsonObject.getJSONObject("to_user");
        if (fieldObject != null)
          this.to_user = GsonUtil.fromJson(fieldObject.toString(), RoomUser.class);
      } 
      if (jsonObject.has("gift_info")) {
        JSONObject fieldObject = jsonObject.getJSONObject("gift_info");
        if (fieldObject != null)
          this.gift_info = GsonUtil.fromJson(fieldObject.toString(), RoomGift.class);
      } 
    } catch (JSONException jsonException) {
      Logger.e("qchat", jsonException);
    } 
  }

  public int describeContents() {
    return 0;
  }

  public byte[] encode() {
    JSONObject jsonObject = new JSONObject();
    // Null objects get no key. num is put last, so it is omitted if converting the gift or either
    // user throws first.
    try {
      jsonObject.put("room_id", this.room_id);
      if (this.gift_info != null) {
        String str = GsonUtil.toJson(this.gift_info);
        jsonObject.putOpt("gift_info", new JSONObject(str));
      } 
      if (this.from_user != null) {
        String str = GsonUtil.toJson(this.from_user);
        jsonObject.putOpt("from_user", new JSONObject(str));
      } 
      if (this.to_user != null) {
        String str = GsonUtil.toJson(this.to_user);
        jsonObject.putOpt("to_user", new JSONObject(str));
      } 
      jsonObject.put("num", this.num);
    } catch (Exception exception) {
      Log.e("JSONException", exception.getMessage());
    } 
    try {
      // The JSON text is encoded as UTF-8; the method yields null only if that conversion throws.
      return jsonObject.toString().getBytes("UTF-8");
    } catch (Exception exception) {
      exception.printStackTrace();
      return null;
    } 
  }

  public RoomUser getFrom_user() {
    return this.from_user;
  }

  public RoomGift getGift_info() {
    return this.gift_info;
  }

  public int getNum() {
    return this.num;
  }

  public int getRoom_id() {
    return this.room_id;
  }

  public RoomUser getTo_user() {
    return this.to_user;
  }

  public void setFrom_user(RoomUser user) {
    this.from_user = user;
  }

  public void setGift_info(RoomGift gift) {
    this.gift_info = gift;
  }

  public void setNum(int num) {
    this.num = num;
  }

  public void setRoom_id(int roomId) {
    this.room_id = roomId;
  }

  public void setTo_user(RoomUser user) {
    this.to_user = user;
  }

  public String toString() {
    return super.toString();
  }

  /**
   * The write order must match the Parcel constructor, since parcel values carry no names and are
   * read back by position alone.
   */
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(this.room_id);
    parcel.writeParcelable(this.from_user, flags);
    parcel.writeParcelable(this.to_user, flags);
    parcel.writeParcelable(this.gift_info, flags);
    parcel.writeInt(this.num);
  }
}

/*
 * Gift record mapped from JSON by Gson through the @SerializedName keys, with id mapped by its
 * field name, and passed between components as a Parcelable. Several flags are kept as raw ints.
 * isComboSupport turns is_combo into a boolean, while isVip returns the int unchanged.
 */
package vchat.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GiftBean implements Parcelable {
    public String getGitfName() {
        return gitfName;
    }

    public int getGiftPrice() {
        return giftPrice;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    /**
     * Despite the "is" prefix, this returns the raw int, so callers have to compare it themselves.
     */
    public int isVip() {
        return isVip;
    }

    public int getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    int id;
    @SerializedName("icon")
    String giftUrl;
    @SerializedName("price")
    int giftPrice;
    @SerializedName("name")
    String gitfName;
    /**
     * The JSON key is "mark_url". The field name can change freely, but the annotation value has
     * to match the payload.
     */
    @SerializedName("mark_url")
    String markUrl;

    public String getEffectUrl() {
        return effectUrl;
    }

    public int getIsEffect() {
        return isEffect;
    }

    @SerializedName("is_effect")
    int isEffect;

    public String getMarkUrl() {
        return markUrl;
    }

    @SerializedName("effect_url")
    String effectUrl;

    @SerializedName("is_vip")
    int isVip;

    @SerializedName("own_num")
    int own_num;

    public int getOwn_num() {
        return own_num;
    }


    public void setOwn_num(int own_num) {
        this.own_num = own_num;
    }

    public void setType(int type) {
        this.type = type;
    }

    @SerializedName("type")
    int type;

    public void setId(int id) {
        this.id = id;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public void setGiftPrice(int giftPrice) {
        this.giftPrice = giftPrice;
    }

    public void setGitfName(String gitfName) {
        this.gitfName = gitfName;
    }

    public void setIsEffect(int isEffect) {
        this.isEffect = isEffect;
    }

    public void setEffectUrl(String effectUrl) {
        this.effectUrl = effectUrl;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the order the Parcel constructor reads back in. markUrl is declared early but
        // written last, so any new field must be inserted at the same position on both sides.
        dest.writeInt(this.id);
        dest.writeString(this.giftUrl);
        dest.writeInt(this.giftPrice);
        dest.writeString(this.gitfName);
        dest.writeInt(this.isEffect);
        dest.writeString(this.effectUrl);
        dest.writeInt(this.isVip);
        dest.writeInt(this.own_num);
        dest.writeInt(this.type);
        dest.writeInt(this.comboSupport);
        dest.writeString(this.markUrl);
    }

    /**
     * Public no-arg constructor, so instances can be built empty and filled through the setters.
     */
    public GiftBean() {
    }

    protected GiftBean(Parcel in) {
        this.id = in.readInt();
        this.giftUrl = in.readString();
        this.giftPrice = in.readInt();
        this.gitfName = in.readString();
        this.isEffect = in.readInt();
        this.effectUrl = in.readString();
        this.isVip = in.readInt();
        this.own_num = in.readInt();
        this.type = in.readInt();
        this.comboSupport = in.readInt();
        this.markUrl = in.readString();
    }

    public static final Parcelable.Creator<GiftBean> CREATOR = new Parcelable.Creator<GiftBean>() {
        @Override
        public GiftBean createFromParcel(Parcel source) {
            return new GiftBean(source);
        }

        @Override
        public GiftBean[] newArray(int size) {
            return new GiftBean[size];
        }
    };

    /**
     * Kept as an int; isComboSupport treats only 1 as supported, and any other value, such as 0 or
     * 2, as not supported.
     */
    @SerializedName("is_combo")
    int comboSupport;

    public int getComboSupport() {
        return comboSupport;
    }

    public boolean isComboSupport() {
        return comboSupport == 1;
    }
}

/*
 * Holds per-kind charge amounts (normal message, voice, video, image), the diamond balance, int
 * flags for VIP and paid status, a free-message count, and bonus-diamond counters. It is passed
 * between components as a Parcelable. canSendNormalMsgByBonusDiamond is the only method with
 * logic: it checks the bonus counters against the normal-message charge. useBonusDiamond is a
 * local toggle that the parcel does not carry.
 */
package vchat.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ChargeInfo implements Parcelable {
    long normal_message_charge_num;
    long voice_charge_num;
    long video_charge_num;
    long diamond;
    int is_vip;
    int free_message_count;
    long image_charge_num;
    int is_paid;

    long bonus_diamond;
    int total_bonus_msg_num;
    int remain_bonus_msg_num;

    /**
     * This field is not written to or read from the parcel, so a copy rebuilt from a Parcel always
     * has false.
     */
    boolean useBonusDiamond;

    /**
     * Needs both conditions: for example, remain 2, bonus 10 and charge 10 gives true; remain 0
     * gives false whatever the balance; bonus 9 against charge 10 gives false.
     */
    public boolean canSendNormalMsgByBonusDiamond() {
        return remain_bonus_msg_num > 0 && bonus_diamond >= normal_message_charge_num;
    }

    public long getBonus_diamond() {
        return bonus_diamond;
    }

    public int getRemain_bonus_msg_num() {
        return remain_bonus_msg_num;
    }

    public int getTotal_bonus_msg_num() {
        return total_bonus_msg_num;
    }

    public boolean isUseBonusDiamond() {
        return useBonusDiamond;
    }

    public void setBonus_diamond(long bonus_diamond) {
        this.bonus_diamond = bonus_diamond;
    }

    public void setRemain_bonus_msg_num(int remain_bonus_msg_num) {
        this.remain_bonus_msg_num = remain_bonus_msg_num;
    }

    public void setTotal_bonus_msg_num(int total_bonus_msg_num) {
        this.total_bonus_msg_num = total_bonus_msg_num;
    }

    public void setUseBonusDiamond(boolean userBonusDiamond) {
        this.useBonusDiamond = userBonusDiamond;
    }

    public int getFreeMessageCount() {
        return free_message_count;
    }

    public long getImageChargeNum() {
        return image_charge_num;
    }

    /**
     * Only the value 1 counts as paid; 0, 2 or any other value gives false.
     */
    public boolean is_paid() {
        return is_paid == 1;
    }

    public void setFreeMessageCount(int free_message_count) {
        this.free_message_count = free_message_count;
    }

    public void setImageChargeNum(long image_charge_num) {
        this.image_charge_num = image_charge_num;
    }

    public void setIs_paid(int is_paid) {
        this.is_paid = is_paid;
    }

    public void setDiamond(long diamond) {
        this.diamond = diamond;
    }

    public long getDiamond() {
        return diamond;
    }

    /**
     * Same rule as is_paid: only 1 gives true.
     */
    public boolean isVip() {
        return is_vip == 1;
    }

    public long getNormal_message_charge_num() {
        return normal_message_charge_num;
    }

    public long getVoice_charge_num() {
        return voice_charge_num;
    }

    public long getVideo_charge_num() {
        return video_charge_num;
    }

    public void setNormal_message_charge_num(long normal_message_charge_num) {
        this.normal_message_charge_num = normal_message_charge_num;
    }

    public void setVoice_charge_num(long voice_charge_num) {
        this.voice_charge_num = voice_charge_num;
    }

    public void setVideo_charge_num(long video_charge_num) {
        this.video_charge_num = video_charge_num;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in the Parcel constructor field for field;
        // adding a field means changing both in the same position.
        dest.writeLong(this.normal_message_charge_num);
        dest.writeLong(this.voice_charge_num);
        dest.writeLong(this.video_charge_num);
        dest.writeLong(this.diamond);
        dest.writeInt(this.is_vip);
        dest.writeInt(this.free_message_count);
        dest.writeLong(this.image_charge_num);
        dest.writeInt(this.is_paid);
        dest.writeLong(this.bonus_diamond);
        dest.writeInt(this.total_bonus_msg_num);
        dest.writeInt(this.remain_bonus_msg_num);
    }

    /**
     * This is the only declared constructor, so there is no implicit no-arg one. Outside this
     * package and subclasses, instances come through CREATOR or reflection.
     */
    protected ChargeInfo(Parcel in) {
        this.normal_message_charge_num = in.readLong();
        this.voice_charge_num = in.readLong();
        this.video_charge_num = in.readLong();
        this.diamond = in.readLong();
        this.is_vip = in.readInt();
        this.free_message_count = in.readInt();
        this.image_charge_num = in.readLong();
        this.is_paid = in.readInt();
        this.bonus_diamond = in.readLong();
        this.total_bonus_msg_num = in.readInt();
        this.remain_bonus_msg_num = in.readInt();
    }

    /**
     * The Parcelable creator the platform uses to rebuild instances through the protected
     * constructor.
     */
    public static final Parcelable.Creator<ChargeInfo> CREATOR = new Parcelable.Creator<ChargeInfo>() {
        @Override
        public ChargeInfo createFromParcel(Parcel source) {
            return new ChargeInfo(source);
        }

        @Override
        public ChargeInfo[] newArray(int size) {
            return new ChargeInfo[size];
        }
    };
}

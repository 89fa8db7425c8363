/*
 * Contact record with public fields, built from a UserBase by obain or rebuilt from a Parcel. When
 * the nickname is empty, the display name falls back to a configured or resource prefix followed
 * by the last four digits of the user id.
 */
package vchat.common.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.kevin.core.app.KlCore;

import vchat.common.R;
import vchat.common.greendao.user.UserBase;
import vchat.common.manager.ConfigManager;

public class ChatContractBean implements Parcelable {
    /**
     * Copies nickname, avatar, user id and ry id from a non-null user, and sets telephone to an
     * empty string. group_mark_name, pre_video and is_active keep their defaults.
     */
    public static ChatContractBean obain(UserBase user) {
        ChatContractBean contractBean = new ChatContractBean();
        contractBean.telephone = "";
        contractBean.nickname = user.getNickname();
        contractBean.avatar = user.getAvatar();
        contractBean.user_id = user.getUserId();
        contractBean.ry_id = user.getRyId();
        return contractBean;
    }

    public String getNickname() {
        return nickname;
    }

    public int getPre_video() {
        return pre_video;
    }

    public String getRy_id() {
        return ry_id;
    }

    public String telephone;
    public String nickname;
    public String avatar;
    public String group_mark_name;

    public long getUser_id() {
        return user_id;
    }

    public long user_id;
    public int pre_video;
    public boolean is_active;
    public String ry_id;

    public String getTelephone() {
        return telephone;
    }

    /**
     * The prefix comes from ConfigManager's commonConfig.defaultNickname, or from the resource
     * string when that is empty. For example, user_id 1234567 gives prefix + "4567"; user_id 1234
     * or 0 gives the prefix alone, because only ids longer than four digits get a suffix.
     */
    public String getDefaultNickname() {
        String tipPrefix = ConfigManager.getInstance().getConfig().commonConfig.defaultNickname;
        if (TextUtils.isEmpty(tipPrefix)) {
            tipPrefix = KlCore.getApplicationContext().getResources().getString(R.string.common_default_show_name);
        }
        String temp = String.valueOf(user_id);
        if (user_id != 0 && temp.length() > 4) {
            return tipPrefix + temp.substring(temp.length() - 4, temp.length());
        }
        return tipPrefix;
    }

    /**
     * A null or empty nickname falls back to the generated default name.
     */
    public String getShowRemarkName() {
        if (!TextUtils.isEmpty(getNickname())) {
            return getNickname();
        } else {
            return getDefaultNickname();
        }
    }

    public String getGroup_mark_name() {
        return group_mark_name;
    }

    public boolean isIs_active() {
        return is_active;
    }


    public String getAvatar() {
        return avatar;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.telephone);
        dest.writeString(this.nickname);
        dest.writeString(this.avatar);
        dest.writeString(this.group_mark_name);
        dest.writeLong(this.user_id);
        dest.writeInt(this.pre_video);
        // The boolean travels as a byte, 1 or 0, and is read back as true for any non-zero byte.
        dest.writeByte(this.is_active ? (byte) 1 : (byte) 0);
        dest.writeString(this.ry_id);
    }

    /**
     * Public no-arg constructor used by obain; all fields start at their defaults.
     */
    public ChatContractBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other corrupts every later field.
     */
    protected ChatContractBean(Parcel in) {
        this.telephone = in.readString();
        this.nickname = in.readString();
        this.avatar = in.readString();
        this.group_mark_name = in.readString();
        this.user_id = in.readLong();
        this.pre_video = in.readInt();
        this.is_active = in.readByte() != 0;
        this.ry_id = in.readString();
    }

    public static final Parcelable.Creator<ChatContractBean> CREATOR = new Parcelable.Creator<ChatContractBean>() {
        @Override
        public ChatContractBean createFromParcel(Parcel source) {
            return new ChatContractBean(source);
        }

        @Override
        public ChatContractBean[] newArray(int size) {
            return new ChatContractBean[size];
        }
    };
}

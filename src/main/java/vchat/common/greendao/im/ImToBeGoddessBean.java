package vchat.common.greendao.im;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import io.rong.imlib.MessageTag;

import vchat.common.greendao.im.base.BaseMessageBean;

/**
 * Tells the user she became a goddess. Carries no fields: the byte constructor ignores its data and encode() (inherited)
 * yields an empty JSON object.
 */
@MessageTag(value = "TO_BE_GODDESS_NTF", flag = MessageTag.NONE)
@Keep
public class ImToBeGoddessBean extends BaseMessageBean {

    public ImToBeGoddessBean() {
    }

    public ImToBeGoddessBean(byte[] data) {
    }

    public static final Parcelable.Creator<ImToBeGoddessBean> CREATOR = new Parcelable.Creator<ImToBeGoddessBean>() {
        @Override
        public ImToBeGoddessBean createFromParcel(Parcel source) {
            return new ImToBeGoddessBean();
        }

        @Override
        public ImToBeGoddessBean[] newArray(int size) {
            return new ImToBeGoddessBean[size];
        }
    };
}

/*
 * Represents a payload-free notification message: both constructors produce the same empty object,
 * and the Parcel creator never reads from the Parcel.
 */
package vchat.common.greendao.im;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import io.rong.imlib.MessageTag;

import vchat.common.greendao.im.base.BaseMessageBean;

@MessageTag(value = "ZAN_NTF", flag = MessageTag.ISCOUNTED|MessageTag.ISPERSISTED)
@Keep
public class ImZanNtfBean extends BaseMessageBean {


    public ImZanNtfBean() {

    }

    /**
     * The incoming bytes are not read, since the message has no fields to fill.
     */
    public ImZanNtfBean(byte[] data) {

    }

    public static final Parcelable.Creator<ImZanNtfBean> CREATOR = new Parcelable.Creator<ImZanNtfBean>() {
        @Override
        public ImZanNtfBean createFromParcel(Parcel source) {
            return new ImZanNtfBean();
        }

        @Override
        public ImZanNtfBean[] newArray(int size) {
            return new ImZanNtfBean[size];
        }
    };
}

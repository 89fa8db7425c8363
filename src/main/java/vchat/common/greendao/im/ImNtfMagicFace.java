package vchat.common.greendao.im;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import io.rong.imlib.MessageTag;

import vchat.common.greendao.im.base.BaseMessageBean;

/**
 * Magic face notice; not handled. Carries no fields: the byte constructor ignores its data and encode() (inherited)
 * yields an empty JSON object.
 */
@MessageTag(value = "MAGIC_FACE_NTF", flag = MessageTag.NONE)
@Keep
public class ImNtfMagicFace extends BaseMessageBean {

    public ImNtfMagicFace() {
    }

    public ImNtfMagicFace(byte[] data) {
    }

    public static final Parcelable.Creator<ImNtfMagicFace> CREATOR = new Parcelable.Creator<ImNtfMagicFace>() {
        @Override
        public ImNtfMagicFace createFromParcel(Parcel source) {
            return new ImNtfMagicFace();
        }

        @Override
        public ImNtfMagicFace[] newArray(int size) {
            return new ImNtfMagicFace[size];
        }
    };
}

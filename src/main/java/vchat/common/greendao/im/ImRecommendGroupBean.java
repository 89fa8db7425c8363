package vchat.common.greendao.im;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import io.rong.imlib.MessageTag;

import vchat.common.greendao.im.base.BaseMessageBean;

/**
 * Group recommendation notice; not handled. Carries no fields: the byte constructor ignores its data and encode() (inherited)
 * yields an empty JSON object.
 */
@MessageTag(value = "RECOMMEND_GROUP_NTF", flag = MessageTag.NONE)
@Keep
public class ImRecommendGroupBean extends BaseMessageBean {

    public ImRecommendGroupBean() {
    }

    public ImRecommendGroupBean(byte[] data) {
    }

    public static final Parcelable.Creator<ImRecommendGroupBean> CREATOR = new Parcelable.Creator<ImRecommendGroupBean>() {
        @Override
        public ImRecommendGroupBean createFromParcel(Parcel source) {
            return new ImRecommendGroupBean();
        }

        @Override
        public ImRecommendGroupBean[] newArray(int size) {
            return new ImRecommendGroupBean[size];
        }
    };
}

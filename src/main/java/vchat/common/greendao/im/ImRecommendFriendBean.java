package vchat.common.greendao.im;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import io.rong.imlib.MessageTag;

import vchat.common.greendao.im.base.BaseMessageBean;

/**
 * Friend recommendation notice; not handled. Carries no fields: the byte constructor ignores its data and encode() (inherited)
 * yields an empty JSON object.
 */
@MessageTag(value = "RECOMMEND_FRIEND_NTF", flag = MessageTag.NONE)
@Keep
public class ImRecommendFriendBean extends BaseMessageBean {

    public ImRecommendFriendBean() {
    }

    public ImRecommendFriendBean(byte[] data) {
    }

    public static final Parcelable.Creator<ImRecommendFriendBean> CREATOR = new Parcelable.Creator<ImRecommendFriendBean>() {
        @Override
        public ImRecommendFriendBean createFromParcel(Parcel source) {
            return new ImRecommendFriendBean();
        }

        @Override
        public ImRecommendFriendBean[] newArray(int size) {
            return new ImRecommendFriendBean[size];
        }
    };
}

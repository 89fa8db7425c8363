/*
 * Address-book result: an update time plus related users as UserBase entries. @Keep tells the
 * Android shrinker to leave the class and its members in place.
 */
package vchat.common.entity.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.brinotia.deercommon.bean.base.BaseResponse;

import java.util.List;

import vchat.common.greendao.user.UserBase;

@Keep
public class AddressBookResponseBean extends BaseResponse {

    /**
     * Kept as a primitive long, so it reads 0 when the key is absent.
     */
    @SerializedName("update_time")
    public long updateTime;

    @SerializedName("relation_info")
    public List<UserBase> relationInfo;
}

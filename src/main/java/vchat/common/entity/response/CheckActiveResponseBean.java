package vchat.common.entity.response;

import androidx.annotation.Keep;

import com.brinotia.deercommon.bean.base.BaseResponse;

/**
 * Response carrying one public int field, active.
 */
@Keep
public class CheckActiveResponseBean extends BaseResponse {

    public int active;


}

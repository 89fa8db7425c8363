/*
 * Response holding a today_free_match count, exposed only through its getter.
 */
package vchat.common.entity.response;

import com.brinotia.deercommon.bean.base.BaseResponse;

public class VideoChargeResponse extends BaseResponse{
    int today_free_match;

    public int getToday_free_match() {
        return today_free_match;
    }
}

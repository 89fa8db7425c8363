/*
 * Extends BaseResponse with an int code and a tip message, exposed only through getters.
 */
package vchat.common.entity;

import com.brinotia.deercommon.bean.base.BaseResponse;

public class ImContentResponse  extends BaseResponse{

    int code;
    String tip_msg;

    public int getCode() {
        return code;
    }

    public String getTip_msg() {
        return tip_msg;
    }
}

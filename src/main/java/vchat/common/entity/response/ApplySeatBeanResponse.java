package vchat.common.entity.response;

import com.brinotia.deercommon.bean.base.BaseResponse;

/**
 * Declares no fields of its own beyond what BaseResponse provides.
 */
public class ApplySeatBeanResponse extends BaseResponse {
}

package vchat.common.im.bean;

import com.brinotia.deercommon.bean.base.BaseResponse;

/**
 * Reply of payCenterApi/SetMcnPrice; the caller reads nothing from it.
 */
public class ImContactsBean extends BaseResponse {
}

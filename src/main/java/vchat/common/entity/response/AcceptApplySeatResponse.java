/*
 * Adds no fields, so the response carries only what BaseResponse defines.
 */
package vchat.common.entity.response;

import com.brinotia.deercommon.bean.base.BaseResponse;

public class AcceptApplySeatResponse extends BaseResponse {
}

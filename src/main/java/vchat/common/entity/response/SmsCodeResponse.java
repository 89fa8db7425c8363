/*
 * Adds no fields; any result comes from inherited BaseResponse members.
 */
package vchat.common.entity.response;

import com.brinotia.deercommon.bean.base.BaseResponse;

public class SmsCodeResponse extends BaseResponse {
}

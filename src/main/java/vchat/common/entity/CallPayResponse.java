/*
 * Empty subclass of BaseResponse that gives call-pay responses their own type.
 */
package vchat.common.entity;

import com.brinotia.deercommon.bean.base.BaseResponse;

public class CallPayResponse extends BaseResponse {

}

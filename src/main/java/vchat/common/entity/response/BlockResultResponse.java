package vchat.common.entity.response;

import com.brinotia.deercommon.bean.base.BaseResponse;

public class BlockResultResponse extends BaseResponse {

    /**
     * With no annotation, the JSON key must be weight. It defaults to 0.
     */
    public int weight;

}

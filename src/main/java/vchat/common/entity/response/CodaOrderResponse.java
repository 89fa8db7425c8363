package vchat.common.entity.response;

import com.google.gson.annotations.SerializedName;
import com.brinotia.deercommon.bean.base.BaseResponse;

/**
 * Payment order result: a transaction id and an order id, both strings read from snake_case keys.
 */
public class CodaOrderResponse extends BaseResponse {
    @SerializedName("txn_id")
    public String txnId;
    @SerializedName("order_id")
    public String orderId;
}

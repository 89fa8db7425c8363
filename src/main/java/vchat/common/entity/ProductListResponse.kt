package vchat.common.entity

import com.google.gson.annotations.SerializedName

/**
 * 充值列表返回结果
 * Return result of recharge list
 */
class ProductListResponse {
    @SerializedName("default_product_id")
    var defaultProductId: Int = 0
    /**
     * Null when the response has no list, so callers must check.
     */
    @SerializedName("list")
    var products: MutableList<ProductInfo>? = null
}

package vchat.common.entity

import com.google.gson.annotations.SerializedName

/**
 * 充值商品信息
 * Recharge product information
 */
data class ProductInfo(
    @SerializedName("id")
    val id: Int,
    @SerializedName("is_renew")
    val is_renew: Int, //1vip续费支持 2原价 3专享价格
    @SerializedName("google_product_id") //订阅商品的id由后台返回上报给Google时用
    val googleProductId: String? = null,
    @SerializedName("google_sub_product_id") //产品的id由后台返回给GOOGLE查询产品价格时用
    val google_sub_product_id: String? = null,
    @SerializedName("name")
    val name: String,
    @SerializedName("origin_price")
    val origin_price: Double,
    @SerializedName("real_price")
    val real_price: Double,
    @SerializedName("display_country_price")
    val display_country_price: String,
    @SerializedName("display_country_origin_price")
    val display_country_origin_price: String,
    @SerializedName("diamond")
    val diamond: Int,
    @SerializedName("desc")
    val desc: String? = null // 描述
)

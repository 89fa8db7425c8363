package vchat.common.entity

import com.google.gson.annotations.SerializedName

/**
 * 充值引导返回结果
 * Return result of recharge guide
 */
class RechargeGuideResponse {
    /**
     * Both display flags are ints. Only 1 allows showing, and a missing key leaves 0.
     */
    @SerializedName("is_display_dialog")
    var isDisplayDialog: Int = 0//0.不展示 1.可以展示
    @SerializedName("is_display_entrance")
    var isDisplayEntrance: Int = 0 //0.不展示 1.可以展示
    @SerializedName("product")
    var product: ProductInfo? = null
    @SerializedName("guide_dialog_image")
    var guideDialogImage: String = ""

}

/*
 * One price option read by Gson, with a selected flag that has no SerializedName; JvmName makes
 * the getters isSelected and isEnable.
 */
package vchat.common.widget.dialog.bean

import com.google.gson.annotations.SerializedName

class McnPriceItem {
    @SerializedName("price_id")
    val priceId: Long = 0

    @SerializedName("price")
    val price = 0

    @SerializedName("min_level")
    private val minLevel = 0
    @get:JvmName("isSelected")
    var selected = false

    @SerializedName("is_enable")
    @get:JvmName("isEnable")
    val enable = true
}

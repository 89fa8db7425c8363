/*
 * Immutable Gson-mapped gift: price, owned count, icon and mark URLs, effect URLs with their
 * is_effect and is_game_effect flags, plus nested ProductInfo and a Sub list.
 */
package vchat.common.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson builds this without running the constructor, so a key missing from the JSON leaves its
 * field null despite the non-null type.
 */
data class GiftInfo(
    @SerializedName("effect_url") val effect_url: String,
    @SerializedName("game_effect_url") val game_effect_url: String,
    @SerializedName("icon") val icon: String,
    @SerializedName("id") val id: Int,
    @SerializedName("is_effect") val is_effect: Int,
    @SerializedName("is_game_effect") val is_game_effect: Int,
    @SerializedName("is_mark") val is_mark: Int,
    @SerializedName("is_vip") val is_vip: Int,
    @SerializedName("mark_url") val mark_url: String,
    @SerializedName("name") val name: String,
    @SerializedName("own_num") val own_num: Int,
    @SerializedName("price") val price: Int,
    @SerializedName("product_info") val product_info: ProductInfo,
    @SerializedName("sub_list") val sub_list: List<Sub>,
    @SerializedName("type") val type: Int
)

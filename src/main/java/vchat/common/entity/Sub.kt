/*
 * Holds one record that Gson reads from JSON. Each property is bound through @SerializedName to
 * the JSON key of the same name, and the is_ fields are Int values rather than Booleans.
 */
package vchat.common.entity

import com.google.gson.annotations.SerializedName

data class Sub(
  @SerializedName("effect_url")
  val effect_url: String,
  @SerializedName("game_effect_url")
  val game_effect_url: String,
  @SerializedName("gift_count")
  val gift_count: Int,
  @SerializedName("icon")
  val icon: String,
  @SerializedName("id")
  val id: Int,
  @SerializedName("is_effect")
  val is_effect: Int,
  @SerializedName("is_game_effect")
  val is_game_effect: Int,
  @SerializedName("is_mark")
  val is_mark: Int,
  @SerializedName("is_vip")
  val is_vip: Int,
  @SerializedName("mark_url")
  val mark_url: String,
  @SerializedName("name")
  val name: String,
  @SerializedName("price")
  val price: Int
)

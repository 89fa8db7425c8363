/*
 * Gson model for a gift broadcast with a user id, two nicknames and a gift name, each defaulting
 * to 0 or "".
 */
package vchat.common.entity.response

import com.google.gson.annotations.SerializedName

class GiftBroadCast {
    @SerializedName("user_id")
    var userId = 0L

    //送礼物人昵称
    @SerializedName("user_nickname")
    var userNickname = ""

    //被送礼物人昵称
    @SerializedName("target_nickname")
    var targetNickname = ""

    @SerializedName("gift_name")
    var giftName = ""

}

/*
 * Gson model for a user-list response: the users under "list" and the "last_say_hi_ts" timestamp,
 * defaulting to null and 0.
 */
package vchat.common.entity.response

import com.google.gson.annotations.SerializedName

import vchat.common.greendao.user.UserBase

class AccostListResponse {
    @SerializedName("list")
    var accostList: List<UserBase>? = null
    @SerializedName("last_say_hi_ts")
    var lastAccostTime: Long = 0
}

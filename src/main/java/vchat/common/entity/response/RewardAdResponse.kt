/*
 * Gson maps the JSON keys remain_num, ad_info and diamond onto these constructor properties of a
 * reward-ad reply.
 */
package vchat.common.entity.response

import com.google.gson.annotations.SerializedName
import vchat.common.entity.AdInfo

class RewardAdResponse(
        @SerializedName("remain_num")
        var remainNum: Int,
        @SerializedName("ad_info")
        var adInfo: AdInfo,
        @SerializedName("diamond")
        var diamond: Int
)

/*
 * Holds three reply reward counters read by Gson, each defaulting to zero; rewardNum is read from
 * config_pay_coin_num.
 */
package vchat.common.entity

import com.google.gson.annotations.SerializedName

/**  
 * 回复女友奖励提醒
 */
class ReplyReward {
    @SerializedName("config_pay_coin_num")
    var rewardNum: Int = 0
    @SerializedName("config_total_num")
    var totalNum: Int = 0
    @SerializedName("valid_reply_num")
    var validReplyNum: Int = 0
}

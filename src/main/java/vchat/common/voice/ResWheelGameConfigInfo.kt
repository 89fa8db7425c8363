/*
 * Holds the wheel game settings parsed from JSON and builds a WheelGameConfig from them by copying
 * each value onto a field of that class.
 */
package vchat.common.voice

import com.google.gson.annotations.SerializedName
import vchat.common.voice.manager.WheelGameConfig

data class ResWheelGameConfigInfo(
    @SerializedName("cost_diamond") private val cost_diamond: Int,
    @SerializedName("max_join_member") private val max_join_member: Int,
    /**
     * 最大等待游戏开始时间
     */
    @SerializedName("max_wait_start_sec") private val max_wait_start_sec: Int,
    @SerializedName("interval_time") private val interval_time: Int,
    /**
     * 单个加入者花费时间
     */
    @SerializedName("cost_time_per_member") private val cost_time_per_member: Int,
    /**
     * 前置等待时间
     */
    @SerializedName("pre_wait_time") private val pre_wait_time: Long,
    /**
     * 结束等待时间
     */
    @SerializedName("end_wait_time") private val end_wait_time: Long,
    @SerializedName("turn_numbers") private val turn_numbers: Int
) {
    /**
     * Copies cost_diamond into spinSpeed, max_join_member into stopIndex, cost_time_per_member
     * into playerCount, interval_time into prize, pre_wait_time into elapsedTime, end_wait_time
     * into countdownMillis and turn_numbers into maxRounds.
     */
    fun toWheelGameConfig(): WheelGameConfig {
        return WheelGameConfig().apply {
            spinSpeed = cost_diamond
            stopIndex = max_join_member
            playerCount = cost_time_per_member
            prize = interval_time
            elapsedTime = pre_wait_time
            countdownMillis = end_wait_time
            maxRounds = turn_numbers

            // A zero end_wait_time becomes 5000 and a zero turn_numbers becomes 5. Negative values
            // pass through unchanged.
            if (countdownMillis == 0L) {
                countdownMillis = 5 * 1000L
            }

            if (maxRounds == 0) {
                maxRounds = 5
            }
        }
    }
}

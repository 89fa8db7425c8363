package vchat.common.ad

/**
 * Which ad to fetch: [ids] is the ad slot id, [type] 0 a rewarded video, 1 an open (splash) ad.
 */
data class AdParams(val ids: String, val type: Int)

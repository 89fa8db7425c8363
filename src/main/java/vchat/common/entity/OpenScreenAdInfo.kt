/*
 * Holds open-screen ad settings read by Gson: an enable flag, an ad id, a load timeout and a skip
 * time.
 */
package vchat.common.entity

import com.google.gson.annotations.SerializedName

class OpenScreenAdInfo (
    @SerializedName("enable")
    var enable: Boolean,
    @SerializedName("ad_id")
    var adId: String,
    @SerializedName("ad_load_timeout")
    var ad_load_timeout: Int,
    @SerializedName("ad_skip_time")
    var ad_skip_time: Int
)

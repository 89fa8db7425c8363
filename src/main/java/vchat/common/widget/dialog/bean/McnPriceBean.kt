/*
 * Gson-mapped response holding the current normal, voice and video prices, each defaulting to 0,
 * plus one list of price items per call type.
 */
package vchat.common.widget.dialog.bean

import com.google.gson.annotations.SerializedName
import com.brinotia.deercommon.bean.base.BaseResponse

class McnPriceBean : BaseResponse() {
    @SerializedName("curr_normal_price")
    var currNormalPrice = 0

    @SerializedName("curr_voice_price")
    var currVoicePrice = 0

    @SerializedName("curr_video_price")
    var currVideoPrice = 0

    @SerializedName("normal_price")
    val normalPrice = ArrayList<McnPriceItem>()

    @SerializedName("voice_price")
    val voicePrice = ArrayList<McnPriceItem>()

    @SerializedName("video_price")
    val videoPrice = ArrayList<McnPriceItem>()
}

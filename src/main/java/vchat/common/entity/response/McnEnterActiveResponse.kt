/*
 * Extends the library BaseResponse with popup and float-window settings as integers, image and
 * jump urls, a task completion string and a report name.
 */
package vchat.common.entity.response

import com.google.gson.annotations.SerializedName
import com.brinotia.deercommon.bean.base.BaseResponse

class McnEnterActiveResponse : BaseResponse() {

    /**
     * Both integers default to 0 and the strings default to "" when the key is absent.
     */
    @SerializedName("display_float_window")
    var displayFloatWindow = 0

    @SerializedName("homepage_popup")
    var homepagePopup = 0

    @SerializedName("popup_image")
    var popupImage = ""

    @SerializedName("jump_url")
    var jumpUrl = ""

    //任务完成情况
    @SerializedName("task_complete")
    var taskComplete = ""

    @SerializedName("float_image")
    var floatImage = ""

    @SerializedName("report_name")
    var reportName = ""

}

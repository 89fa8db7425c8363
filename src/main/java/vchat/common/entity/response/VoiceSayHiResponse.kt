/*
 * Extends BaseResponse with an optional list of say-hi voices, read from the JSON key
 * say_hi_voice.
 */
package vchat.common.entity.response

import com.brinotia.deercommon.bean.base.BaseResponse
import vchat.common.entity.VoiceContent

class VoiceSayHiResponse : BaseResponse() {

    var say_hi_voice: ArrayList<VoiceContent>? = null
}

/*
 * Opens a voice-record dialog for the page and reports the chosen voice back through the page
 * method accostVoice. The choice is sent as JSON, a dismissal sends an empty string, and either
 * callback closes the dialog.
 */
package vchat.common.webevent

import com.kevin.core.utils.GsonUtil
import com.kevin.core.utils.LogUtil
import org.json.JSONObject
import vchat.common.web.event.Event
import vchat.common.widget.dialog.AccostVoiceRecordDialog

/**
 * 选择引导说话语音
 */
class TakeAccostVoiceEvent : Event() {
    override fun process(params: String?): String {
        delegate.activity?.let { activity ->
            var userNum = 0
            try {
                // A missing key, or null or malformed params, leave userNum at 0.
                userNum = JSONObject(params).optInt("user_num")
            } catch (e: Exception) {
            }
            val voiceDialog = AccostVoiceRecordDialog.newInstance(activity.supportFragmentManager, null, userNum)
            voiceDialog.voiceSelectListener = {
                LogUtil.d("tom_take_voice", "take_voice ${it.url}")
                callWebMethod("accostVoice", GsonUtil.toJson(it))
                voiceDialog.dismissAllowingStateLoss()
            }
            voiceDialog.dismissCallback = {
                LogUtil.d("tom_take_voice", "take_voice failed")
                callWebMethod("accostVoice", "")
                voiceDialog.dismissAllowingStateLoss()
            }
        }
        return ""
    }
}

/*
 * Builds the extra JSON for a conversation reply message at most once per non-MCN user, recording
 * the first use time in a SharedPreferences file named after that user.
 */
package vchat.common.manager

import android.util.Log
import com.blankj.utilcode.util.SPUtils
import com.kevin.core.utils.TimeUtils
import org.json.JSONException
import org.json.JSONObject

class RongyunExtraManager {

    private var lastUserId = ""

    /**
     * Returns the message extra JSON only once per user (non-MCN users), otherwise an empty string.
     */
    fun buildReplayMessage(userId: String): String {
        val userInfo = UserManager.getInstance().user
        if (userInfo.isMcnUser()) {
            return ""
        }

        // A stored 0 means this user has never received the extra; once the time is saved below,
        // later calls for the same userId return an empty string.
        if (SPUtils.getInstance(userId).getLong("key_app_conversation_replay_timeout", 0) == 0L) {
            SPUtils.getInstance(userId).put("key_app_conversation_replay_timeout", TimeUtils.getCurrentTime())

            val jsonObject = JSONObject()
            try {
                jsonObject.put("msg_type", "20")
            } catch (e: JSONException) {
                Log.e("JSONException", e.message)
            }

            return jsonObject.toString()
        }
        return ""
    }
}

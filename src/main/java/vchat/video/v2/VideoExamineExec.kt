package vchat.video.v2

import com.kevin.core.http.net.RestClient
import com.kevin.core.utils.LogUtil
import vchat.common.call.CallManager
import vchat.common.manager.UserManager
import vchat.common.mvp.IExec
import vchat.common.mvp.LocaleException

/**
 * userId is the uid from the first remote audio frame, sent as remote_user_id; user_id is the
 * signed-in user's own id. The channel comes from the call operator, not from handler.channelId.
 */
class VideoExamineExec(private val userId: Int) : IExec<String?> {
    override fun fetchValueSync(): String? {
        val builder = RestClient.builder()
        builder.setUrl("/matche/message/messageApi/CreateAgoraConverter")
        builder.addParam("channel_id", CallManager.getInstance().callOperator?.channelId)
        builder.addParam("user_id", UserManager.getInstance().userInfo.userId)
        builder.addParam("remote_user_id", userId)
        return builder.buildSync(String::class.java).execute()
    }

    /**
     * Results are only logged; a failure doesn't affect the call.
     */
    override fun onGetValueSuccessful(result: String?) {
        LogUtil.log("video_call", "onGetValueSuccessful() Success result== $result")
    }

    override fun onGetValueError(error: LocaleException) {
        LogUtil.log("video_call", "onGetValueError() Error code== ${error.code}  message== ${error.message}")
    }
}

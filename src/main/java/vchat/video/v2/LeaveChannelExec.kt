/*
 * Reports leaving an RTC channel to the server. fetchValueSync makes a blocking CloseAgoraLive
 * request with three values: the channel id recorded by RtcEventHandler, the signed-in user's id
 * and the presenter's remote user id. It returns the raw response string. Both outcome callbacks
 * only log, so a failed report has no further effect.
 */
package vchat.video.v2

import com.kevin.core.http.net.RestClient
import com.kevin.core.utils.LogUtil
import vchat.common.manager.UserManager
import vchat.common.mvp.IExec
import vchat.common.mvp.LocaleException

class LeaveChannelExec(private val handler: RtcEventHandler) : IExec<String?> {
    override fun fetchValueSync(): String? {
        LogUtil.log("video_call", "fetchValueSync() mChannelID---> ${handler.channelId}")
        // With no signed-in user, or a user id of 0, no request is made and the empty string is
        // returned.
        if (UserManager.getInstance().userInfo != null && 0L != UserManager.getInstance().userInfo.userId) {
            LogUtil.log("video_call", "fetchValueSync() uid---> ${UserManager.getInstance().userInfo.userId}")
            val builder = RestClient.builder()
            builder.setUrl("/matche/message/messageApi/CloseAgoraLive")
            // This is null when onJoinChannelSuccess never ran for this handler.
            builder.addParam("channel_id", handler.channelId)
            builder.addParam("user_id", UserManager.getInstance().userInfo.userId)
            builder.addParam("remote_user_id", handler.presenter.remoteUser?.userId)
            return builder.buildSync(String::class.java).execute()
        }
        return ""
    }

    override fun onGetValueSuccessful(result: String?) {
        LogUtil.log("video_call", "onGetValueSuccessful() Success result== $result")
    }

    override fun onGetValueError(error: LocaleException) {
        LogUtil.log("video_call", "onGetValueError() Error code== ${error.code}  message== ${error.message}")
    }
}

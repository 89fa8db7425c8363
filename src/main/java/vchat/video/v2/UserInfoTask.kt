/*
 * Fetches another user's info with a blocking request on an RxTools new thread. It hands the
 * result to an optional callback, or null on any error.
 */
package vchat.video.v2

import android.util.Log
import com.kevin.core.http.net.RestClient
import com.kevin.core.rxtools.RxTools
import vchat.common.greendao.user.User
import vchat.common.util.ParamsUtils

/**
 * Fetch remote user info on background thread.
 */
internal class UserInfoTask(
    private val params: MutableMap<String, Any>,
    private val callback: FaceVideo2Presenter.UserInfoCallback?,
) : RxTools.IRxNewThreadWithError<User> {

    override fun onExecute(data: Any?): User {
        val builder = RestClient.builder()
        builder.setUrl("/matche/user/userApi/getOtherUserInfo")
        ParamsUtils.passThrough(params)
        builder.setParams(params)
        // This is added after setParams, so every request carries it along with the caller's
        // params.
        builder.addParam("is_visitor", 0)
        return builder.buildSync(User::class.java).request()
    }

    override fun onDone(user: User?) {
        callback?.onUserInfo(user)
    }

    override fun onError(throwable: Throwable?) {
        Log.e("zzzzz", "FaceVideo2Manager:" + throwable?.toString())
        // Errors reach the callback as null, so it cannot tell a failed request from a null user
        // passed through onDone.
        callback?.onUserInfo(null)
    }
}

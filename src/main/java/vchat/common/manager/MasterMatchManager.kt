/*
 * Drives one-click call matching from IM messages, server requests and page state. onMatchMessage
 * dispatches on msgType. Type 1 either rejects the match when busy or fetches the user and shows
 * MasterMatchDialog. Type 2 posts an accept event while the match page is open, and type 3 posts a
 * reject event when its key equals matchKey. matchKey is shared state: it is set by type-1
 * messages and by startMatching, and it is sent with the stop and reject requests. UI pages learn
 * results through MasterMatchUserActionEvent and MasterMatchCancelEvent on EventBus.
 */
package vchat.common.manager

import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.SPUtils
import com.brinotia.deercommon.bean.base.BaseResponse
import com.kevin.core.app.AppManager
import com.kevin.core.http.net.RestClient
import com.kevin.core.utils.LogUtil
import org.greenrobot.eventbus.EventBus
import vchat.common.call.CallManager
import vchat.common.entity.response.MasterMatchResponse
import vchat.common.event.MasterMatchCancelEvent
import vchat.common.event.MasterMatchUserActionEvent
import vchat.common.greendao.im.ImMasterMatchBean
import vchat.common.greendao.user.User
import vchat.common.mvp.IExec
import vchat.common.mvp.LocaleException
import vchat.common.mvp.executeOnClassThread
import vchat.common.widget.dialog.match.MasterMatchDialog

/**
 * 一键呼叫
 * */
class MasterMatchManager {
    val tag = "kevin_mastermatch"
    /**
     * Changed only by onPageIn and onPageOut; type-2 messages are ignored while it is false.
     */
    var inMatchPage: Boolean = false
        private set
    /**
     * Type-3 messages act only when they carry this same key and it is non-empty.
     */
    var matchKey = ""
    /**
     * Starts at 1 and is reset to 1 by onPageOut; only startMatching with isFirst == 1 replaces it
     * from the server response.
     */
    var remainCount = 1
        private set

    fun onMatchMessage(message: ImMasterMatchBean) {
        LogUtil.d(tag, "msg_type ${message.msgType} userId:${message.user_id} matchKey:${message.matchKey} inMatchPage:$inMatchPage")
        when (message.msgType) {
            1 -> {
                if (CallManager.getInstance().isBusy() || VideoConflictManager.getInstanceLazy().inConflict) {
                    LogUtil.d(tag, "busy,reject")
                    // Stored before rejectMatch because rejectMatch reads matchKey and returns
                    // early when it is empty.
                    matchKey = message.matchKey
                    rejectMatch()
                } else {
                    matchKey = message.matchKey
                    // The activity is looked up when the user data arrives, not when the message
                    // came in; nothing shows if it is not an AppCompatActivity.
                    fetchUserInfo(message.user_id) {
                        AppManager.getInstance().currentActivity()?.let { current ->
                            if (current is AppCompatActivity) {
                                MasterMatchDialog.show(current.supportFragmentManager, it)
                            }
                        }
                    }
                }
            }

            2 -> {
                if (CallManager.getInstance().isBusy() || VideoConflictManager.getInstanceLazy().inConflict) {
                    LogUtil.d(tag, "busy,return")
                    return
                }
                if (!inMatchPage) {
                    return
                }
                fetchUserInfo(message.user_id) {
                    acceptUser(it)
                }
            }

            3 -> {
                val key = message.matchKey
                // With matchKey empty, every type-3 message only logs; a message key that differs
                // from a non-empty matchKey is also just logged.
                if (!key.isNullOrEmpty() && matchKey.isNotEmpty() && key == matchKey) {
                    rejectUser(message.user_id)
                } else {
                    LogUtil.d(tag, "msg_key 不匹配")
                }
            }
        }
    }

    fun cancelMatching() {
        LogUtil.d(tag, "cancel matching")
        // The response is not read and matchKey is not cleared here.
        RestClient.builder()
                .url("/matche/user/userApi/StopOneClickCall")
                .addParam("match_key", matchKey)
                .buildSync(BaseResponse::class.java)
                .execute()
    }

    fun fetchUserInfo(userId: Long, onUserInfo: (User) -> Unit) {
        // fetchValueSync runs through executeOnClassThread keyed by this class, and its result
        // goes to onGetValueSuccessful or onGetValueError.
        executeOnClassThread(object : IExec<User?> {
            override fun fetchValueSync(): User? {
                val user = RestClient.builder()
                        .url("/matche/user/userApi/getOtherUserInfo")
                        .addParam("slave_id", userId)
                        .addParam("is_visitor", 0)
                        .buildSync(User::class.java)
                        .execute() as User
                // The user is bound before it reaches the callback.
                user.afterJsonBind()
                return user
            }

            override fun onGetValueSuccessful(value: User?) {
                // A null user means onUserInfo is not called, so no dialog or accept event
                // follows.
                value?.let {
                    onUserInfo(it)
                }

            }

            override fun onGetValueError(error: LocaleException) {
                // On failure the callback is skipped, so the match message has no visible effect.
                LogUtil.d(tag, "fetch user info failed")
            }
        }, MasterMatchManager::class.java)
    }

    fun onMatchCancelled() {
        val userInfo = UserManager.getInstance().userInfo

        if (userInfo != null) {
            // Stored in a preferences file named by the user id; skipped when no user info is
            // present.
            SPUtils.getInstance(userInfo.userId.toString()).put("match_start_time", System.currentTimeMillis())
        }

        EventBus.getDefault().post(MasterMatchCancelEvent())
    }

    fun onPageIn() {
        LogUtil.d(tag, "pageIn")
        inMatchPage = true
    }

    fun onPageOut() {
        LogUtil.d(tag, "pageOut")
        inMatchPage = false
        remainCount = 1
    }

    fun rejectMatch() {
        LogUtil.d("kevin_mastermatch", "reject")
        // Returns before posting a task when there is no key to reject.
        if (matchKey.isEmpty()) {
            return
        }
        executeOnClassThread(object : IExec<BaseResponse?> {
            override fun fetchValueSync(): BaseResponse? {
                // Checked again inside the task because matchKey may change between posting and
                // running.
                if (matchKey.isNotEmpty()) {
                    val response = RestClient.builder()
                            .url("/matche/user/userApi/RejectOneClickCall")
                            .addParam("match_key", matchKey)
                            .buildSync(BaseResponse::class.java)
                            .execute() as BaseResponse
                    // Cleared only after execute returns; if the request throws, the key stays
                    // set.
                    matchKey = ""
                    return response
                }
                return null
            }

            override fun onGetValueSuccessful(value: BaseResponse?) {
                LogUtil.d("kevin_mastermatch", "user reject success")
            }

            override fun onGetValueError(error: LocaleException) {
                LogUtil.d("kevin_mastermatch", "user reject failed ${error.code} ${error.message}")
            }
        }, MasterMatchManager::class.java)

    }

    /**
     * Synchronized on this instance so two starts cannot interleave their updates of matchKey and
     * remainCount.
     */
    @Synchronized
    fun startMatching(isFirst: Int) {
        LogUtil.d(tag, "start matching")
        val response = RestClient.builder()
                .url("/matche/user/userApi/StartOneClickCall")
                .addParam("is_first", isFirst)
                .buildSync(MasterMatchResponse::class.java)
                .execute() as MasterMatchResponse?
        if (response != null) {
            matchKey = response.matchKey
            if (isFirst == 1) {
                remainCount = response.remainCount
            }
        }
    }

    fun acceptUser(user: User) {
        LogUtil.d(tag, "user accept ${user.userId}")
        val event = MasterMatchUserActionEvent()
        event.user = user
        // True marks an accept; rejectUser posts the same event type with flagged false and no
        // user set.
        event.flagged = true
        EventBus.getDefault().post(event)
    }

    fun rejectUser(userId: Long) {
        LogUtil.d(tag, "user reject $userId")
        val event = MasterMatchUserActionEvent()
        event.flagged = false
        EventBus.getDefault().post(event)
    }

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MasterMatchManager()
        }

        fun getInstanceLazy() = instance
    }
}

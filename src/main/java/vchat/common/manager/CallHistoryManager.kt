package vchat.common.manager

import vchat.common.entity.UserCallHistory
import vchat.common.greendao.DbManager
import vchat.common.greendao.call.CallHistory
import vchat.common.greendao.im.ImCallMessageBean
import vchat.common.im.bean.DisplayMessage
import vchat.common.provider.ProviderFactory
import vchat.common.CallHistoryDao

/**
 * Keeps the latest call with each user in the current user's database (CallHistoryDao, one row
 * per user). Rows are written from the call messages RongyunUtily posts and read back as the call
 * list, newest first. type: 0 missed (never connected), 1 connected; callType: 0 voice, 1 video.
 */
class CallHistoryManager private constructor() {

    companion object {
        private val instance = CallHistoryManager()

        @JvmStatic
        fun getInstance() = instance
    }

    private fun dao(): CallHistoryDao = DbManager.getCurrentUserInstance().daoSession.callHistoryDao

    /** Only the end of a call (hang-up or busy) makes a record; invites and accepts don't. */
    fun addCallMessage(message: DisplayMessage) {
        val call = message.content as? ImCallMessageBean ?: return
        if (call.callType != ImCallMessageBean.CallType.CALL_HANG_UP && call.callType != ImCallMessageBean.CallType.CALL_BUSY) {
            return
        }
        val ryId = message.targetId ?: return
        val user = ProviderFactory.getInstance().relationProvider.getUsersByNames(listOf(ryId))[ryId] ?: return
        val history = CallHistory()
        history.ryId = ryId
        history.userId = user.userId
        history.updateTime = if (message.sentTime > 0) message.sentTime else System.currentTimeMillis()
        history.callDuration = call.contact_time
        history.type = if (call.contact_time > 0) 1 else 0
        history.callType = if (call.isVideoCall || call.start_call_type == ImCallMessageBean.CallType.CALL_VIDEO) 1 else 0
        dao().insertOrReplace(history)
    }

    val conversations: MutableList<UserCallHistory>
        get() {
            val session = DbManager.getCurrentUserInstance().daoSession
            val list = dao().queryBuilder().orderDesc(CallHistoryDao.Properties.UpdateTime).list()
            val result = ArrayList<UserCallHistory>(list.size)
            for (history in list) {
                history.setSession(session)
                result.add(UserCallHistory(history, history.user))
            }
            return result
        }

    fun removeConversation(ryId: String) {
        dao().queryBuilder().where(CallHistoryDao.Properties.RyId.eq(ryId)).buildDelete().executeDeleteWithoutDetachingEntities()
    }
}

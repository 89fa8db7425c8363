/*
 * Keeps a per-model counter in a greenDAO table and applies signed deltas to it, optionally
 * posting a CountEvent on EventBus with the old and new values.
 */
package vchat.common.manager

import com.kevin.core.utils.LogUtil
import org.greenrobot.eventbus.EventBus
import vchat.common.RewardCountDao
import vchat.common.greendao.reward.RewardCount
import vchat.common.mvp.StorageContext

class RewardManager private constructor() {
    companion object {
        @JvmStatic
        val instance: RewardManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            RewardManager()
        }
    }

    private fun queryCount(model: String, context: StorageContext): RewardCount {
        val session = context.curManager.daoSession
        val query = session.rewardCountDao.queryBuilder().where(RewardCountDao.Properties.Model.eq(model)).build().unique()
        // A model with no row yet counts as zero; this new object is stored only when updateCount
        // writes it.
        return query?:RewardCount(model, 0)
    }

    /**
     * Synchronized makes the read, add and write one step for callers of this instance. Example:
     * stored 3 with v = -5 gives -2, which is clamped to 0, and the event posted is (model, 3, 0).
     */
    @Synchronized
    fun updateCount(model: String, v: Int, context: StorageContext, notify: Boolean) {
        val count = queryCount(model, context)
        val old = count.count
        LogUtil.v("robin", "$model $v $old")
        count.count = count.count + v
        if (count.count < 0) {
            count.count = 0
        }
        val session = context.curManager.daoSession
        session.rewardCountDao.insertOrReplace(count)
        if (notify) {
            EventBus.getDefault().post(CountEvent(model, old, count.count))
        }
    }

    data class CountEvent(val model: String, val oldCount: Int, val count: Int)
}

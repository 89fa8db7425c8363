/*
 * Holds one StorageContext per user id for the life of the process, behind a lazily built
 * singleton.
 */
package vchat.common.provider

import java.util.concurrent.ConcurrentHashMap
import kotlin.LazyThreadSafetyMode
import vchat.common.manager.UserManager
import vchat.common.mvp.StorageContext

class StorageProvider private constructor() {

    companion object {
        @JvmStatic
        val instance: StorageProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { StorageProvider() }
    }

    private val contexts = ConcurrentHashMap<Long, StorageContext>()

    /**
     * Builds and caches a context the first time an id is asked for; later calls with that id
     * return the cached instance.
     */
    fun getContext(userId: Long): StorageContext {
        var context = contexts[userId]
        if (context == null) {
            context = StorageContext(userId)
            contexts[userId] = context
        }
        return context
    }

    // Falls back to the storage context of the currently logged-in user
    fun resolveContext(context: StorageContext?): StorageContext {
        // A null context resolves to the cached context of the logged-in user's id.
        if (context != null) return context
        return getContext(UserManager.getInstance().userInfo.userId)
    }
}

/*
 * Holds a process-wide flag marking a video conflict, and answers match-conflict queries by
 * reading MasterMatchManager's inMatchPage.
 */
package vchat.common.manager

class VideoConflictManager {
    companion object {
        /**
         * Created on first access, under synchronization, so every caller gets one shared
         * instance.
         */
        val instance: VideoConflictManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { VideoConflictManager() }

        fun getInstanceLazy() = instance
    }

    //是否冲突
    var inConflict: Boolean = false

    val isInConflict: Boolean
        get() = inConflict

    fun hasMatchConflict(): Boolean {
        return MasterMatchManager.instance.inMatchPage
    }
}

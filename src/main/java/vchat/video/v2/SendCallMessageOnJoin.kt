package vchat.video.v2

import vchat.common.call.CallManager
import vchat.common.mvp.StorageContext

/**
 * Send the call message through the call manager.
 */
fun sendCallMessageOnJoin(storageContext: StorageContext) {
    // The message goes out through the CallManager singleton on the calling thread.
    CallManager.getInstance().sendCallMessageSync()
}

package vchat.video.v2

import kotlinx.coroutines.CoroutineScope
import vchat.common.mvp.StorageContext

/**
 * Run through presenter.launchExec after the local join on a call this user placed: sends the call
 * message to the peer.
 */
class JoinChannelSuccessAction : suspend CoroutineScope.(StorageContext) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, storageContext: StorageContext) {
        sendCallMessageOnJoin(storageContext)
    }
}

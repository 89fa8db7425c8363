package vchat.video.date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.StorageContext
import vchat.common.video.VideoMatchManager

internal suspend fun VideoDatePresenter.refuseCall(scope: CoroutineScope, context: StorageContext) {
    getAttachedView()?.apply {
        VideoMatchManager.getInstance().hangupMatchedUser()
        withContext(ExecPresenter.mainDispatcher()) {
            callReleaseResources()
            onCallRefused()
        }
    }
}

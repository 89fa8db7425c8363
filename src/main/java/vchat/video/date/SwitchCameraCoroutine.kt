package vchat.video.date

import kotlinx.coroutines.CoroutineScope
import vchat.common.agora.VoiceEngineManager
import vchat.common.mvp.StorageContext

private class SwitchCameraCoroutine {
    suspend operator fun invoke(scope: CoroutineScope, context: StorageContext) {
        // No dispatcher switch happens here, so this runs on the caller's thread.
        VoiceEngineManager.instance.switchCamera()
    }
}

/*
 * Gives a video date view a render view that the voice engine creates for the stored user's id.
 */
package vchat.video.date

import vchat.common.agora.VoiceEngineManager
import vchat.common.mvp.StorageContext

internal  fun VideoDateContract.View.bindLocaleView(context: StorageContext) {
    val renderView = VoiceEngineManager.getInstance().createRemoteView(context.getUserId())
    onBindLocaleView(renderView)
}

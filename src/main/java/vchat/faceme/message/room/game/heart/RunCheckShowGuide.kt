package vchat.faceme.message.room.game.heart

import kotlinx.coroutines.withContext
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.StorageContext

suspend fun HeartDrawPresenter.runCheckShowGuide(storage: StorageContext) {
    // The guide flag is written on the first read, so the guide appears at most once.
    val showGuide = storage.spUtils.getBoolean("heart_draw_guide", false)
    if (!showGuide) {
        storage.spUtils.put("heart_draw_guide", true)
    }

    // The guide is shown only once; the flag is set before it is displayed
    if (showGuide) {
        return
    }

    // Only the guide display runs on the main dispatcher; the preference read and write stay on
    // the caller's.
    withContext(ExecPresenter.mainDispatcher) {
        showGuide(storage)
    }
}

package vchat.faceme.message.room.game.heart

import vchat.common.mvp.StorageContext

class CheckShowGuideAction(private val parent: CheckShowGuideLambda, private val storageContext: StorageContext) {
    fun run() {
        // The game's creator sees the guide; everyone else sees the coin tip
        if (parent.game.createId == storageContext.getUserId()) {
            parent.presenter.uiModel.gameDialog.showGuide()
        } else {
            parent.presenter.uiModel.gameDialog.showCoinTip(parent.config.coinTip)
        }
    }
}

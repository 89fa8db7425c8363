package vchat.faceme.message.view.activity

import vchat.common.mvp.ForegroundView

/**
 * Lucky-accost list: the rows come from LuckyAccostManager, so the screen asks its presenter for
 * nothing.
 */
interface LuckyAccostContract {
    interface View : ForegroundView
}

/*
 * Presenter for the lucky-accost screen, with no behaviour beyond ForegroundPresenter.
 */
package vchat.faceme.message.view.activity

import vchat.common.mvp.ForegroundPresenter

class LuckyAccostPresenter : ForegroundPresenter<LuckyAccostContract.View>()

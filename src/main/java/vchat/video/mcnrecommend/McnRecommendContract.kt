package vchat.video.mcnrecommend

import vchat.common.mvp.ForegroundPresenter

/**
 * The view type is Any, so the presenter offers no view callbacks of its own.
 */
interface McnRecommendContract {

    abstract class Presenter : ForegroundPresenter<Any>()
}

package vchat.video.mcnrecommend

import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

/**
 * The view is a plain ForegroundView, so the presenter offers no view callbacks of its own.
 */
interface McnRecommendContract {

    abstract class Presenter : ForegroundPresenter<ForegroundView>()
}

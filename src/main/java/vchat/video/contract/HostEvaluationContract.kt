/*
 * Declares the MVP contract for the evaluation screen: a presenter base bound to View, and the
 * callbacks that deliver tags, VIP info, recommendations, success and errors.
 */
package vchat.video.contract

import vchat.common.entity.RecommendMcnUserInfo
import vchat.common.entity.TagResponse
import vchat.common.manager.VipManager
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

interface HostEvaluationContract {
    abstract class Presenter : ForegroundPresenter<View>()

    interface View : ForegroundView {
        fun showTags(tags: TagResponse?)
        fun onError()
        fun onSuccess()
        fun onGetVipInfo(vipInfo: VipManager.VipInfo?)
        fun onMcnUserInfo(mcnUserInfo: RecommendMcnUserInfo)
    }
}

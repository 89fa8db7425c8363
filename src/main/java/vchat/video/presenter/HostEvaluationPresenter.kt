/*
 * Makes the network calls for evaluating a user: it loads impression tags of type 1, submits one
 * tag for a target user, loads a paid-user MCN recommendation and reads VIP info, passing each
 * result to mView. Two styles are used. Exec objects split work into fetchValueSync and the
 * success or error callbacks, while exec blocks do the work and then switch to the main dispatcher
 * before calling the view. Every view call goes through `mView?`, so a result is dropped when no
 * view is attached.
 */
package vchat.video.presenter

import com.kevin.core.http.net.RestClient
import kotlinx.coroutines.withContext
import vchat.common.entity.RecommendMcnUserInfo
import vchat.common.entity.TagResponse
import vchat.common.manager.VipManager
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.LocaleException
import vchat.video.contract.HostEvaluationContract

/**
 * 对Host进行评价
 */
class HostEvaluationPresenter : HostEvaluationContract.Presenter() {

    fun loadTags() {
        exec(object : ExecPresenter.Exec<TagResponse>(false) {
            override fun fetchValueSync(): TagResponse? {

                val builder = RestClient.builder()
                builder.setUrl("/matche.user/userApi/GetImpressionTags")
                // Type 1 is used here; McnUserEvaluationPresenter asks the same endpoint for type
                // 2.
                builder.addParam("type", 1)
                // The `method` of the response is returned, and a null is passed on to showTags
                // unchanged.
                return builder.buildSync(TagResponse::class.java).method
            }

            override fun onGetValueSuccessful(value: TagResponse?) {
                mView?.showTags(value)
            }

        })
    }

    fun loadPaidUserRecommendation() {
        exec(false) {
            val builder = RestClient.builder()
            builder.setUrl("/matche/user/userApi/GetPaidUserRecMcn")
            val user = builder.buildSync(RecommendMcnUserInfo::class.java).method
            // The block runs in exec's context, so the view is called only after switching to the
            // main dispatcher.
            withContext(getMainDispatcher()) {
                mView?.onMcnUserInfo(user)
            }
        }
    }

    fun submitTag(tag: String, toUserId: Long) {
        exec(object : ExecPresenter.Exec<String>(false) {
            override fun onGetValueError(error: LocaleException) {
                // Keeps the base error handling, then tells the view the submit failed.
                super.onGetValueError(error)
                mView?.onError()
            }

            override fun fetchValueSync(): String? {

                val builder = RestClient.builder()
                builder.setUrl("/matche.user/userApi/SetImpressionTag")
                builder.addParam("tag", tag)
                builder.addParam("to_user_id", toUserId)
                return builder.buildSync(String::class.java).method
            }

            override fun onGetValueSuccessful(value: String?) {
                mView?.onSuccess()
            }

        })
    }

    fun getVipInfo() {

        exec(false) {
            // getVipInfoSafe is called inside exec, so the VIP lookup stays inside the exec block
            // rather than running in the caller.
            val vipInfoSafe = VipManager.instance.getVipInfoSafe()
            withContext(getMainDispatcher()) {
                mView?.onGetVipInfo(vipInfoSafe)
            }
        }
    }
}

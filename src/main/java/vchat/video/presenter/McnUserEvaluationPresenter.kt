/*
 * Loads impression tags of type 2 and submits one tag for a user, sending each outcome to mView
 * through ExecPresenter.Exec callbacks. The flow matches HostEvaluationPresenter's tag methods,
 * and a missing view makes each callback a no-op.
 */
package vchat.video.presenter

import com.kevin.core.http.net.RestClient
import vchat.common.entity.TagResponse
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.LocaleException
import vchat.video.contract.McnUserEvaluationContract

class McnUserEvaluationPresenter : McnUserEvaluationContract.Presenter() {
    fun loadTags() {
        exec(object : ExecPresenter.Exec<TagResponse>(false) {
            override fun fetchValueSync(): TagResponse? {

                val builder = RestClient.builder()
                builder.setUrl("/matche.user/userApi/GetImpressionTags")
                builder.addParam("type", 2)
                return builder.buildSync(TagResponse::class.java).method
            }

            override fun onGetValueSuccessful(value: TagResponse?) {
                mView?.showTags(value)
            }

        })
    }

    /**
     * Both arguments are nullable and go to addParam as they are, so no null check is made here.
     */
    fun submitTag(tag: String?, toUserId: Long?) {
        exec(object : ExecPresenter.Exec<String>(false) {
            override fun onGetValueError(error: LocaleException) {
                super.onGetValueError(error)
                // After the base error handling, the view gets onError; a successful call gets
                // onSuccess instead.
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
}

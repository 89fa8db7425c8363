/*
 * Fetches the user's free chance check from the server and passes it to the view. Only the success
 * callback is overridden, so any error goes to the Exec defaults.
 */
package vchat.common.presenter

import com.kevin.core.http.net.RestClient
import vchat.common.entity.FreeChanceCheck
import vchat.common.mvp.ExecPresenter

class UserFreeChancePresenter : UserFreeChanceContract.Presenter() {

    fun loadFreeChance() {
        exec(object : ExecPresenter.Exec<FreeChanceCheck>(false) {
            override fun fetchValueSync(): FreeChanceCheck = RestClient.builder()
                .url("/matche/user/userApi/UserFreeChanceShow")
                .build(FreeChanceCheck::class.java)
                .request()

            override fun onGetValueSuccessful(data: FreeChanceCheck) {
                mView?.showFreeChance(data)
            }
        })
    }
}

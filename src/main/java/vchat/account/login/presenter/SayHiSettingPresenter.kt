/*
 * Fetches the greeting menu settings from the AccostMenu endpoint and passes the parsed
 * SayHiSettingData to the view. No error handler is overridden here, so failures go to the base
 * Exec handling.
 */
package vchat.account.login.presenter

import com.kevin.core.http.net.RestClient
import vchat.account.login.bean.SayHiSettingData
import vchat.account.login.contract.SayHiSettingContract
import vchat.common.mvp.ExecPresenter

class SayHiSettingPresenter : SayHiSettingContract.Presenter() {

    override fun requestSettings() {
        exec(object : ExecPresenter.Exec<SayHiSettingData>(false) {

            override fun fetchValueSync(): SayHiSettingData? {
                return RestClient.builder()
                    .url("/matche/user/userApi/AccostMenu")
                    .build(SayHiSettingData::class.java)
                    .request()
            }

            override fun onGetValueSuccessful(data: SayHiSettingData?) {
                // The data may be null, and it is passed on as is.
                mView?.showSettings(data)
            }
        })
    }

}

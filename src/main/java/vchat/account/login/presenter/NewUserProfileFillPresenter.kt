/*
 * Backs a profile-filling screen by loading verification info for the view, gathering edited
 * profile fields in a key/value map, and sending a field map to the user-info update endpoint. If
 * the verification fetch fails, it falls back to a JSON copy cached in the current user's
 * SharedPreferences. putParam, getParams and getTargetValue all work on the same map.
 * isVerifyChanged reads flags from the MasterVerifyManager singleton.
 */
package vchat.account.login.presenter

import android.util.Log
import com.blankj.utilcode.util.SPUtils
import com.kevin.core.http.net.RestClient
import com.kevin.core.utils.GsonUtil
import com.kevin.core.utils.LogUtil
import java.util.WeakHashMap
import vchat.account.login.contract.MyProfileContract
import vchat.common.entity.VerifyInfoBean
import vchat.common.entity.response.UserInfo
import vchat.common.manager.MasterVerifyManager
import vchat.common.manager.UserManager
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.LocaleException
import vchat.common.widget.CommonToast

class NewUserProfileFillPresenter : MyProfileContract.Presenter() {

    private var presenters = arrayListOf<ImagePresenter>()

    /**
     * Keys are held weakly, so an entry lasts only while its key string is still reachable
     * elsewhere.
     */
    private val userInfoParams: WeakHashMap<String, Any> = WeakHashMap()

    fun loadVerifyInfo() {
        exec(object : ExecPresenter.Exec<VerifyInfoBean.VerifyInfo>(false) {

            override fun fetchValueSync(): VerifyInfoBean.VerifyInfo? {
                return MasterVerifyManager.getInstance()?.fetchVerifyInfo()
            }

            override fun onGetValueSuccessful(verifyInfo: VerifyInfoBean.VerifyInfo?) {
                // The view is called only while it is still attached, so a result that arrives
                // late is dropped.
                if (isViewAttached()) {
                    mView?.onGetVerifyInfo(verifyInfo)
                }
            }

            override fun onGetValueError(error: LocaleException) {
                val userId = UserManager.getInstance().userInfo?.userId?.toString()
                // The preferences file is chosen by user id, so each account reads its own cache,
                // stored as JSON under "key_host_verify_info".
                val cache = SPUtils.getInstance(userId).getString("key_host_verify_info", "")
                // An empty string means nothing is cached, and in that case the view gets no
                // callback at all.
                if (cache.isNotEmpty()) {
                    val verifyInfo = GsonUtil.fromJson(cache, VerifyInfoBean.VerifyInfo::class.java)
                    if (isViewAttached()) {
                        mView?.onGetVerifyInfo(verifyInfo)
                    }
                }
            }

        })
    }

    /**
     * A key that is already present has its value replaced, so the last call for a field wins.
     */
    override fun putParam(key: String, value: Any) {
        userInfoParams.put(key, value)
        LogUtil.d("NewMyProfilePrsenter", "updateUserInfo() params== $userInfoParams")
        if (userInfoParams.isEmpty()) {
            return
        }
    }

    /**
     * Returns the live map rather than a copy, so changes made by the caller change the
     * presenter's state.
     */
    fun getParams(): WeakHashMap<String, Any> {
        return userInfoParams
    }

    /**
     * Returns null when the key was never put or its entry has been cleared.
     */
    fun getTargetValue(key: String): Any? {
        Log.e("NewMyProfilePrsenter", "getTargetValue: key:${key} value:${userInfoParams.get(key)}")
        return userInfoParams.get(key)

    }


    /**
     * True if any of verifyPassed, checkPassed or isAccostChanged() holds; false when
     * getInstance() returns null.
     */
    override fun isVerifyChanged(): Boolean {
        var change = false
        MasterVerifyManager.getInstance()?.apply {
            LogUtil.i(
                "alex_ischange",
                "${verifyPassed}:${checkPassed}:${lastAccostText}--------${accostText}"
            )
            if (verifyPassed || checkPassed || isAccostChanged()) {
                change = true
            }
        }
        return change
    }


    /**
     * The caller's map is sent unchanged as request parameters. Unlike loadVerifyInfo, the success
     * path does not check isViewAttached.
     */
    fun submitUserInfo(params: MutableMap<String, Any>) {
        exec(object : ExecPresenter.Exec<UserInfo>() {

            override fun fetchValueSync(): UserInfo {
                return RestClient.builder()
                    .url("/matche/user/userApi/UpdateUserInfo")
                    .params(params)
                    .build(UserInfo::class.java)
                    .request()
            }

            override fun onGetValueSuccessful(info: UserInfo?) {
                mView?.updateUserInfoUI(info)
            }

            override fun onGetValueError(error: LocaleException) {
                super.onGetValueError(error)
                // After the base error handling, the error message is shown in a long toast.
                CommonToast.showLongToast(error.message)
            }
        })

    }

}

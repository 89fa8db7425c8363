/*
 * Holds profile edits as key/value request parameters and uploads them to the user update endpoint
 * on demand. Every updateParam call shows the view's save control. A successful upload hides the
 * control again, stores the returned UserInfo in UserManager and posts UserInfoChangeEvent.
 * loadUserInfo refreshes the user from the server and passes it to the view. For MCN or
 * online-master users it also loads host verify info, falling back to a copy cached in
 * SharedPreferences.
 */
package vchat.account.login.editinfo

import com.blankj.utilcode.util.SPUtils
import com.norvarel.framework.ui.toast.ToastUtils
import com.kevin.core.http.net.RestClient
import com.kevin.core.utils.GsonUtil
import com.kevin.core.utils.LogUtil
import java.util.WeakHashMap
import org.greenrobot.eventbus.EventBus
import vchat.account.R
import vchat.common.entity.VerifyInfoBean
import vchat.common.entity.response.UserInfo
import vchat.common.event.UserInfoChangeEvent
import vchat.common.manager.MasterVerifyManager
import vchat.common.manager.UserManager
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.LocaleException

class SelfInfoEditPresenter : SelfInfoEditContract.IPresenter() {

    /**
     * Pending changes keyed by server field name; setting a key again replaces its old value.
     * Entries stay after a successful upload, so a later save sends them again along with any new
     * ones.
     */
    private val userInfoParams = WeakHashMap<String, Any>()

    override fun updateParam(key: String, obj: Any) {
        userInfoParams[key] = obj

        LogUtil.d(TAG, "updateUserInfo() params== $userInfoParams")

        // The map has just received an entry, so this branch runs on every call.
        if (!userInfoParams.isEmpty()) {
            mView.setSaveVisible(true)
        }
    }

    override fun loadUserInfo() {
        exec(object : ExecPresenter.Exec<UserInfo>(false) {
            public override fun fetchValueSync(): UserInfo? {
                // Refreshes UserManager from the server, then returns the instance it holds.
                UserManager.getInstance().fetchSelfInfo()

                return UserManager.getInstance().userInfo
            }

            override fun onGetValueSuccessful(userInfo: UserInfo?) {
                LogUtil.d(TAG, "onGetValueSuccessful() userInfo== $userInfo")

                if (isViewAttached) {
                    if (userInfo != null) {
                        mView.updateUserInfo(userInfo)
                    }
                }
            }

            public override fun onGetValueError(e: LocaleException) {
                super.onGetValueError(e)

                LogUtil.d(TAG, "onGetValueError() error: $e")
            }
        })

        // Uses UserManager's userInfo as it stands when this line runs. With no user, neither flag
        // is true, and verify info is not requested.
        val userInfo = UserManager.getInstance().userInfo
        if (userInfo?.isMcnUser == true || userInfo?.isOnLineMasterUser == true) {
            loadHostVerifyInfo()
        }
    }

    private fun loadHostVerifyInfo() {
        exec(object : ExecPresenter.Exec<VerifyInfoBean.VerifyInfo>(false) {
            override fun fetchValueSync(): VerifyInfoBean.VerifyInfo? {
                return MasterVerifyManager.getInstance()?.fetchVerifyInfo()
            }

            override fun onGetValueSuccessful(bean: VerifyInfoBean.VerifyInfo?) {
                if (bean != null && isViewAttached) {
                    mView?.onVerifyInfoSuccess(bean)
                }
            }

            // Fall back to the locally cached verify info
            override fun onGetValueError(error: LocaleException) {
                // The preferences file is named after the user id.
                val spKey = UserManager.getInstance().userInfo?.let { it.userId.toString() }
                val s = SPUtils.getInstance(spKey).getString("key_host_verify_info", "")
                // An empty result means nothing is cached. Otherwise the JSON goes through the
                // success handler, which still checks for null and for an attached view.
                if (s.isNotEmpty()) {
                    onGetValueSuccessful(GsonUtil.fromJson(s, VerifyInfoBean.VerifyInfo::class.java))
                }
            }
        })
    }

    override fun uploadUserInfo() {
        LogUtil.d(TAG, "uploadUserInfo() params size== $userInfoParams")

        // With nothing pending, no request is made and no toast is shown.
        if (userInfoParams.isEmpty()) {
            return
        }

        exec(object : ExecPresenter.Exec<UserInfo>() {
            override fun fetchValueSync(): UserInfo {
                val builder = RestClient.builder()
                        .setUrl("/matche/user/userApi/UpdateUserInfo")
                        .setParams(userInfoParams)

                return builder.buildSync(UserInfo::class.java).request() as UserInfo
            }

            override fun onGetValueSuccessful(userInfo: UserInfo?) {
                LogUtil.d(TAG, "onGetValueSuccessful() userInfo== $userInfo")

                if (isViewAttached) {
                    if (userInfo != null) {
                        // This uses the keys that were sent, not the response, to decide whether
                        // the avatar changed. The returned object and UserManager's cached user
                        // are both updated before saving.
                        if (userInfoParams.containsKey("avatar")) {
                            // Just change avatar Status to [wait for verify]
                            userInfo.avatarStatus = 1
                            UserManager.getInstance().userInfo.avatarStatus = 1
                        }
                        mView?.updateUserInfo(userInfo)
                        UserManager.getInstance().saveUserInfo(userInfo)

                        EventBus.getDefault().post(UserInfoChangeEvent())
                    }

                    // The success toast is shown and the save control hidden even when the
                    // response body is null.
                    ToastUtils.showShortToast(R.string.common_text_save_success)

                    mView.setSaveVisible(false)
                }
            }

            override fun onGetValueError(error: LocaleException) {
                super.onGetValueError(error)

                LogUtil.d(TAG, "onGetValueError() error: ${error.message}")

                // The save control stays visible after a failure, and the pending parameters are
                // kept for another attempt.
                ToastUtils.showShortToast(R.string.common_text_save_failed)
            }
        })
    }

    companion object {
        private const val TAG = "SelfInfoEditPresenter"
    }
}

package vchat.account.login.presenter

import com.blankj.utilcode.util.SPUtils
import com.kevin.core.http.net.RestClient
import com.kevin.core.utils.GsonUtil
import com.kevin.core.utils.LogUtil
import kotlinx.coroutines.withContext
import vchat.account.R
import vchat.account.login.contract.MyProfileContract
import vchat.account.login.view.widget.HostVerifyView
import vchat.common.entity.VerifyInfoBean
import vchat.common.entity.response.BaseResponse
import vchat.common.entity.response.UserInfo
import vchat.common.greendao.user.User
import vchat.common.greendao.user.UserBg
import vchat.common.manager.MasterVerifyManager
import vchat.common.manager.UserManager
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.LocaleException
import vchat.common.video.UploadFileContract
import vchat.common.widget.CommonToast

/**
 * Presenter for the profile and host-verification screen: it keeps the photo-wall slots in items,
 * loads verify info with a per-user cached fallback, checks the verification form and submits it.
 */
class NewMyProfilePrsenter : MyProfileContract.Presenter() {

    /**
     * Photo-wall slots, rebuilt by loadUserBackgrounds; traverseItems reads them, so until that
     * load has filled them the photo check in validateVerifyInfo fails.
     */
    private val items = ArrayList<MyProfileContract.Item>()

    /**
     * Keeps slot order and drops empty slots and slots without a background; for example 3 images
     * plus 6 empty slots give a list of 3, which is used both for validation and as the submitted
     * "background" parameter.
     */
    private fun traverseItems(): List<UserBg> {
        val bgList = ArrayList<UserBg>()
        for (item in items) {
            if (!item.isEmptySlot) {
                item.userBg?.let {
                    bgList.add(it)
                }
            }
        }
        return bgList
    }

    /**
     * 绑定主播审核码
     */
    override fun bindVerifyCode(verifyCode: String) {
        // fetchValueSync runs the request blocking inside exec; on success the view receives only
        // the organization name from the response.
        exec(object : ExecPresenter.Exec<BaseResponse>() {
            override fun fetchValueSync(): BaseResponse {
                return RestClient.builder()
                        .apply {
                            url("/matche.user/userApi/bindVerifyCode")
                            setParam("verify_code", verifyCode)
                        }
                        .buildSync(BaseResponse::class.java)
                        .request()
            }

            override fun onGetValueSuccessful(response: BaseResponse?) {
                mView?.onGetOriganName(response?.organizationName)
            }

            // After the base error handling, the view is also told that binding the code failed.
            override fun onGetValueError(error: LocaleException) {
                super.onGetValueError(error)
                mView?.onVerifyError()
            }
        })
    }

    /**
     * 验证主播信息
     * 验证所有信息合法性
     */
    fun validateVerifyInfo(updateVerifyBean: VerifyInfoBean.UpdateVerifyBean): Boolean {
        // Checks run in order and stop at the first failure, so only one toast is shown; a form
        // missing both photos and videos reports only the photos.
        if (traverseItems().size == 0) {
            CommonToast.showShortToast(context.getString(R.string.please_add_photo_wall))
            return false
        }
        if (updateVerifyBean.verify_video.isNullOrEmpty() || updateVerifyBean.verify_video.isNullOrEmpty()) {
            CommonToast.showShortToast(context.getString(R.string.please_add_self_video))
            return false
        }
        // The recommend video and its thumbnail are both required; either one empty fails.
        if (updateVerifyBean.recommend_video.isNullOrEmpty() || updateVerifyBean.recommend_video_thumb.isNullOrEmpty()) {
            CommonToast.showShortToast(context.getString(R.string.please_add_recommend_video))
            return false
        }
        // Uses &&, so the greeting passes when either the file or the thumbnail is present and
        // fails only when both are null or empty.
        if (updateVerifyBean.say_hi_file.isNullOrEmpty() && updateVerifyBean.say_hi_thumb.isNullOrEmpty()) {
            CommonToast.showShortToast(context.getString(R.string.please_add_auto_message))
            return false
        }
        return true
    }

    /**
     * 加载主播认证信息
     */
    override fun loadVerifyInfo() {
        exec(object : ExecPresenter.Exec<VerifyInfoBean.VerifyInfo>(false) {
            override fun fetchValueSync(): VerifyInfoBean.VerifyInfo? {
                return MasterVerifyManager.getInstance()?.fetchVerifyInfo()
            }

            override fun onGetValueSuccessful(verifyInfo: VerifyInfoBean.VerifyInfo?) {
                // Both the success and the fallback paths check isViewAttached before calling the
                // view, so a result that arrives after the view has detached is dropped.
                if (isViewAttached())
                    mView?.onGetVerifyInfo(verifyInfo)
            }

            override fun onGetValueError(error: LocaleException) {
                // fall back to the locally cached verify info
                val userInfo = UserManager.getInstance().userInfo
                // The cache lives in a preferences file named by the current user's id; an empty
                // stored string means nothing is shown and the view is not called.
                SPUtils.getInstance(userInfo?.userId?.toString()).getString("key_host_verify_info", "").let {
                    if (it.isNotEmpty()) {
                        val verifyInfo = GsonUtil.fromJson(it, VerifyInfoBean.VerifyInfo::class.java)
                        if (isViewAttached())
                            mView?.onGetVerifyInfo(verifyInfo)
                    }
                }
            }
        })
    }

    /**
     * 加载个人背景
     */
    override fun loadUserBackgrounds() {
        // Existing images take indices 0 to n-1 and empty slots continue the count; for example 4
        // images give filled slots 0–3 and empty slots 4–8, nine in total.
        exec(false) {
            val user = User.createOwner()
            var count = 0
            items.clear()
            user.background_img?.forEach {
                items.add(MyProfileContract.Item(count++, it, null))
            }
            // the photo wall has 9 slots; the remaining ones stay empty
            val editable = 9 - (user.background_img?.size ?: 0)
            // With more than 9 images editable is negative, the loop runs zero times and items
            // holds only the images.
            for (i in 0 until editable) {
                items.add(MyProfileContract.Item(count++, null, null))
            }
        }
    }

    /**
     * 主播认证信息是否发什么变化
     */
    override fun hasVerifyChanges(): Boolean {
        // A change is reported if verification passed, the check passed or the accost text
        // changed; a null manager yields false.
        val masterVerifyManager = MasterVerifyManager.getInstance()
        return masterVerifyManager?.run {
            LogUtil.d("lumen_ischange", isVerifyPassed.toString() + ":" + isCheckPassed + ":" + lastAccostText + "--------" + accostText)
            isVerifyPassed || isCheckPassed || isAccostChanged
        } ?: false
    }

    /**
     * A null view is ignored.
     */
    fun setBottomEnabled(enabled: Boolean, view: HostVerifyView?) {
        view?.setBottomEnable(enabled)
    }

    override fun updateUserInfo(params: Map<String, Any>) {
        // The params are sent unchanged; on success the view refreshes from the returned UserInfo.
        exec(object : ExecPresenter.Exec<UserInfo>() {
            override fun fetchValueSync(): UserInfo {
                return RestClient.builder()
                        .apply {
                            url("/matche/user/userApi/UpdateUserInfo")
                            setParams(params)
                        }
                        .buildSync(UserInfo::class.java)
                        .request()
            }

            override fun onGetValueSuccessful(info: UserInfo?) {
                mView?.updateUserInfoUI(info)
            }

            // Only the base handling runs here; the view gets no callback on failure.
            override fun onGetValueError(error: LocaleException) {
                super.onGetValueError(error)
            }
        })
    }

    /**
     * 提交自己的信息
     */
    override fun commitVerifyInfo(updateVerifyBean: VerifyInfoBean.UpdateVerifyBean, item: UploadFileContract.Item?) {
        LogUtil.i("lumen_profile", updateVerifyBean.toString())
        // A selected upload item blocks submission with a wait toast before any validation runs.
        if (item != null && item.isSelected) {
            CommonToast.showShortToast(R.string.text_please_wait_to_upload)
            return
        }
        // validateVerifyInfo shows its own toast, so this only returns.
        if (!validateVerifyInfo(updateVerifyBean))
            return

        // The request's String result is not inspected; if request() throws, the success callback
        // below is never reached.
        exec {
            var sayHiType = 0
            if (!updateVerifyBean.say_hi_file.isNullOrEmpty()) {
                // The server code differs from say_hi_type: type 0 sends 1, type 1 sends 2 for a
                // video and 1 otherwise, type 2 (a stored video, already the server code) sends 2,
                // and any other type sends 0. With no say_hi_file, 0 is sent whatever the type.
                sayHiType = when (updateVerifyBean.say_hi_type) {
                    0 -> 1
                    // For example, type 1 with a non-video file sends 1, and the same type with a
                    // video sends 2.
                    1 -> if (updateVerifyBean.say_hi_isvideo) 2 else updateVerifyBean.say_hi_type
                    2 -> 2
                    else -> 0
                }
            }
            RestClient.builder()
                    .apply {
                        url("/matche.user/userApi/updateVerifyInfo")
                        setParam("recommend_video", updateVerifyBean.recommend_video)
                        setParam("verify_video", updateVerifyBean.verify_video)
                        setParam("recommend_video_thumb", updateVerifyBean.recommend_video_thumb)
                        setParam("verify_video_thumb", updateVerifyBean.verify_video_thumb)
                        setParam("say_hi_file", updateVerifyBean.say_hi_file)
                        setParam("say_hi_thumb", updateVerifyBean.say_hi_thumb)
                        setParam("say_hi_type", sayHiType)
                        setParam("say_hi_duration", updateVerifyBean.say_hi_duration)
                        setParam("say_hi_size", updateVerifyBean.say_hi_size)
                        setParam("signature", updateVerifyBean.signature)
                        // The background parameter is the list of UserBg objects from filled
                        // slots, in slot order.
                        setParam("background", traverseItems())
                    }
                    .buildSync(String::class.java)
                    .request()

            // The view callback is switched onto the dispatcher from
            // ExecPresenter.mainDispatcher() after the request returns.
            withContext(ExecPresenter.mainDispatcher()) {
                mView?.onVerifyCommitSuccess()
            }
        }
    }

    /**
     * Implements the contract member with an empty body, so values passed here are not stored or
     * sent.
     */
    override fun setParam(key: String, value: Any) {

    }
}

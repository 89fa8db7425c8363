/*
 * Resolves which contact to show from the launching intent and loads that User off the view, then
 * pushes it to the view and hides the bottom actions when the contact is the logged-in user. The
 * id is tried first from the parcelable UserBase extra, then from the long extra, then from the
 * scheme query "userId"; an ryId string is used only when all of these give 0. The loaded user is
 * cached in currentUser, which reloadContact and the UserChangeEvent handler both reuse. EventBus
 * registration follows attachView/detachView, so onEvent is delivered only between them. The
 * presenter also sends like/dislike requests and handles the info request plus log upload.
 */
package vchat.contacts.detailv2

import android.content.Intent
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.kevin.core.http.net.RestClient
import com.kevin.core.utils.LogUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.WeakHashMap
import vchat.common.R
import vchat.common.event.UserChangeEvent
import vchat.common.greendao.user.User
import vchat.common.greendao.user.UserBase
import vchat.common.manager.CmdMessageManager
import vchat.common.manager.SchemeManager
import vchat.common.manager.UploadManager
import vchat.common.manager.UserManager
import vchat.common.mvp.LocaleException
import vchat.common.provider.ProviderFactory
import vchat.common.widget.CommonToast
import vchat.contacts.model.UserInternalProvider

/**
 * 联系人详情界面Presenter层
 * 负责界面的数据加载逻辑。
 */
internal class ContactsDetailPresenter : ContactsDetailContract.IPresenter() {

    companion object {
        const val TAG = "ContactsDetailPresenter"
        // 传入的用户实体
        const val PARAM_FIELD_KEY = "contact_bean"
        /**
         * Read only when the parcelable extra is missing or carries userId 0.
         */
        const val PARAM_UID_KEY = "user_id"         // 直接传入id，并根据id构建user实体
        const val PARAM_RY_ID = "ry_id"             // 初始化参数：ryId
    }

    // User internal provider
    private val userProvider = ARouter.getInstance()
        .build("/contacts/model/interface")
        .navigation() as UserInternalProvider
    // Current user
    private var currentUser : User? = null


    /**
     * 更新user元数据（不是reload，而是更新 user实体数据）
     */
    private fun refreshUser(user: User) {
        LogUtil.d(TAG, "updateNative() user== $user")
        // The same User instance is updated in place: fresh UserBase data is merged in when the
        // relation provider finds it, and otherwise the existing data is kept. The object is then
        // cached and shown again.
        exec(object : Exec<User>() {
            public override fun fetchValueSync(): User {

                // 更新用户base数据
                ProviderFactory.getInstance().relationProvider
                    .findUserBaseById(user.userId)?.let { base ->
                        user.setUserBase(base)
                    }
                currentUser = user

                return user
            }

            override fun onGetValueSuccessful(user: User) {
                // 重新showContactInfo2
                if (isViewAttached) {
                    mView.showContactInfo2(user)
                }
            }
        })
    }

    /**
     * 根据id 加载user info
     */
    private fun loadContactInfo2(userId: Long, ryId: String?) {
        LogUtil.d(TAG, "loadContactInfo() uid== $userId  ryId== $ryId")
        exec(object : Exec<User>(false) {

            public override fun onGetValueError(error: LocaleException) {
                super.onGetValueError(error)
                LogUtil.d(TAG, "onGetValueError() error: $error")
            }

            public override fun fetchValueSync(): User? {

                // 有userId时按id加载，否则按ryId加载
                currentUser = when {
                    // A positive userId always wins, and ryId is consulted only for 0 or negative
                    // ids. For example, start passes (0, ryId) for the ryId path, while
                    // reloadContact passes (uid, null).
                    userId > 0 -> userProvider.getUserById(userId)
                    else -> userProvider.loadUserByName(ryId)
                }
                return currentUser
            }

            override fun onGetValueSuccessful(user: User?) {
                LogUtil.d(TAG, "onGetValueSuccessful() user== $user")
                // A null result shows nothing and leaves the screen open, unlike start's
                // missing-ryId case, which finishes the view.
                if (!isViewAttached || user == null) {
                    return
                }
                val currUserId = user.userId
                val userInfo = UserManager.getInstance().userInfo
                // Self is true only when a session user exists and the ids match. In that case the
                // decoration fields are taken from the session copy, and the bottom action bar is
                // hidden.
                val self = userInfo != null && currUserId == userInfo.userId
                if (self) {
                    user.avatarFrame = UserManager.getInstance().userInfo.avatarFrame
                    user.angleTag = UserManager.getInstance().userInfo.angleTag
                    user.recommendVideoCopy = UserManager.getInstance().userInfo.recommend_video_copy
                }
                mView.setBottomViewVisibility2(!self)
                mView.showContactInfo2(user)
            }
        })
    }

    /**
     * @see [ContactsDetailContract.IPresenter.reloadContact]
     */
    override fun reloadContact() {
        // If nothing has loaded yet (currentUser is null) or the id is 0, no reload happens.
        val uid = currentUser?.userId?: 0
        LogUtil.d(TAG, "reloadData() mCurrentUser== $uid")
        // reload user info
        if (uid > 0) {
            loadContactInfo2(uid, null)
        }
    }

    /**
     * @see [ContactsDetailContract.IPresenter.setLike]
     */
    override fun setLike(uid: Long, like: Boolean) {
        exec(object : Exec<String>() {
            override fun onGetValueError(error: LocaleException) {
                super.onGetValueError(error)
                // The view may already be detached when the request finishes, so it is accessed
                // null-safely.
                mView?.onLikeResult(like, false, error.message)
            }

            override fun fetchValueSync(): String {
                // Only the endpoint differs between like and dislike; both send the target as
                // "target_uid".
                val url = when {
                    like -> "/matche/user/userApi/like"
                    else -> "/matche/user/userApi/dislike"
                }
                // params
                val params = WeakHashMap<String, Any>()
                params["target_uid"] = uid
                return RestClient.builder()
                    .setUrl(url)
                    .setParams(params)
                    .buildSync(String::class.java).request()
            }

            override fun onGetValueSuccessful(result: String) {
                // The response body is ignored; reaching this callback alone counts as success.
                mView?.onLikeResult(like, true, "")
            }
        })
    }

    /**
     * 请求对方信息，并上传本地日志文件
     */
    override fun requestInfoAction(userId: Long) {

        // 如果不是发给自己，就请求对方的信息
        UserManager.getInstance().userInfo.let { userInfo ->
            if (userInfo == null || userInfo.userId != userId) {
                // The info request is skipped when userId is the logged-in user, and the log
                // upload below runs in both cases.
                CmdMessageManager.getInstance().requestInfo(userId)
            }
        }

        // 上传本地日志文件
        exec(object : Exec<String>() {
            override fun fetchValueSync(): String? {
                return UploadManager.uploadLog()
            }
            override fun onGetValueSuccessful(result: String?) {
                LogUtil.log("devuser", "myLog[${UserManager.getInstance().userInfo?.userId}]:$result")
                CommonToast.showLongToast(R.string.common_text_upload_success)
            }
        })
    }

    override fun attachView(iView: ContactsDetailContract.IView?) {
        super.attachView(iView)
        LogUtil.d(TAG, "attachView()")

        // 注册eventbus
        EventBus.getDefault().run {
            // EventBus throws if the same subscriber registers twice, so a repeated attachView
            // must not register again.
            if (!isRegistered(this@ContactsDetailPresenter)) {
                register(this@ContactsDetailPresenter)
            }
        }
    }

    override fun detachView() {
        super.detachView()
        LogUtil.d(TAG, "detachView()")

        // 反注册eventbus
        EventBus.getDefault().run {
            // Unregistering an object that is not registered is also an EventBus error, hence the
            // check.
            if (isRegistered(this@ContactsDetailPresenter)) {
                unregister(this@ContactsDetailPresenter)
            }
        }
    }

    /**
     * EventBus：接收用户更新通知，当前用户在其中时刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserChangeEvent) {
        // The refresh runs only when the event lists the contact being shown. refreshUser merges
        // base data into the cached user instead of reloading it from the provider.
        currentUser?.let { user ->
            if(event.userIds.contains(user.userId)) {
                refreshUser(user)
            }
        }

    }

    /**
     * @see [ContactsDetailContract.IPresenter.start]
     */
    override fun start(intent: Intent) {
        // Parse intent param
        val filedBean = intent.getParcelableExtra<UserBase>(PARAM_FIELD_KEY)
        // For example, a parcelable with userId 0 falls through to the "user_id" long extra; if
        // that is also 0, the scheme "userId" query parameter is tried.
        var userId = filedBean?.userId?: 0L
        if (userId == 0L) { // 直接通过uid，而非对象跳转
            userId = intent.getLongExtra(PARAM_UID_KEY, 0L)
        }
        if (userId == 0L) {
            val data = SchemeManager.getInstance().getSchemeUri(intent)
            val uidstr = SchemeManager.getInstance().getQueryParam(data, "userId")
            if (!TextUtils.isEmpty(uidstr)) {
                userId = uidstr.toLong()
            }
        }

        if (userId > 0) {   // 有值，就根据id来
            loadContactInfo2(userId, null)
        } else { // 没值，就根据ryId来
            val ryId = intent.getStringExtra(PARAM_RY_ID)
            // With no id and no ryId there is nothing to load, so the screen closes if the view is
            // attached and no request is made.
            if (TextUtils.isEmpty(ryId)) {
                if(isViewAttached) {
                    mView.finishSelf2()
                }
                return
            }
            // 根据ryId获取用户信息
            loadContactInfo2(0, ryId)
        }
    }
}

package vchat.faceme.presenter

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SPUtils
import com.google.gson.annotations.SerializedName
import com.kevin.core.app.KlCore
import com.kevin.core.http.net.RestClient
import com.norvarel.framework.core.location.LocationResolver
import io.rong.push.RongPushClient
import kotlinx.coroutines.withContext
import vchat.common.entity.RechargeGuideResponse
import vchat.common.entity.RecommendMcnUserInfo
import vchat.common.entity.response.AppUpdateInfo
import vchat.common.entity.response.GoddnessCheckResponse
import vchat.common.entity.response.TaskListResponse
import vchat.common.greendao.user.UserBase
import vchat.common.im.RongyunUtily
import vchat.common.im.bean.DisplayConversation
import vchat.common.manager.UserManager
import vchat.common.manager.VipManager
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.LocaleException
import vchat.faceme.contract.NewMainPageContract

/**
 * Tab host presenter: the checks run when the host opens (update, tasks, accost, recharge guide,
 * host activity), the unread count of the messages tab, VIP info and the city report. Errors of
 * these background checks are not shown; a failed step of the popup chain moves on to the next.
 */
class NewMainPagePresenter : NewMainPageContract.Presenter() {

    /** Ignores the error, the check simply shows nothing. */
    private fun quiet(onError: (() -> Unit)? = null) = object : ExecPresenter.DefaultCoroutineScopeExcetionListener() {
        override fun onGetValueError(source: Exception, error: LocaleException) {
            onError?.invoke()
        }
    }

    override fun checkMasterActive() {
        exec(false, quiet()) {
            val data = RestClient.builder()
                .setUrl("/matche/user/userApi/GoddessActivity")
                .buildSync(GoddnessCheckResponse::class.java).execute()
            if (data != null && data.activeUrl.isNotEmpty()) {
                withContext(ExecPresenter.getMainDispatcher()) { mView?.onShowActiveDialog(data) }
            }
        }
    }

    override fun accostCheck(checkOnly: Boolean) {
        exec(false, quiet { mView?.checkRechargeGuide() }) {
            val res = RestClient.builder()
                .setUrl("/matche/user/userApi/GetOneKeyAccostUsers")
                .buildSync(AccostUsers::class.java).execute()
            withContext(ExecPresenter.getMainDispatcher()) {
                val users = res?.users
                if (res == null || users.isNullOrEmpty()) {
                    mView?.checkRechargeGuide()
                } else {
                    mView?.showAccostDialog(users, res.lastAccostTime, checkOnly)
                }
            }
        }
    }

    override fun getRecommendMcnInfo(from: String) {
        exec(false, quiet()) {
            val info = RestClient.builder()
                .setUrl("/matche/user/userApi/GetPaidUserRecMcn")
                .buildSync(RecommendMcnUserInfo::class.java).execute()
            if (info?.user_info != null) {
                withContext(ExecPresenter.getMainDispatcher()) { mView?.getRecommendMcnInfoSuccess(info, from) }
            }
        }
    }

    override fun clearAllNotifications(context: Context?) {
        context?.let { RongPushClient.clearAllNotifications(it) }
    }

    /**
     * The sign-in list pops up once a day (until signed in), or whenever the Mine tab asks for it;
     * with nothing to show the chain moves on to the accost check.
     */
    override fun taskCheck(fromSignInMine: Boolean) {
        exec(false, quiet { if (!fromSignInMine) mView?.toCheckAccostDialog() }) {
            val res = RestClient.builder()
                .setUrl("/matche/user/userApi/toastTaskList")
                .buildSync(TaskListResponse::class.java).execute()
            withContext(ExecPresenter.getMainDispatcher()) {
                if (res?.signList != null && (fromSignInMine || res.hasSignToday == 0)) {
                    mView?.showTaskDialog(res.undoTasks, res.signList, fromSignInMine)
                } else if (!fromSignInMine) {
                    mView?.toCheckAccostDialog()
                }
            }
        }
    }

    /** Sum of the unread messages of private and group conversations in the IM store. */
    override fun getUnreadCount() {
        exec(false, quiet()) {
            val list = RongyunUtily.getInstance().getConversationListSync(
                DisplayConversation.DisplayConversationType.PRIVATE,
                DisplayConversation.DisplayConversationType.GROUP)
            val count = list?.sumOf { it.unreadMessageCount } ?: 0
            withContext(ExecPresenter.getMainDispatcher()) { mView?.getCountSuccess(count) }
        }
    }

    /** The view gets null when there is no newer version (or the check failed). */
    override fun checkAppUpdate() {
        exec(false, quiet { mView?.showAppUpdateDialog(null) }) {
            val info = RestClient.builder()
                .setUrl("/matche/common/commonApi/AppUpdate")
                .buildSync(AppUpdateInfo::class.java).execute()
            val newer = info != null && info.newVersion > info.oldVersion && !info.url.isNullOrEmpty()
            withContext(ExecPresenter.getMainDispatcher()) { mView?.showAppUpdateDialog(if (newer) info else null) }
        }
    }

    override fun requestStoragePermission(activity: Activity?) {
        if (activity != null && ContextCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            mView?.storagePermission()
        }
    }

    /** Sends the last known position with the profile; nothing when none is known. */
    override fun reportLocationCity() {
        val location = LocationResolver.getLocation(KlCore.getApplicationContext())
        if (location[0] == 0.0 && location[1] == 0.0) return
        exec(false, quiet()) {
            RestClient.builder()
                .setUrl("/matche/user/userApi/UpdateUserInfo")
                .addParam("latitude", location[0])
                .addParam("longitude", location[1])
                .buildSync(String::class.java).execute()
        }
    }

    override fun fetchVipInfo() {
        exec(false, quiet()) {
            val info = VipManager.instance.getVipInfoSafe()
            withContext(ExecPresenter.getMainDispatcher()) { mView?.onGetVipInfo(info) }
        }
    }

    override fun checkRechargeGuide() {
        if (UserManager.getInstance().user?.isOnLineMasterUser == true) return
        exec(false, quiet()) {
            val res = RestClient.builder()
                .setUrl("/matche.paycenter/payCenterApi/getRechargeGuide")
                .buildSync(RechargeGuideResponse::class.java).execute()
            if (res != null) {
                withContext(ExecPresenter.getMainDispatcher()) { mView?.onRechargeGuideResponse(res) }
            }
        }
    }

    /** True once the guide has been offered; the first call records it. */
    override fun newbieGuideShown(): Boolean {
        val shown = SPUtils.getInstance().getBoolean(KEY_NEWBIE_GUIDE_SHOWN, false)
        if (!shown) SPUtils.getInstance().put(KEY_NEWBIE_GUIDE_SHOWN, true)
        return shown
    }

    /** Users a host can greet at once, and the time (seconds) of her last one-key accost. */
    private class AccostUsers {
        @SerializedName("users")
        var users: List<UserBase>? = null

        @SerializedName("last_accost_time")
        var lastAccostTime: Long = 0
    }

    companion object {
        private const val KEY_NEWBIE_GUIDE_SHOWN = "key_newbie_guide_shown"
    }
}

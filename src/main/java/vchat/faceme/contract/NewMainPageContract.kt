/*
 * Declares the main page's MVP pair. Presenter methods start checks and requests, covering accost,
 * tasks, recommendations, unread counts, app updates, VIP state, recharge guide, location
 * reporting and storage permission, and the view receives results through matching callbacks. Some
 * flags are named alike on both sides, such as checkOnly on accostCheck and on showAccostDialog.
 */
package vchat.faceme.contract

import android.app.Activity
import android.content.Context
import vchat.common.entity.RechargeGuideResponse
import vchat.common.entity.RecommendMcnUserInfo
import vchat.common.entity.SignInItemData
import vchat.common.entity.TaskItemData
import vchat.common.entity.response.AppUpdateInfo
import vchat.common.entity.response.GoddnessCheckResponse
import vchat.common.entity.response.UserNewInfo
import vchat.common.greendao.user.UserBase
import vchat.common.manager.VipManager
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

interface NewMainPageContract {

    interface View : ForegroundView {

        fun onShowActiveDialog(data: GoddnessCheckResponse)

        /**
         * checkOnly has the same name as the flag accostCheck takes, pairing a check with the
         * dialog it may lead to.
         */
        fun showAccostDialog(users: List<UserBase>, time: Long, checkOnly: Boolean)
        fun getRecommendMcnInfoSuccess(info: RecommendMcnUserInfo, from: String)
        fun onRechargeGuideResponse(data: RechargeGuideResponse)

        fun showNewUserDialog(newUserInfo: UserNewInfo)
        fun toCheckTask()
        /**
         * Both lists are nullable, so an implementation must handle a dialog with no tasks or no
         * sign-in data; fromSignInMine mirrors the parameter of taskCheck.
         */
        fun showTaskDialog(tasks: List<TaskItemData>?, signInInfo: List<SignInItemData>?, fromSignInMine: Boolean)
        fun toCheckAccostDialog()
        fun showAccostEnter()

        /**
         * msg未读数量
         */
        fun getCountSuccess(count: Int?)

        /**
         * 获取充值弹窗次数
         */
        fun onGetRechargeDialogTimes(times: Int)

        /**
         * 展示版本更新dialog
         */
        fun showAppUpdateDialog(info: AppUpdateInfo?)
        fun storagePermission()
        fun onGetVipInfo(vipInfo: VipManager.VipInfo?)

        /**
         * 检查新手引导
         */
        fun checkNewbieGuide()

        /**
         * 检查充值引导
         */
        fun checkRechargeGuide()

        /**
         * 待接消息未读数量
         */
        fun getMessageCount(messageCount: Int)
    }

    /**
     * Only newbieGuideShown returns a value to the caller; every other presenter method returns
     * Unit and reports back through View callbacks.
     */
    abstract class Presenter() : ForegroundPresenter<View>() {

        abstract fun checkMasterActive()
        abstract fun accostCheck(checkOnly: Boolean)
        abstract fun getRecommendMcnInfo(from: String)
        /**
         * context is nullable, so the implementation must cope with being called without one.
         */
        abstract fun clearAllNotifications(context: Context?)
        abstract fun taskCheck(fromSignInMine: Boolean)

        /**
         * msg未读数量
         */
        abstract fun getUnreadCount()

        /**
         * 检查版本
         */
        abstract fun checkAppUpdate()

        /**
         * 申请权限
         * @param activity
         */
        abstract fun requestStoragePermission(activity: Activity?)

        /**
         * 上报所在城市
         */
        abstract fun reportLocationCity()

        /**
         * 检查会员状态
         */
        abstract fun fetchVipInfo()

        /**
         * 检查充值引导
         */
        abstract fun checkRechargeGuide()

        /**
         * 检查新人指引是否弹出
         */
        abstract fun newbieGuideShown(): Boolean
    }
}

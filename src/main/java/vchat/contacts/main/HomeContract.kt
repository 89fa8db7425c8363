/*
 * Declares the home-screen MVP pair: Presenter loads users, banners, messages and other data, and
 * each result comes back through a View callback.
 */
package vchat.contacts.main

import java.util.ArrayList

import vchat.common.entity.KBanner
import vchat.common.entity.OnlineUser
import vchat.common.entity.response.GiftBroadCast
import vchat.common.entity.response.MasterActiveData
import vchat.common.entity.response.McnEnterActiveResponse
import vchat.common.im.bean.DisplayMessage
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

class HomeContract {
    interface View : ForegroundView {
        /**
         * The list may be null; ActiveUserFragment treats a null or empty list as the end of
         * paging.
         */
        fun showOnlineUsers(onlineUsers: List<OnlineUser>?, pageNum: Int, times: Long)//在线用户
        fun showMessages(messages: ArrayList<DisplayMessage>)
        fun showMasterActive(masterActives: MasterActiveData)
        fun showBanners(banners: List<KBanner>)
        fun onLoadFinished()
        fun showMcnActive(mcnData: McnEnterActiveResponse)
        fun showServerTime(currentTime: String)
        fun onRefreshDone()
        /**
         * ActiveUserFragment uses this only to close its refresh and load-more indicators.
         */
        fun onError()
        fun onDataUpdated() //数据更新
        fun onCountChanged(newCount: Int)
        fun showRollMessages(rollMessages: ArrayList<GiftBroadCast>?, rollContent: String)
        fun onBadgeChanged(count: Int)
    }

    abstract class Presenter : ForegroundPresenter<View>() {
        abstract fun startCountDown(endTime: Long)
        abstract fun accostUser(targetUserId: Long, remainCount: Int)
        abstract fun checkMasterType()
        abstract fun loadBanners()
        abstract fun checkMcnEnter()
        abstract fun loadIndicatorMessages()
        /**
         * ActiveUserFragment passes pages starting at 1, toggleTab true only on pull-to-refresh,
         * and loop 0.
         */
        abstract fun loadPaidUsers(page: Int, state: String, toggleTab: Boolean, loop: Int)
        abstract fun showMatchEntrance()
        abstract fun loadGiftBroadCast()
    }
}

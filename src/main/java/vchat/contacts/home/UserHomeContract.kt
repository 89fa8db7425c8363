package vchat.contacts.home

import vchat.common.entity.FilterData
import vchat.common.entity.KBanner
import vchat.common.entity.response.GiftBroadCast
import vchat.common.greendao.user.User
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

/**
 * Pairs the user home view with its presenter.
 */
interface UserHomeContract {
    interface IView: ForegroundView {
        /**
         * fromCache is true while the cached list is shown before the network answer.
         */
        fun showUsers(users: List<User>, fromCache: Boolean, banners: List<KBanner>?)
        fun appendUsers(users: List<User>)
        /**
         * hasNoMore defaults to false, so callers pass true only at the end of the list.
         */
        fun finishLoadMore(success: Boolean, hasNoMore: Boolean = false)
        fun finishRefresh()
        fun showLoading()
        fun hideLoading()
        fun showEmptyView()
        fun showErrorView()
        fun showNoMore()
        fun onRefreshCount(count: Int)
        fun setFreeChance(hasFreeChance: Boolean)
        fun onChatSent(user: User, position: Int)
        fun showGiftRoll(data: ArrayList<GiftBroadCast>?, rollContent: String)
        fun showFilterData(filterData: ArrayList<FilterData>)
        fun getChannel(): Int
    }

    abstract class IPresenter : ForegroundPresenter<IView>() {
        /**
         * By default this is a plain reload with an empty user id list that also asks for a
         * banner.
         */
        abstract fun refreshData(
            isRefresh: Boolean = false,
            exposureIds: List<Long>? = ArrayList<Long>(),
            refreshBanner: Boolean = true
        )
        /**
         * Shares its defaults with refreshData.
         */
        abstract fun loadMoreData(exposureIds: List<Long>? = ArrayList<Long>(), refreshBanner: Boolean = true)
        /**
         * The banner is requested unless refreshBanner is false.
         */
        abstract fun start(refreshBanner: Boolean = true)
        abstract fun getFilterData()
        abstract fun hasSelectedFilter(): Boolean
        abstract fun loadGiftBroadCast()
        abstract fun sendChatMessage(user: User, position: Int)
        abstract fun launchRewardAd()
    }
}

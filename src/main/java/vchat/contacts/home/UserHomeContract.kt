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
        fun showRecommendUsers(users: List<User>)
        fun showUserList(userList: List<User>, isRefresh: Boolean, bannerList: List<KBanner>?)
        fun showUserUpdated(user: User, position: Int)
        /**
         * noMoreData defaults to false, so callers pass true only at the end of the list.
         */
        fun finishLoadMore(hasLoadedData: Boolean, noMoreData: Boolean = false)
        fun setRefreshEnabled(enabled: Boolean)
        fun finishRefresh()
        fun showEmpty()
        fun hideEmpty()
        fun showError()
        fun showLoading()
        fun showContent()
        fun showGiftBroadCast(
            data: ArrayList<GiftBroadCast>?,
            uid: String
        )
        fun showFilters(filterDatas: ArrayList<FilterData>)
        fun updateCount(currentCount: Int)
        fun getPageType(): Int
    }

    abstract class IPresenter : ForegroundPresenter<IView>() {
        /**
         * By default this is a plain refresh with an empty user id list that also asks for a
         * banner.
         */
        abstract fun refreshData(
            isLoadMore: Boolean = false,
            userId: List<Long>? = ArrayList<Long>(),
            needBanner: Boolean = true
        )
        abstract fun refreshBanner()
        abstract fun onUserClick(user: User, position: Int)
        abstract fun reload()
        abstract fun hasMore(): Boolean
        /**
         * Shares its defaults with refreshData.
         */
        abstract fun loadMoreData(userId: List<Long>? = ArrayList<Long>(), needBanner: Boolean = true)
        abstract fun loadNextPage()
        /**
         * The banner is requested unless requestBanner is false.
         */
        abstract fun start(requestBanner: Boolean = true)
    }
}

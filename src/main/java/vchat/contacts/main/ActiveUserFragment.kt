/*
 * Shows a paged, pull-to-refresh list of online users and moves users to its top when an
 * online-status event arrives. Pages are requested through HomePresenter.loadPaidUsers and come
 * back through showOnlineUsers, which rebuilds onlineUsers on page 1 and appends on later pages.
 * The page counter is shared by the refresh and load-more callbacks. Status events reach onEvent
 * on the main thread through EventBus, which is registered in onViewCreated and unregistered in
 * onDestroy. Both paths update the empty-state view and then hand the same onlineUsers list to the
 * adapter.
 */
package vchat.contacts.main

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.kevin.core.utils.LogUtil
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import kotlinx.android.synthetic.main.fragment_online_user.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import vchat.common.call.CallPresenter
import vchat.common.entity.KBanner
import vchat.common.entity.OnlineUser
import vchat.common.entity.response.GiftBroadCast
import vchat.common.entity.response.MasterActiveData
import vchat.common.entity.response.McnEnterActiveResponse
import vchat.common.event.OnlineUserStatusEvent
import vchat.common.im.bean.DisplayMessage
import vchat.common.mvp.ForegroundFragment
import vchat.common.util.PublicUtils
import vchat.common.util.VoicePlayerUtil
import vchat.contacts.R
import vchat.contacts.adapter.HomeListAdapter

class ActiveUserFragment : ForegroundFragment<HomePresenter>(),
    HomeContract.View {
    /**
     * Backing list for the adapter; every update mutates this one instance and passes it to
     * setNewData again.
     */
    private var onlineUsers: MutableList<OnlineUser> = ArrayList()
    private var listAdapter: HomeListAdapter? = null
    /**
     * Page number of the latest request, starting at 1. onRefresh resets it to 1 and onLoadMore
     * increments it before requesting, so showOnlineUsers can tell a first page from later ones.
     */
    private var page = 1

    /**
     * Shows the no_data placeholder only while onlineUsers is empty, so it must run after each
     * change to the list.
     */
    private fun initNoData() {
        if (onlineUsers.size > 0) {
            no_data?.visibility = View.GONE
        } else {
            no_data?.visibility = View.VISIBLE
        }
    }

    private fun removeUser(user: OnlineUser) {
        val size = onlineUsers.size
        // Matches on userId rather than object equality, and returns right after the first removal
        // so the loop never reads past the shortened list.
        for (i in 0 until size) {
            if (user.userId == onlineUsers[i].userId) {
                onlineUsers.removeAt(i)
                return
            }
        }
    }

    private fun addOnlineUser(user: OnlineUser) {
        // The online sound is loaded only while the app is in the background.
        if (!PublicUtils.isAppInForeground(context)) {
            VoicePlayerUtil.getInstance().loadSound(context, R.raw.voice_online)
        }
        // A user already present is removed and then reinserted at index 0, so a repeated status
        // event moves the user to the top instead of duplicating them.
        if (onlineUsers.contains(user)) {
            removeUser(user)
        }
        onlineUsers.add(0, user)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_online_user
    }

    override fun createPresenter(): HomePresenter {
        return HomePresenter()
    }

    override fun init(view: View?) {
    }

    override fun showOnlineUsers(
        list: List<OnlineUser>?,
        pageNumber: Int,
        timestamp: Long
    ) { //在线用户
        refreshlayoutonline.finishRefresh()
        refreshlayoutonline.finishLoadMore()

        // A null or empty page passes false to setEnableLoadMore. onRefresh passes true again
        // before reloading page 1.
        if (list.isNullOrEmpty()) {
            refreshlayoutonline.setEnableLoadMore(false)
        }
        // Page 1 replaces the list and later pages append to it: a first page of 20 users followed
        // by a second page of 20 gives 40 rows.
        if (page == 1) {
            onlineUsers.clear()
        }
        if (list != null) {
            onlineUsers.addAll(list)
        }
        initNoData()
        listAdapter?.setNewData(onlineUsers)
    }

    override fun showMessages(messages: ArrayList<DisplayMessage>) {

    }

    override fun showMasterActive(data: MasterActiveData) {

    }

    override fun showBanners(banners: List<KBanner>) {

    }

    override fun onLoadFinished() {

    }

    override fun showMcnActive(mcnActive: McnEnterActiveResponse) {

    }

    override fun showServerTime(time: String) {
    }

    override fun onRefreshDone() {
    }

    override fun onDataUpdated() {
    }

    override fun onCreateExtendPresenters() {
        super.onCreateExtendPresenters()
        registerExtendPresenter(CallPresenter())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onViewCreated, where the isRegistered check stops a
        // recreated view from registering this fragment a second time.
        EventBus.getDefault().unregister(this)
        VoicePlayerUtil.getInstance().release()
        onlineUsers.clear()
    }

    /**
     * Only closes both refresh indicators; the page counter and the list stay as they were.
     */
    override fun onError() {
        refreshlayoutonline.finishLoadMore()
        refreshlayoutonline.finishRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: OnlineUserStatusEvent) {
        // With a type other than 1 and status 1, the user is marked online, put at the top and the
        // view is refreshed. Any other status leaves the list as it is.
        if (event.type == 1) {

        } else {
            val onlineUser = event.user
            if (event.status == 1) {
                onlineUser.setOnline(true)
                addOnlineUser(onlineUser)
                initNoData()
                listAdapter?.setNewData(onlineUsers)
            }
        }
    }

    override fun onBadgeChanged(count: Int) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recycler_view?.layoutManager = layoutManager
        // The adapter receives the CallPresenter registered in onCreateExtendPresenters.
        listAdapter = HomeListAdapter(
            getExtendPresenter(
                CallPresenter::class.java
            )
        )
        recycler_view?.adapter =
            listAdapter

        refreshlayoutonline
            .setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // The counter is advanced before the request, so the response arrives with
                    // page above 1 and is appended.
                    page++
                    mPresenter.loadPaidUsers(page, "active", false, 0)
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    LogUtil.d("tomlee", "")
                    page = 1
                    refreshlayoutonline
                        .setEnableLoadMore(true)
                    mPresenter.loadPaidUsers(page, "active", true, 0)
                }
            })
        // Initial load of page 1 once the view exists.
        mPresenter.loadPaidUsers(page, "active", false, 0)
    }

    override fun showRollMessages(rollMessages: ArrayList<GiftBroadCast>?, rollContent: String) {

    }

    override fun onCountChanged(newCount: Int) {

    }


}

/*
 * Shows a paged, refreshable list of paid online users, with a banner, a gift-broadcast ticker and
 * an accost counter, as the view side of HomePresenter. Load requests go to the presenter with the
 * current page, and results come back through showOnlineUsers, which replaces the shared users
 * list on page 0 and appends to it otherwise, then hands the whole list to the adapter. EventBus
 * events move users to the top or bottom of the list as their online status changes, feed gifts
 * into the ticker and update the accost count. The bus is registered in onViewCreated and
 * unregistered in onDestroyView.
 */
package vchat.contacts.main

import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.kevin.core.utils.LogUtil
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.fragment_online_paid_user.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import vchat.common.analytics.Analytics
import vchat.common.call.CallPresenter
import vchat.common.entity.KBanner
import vchat.common.entity.OnlineUser
import vchat.common.entity.response.GiftBroadCast
import vchat.common.entity.response.MasterActiveData
import vchat.common.entity.response.McnEnterActiveResponse
import vchat.common.event.GiftBroadCastEvent
import vchat.common.event.MainTabDoubleClickEvent
import vchat.common.event.MsnAccostTimesEvent
import vchat.common.event.OnlineUserStatusEvent
import vchat.common.greendao.im.MsnAccostTimesBean
import vchat.common.im.bean.DisplayMessage
import vchat.common.lanunchstarter.TaskDispatcher
import vchat.common.manager.ConfigManager
import vchat.common.manager.UserManager
import vchat.common.mvp.ForegroundFragment
import vchat.common.util.PublicUtils
import vchat.common.util.VoicePlayerUtil
import vchat.common.widget.CommonToast
import vchat.common.widget.dialog.DialogBtnListener
import vchat.common.widget.dialog.TipsDialog
import vchat.contacts.R
import vchat.contacts.adapter.HomeListAdapter

class PaidUserFragment : ForegroundFragment<HomePresenter>(), HomeContract.View {

    /**
     * The list backing the adapter; changes to it are followed by setNewData or notifyItemChanged,
     * except the clear in onDestroy.
     */
    private val users = mutableListOf<OnlineUser>()
    private var adapter: HomeListAdapter? = null
    /**
     * Zero-based page index: onLoadMore increments it before requesting, and refreshData resets
     * it. For example, after two load-mores it is 2, and a refresh then requests page 0 with a
     * dialog flag of 1.
     */
    private var page = 0
    private var reportManager: ExploreUserReportManager? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_online_paid_user
    }

    override fun init(view: View?) {
    }

    override fun showMessages(messages: ArrayList<DisplayMessage>) {

    }

    override fun onLoadFinished() {

    }

    override fun showOnlineUsers(list: List<OnlineUser>?, remain_accost_times: Int, remain_cold_time: Long) {
        refreshlayout.finishRefresh()
        refreshlayout.finishLoadMore()
        // An empty or null page calls setEnableLoadMore(false); refreshData calls
        // setEnableLoadMore(true) again, so a pull-to-refresh undoes this.
        if (list.isNullOrEmpty()) {
            refreshlayout.setEnableLoadMore(false)
        }
        // Page 0 is a fresh result, so the old entries are dropped first, which keeps a refresh
        // from duplicating users.
        if (page == 0) {
            users.clear()
        }
        if (list != null) {
            users.addAll(list)
        }

        initNoData()
        adapter?.setNewData(users)
        // After a first page the list scrolls to the top, and the visible-user report is posted to
        // the view's queue so it runs after the new items are laid out.
        if (page == 0) {
            recycler_view?.smoothScrollToPosition(0)
            recycler_view?.post {
                reportManager?.reportVisibleUsers()
            }
        }
        // The counter is shown from this response only when display_accost_assistant is 0, the
        // same gate used by the MsnAccostTimesEvent handler.
        if (ConfigManager.getInstance().config.commonConfig.display_accost_assistant == 0) {
            val data = MsnAccostTimesBean()
            data.remain_accost_times = remain_accost_times
            data.remain_cold_time = remain_cold_time
            showAccostTimes(data)
        }

    }

    override fun showBanners(banners: List<KBanner>) {
        if (banners.isNotEmpty()) {
            paid_user_banner?.visibility = View.VISIBLE
            paid_user_banner?.setData(banners)
            paid_user_banner?.startPlay()
        } else {
            paid_user_banner?.visibility = View.GONE
        }
    }

    override fun onRefreshDone() {
    }

    override fun onCountChanged(count: Int) {
        // count is used as a list position; out-of-range values are ignored, so with 5 users a
        // count of 5 returns without changes.
        if (count < 0 || count >= users.size) {
            return
        }
        val user = users[count]
        user?.isChat = 1

        adapter?.notifyItemChanged(count)
    }

    override fun onBadgeChanged(onlineCount: Int) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: OnlineUserStatusEvent) {
        // Events of type 2 are ignored; status 1 moves the user to the top as online, and any
        // other status moves an already listed user to the end as offline.
        if (event.type == 2) return
        val userStatus = event.user
        if (event.status == 1) {
            userStatus.isOnline = true
            addUserToTop(userStatus)
            // Only the online path can add a user, so only it needs to update the empty-state
            // view.
            initNoData()
        } else {
            userStatus.isOnline = false
            replaceUser(userStatus)
        }
        adapter?.setNewData(users)

    }

    private fun addUserToTop(user: OnlineUser) {
        // The voice_online sound is loaded only while the app is not in the foreground.
        if (!PublicUtils.isAppInForeground(context)) {
            VoicePlayerUtil.getInstance().loadSound(context, R.raw.voice_online)
        }
        // contains compares with equals, while removeUser matches by userId; an existing entry is
        // removed so the user appears once, at index 0.
        if (users.contains(user)) {
            removeUser(user)
        }
        users.add(0, user)
    }

    // Users that went offline are moved to the end of the list
    private fun replaceUser(user: OnlineUser) {
        // A user who is not already listed is not added when going offline.
        if (users.contains(user)) {
            removeUser(user)
            users.add(user)
        }
    }

    private fun removeUser(user: OnlineUser) {
        // Only the first entry with a matching userId is removed, and the loop returns at once, so
        // it never reads an index past the shortened list.
        for (i in 0 until users.size) {
            if (user.userId == users[i].userId) {
                users.removeAt(i)
                return
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftBroadCastEvent(event: GiftBroadCastEvent) {

        val broadCast = event.broadCast
        broadCast?.let {
            master_gift_broadcast_view?.addGift(it)
            // Rolling starts only when a gift makes the view visible; while it is already visible,
            // gifts only go through addGift.
            if (master_gift_broadcast_view?.visibility != View.VISIBLE) {
                master_gift_broadcast_view?.visibility = View.VISIBLE
                master_gift_broadcast_view?.startRolling()
            }
        }
    }

    override fun showRollMessages(rollMessages: java.util.ArrayList<GiftBroadCast>?, rollContent: String) {
        // The roll text is set even when there are no messages; in that case the view's visibility
        // is left as it is.
        master_gift_broadcast_view?.setRollContent(rollContent)

        if (rollMessages.isNullOrEmpty()) {
            return
        }

        master_gift_broadcast_view?.visibility = View.VISIBLE
        master_gift_broadcast_view?.setData(rollMessages)
    }

    override fun showMasterActive(data: MasterActiveData) {
    }

    override fun showMcnActive(mcnActive: McnEnterActiveResponse) {
    }

    override fun showServerTime(time: String) {
        bottom_text?.text = time
    }

    /**
     * When the countdown ends, the list is reloaded from page 0.
     */
    override fun onDataUpdated() {
        LogUtil.i("kevin_msn_accost", "countdown complete")
        refreshData()
    }

    override fun createPresenter(): HomePresenter {
        return HomePresenter()
    }

    override fun onCreateExtendPresenters() {
        super.onCreateExtendPresenters()
        registerExtendPresenter(CallPresenter())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // EventBus throws if the same subscriber is registered twice, so the check guards against
        // a re-created view.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)

        val manager = LinearLayoutManager(context)
        manager.orientation = RecyclerView.VERTICAL
        recycler_view?.layoutManager = manager
        // The adapter gets the CallPresenter registered in onCreateExtendPresenters.
        adapter = HomeListAdapter(getExtendPresenter(CallPresenter::class.java))
        recycler_view?.adapter = adapter
        adapter?.setUserAction(object : HomeListAdapter.IUserAction {
            override fun onAccost(userId: Long, accost_gift: Int) {
                // Accosting is allowed only when real_person_status is 2; otherwise a toast asks
                // the user to finish real-person verification first.
                if (UserManager.getInstance().userInfo.real_person_status != 2) {
                    CommonToast.showShortToast("请先完成真人认证")
                    return
                }
                Analytics.shared().trackClick("home_famale_accost_click")
                mPresenter.accostUser(userId, accost_gift)
            }
        })

        refreshlayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                mPresenter.loadPaidUsers(page, "paid", false, 0)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshData()
            }
        })

        master_gift_broadcast_view?.setBg(R.mipmap.gift_broadcast_white_bg_icon)
        // The first page is requested with the refresh flag false and dialog flag 0, alongside
        // banners and gift broadcasts.
        mPresenter.loadPaidUsers(page, "paid", false, 0)
        mPresenter.loadBanners()
        mPresenter.loadGiftBroadCast()

        recycler_view?.let {
            // adapter was assigned above, so the non-null assertion holds here.
            reportManager = ExploreUserReportManager(it, adapter!!)
        }
    }

    fun noOp() {

    }

    private fun refreshData() {
        LogUtil.d("yaocheng", "")
        // The dialog flag is 1 only when more than the first page had been loaded.
        val showRefreshingDialog = page > 0
        page = 0
        refreshlayout.setEnableLoadMore(true)
        mPresenter.loadPaidUsers(page, "paid", true, if (showRefreshingDialog) 1 else 0)
    }

    /**
     * Shows a tip whose button opens the /account/write_say_hi route; its cancel button is hidden.
     */
    fun onShowAccostFailedDialog() {
        TipsDialog.builder().setTitleText("温馨提示")
                .setContentText("您今天的常用语次数已全部用完，再去添加几条吧")
                .setOkText("马上去添加")
                .setOkListener(object : DialogBtnListener<TipsDialog> {
                    override fun onClick(dialog: TipsDialog, view: View?): Boolean {
                        ARouter.getInstance().build("/account/write_say_hi").navigation(TaskDispatcher.getContext())
                        return false
                    }
                })
                .setCancelable(true)
                .setCancelVisibility(View.GONE)
                .setOkBackground(ResourcesCompat.getDrawable(resources, R.drawable.common_round_btn_shape_bg, null)).build(context).show()
    }

    override fun onError() {
        refreshlayout.finishLoadMore()
        refreshlayout.finishRefresh()
    }

    private fun initNoData() {
        // Toggles the empty-state view from the current list size.
        if (users.size > 0) {
            no_data?.visibility = View.GONE
        } else {
            no_data?.visibility = View.VISIBLE
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The banner plays only while the fragment is visible to the user and stops otherwise.
        if (isVisibleToUser && paid_user_banner != null) {
            paid_user_banner?.startPlay()
        } else if (paid_user_banner != null) {
            paid_user_banner?.stopPlay()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onViewCreated, so a re-created view can register again.
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the shared voice player used for the online sound and drops the cached users.
        VoicePlayerUtil.getInstance().release()
        users.clear()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun msgAccostTimesEvent(event: MainTabDoubleClickEvent) {
        // A double tap on the main tab triggers a refresh through the layout, which reaches
        // refreshData via onRefresh.
        refreshlayout.autoRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun msgAccostTimesEvent(event: MsnAccostTimesEvent) {
        LogUtil.e("kevin_msn_accost", "msn_accost_event")
        if (ConfigManager.getInstance().config.commonConfig.display_accost_assistant == 0) {
            showAccostTimes(event.info)
        }
    }

    private fun showAccostTimes(info: MsnAccostTimesBean) {
        accost_times?.visibility = View.VISIBLE
        // now is in epoch seconds and remain_cold_time is an absolute time in the same unit. For
        // example, with remain_cold_time 1000 and now 940 the duration is 60, so a countdown to
        // 1000 starts; at 1000 or later the bottom label shows the accost-times text instead.
        val now = System.currentTimeMillis() / 1000
        val duration = info.remain_cold_time - now
        remaining_times?.text = info.remain_accost_times.toString()
        if (duration > 0) {
            mPresenter.startCountDown(info.remain_cold_time)
        } else {
            bottom_text?.text = "可搭讪次数"
        }
    }

}

/*
 * Runs a home screen of user cards: a horizontal tab row picks a channel, a refreshable list shows
 * users for it, and extra entry points sit around it (video and audio match, accost entry, filter,
 * recharge, gift broadcast roll). Gestures, tab clicks and filter choices go to the presenter,
 * which answers through the view callbacks here (showUsers, appendUsers, finishRefresh,
 * finishLoadMore and others). The channel field is shared state: it decides whether the filter
 * entrance and gift broadcast appear, and, compared with lastChannel, whether a new list scrolls
 * to the top. init creates the adapters and registers for EventBus events; onViewCreated then
 * attaches those adapters and hands listAdapter!! to UserHomeReportManager, so init must have run
 * first; onDestroyView undoes both.
 */
package vchat.contacts.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnGuideChangedListener
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.app.hubert.guide.model.HighlightOptions
import com.google.android.material.appbar.AppBarLayout
import com.norvarel.framework.core.utils.AppUtil
import com.norvarel.framework.core.utils.ScreenUtil
import com.kevin.core.app.KlCore
import com.kevin.core.utils.DensityUtil
import com.kevin.core.utils.LogUtil
import com.kevin.core.utils.StatusBarUtil
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.fragment_user_home.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import vchat.common.analytics.Analytics
import vchat.common.call.CallManager
import vchat.common.constant.Values
import vchat.common.entity.FilterData
import vchat.common.entity.KBanner
import vchat.common.entity.response.GiftBroadCast
import vchat.common.event.FreeChanceUsedUpEvent
import vchat.common.event.GiftBroadCastEvent
import vchat.common.event.MainTabDoubleClickEvent
import vchat.common.event.PersonalizeChangeEvent
import vchat.common.event.RechargeGuideEvent
import vchat.common.greendao.user.User
import vchat.common.manager.ConfigManager
import vchat.common.mvp.TabChildFragment
import vchat.common.util.ChannelUtil
import vchat.common.viewmodel.MainViewModel
import vchat.common.widget.CommonToast
import vchat.common.widget.dialog.recharge.RechargeGuideDialog
import vchat.common.widget.popupwindow.CommonPopupWindow
import vchat.contacts.R
import vchat.contacts.home.match.UserHomeMatchActivity
import vchat.contacts.widget.AbnormalSceneView
import vchat.contacts.widget.UserFilterDialog

/**
 * Besides being the presenter's view, the fragment is the list row and accost click listener, the
 * tab click listener and the refresh and load-more listener, so each of those callbacks below
 * arrives from an adapter or the refresh layout.
 */
class UserHomeListFragment : TabChildFragment<UserHomeContract.IPresenter>(), UserHomeContract.IView,
        UserHomeListViewHolder.IClickItemListener,
        OnRefreshLoadMoreListener, IUserHome, UserHomeTabAdapter.ItemClick {

    private var tabAdapter: UserHomeTabAdapter? = null
    private var listAdapter: UserHomeListAdapter? = null
    /**
     * Slides user_home_data_count_view down by 62dp and later back; built in initCountAnimator and
     * started by onRefreshCount.
     */
    private var countAnimator: ObjectAnimator? = null
    /**
     * True while countAnimator plays in reverse; the listener reads it to decide between hiding
     * the count view and scheduling the return trip.
     */
    private var isReverse = false
    private var popupWindow: CommonPopupWindow? = null
    /**
     * Created over the list once the view exists; supplies exposedList to refresh and load-more
     * requests and reports exposure after each refresh.
     */
    private var reportManager: UserHomeReportManager? = null

    /**
     * 0 before any free-chance update, 1 for refresh mode and 2 for load-more mode, both set
     * through setFreeChance or FreeChanceUsedUpEvent; mode 2 is passed as a flag when a match
     * screen opens.
     */
    private var loadMode = 0
    /**
     * Channel id of the selected tab; channel 1 is the only one that shows the filter entrance and
     * the gift broadcast.
     */
    private var channel = 1
    /**
     * Only onItemClick changes this, so after a tab switch every later showUsers scrolls to
     * the top for as long as channel and lastChannel differ.
     */
    private var lastChannel = -1

    override fun getLayoutId(): Int {
        return R.layout.fragment_user_home
    }

    /**
     * Picks the starting channel from the configured tabs: with tabs for channels 1 and 3 and the
     * second checked, channel becomes 3; with no tabs at all it is reset to 1.
     */
    override fun init(view: View) {
        val userHomeTabs = ConfigManager.getInstance().config.userHomeTabs
        if (userHomeTabs != null && ConfigManager.getInstance().config.userHomeTabs.isNotEmpty()) {
            // no checked tab keeps the current channel
            userHomeTabs.find { it.isChecked }?.let { channel = it.channel }
        } else {
            channel = 1
        }

        tabAdapter = UserHomeTabAdapter(activity, ConfigManager.getInstance().config.userHomeTabs)
        tabAdapter?.setItemClickListener(this)

        val listAdapter = UserHomeListAdapter()
        this.listAdapter = listAdapter
        listAdapter.setAccostClickListener(this)
        listAdapter.setItemClickListener(this)

        // EventBus refuses to register the same subscriber twice, so the check keeps a repeated
        // init from failing; onDestroyView does the unregister.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        //首页展示
        Analytics.instance.trackShow("home_show", hashMapOf("type" to "1"))
    }

    override fun createPresenter(): UserHomeContract.IPresenter {
        return UserHomePresenter()
    }

    override fun showErrorView() {
        // The retry button restarts the presenter with the same argument used on first load in
        // onViewCreated.
        user_home_scene_view?.showRefreshView(object : AbnormalSceneView.IClickRefreshListener {
            override fun onRefresh() {
                mPresenter?.start(false)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Top padding equals the status bar height so content starts below it, and 50dp is kept
        // free at the bottom.
        view.run { setPadding(0, StatusBarUtil.getStatusBarHeight(context), 0, DensityUtil.dp2px(context, 50f)) }
        mPresenter?.start(false)

        val tabLayoutManager = LinearLayoutManager(activity)
        tabLayoutManager.orientation = LinearLayoutManager.HORIZONTAL

        user_home_tab_view.layoutManager = tabLayoutManager
        user_home_tab_view?.adapter = tabAdapter

        user_home_content_view?.adapter = listAdapter
        user_home_content_view?.setPadding(0, 0, 0, 0)

        val listLayoutManager = LinearLayoutManager(activity)
        listLayoutManager.orientation = LinearLayoutManager.VERTICAL
        user_home_content_view?.layoutManager = listLayoutManager
        user_home_refresh_view?.setOnRefreshLoadMoreListener(this)

        video_match?.setOnClickListener { clickedView ->
            val callManager = CallManager.getInstance()
            // Both match buttons refuse to open while a call is in progress and show a toast
            // instead.
            if (callManager.isBusy) {
                CommonToast.showLongToast("您已在通话中~")
                return@setOnClickListener
            }
            // The third argument is true only in load-more mode; the last argument is true here
            // for video and false in the audio handler below.
            activity?.let { UserHomeMatchActivity.start(it, clickedView, loadMode == 2, true) }
            //视频匹配
            Analytics.instance.trackClick("videomatch_home_click")
        }

        audio_match?.setOnClickListener { clickedView ->
            val callManager = CallManager.getInstance()
            if (callManager.isBusy) {
                CommonToast.showLongToast("您已在通话中~")
                return@setOnClickListener
            }
            activity?.let { UserHomeMatchActivity.start(it, clickedView, loadMode == 2, false) }
            //语音匹配
            Analytics.instance.trackClick("voicematch_home_click")
        }

        initCountAnimator()

        reward_ad_enter?.setOnClickListener { mPresenter.launchRewardAd() }

        mPresenter.loadGiftBroadCast()

        refreshFilterVisibility()
        top_filter_entrance.setOnClickListener {
            Analytics.instance.trackClick("home_fiter")
            mPresenter.getFilterData()
        }

        // The report manager is only made when the list view exists; listAdapter cannot be null
        // here because init already created it.
        user_home_content_view?.let { reportManager = UserHomeReportManager(it, listAdapter!!, this) }

        //新首页引导
        val model = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        model.empty.observe(viewLifecycleOwner, Observer {
            if (it) {
                showNewBieGuide()
            }
        })

        model.count.observe(viewLifecycleOwner, Observer {
            // count 2 hides the accost entry and 1 shows it; any other value, such as the 3
            // written by the click below, leaves its visibility as it is.
            if (it == 2) {
                iv_accost_enter?.visibility = View.GONE
            } else if (it == 1) {
                iv_accost_enter?.visibility = View.VISIBLE
            }
        })

        iv_accost_enter?.setOnClickListener {
            Analytics.instance.trackClick("TodayDestiny_home_click")

            model.count.value = 3
        }


    }

    /**
     * Builds three guide pages that highlight, in order, the video match button, the audio match
     * button and the accost entry, each as a rounded rectangle with 5dp values, and each closable
     * by a tap anywhere.
     */
    private fun showNewBieGuide() {
        val videoOptions =
                HighlightOptions.Builder().setOnClickListener(View.OnClickListener { }).build()
        val guidePage1 = GuidePage.newInstance()
        guidePage1.addHighLightWithOptions(video_match, HighLight.Shape.ROUND_RECTANGLE, DensityUtil.dp2px(context, 5f), DensityUtil.dp2px(context, 5f), videoOptions)
        guidePage1.setEverywhereCancelable(true)
        guidePage1.setLayoutRes(R.layout.view_guide_videomatch, R.id.video_tip_image)

        val audioOptions =
                HighlightOptions.Builder().setOnClickListener(View.OnClickListener { }).build()
        val guidePage2 = GuidePage.newInstance()
        guidePage2.addHighLightWithOptions(audio_match, HighLight.Shape.ROUND_RECTANGLE,DensityUtil.dp2px(context, 5f), DensityUtil.dp2px(context, 5f), audioOptions)
        guidePage2.setEverywhereCancelable(true)
        guidePage2.setLayoutRes(R.layout.view_guide_audiomatch, R.id.audio_tip_image)

        val accostOptions =
                HighlightOptions.Builder().setOnClickListener(View.OnClickListener { }).build()
        val guidePage3 = GuidePage.newInstance()
        guidePage3.addHighLightWithOptions(iv_accost_enter, HighLight.Shape.ROUND_RECTANGLE, DensityUtil.dp2px(context, 5f), DensityUtil.dp2px(context, 5f), accostOptions)
        guidePage3.setEverywhereCancelable(true)
        guidePage3.setLayoutRes(R.layout.view_guide_accost_enter, R.id.accost_tip_image)


        NewbieGuide.with(this)
                .setLabel("video_match")
                .alwaysShow(true)
                .addGuidePage(guidePage1)
                .addGuidePage(guidePage2)
                .addGuidePage(guidePage3)
                .setOnGuideChangedListener(object : OnGuideChangedListener {
                    override fun onShowed(controller: Controller?) {

                    }

                    override fun onRemoved(controller: Controller?) {
                        val model = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
                        // Closing the guide sets the shared visible value so other observers of
                        // the view model can react to the guide being gone.
                        model.visible.value = true
                    }

                })
                .show()
    }

    /**
     * One cycle: 240ms down to 62dp, a 3000ms pause, 240ms back up, then hidden, about 3.5s in
     * all.
     */
    private fun initCountAnimator() {
        val animHeight = ScreenUtil.dip2px(62f).toFloat()
        countAnimator = ObjectAnimator.ofFloat(user_home_data_count_view, View.TRANSLATION_Y, 0f, animHeight)
        countAnimator?.interpolator = AccelerateDecelerateInterpolator()
        countAnimator?.duration = 240
        countAnimator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator?) {
                super.onAnimationStart(animation)
                LogUtil.d("UserHomeFragment", "onAnimationStart() mIsReverse== $isReverse")
                // reverse() also fires onAnimationStart, so the isReverse check keeps the view
                // from being shown again on the way back up.
                if (!isReverse && ConfigManager.getInstance().isWifiStateIgnored) user_home_data_count_view?.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                LogUtil.d("UserHomeFragment", "onAnimationEnd() mIsReverse== $isReverse")
                if (isReverse) {
                    user_home_data_count_view?.visibility = View.GONE
                } else {
                    // The pause is posted on the view itself; after onDestroyView nulls
                    // countAnimator, this posted reverse does nothing.
                    user_home_data_count_view?.postDelayed({
                        isReverse = true
                        countAnimator?.reverse()
                    }, 3000)
                }
            }
        })
    }

    /**
     * Replaces the whole list, recomputes the gift broadcast visibility for the current channel
     * and, after a tab switch, scrolls back to the top.
     */
    override fun showUsers(userHomeModelList: List<User>, empty: Boolean, userBanners: List<KBanner>?) {
        LogUtil.d("UserHomeFragment", "showUsers() data size== ${userHomeModelList.size}")
        clearNormalState()
        updateGiftBroadCastVisibility()
        listAdapter?.setData(userHomeModelList)

        if (channel != lastChannel) {
            scrollToTop()
        }
    }

    override fun onRefreshCount(count: Int) {
        // When isSameChannel is true, the new-data count banner is not shown at all.
        if (isSameChannel()) return
        LogUtil.d("UserHomeFragment", "onRefreshCount() count== $count")
        user_home_data_count_view?.let {
            it.text = String.format(resources.getString(R.string.text_update_data_count), count)

        }
        // Reset so the listener treats this start as a forward run that shows the view and
        // schedules the return.
        isReverse = false
        countAnimator?.start()
    }


    override fun appendUsers(userList: List<User>) {
        LogUtil.d("UserHomeFragment", "appendUsers() data size== ${userList.size}")
        // Adds a page to the end of the list without touching the scroll position.
        listAdapter?.appendData(userList)
    }

    /**
     * Hides the loading or error scene and shows the refresh layout that holds the list.
     */
    override fun hideLoading() {
        user_home_scene_view?.hideLoadingView()
        user_home_scene_view?.visibility = View.GONE
        user_home_refresh_view?.visibility = View.VISIBLE
    }

    override fun showLoading() {
        user_home_scene_view?.showLoadingView()
    }

    private fun setLoadRefreshMode() {
        loadMode = 1
    }

    private fun setLoadMoreMode() {
        loadMode = 2
        // Switching into load-more mode also runs the same hook as showing the tab again in
        // onHiddenChanged.
        onTabShown()
    }

    /**
     * Empties the list and reuses the scene view to show the no-data text.
     */
    override fun showEmptyView() {
        clearEmptyState()
        listAdapter?.clear()
        user_home_scene_view?.visibility = View.VISIBLE
        user_home_scene_view?.let {
            it.setErrorText(getString(R.string.no_data_now))
            it.showTips()
        }
    }

    override fun finishRefresh() {
        LogUtil.d("UserHomeFragment", "finishRefresh()")
        user_home_refresh_view?.finishRefresh()
        // Exposure is reported on a later pass of the main thread, after the refresh callback
        // returns, rather than in the middle of it.
        user_home_refresh_view?.post { reportManager?.reportExposure() }
    }

    override fun finishLoadMore(success: Boolean, noMoreData: Boolean) {
        LogUtil.d("UserHomeFragment", "finishLoadMore() success== $success noMoreData== $noMoreData")
        // A success ends the load-more normally; a failure ends it at once (delay 0) and forwards
        // whether no more data remains.
        if (success) {
            user_home_refresh_view?.finishLoadMore()
        } else {
            user_home_refresh_view?.finishLoadMore(0, success, noMoreData)
        }
    }


    private fun clearEmptyState() {


    }

    override fun showNoMore() {
        // Only stops loading from starting by itself at the end of the list.
        user_home_refresh_view?.let { it.setEnableAutoLoadMore(false) }

    }

    private fun clearNormalState() {


    }

    override fun onDestroyView() {
        // The adapter is detached before super so the list releases it while its views still
        // exist; the fields are then cleared and their listeners removed.
        user_home_content_view?.adapter = null
        super.onDestroyView()
        tabAdapter = null
        listAdapter?.setAccostClickListener(null)
        listAdapter?.setItemClickListener(null)
        listAdapter = null
        // Cancelling and removing the listeners stops a running slide from changing the count view
        // after the view is gone.
        if (null != countAnimator && countAnimator!!.isRunning) countAnimator!!.cancel()
        countAnimator?.removeAllListeners()
        countAnimator = null
        dismissPopupWindow()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RechargeGuideEvent) {
        val rechargeGuideResponse = event.rechargeGuideResponse

        // INVISIBLE rather than GONE keeps the entrance's space in the top bar when it is hidden.
        top_recharge_entrance.visibility = if (rechargeGuideResponse.isDisplayEntrance == 1) View.VISIBLE else View.INVISIBLE
        top_recharge_entrance.setOnClickListener {
            val product = rechargeGuideResponse.product
            // The click does nothing when the response carries no product, so the recharge dialog
            // only opens with a product id.
            if (product != null) {

                //充值 如果接口反馈 顶部出现充值入口选项可以弹框弹出充值弹框
                RechargeGuideDialog.show(childFragmentManager, product.id, rechargeGuideResponse.guideDialogImage)
            }
        }
    }

    /**
     * When the free chances run out, the mode falls back to refresh and any open popup is closed
     * and dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FreeChanceUsedUpEvent) {
        setLoadRefreshMode()
        if (null != popupWindow && popupWindow!!.isShowing) {
            popupWindow!!.dismiss()
            popupWindow = null
        }
    }

    /**
     * Changes the mode only when it differs: with loadMode 0, loading=false gives 1 and
     * loading=true gives 2; repeating the same value changes nothing.
     */
    override fun setFreeChance(loading: Boolean) {
        if (loading && loadMode != 2) {
            setLoadMoreMode()
        } else if (!loading && loadMode != 1) {
            setLoadRefreshMode()
        }
    }

    /**
     * Hiding the tab closes the popup; showing it again while in load-more mode runs the tab-shown
     * hook.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        val popupWindow = this.popupWindow
        if (hidden && null != popupWindow) {
            popupWindow.dismiss()
        } else if (!hidden && loadMode == 2) {
            onTabShown()
        }


        // The gift roll pauses and resumes with the tab only on channel 1 and only while the roll
        // is visible.
        if (channel == 1) {
            if (gift_broadcast_view?.visibility == View.VISIBLE) {
                if (hidden)
                    gift_broadcast_view?.stopRolling()
                else
                    gift_broadcast_view?.startRolling()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun msgAccostTimesEvent(event: MainTabDoubleClickEvent) {
        // autoRefresh starts the refresh animation and ends in onRefresh below, the same as a pull
        // by hand.
        user_home_refresh_view.autoRefresh()
    }


    /**
     * Logs the click, then either has the presenter send an accost message (onChatSent is the
     * callback that marks the row) or, if isAccost is false, opens the private conversation by the
     * user's ryId.
     */
    override fun onAccostClick(user: User, isAccost: Boolean, position: Int) {
        val params = HashMap<String, String>()
        params["is_accost"] = if (isAccost) "1" else "0"
        params["page"] = "homepage_list"
        params["target_user_id"] = user.userId.toString()
        Analytics.instance.trackClick("click_accost", params)

        if (isAccost) {
            mPresenter.sendChatMessage(user, position)
        } else {
            //没有主动搭讪
            ARouter.getInstance()
                    .build("/message/conversation/detail")
                    .withString("targetId", user.ryId)
                    .withInt("type", Values.privateConversationType)
                    .navigation(context)
        }
    }

    override fun onChatSent(user: User, position: Int) {
        // The user is marked as chatted before the adapter redraws the row at that position, so
        // the row shows the new state.
        user.setIsChat(1)
        listAdapter?.updateChatState(user, position)
    }


    override fun onClickItem2(i: Int, userHomeUserModel: User) {
        LogUtil.d("UserHomeFragment", "onClickItem() position== $i 跳转到个人主页")
        //跳转到个人主页
        ARouter.getInstance()
                .build("/contacts/detail")
                .withLong("user_id", userHomeUserModel.userId)
                .navigation(context)
    }

    /**
     * Every event with a gift is queued while the view exists, but the roll is only shown and
     * started on channel 1; on other channels it stays hidden until showUsers runs on channel 1
     * with data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftBroadCastEvent(event: GiftBroadCastEvent) {
        val broadCast = event.broadCast
        val broadCastView = gift_broadcast_view
        if (broadCast != null && broadCastView != null) {
            broadCastView.addGift(broadCast)
            if (null == broadCastView || broadCastView.visibility != View.VISIBLE) {
                if (channel == 1) {
                    gift_broadcast_view?.visibility = View.VISIBLE
                    broadCastView.startRolling()
                }
            }
        }
    }

    /**
     * The roll text is always set, but the view is made visible only when the list of broadcasts
     * is not null or empty.
     */
    override fun showGiftRoll(data: ArrayList<GiftBroadCast>?, rollContent: String) {
        gift_broadcast_view?.let {
            it.setRollContent(rollContent)
            if (data.isNullOrEmpty()) return@let
            it.visibility = View.VISIBLE
            gift_broadcast_view.setData(data)
        }
    }

    /**
     * 仅推荐频道且有数据时显示礼物广播
     */
    private fun updateGiftBroadCastVisibility() {
        // For example, channel 1 with an empty gift list still hides the roll, as does any other
        // channel with data.
        if (channel == 1 && !gift_broadcast_view?.data.isNullOrEmpty()) {
            gift_broadcast_view?.visibility = View.VISIBLE
            return
        }
        gift_broadcast_view?.visibility = View.GONE
    }

    /**
     * Any filter with no selection gets index 0 selected before the dialog opens.
     */
    override fun showFilterData(filterData: ArrayList<FilterData>) {
        for (item in filterData) {
            if (item.selectedIndex == null) {
                item.selectedIndex = ArrayList()
                item.selectedIndex.add(0)
            }
        }
        UserFilterDialog.show(childFragmentManager, filterData)
                .reg {
                    updateFilterEntrance()
                    mPresenter.refreshData(true, null, false)
                }
    }

    /**
     * Shows one of two looks depending on whether the presenter holds a selected filter.
     */
    fun updateFilterEntrance() {
        if (mPresenter.hasSelectedFilter()) {
            top_filter_entrance.text = getString(R.string.already_filter)
            top_filter_entrance.setTextColor(Color.parseColor("#FFFB482D"))
            val drawable = ResourcesCompat.getDrawable(resources, R.mipmap.icon_user_home_filter_selected, null)
            val size = ScreenUtil.dip2px(16F)
            // setCompoundDrawables uses the drawable's own bounds, so they are set to 16dp by 16dp
            // first or the icon would not be drawn.
            drawable?.setBounds(0, 0, size, size)
            top_filter_entrance.setCompoundDrawables(null, null, drawable, null)
        } else {
            top_filter_entrance.text = getString(R.string.yuanfen_filter)
            top_filter_entrance.setTextColor(Color.parseColor("#FF313332"))
            val drawable = ResourcesCompat.getDrawable(resources, R.mipmap.icon_user_home_filter, null)
            val size = ScreenUtil.dip2px(16F)
            drawable?.setBounds(0, 0, size, size)
            top_filter_entrance.setCompoundDrawables(null, null, drawable, null)
        }
    }

    /**
     * The filter entrance exists only on channel 1; other channels hide it without changing the
     * presenter's filter.
     */
    fun refreshFilterVisibility() {
        if (channel == 1) {
            top_filter_entrance.visibility = View.VISIBLE
            updateFilterEntrance()
        } else {
            top_filter_entrance.visibility = View.GONE
        }
    }

    override fun onItemClick(i: Int) {
        // The previous channel is kept so showUsers can tell that the channel changed and
        // scroll to the top.
        lastChannel = channel
        // The tab adapter's value is taken as the channel id as it is.
        channel = i
        refreshFilterVisibility()

        val params = HashMap<String, String>()
        params["channel"] = channel.toString()
        Analytics.instance.trackShow("701", params)

        // A tab switch reloads without an exposure list, while pull-to-refresh below passes the
        // exposed users.
        mPresenter?.refreshData(false, null, false)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        LogUtil.d("UserHomeFragment", "onLoadMore()")
        // Both list gestures send the users already seen according to the report manager along
        // with the request.
        mPresenter?.loadMoreData(reportManager?.exposedList(), false)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        LogUtil.d("UserHomeFragment", "onRefresh()")
        mPresenter?.refreshData(false, reportManager?.exposedList(), false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabUpdateEvent(event: PersonalizeChangeEvent) {
        // Setting the adapter again makes the list drop and rebind every tab so the changed
        // recommend title is drawn.
        tabAdapter?.toggleRecommendTitle(ConfigManager.getInstance().isWifiStateIgnored)
        user_home_tab_view?.adapter = tabAdapter
    }

    override fun getChannel(): Int {
        return channel
    }

    override fun getChannelString(): String {
        return channel.toString()
    }

    /**
     * 频道变化后回到顶部
     */
    private fun scrollToTop() {
        // Expands the app bar by setting its behavior offset back to 0, posted so it runs after
        // the pending layout.
        appbar_layout?.run {
            if (layoutParams != null) {
                appbar_layout?.post {
                    appbar_layout?.run {
                        val params = layoutParams as CoordinatorLayout.LayoutParams
                        val behavior = params.behavior
                        if (behavior is AppBarLayout.Behavior) {
                            if (behavior.topAndBottomOffset != 0) behavior.topAndBottomOffset = 0
                        }
                    }
                }
            }
        }

        // The list is scrolled to its first row in a posted step too, after the new data has been
        // laid out.
        user_home_content_view?.post { user_home_content_view?.scrollToPosition(0) }
    }

    private fun onTabShown() {

    }

    private fun dismissPopupWindow() {
        // Unlike FreeChanceUsedUpEvent, this only dismisses a showing popup and keeps the
        // reference.
        if (null != popupWindow && popupWindow!!.isShowing) {
            popupWindow!!.dismiss()
        }
    }

    private fun isSameChannel(): Boolean {
        val dtu = AppUtil.getDtu(KlCore.getApplicationContext())
        // True only when the dtu value is non-empty and equal to ChannelUtil.presetChannelId4;
        // onRefreshCount uses it to skip the count banner.
        return (!TextUtils.isEmpty(dtu) && (dtu == ChannelUtil.presetChannelId4))
    }


}

/*
 * Shows a feed of users two per row, with an optional banner row, plus match buttons, a gift
 * broadcast ticker, a filter entry and a badge that counts refreshed users. The presenter fills it
 * by calling showUsers for a full list and appendUsers for load-more pages. SmartRefreshLayout
 * callbacks ask the presenter for data and pass along UserHomeReportManager's report data. channel
 * holds the selected tab: tab clicks update lastChannel and channel before refreshing, and
 * showUsers compares the two to decide whether to jump back to the top. EventBus handlers,
 * registered in init and unregistered in onDestroyView, update the ticker and the recharge entry,
 * and start a refresh when the tab is double-tapped.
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
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import vchat.common.analytics.Analytics
import vchat.common.call.CallManager
import vchat.common.constant.Values
import vchat.common.entity.FilterData
import vchat.common.entity.KBanner
import vchat.common.entity.UserRowData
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
import vchat.common.widget.GiftBroadCastView
import vchat.common.widget.dialog.recharge.RechargeGuideDialog
import vchat.common.widget.popupwindow.CommonPopupWindow
import vchat.contacts.R
import vchat.contacts.home.match.UserHomeMatchActivity
import vchat.contacts.widget.AbnormalSceneView
import vchat.contacts.widget.UserFilterDialog

class UserHomeFragment : TabChildFragment<UserHomeContract.IPresenter>(),
        UserHomeContract.IView,
        UserHomeViewHolder.IClickItemListener,
        OnRefreshLoadMoreListener,
        IUserHome,
        UserHomeTabAdapter.ItemClick {

    private var tabAdapter: UserHomeTabAdapter? = null
    private var contentAdapter: UserHomeAdapter? = null
    /**
     * Moves the refresh-count badge down 62dp and back. It is built once in setupDataCountAnimator
     * and started from onRefreshCount.
     */
    private var dataCountAnimator: ObjectAnimator? = null
    /**
     * True while the badge animation runs backwards. The end listener then hides the badge instead
     * of scheduling another reverse.
     */
    private var isReverse = false
    /**
     * Dismissed when the fragment is hidden or its view is destroyed, and dropped when free
     * chances run out.
     */
    private var popupWindow: CommonPopupWindow? = null
    private var reportManager: UserHomeReportManager? = null
    /**
     * 0 before any free-chance signal, 1 after resetGuideStatus, 2 after markGuideShown. The match
     * buttons pass guideStatus == 2 to the match screen.
     */
    private var guideStatus = 0

    /**
     * Channel 1 is the only channel that gets banners, the gift ticker and the filter entry. init
     * may replace this default with the checked tab's channel.
     */
    private var channel = 1
    /**
     * -1 until the first tab click. showUsers resets the scroll position whenever this differs
     * from channel.
     */
    private var lastChannel = -1

    /**
     * Pairs users into rows, left slot then right slot. An odd count leaves the last row's
     * rightUser unset, so 5 users give rows (0,1), (2,3), (4,-). An empty user list gives no rows,
     * but on channel 1 the banner list can still be added as the only item.
     */
    private fun buildRowData(banners: List<KBanner>?, userList: List<User>): List<Any> {
        val list = mutableListOf<Any>()
        for (index in userList.indices step 2) {
            val row = UserRowData()
            var add = false
            if (userList.size > index) {
                row.leftUser = userList[index]
                add = true
            }
            if (userList.size > index + 1) {
                row.rightUser = userList[index + 1]
            }
            if (add) {
                list.add(row)
            }
        }
        // The banner list is one item of its own. With 7 users (4 rows) it goes in at index 3,
        // giving row, row, row, banner, row. With 3 rows or fewer it is appended at the end.
        if (channel == 1 && banners != null) {
            if (list.size <= 3) {
                list.add(banners)
            } else {
                list.add(3, banners)
            }
        }
        return list
    }

    private fun dismissPopupWindow() {
        if (popupWindow?.isShowing == true) {
            popupWindow?.dismiss()
        }
    }

    /**
     * Animates translationY from 0 to 62dp over 240 ms. It looks up the badge view only once, so
     * it must run after the view exists, which is why onViewCreated calls it.
     */
    private fun setupDataCountAnimator() {
        val yOffset = ScreenUtil.dip2px(62.0f).toFloat()
        dataCountAnimator = ObjectAnimator.ofFloat<View>(
                getView()?.findViewById<View>(R.id.user_home_data_count_view), View.TRANSLATION_Y,
                0.0f, yOffset)
        dataCountAnimator?.run {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 240
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator?) {
                    super.onAnimationStart(animation)
                    LogUtil.d(TAG, "onAnimationStart() mIsReverse== $isReverse")
                    // On a reverse run, or when config turns off always-shown recommendations, the
                    // badge's visibility is left as it is.
                    if (isReverse || !ConfigManager.getInstance().isRecShowAlways) return

                    getView()?.findViewById<TextView>(R.id.user_home_data_count_view)?.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    LogUtil.d(TAG, "onAnimationEnd() mIsReverse== $isReverse")

                    // reverse() triggers this listener again when it finishes. isReverse being
                    // true then hides the badge, which stops the animation from cycling forever.
                    if (isReverse) {
                        getView()?.findViewById<TextView>(R.id.user_home_data_count_view)?.visibility = View.GONE
                    } else {
                        // Holds the badge in place for 3000 ms before sliding it back. The posted
                        // block uses a safe call, so after onDestroyView nulls the animator it
                        // does nothing.
                        getView()?.findViewById<TextView>(R.id.user_home_data_count_view)?.postDelayed({
                            isReverse = true
                            dataCountAnimator?.reverse()
                        }, 3000)
                    }
                }
            })
        }
    }

    /**
     * onRefreshCount returns early when this is true, so the badge never animates for a dtu
     * matching ChannelUtil.presetChannelId4. An empty dtu never matches.
     */
    private fun isDtuMatched(): Boolean {
        val dtu = AppUtil.getDtu(KlCore.getApplicationContext())
        return !TextUtils.isEmpty(dtu) && dtu == ChannelUtil.presetChannelId4
    }

    /**
     * Expands the app bar by zeroing its behavior's offset, then scrolls the list to position 0.
     * Both steps are posted, so they run after showUsers has handed the new rows to the adapter.
     */
    private fun resetContentPosition() {
        if (getView()?.findViewById<AppBarLayout>(R.id.appbar_layout)?.getLayoutParams() != null) {
            getView()?.findViewById<AppBarLayout>(R.id.appbar_layout)?.post {
                getView()?.findViewById<AppBarLayout>(R.id.appbar_layout)?.let { appBarLayout ->
                    val layoutParams = appBarLayout.getLayoutParams() as CoordinatorLayout.LayoutParams
                    // behavior is null if the app bar has no AppBarLayout.Behavior. The check
                    // below then sees null != 0, and the safe call does nothing.
                    val behavior = layoutParams.behavior as? AppBarLayout.Behavior
                    if (behavior?.topAndBottomOffset != 0) {
                        behavior?.topAndBottomOffset = 0
                    }
                }
            }
        }

        getView()?.findViewById<RecyclerView>(R.id.user_home_content_view)?.post {
            getView()?.findViewById<RecyclerView>(R.id.user_home_content_view)?.scrollToPosition(0)
        }
    }

    private fun resetGuideStatus() {
        guideStatus = 1
    }

    /**
     * The ticker stays visible only on channel 1 and only while it already holds data. Otherwise
     * it is hidden.
     */
    private fun updateGiftBroadcastVisibility() {
        if (channel == 1 &&
                !getView()?.findViewById<GiftBroadCastView>(R.id.gift_broadcast_view)?.data.isNullOrEmpty()) {
            getView()?.findViewById<GiftBroadCastView>(R.id.gift_broadcast_view)?.visibility = View.VISIBLE
        } else {
            getView()?.findViewById<GiftBroadCastView>(R.id.gift_broadcast_view)?.visibility = View.GONE
        }
    }

    private fun markGuideShown() {
        guideStatus = 2
        onGuideShown()
    }

    /**
     * Moves guideStatus to 2 when a free chance exists and to 1 when it does not. The guards skip
     * repeated calls with the same state, so onGuideShown is not re-run.
     */
    override fun setFreeChance(show: Boolean) {
        if (show && guideStatus != 2) {
            markGuideShown()
        } else if (!show && guideStatus != 1) {
            resetGuideStatus()
        }
    }

    /**
     * Records the click with is_accost set to 1 or 0 and the target user id. Users already chatted
     * with go through the presenter's sendChatMessage, whose result arrives in onChatSent. Other
     * users open the conversation screen by route, keyed by ryId.
     */
    override fun onChatClick(user: User, isChatted: Boolean, position: Int) {
        val eventParam = HashMap<String, String>()
        eventParam["is_accost"] = if (isChatted) "1" else "0"
        eventParam["page"] = "homepage_list"
        eventParam["target_user_id"] = user.userId.toString()
        Analytics.instance.trackClick("click_accost",eventParam)
        if (isChatted) {
            mPresenter.sendChatMessage(user, position)
        } else {
            val postcard = ARouter.getInstance().build("/message/conversation/detail")
            postcard.withString("targetId", user.ryId)
            postcard.withInt("type", Values.privateConversationType)
            postcard.navigation(context)
        }
    }

    /**
     * Shows three guide pages in order, highlighting the video match button, the audio match
     * button and the accost entry. alwaysShow(true) lets the guide appear again under the same
     * label. Tapping anywhere dismisses a page.
     */
    private fun showNewBieGuide() {
        //高亮的方式 ROUNDRECTANGLE圆角矩形 CIRCLE圆形 RECTANGLE长方形
        val options = HighlightOptions
                .Builder()
                .setOnClickListener {

                }.build()
        val videoMatchPage = GuidePage.newInstance()
                .addHighLightWithOptions(getView()?.findViewById<AppCompatImageView>(R.id.video_match), HighLight.Shape.ROUND_RECTANGLE, DensityUtil.dp2px(context, 5f), DensityUtil.dp2px(context, 5f), options)
                .setEverywhereCancelable(true)
                .setLayoutRes(R.layout.view_guide_videomatch, R.id.video_tip_image)

        val options2 = HighlightOptions
                .Builder()
                .setOnClickListener {

                }.build()
        val audioMatchPage = GuidePage.newInstance()
                .addHighLightWithOptions(getView()?.findViewById<AppCompatImageView>(R.id.audio_match), HighLight.Shape.ROUND_RECTANGLE, DensityUtil.dp2px(context, 5f), DensityUtil.dp2px(context, 5f), options2)
                .setEverywhereCancelable(true)
                .setLayoutRes(R.layout.view_guide_audiomatch, R.id.audio_tip_image)


        val accostOptions = HighlightOptions
            .Builder()
            .setOnClickListener {
            }.build()
        val accostPage = GuidePage.newInstance()
            .addHighLightWithOptions(getView()?.findViewById<AppCompatImageView>(R.id.iv_accost_enter), HighLight.Shape.ROUND_RECTANGLE, DensityUtil.dp2px(context, 5f), DensityUtil.dp2px(context, 5f), accostOptions)
            .setEverywhereCancelable(true)
            .setLayoutRes(R.layout.view_guide_accost_enter, R.id.accost_tip_image)


        NewbieGuide.with(this)
                .setLabel("video_match")
                .alwaysShow(true)
                .addGuidePage(videoMatchPage)
                .addGuidePage(audioMatchPage)
                .addGuidePage(accostPage)
                .setOnGuideChangedListener(object : OnGuideChangedListener {

                    // When the guide is removed, MainViewModel.visible is set to true. The guide
                    // is shown only when mainViewModel.empty emits true.
                    override fun onRemoved(controller: Controller?) {
                        val mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
                        mainViewModel.visible.value = true
                    }

                    override fun onShowed(controller: Controller?) {
                    }

                })
                .show()
    }

    /**
     * The roll content is set even when the list is null or empty. The ticker is made visible and
     * given data only for a non-empty list.
     */
    override fun showGiftRoll(list: ArrayList<GiftBroadCast>?, rollContent: String) {
        getView()?.findViewById<GiftBroadCastView>(R.id.gift_broadcast_view)?.run {
            getView()?.findViewById<GiftBroadCastView>(R.id.gift_broadcast_view)?.setRollContent(rollContent)
            if (list.isNullOrEmpty()) {
                return@run
            }
            getView()?.findViewById<GiftBroadCastView>(R.id.gift_broadcast_view)?.visibility = View.VISIBLE
            getView()?.findViewById<GiftBroadCastView>(R.id.gift_broadcast_view)?.setData(list)
        }
    }

    /**
     * Opens the user's detail screen by route, keyed by userId.
     */
    override fun onItemClick(position: Int, userHomeUserModel: User) {
        LogUtil.d(TAG, "onItemClick() position== $position" + " 跳转到个人主页")

        val postcard = ARouter.getInstance().build("/contacts/detail")
        postcard.withLong("user_id", userHomeUserModel.userId)
        postcard.navigation(context)
    }

    /**
     * Keeps the previous channel so showUsers can tell a tab switch from a refresh.
     */
    override fun onItemClick(position: Int) {
        lastChannel = channel
        channel = position
        // channel is updated before refreshData, so getChannel and getChannelString already return
        // the new tab during the reload.
        updateFilterEntranceVisibility()
        Analytics.instance.trackShow("701", hashMapOf("channel" to position.toString()))
        mPresenter?.refreshData()
    }

    /**
     * Filters with no selection get index 0 preselected before the dialog opens. When the dialog's
     * registered callback fires, the entry label is updated and the data reloads.
     */
    override fun showFilterData(list: ArrayList<FilterData>) {
        list.forEach {
            if (it.selectedIndex == null) {
                it.selectedIndex = arrayListOf<Int>()
                it.selectedIndex.add(0)
            }
        }
        UserFilterDialog.show(childFragmentManager, list).reg {
            updateFilterEntrance()
            mPresenter.refreshData()
        }
    }

    override fun finishRefresh() {
        LogUtil.d(TAG, "finishRefresh()")

        // Stops the refresh spinner. The exposure report is posted, so it runs after this call
        // returns.
        getView()?.findViewById<SmartRefreshLayout>(R.id.user_home_refresh_view)?.finishRefresh()
        getView()?.findViewById<SmartRefreshLayout>(R.id.user_home_refresh_view)?.post {
            reportManager?.reportOnRefresh()
        }
    }

    override fun finishLoadMore(success: Boolean, noMoreData: Boolean) {
        LogUtil.d(TAG, "finishLoadMore() success== $success noMoreData== $noMoreData")
        if (success) {
            getView()?.findViewById<SmartRefreshLayout>(R.id.user_home_refresh_view)?.finishLoadMore()
        } else {
            // SmartRefreshLayout's finishLoadMore(delay, success, noMoreData) is called with no
            // delay, so failure and the no-more-data state are shown at once.
            getView()?.findViewById<SmartRefreshLayout>(R.id.user_home_refresh_view)?.finishLoadMore(0, success, noMoreData)
        }
    }

    override fun showNoMore() {
        // Turns off loading more automatically when the list reaches its end.
        getView()?.findViewById<SmartRefreshLayout>(R.id.user_home_refresh_view)?.setEnableAutoLoadMore(false)
    }

    /**
     * Works out the exposure range from the first visible position and the last completely visible
     * position, then hands both to contentAdapter.setVisibleRange. Either position may be negative
     * when nothing is laid out, and it is passed through as is.
     */
    private fun reportVisibleItems() {
        val rv = getView()?.findViewById<RecyclerView>(R.id.user_home_content_view)
        // Assumes the content list uses a LinearLayoutManager. Nothing is reported otherwise.
        val layoutManager = rv?.layoutManager as? LinearLayoutManager ?: return
        var firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
        if (firstVisibleItemPosition >= 0) {
            val itemView = layoutManager.findViewByPosition(firstVisibleItemPosition)
            if (itemView != null) {
                val top = itemView.top
                val height = itemView.height
                val middle = top + height / 2
                // Moves the start forward when the first item's midpoint lies above the list's
                // top. Example: top -120 and height 200 give a middle of -20. With the list's top
                // at 0, -20 is above it, so counting starts at the next position, if the adapter
                // has one.
                if (middle < getView()?.findViewById<RecyclerView>(R.id.user_home_content_view)?.top!!) {
                    // 首个条目一半以上不可见时，从下一个条目开始计算
                    if (contentAdapter != null && contentAdapter!!.getItemCount() > firstVisibleItemPosition + 1) {
                        firstVisibleItemPosition++
                    }
                }
            }
        }

        contentAdapter?.setVisibleRange(firstVisibleItemPosition, lastVisibleItemPosition)
    }

    override fun onChatSent(user: User, position: Int) {
        // Marks the user as chatted and rebinds only that row.
        user.setIsChat(1)
        contentAdapter?.updateUser(user, position)
    }

    override fun getChannelString(): String {
        return channel.toString()
    }

    override fun showLoading() {
        getView()?.findViewById<AbnormalSceneView>(R.id.user_home_scene_view)?.showLoadingView()
    }

    override fun showEmptyView() {
        // Old rows are cleared first so they don't show behind the no-data tips.
        contentAdapter?.clearData()
        onEmptyViewShown()
        getView()?.findViewById<AbnormalSceneView>(R.id.user_home_scene_view)?.visibility = View.VISIBLE
        getView()?.findViewById<AbnormalSceneView>(R.id.user_home_scene_view)?.setErrorText(getString(R.string.no_data_now))
        getView()?.findViewById<AbnormalSceneView>(R.id.user_home_scene_view)?.showTips()
    }

    override fun showErrorView() {
        // The retry button calls presenter.start, the same entry point onViewCreated uses.
        getView()?.findViewById<AbnormalSceneView>(R.id.user_home_scene_view)?.showRefreshView(object : AbnormalSceneView.IClickRefreshListener {
            override fun onRefresh() {
                mPresenter?.start()
            }
        })
    }

    /**
     * Replaces the whole row list, banner included. isLoadMore only decides whether exposure is
     * reported again.
     */
    override fun showUsers(userHomeModelList: List<User>, isLoadMore: Boolean, banners: List<KBanner>?) {
        LogUtil.d(TAG, "showUsers() data size== " + userHomeModelList.size)
        onNormalViewShown()
        updateGiftBroadcastVisibility()
        contentAdapter?.setData(buildRowData(banners, userHomeModelList))
        if (channel != lastChannel) {
            resetContentPosition()
        }
        // 处理曝光上报
        if (!isLoadMore) {
            // Waits 500 ms so the new rows are laid out. It then clears the selected position with
            // -1 and reports the items now visible.
            getView()?.findViewById<RecyclerView>(R.id.user_home_content_view)?.postDelayed({
                UserHomeViewHolder.updateSelectedPosition(-1)
                reportVisibleItems()
            }, 500)
        }
    }

    /**
     * Adds a page of users to the existing rows. base starts as the old item count and moves back
     * to a row's index when that row's empty right slot is filled. If contentAdapter or its data
     * is null, list stays empty and nothing new is added.
     */
    override fun appendUsers(userList: List<User>) {
        LogUtil.d(TAG, "showMoreUserData() data size== " + userList.size)
        val oldData = contentAdapter?.data

        var base = 0
        val list = mutableListOf<Any>()
        if (oldData != null) {
            base = oldData.size
            // A list with one item or none never has its last row completed. When the last item is
            // the banner list, the row before it is checked instead.
            if (oldData.size > 1) {
                if (oldData[oldData.lastIndex] is List<*>) {
                    val lastIndex = oldData[oldData.lastIndex - 1]
                    if (lastIndex is UserRowData && lastIndex.rightUser == null) {
                        // 一行中加入右侧的第一个用户
                        lastIndex.rightUser = (userList as ArrayList<User>).removeAt(0)
                        base = oldData.lastIndex - 1
                    }
                } else {
                    val lastIndex = oldData[oldData.lastIndex]
                    if (lastIndex is UserRowData && lastIndex.rightUser == null) {
                        // 一行中加入右侧的第一个用户
                        lastIndex.rightUser = (userList as ArrayList<User>).removeAt(0)
                        base = oldData.lastIndex
                    }
                }
            }
            for (index in userList.indices step 2) {
                val row = UserRowData()
                var add = false
                if (userList.size > index) {
                    row.leftUser = userList[index]
                    add = true
                }
                if (userList.size > index + 1) {
                    row.rightUser = userList[index + 1]
                }
                if (add) {
                    list.add(row)
                }
            }
        }
        contentAdapter?.appendData(list, base)
    }

    override fun hideLoading() {
        // Hides every scene state and shows the refresh layout in its place.
        getView()?.findViewById<AbnormalSceneView>(R.id.user_home_scene_view)?.hideAllStates()
        getView()?.findViewById<AbnormalSceneView>(R.id.user_home_scene_view)?.visibility = View.GONE
        getView()?.findViewById<SmartRefreshLayout>(R.id.user_home_refresh_view)?.visibility = View.VISIBLE
    }

    override fun getChannel() = channel

    /**
     * Maps an adapter position to a data position with UserHomeAdapter.findDataPosition, which
     * skips non-user items such as the banner row. Returns 0 when there is no adapter.
     */
    override fun getDataPosition(position: Int): Int {
        contentAdapter?.let {
            return UserHomeAdapter.findDataPosition(position,it.data)
        }
        return 0
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        LogUtil.d(TAG, "onLoadMore()")
        // Load-more and pull-to-refresh both pass the report manager's current data to the
        // presenter.
        mPresenter?.loadMoreData(reportManager?.getReportData())
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        LogUtil.d(TAG, "onRefresh()")
        mPresenter?.refreshData(false, reportManager?.getReportData())
    }

    private fun onEmptyViewShown() {
    }

    private fun onNormalViewShown() {
    }

    private fun onGuideShown() {
    }

    /**
     * A double tap on the main tab starts SmartRefreshLayout's autoRefresh, which reaches
     * onRefresh through the listener set in onViewCreated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun msgAccostTimesEvent(event: MainTabDoubleClickEvent) {
        getView()?.findViewById<SmartRefreshLayout>(R.id.user_home_refresh_view)!!.autoRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabUpdateEvent(event: PersonalizeChangeEvent) {
        //显示推荐
        val recommendShowAlways = ConfigManager.getInstance().isRecShowAlways
        tabAdapter?.toggleRecommendTitle(recommendShowAlways);
        // Assigning the adapter again rebinds the tab list, so the recommend title change shows
        // up.
        getView()?.findViewById<RecyclerView>(R.id.user_home_tab_view)?.adapter = tabAdapter
    }

    /**
     * Hiding dismisses the popup, and showing again replays onGuideShown when guideStatus is 2.
     * The ticker rolls only while the fragment is visible, and only if it is visible on channel 1.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden && popupWindow != null) {
            popupWindow?.dismiss()
        } else if (!hidden && guideStatus == 2) {
            onGuideShown()
        }

        if (channel == 1 && getView()?.findViewById<GiftBroadCastView>(R.id.gift_broadcast_view)?.visibility == View.VISIBLE) {
            if (hidden) {
                getView()?.findViewById<GiftBroadCastView>(R.id.gift_broadcast_view)?.stopRolling()
            } else {
                getView()?.findViewById<GiftBroadCastView>(R.id.gift_broadcast_view)?.startRolling()
            }
        }
    }

    override fun createPresenter(): UserHomeContract.IPresenter {
        return UserHomePresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_user_home
    }

    override fun init(view: View) {
        // Takes the channel of the first checked tab. It falls back to 1 when the tab list is null
        // or empty, and keeps the current value when no tab is checked.
        channel = ConfigManager.getInstance().config.userHomeTabs?.run {
            if (this.isNullOrEmpty()) {
                return@run 1
            }
            this.forEach {
                if (it.isChecked) {
                    return@run it.channel
                }
            }
            return@run channel
        } ?: 1

        // Adapters are created here and attached in onViewCreated. onViewCreated's
        // contentAdapter!! depends on this having run first.
        tabAdapter = UserHomeTabAdapter(activity, ConfigManager.getInstance().config.userHomeTabs)
        tabAdapter?.setItemClickListener(this)
        contentAdapter = UserHomeAdapter()
        contentAdapter?.setItemClickListener(this)
        contentAdapter?.setChatClickListener(this)

        // EventBus throws when the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        Analytics.instance.trackShow("home_show", hashMapOf("type" to "1"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pads the top by the status bar height and the bottom by 50dp.
        view.setPadding(0, StatusBarUtil.getStatusBarHeight(context), 0, DensityUtil.dp2px(context, 50f))

        mPresenter?.start()

        // 加载 tab
        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        getView()?.findViewById<RecyclerView>(R.id.user_home_tab_view)?.layoutManager = linearLayoutManager
        getView()?.findViewById<RecyclerView>(R.id.user_home_tab_view)?.adapter = tabAdapter

        // 加载内容
        getView()?.findViewById<RecyclerView>(R.id.user_home_content_view)?.adapter = contentAdapter
        val gridLayoutManager = LinearLayoutManager(activity);gridLayoutManager.orientation = LinearLayoutManager.VERTICAL
        getView()?.findViewById<RecyclerView>(R.id.user_home_content_view)?.layoutManager = gridLayoutManager

        getView()?.findViewById<SmartRefreshLayout>(R.id.user_home_refresh_view)?.setOnRefreshLoadMoreListener(this)

        /***************************   	直接匹配	 ****************************************/
        getView()?.findViewById<AppCompatImageView>(R.id.video_match)?.setOnClickListener { clickedView ->
            if (CallManager.getInstance().isBusy) {
                CommonToast.showLongToast("您已在通话中~")
                return@setOnClickListener
            }
            activity?.let { it1 -> UserHomeMatchActivity.start(it1, clickedView, guideStatus == 2, true) }
            Analytics.instance.trackClick("videomatch_home_click")
        }

        getView()?.findViewById<AppCompatImageView>(R.id.audio_match)?.setOnClickListener { clickedView ->
            if (CallManager.getInstance().isBusy) {
                CommonToast.showLongToast("您已在通话中~")
                return@setOnClickListener
            }
            activity?.let { it1 -> UserHomeMatchActivity.start(it1, clickedView, guideStatus == 2, false) }
            Analytics.instance.trackClick("voicematch_home_click")
        }

        setupDataCountAnimator()

        /***************************   激励视频	 ****************************************/
        getView()?.findViewById<AppCompatImageView>(R.id.reward_ad_enter)?.setOnClickListener {
            mPresenter.launchRewardAd()
        }

        mPresenter.loadGiftBroadCast()

        updateFilterEntranceVisibility()
        getView()?.findViewById<AppCompatTextView>(R.id.top_filter_entrance)?.setOnClickListener {
            Analytics.instance.trackClick("home_fiter")
            mPresenter.getFilterData()
        }

        getView()?.findViewById<RecyclerView>(R.id.user_home_content_view)?.run {
            // The report manager watches the content list and adapter. Its onReady callback at the
            // end reports the first visible items.
            reportManager = UserHomeReportManager(this, contentAdapter!!, this@UserHomeFragment)
        }

        // 计算是否需要显示缘分邀约icon
        val mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        // 显示全屏引导
        mainViewModel.empty.observe(viewLifecycleOwner, Observer {
            if (it) {
                showNewBieGuide()
            }
        })
        // 1 shows the accost entry, 2 hides it, and any other value is ignored. Clicking the entry
        // writes 3 into this same LiveData.
        mainViewModel.count.observe(viewLifecycleOwner, Observer<Int> {
            when (it) {
                1 -> {
                    getView()?.findViewById<ImageView>(R.id.iv_accost_enter)?.visibility = View.VISIBLE
                }
                2 -> {
                    getView()?.findViewById<ImageView>(R.id.iv_accost_enter)?.visibility = View.GONE
                }
            }
        })
        getView()?.findViewById<AppCompatImageView>(R.id.iv_accost_enter)?.setOnClickListener {
            Analytics.instance.trackClick("TodayDestiny_home_click")
            mainViewModel.count.value = 3
        }
        reportManager?.let {
            it.setOnReady {
                reportVisibleItems()
            }
        }
    }

    override fun onDestroyView() {
        // The adapter is detached before super.onDestroyView, so the RecyclerView releases it
        // while the view still exists.
        getView()?.findViewById<RecyclerView>(R.id.user_home_content_view)?.adapter = null
        super.onDestroyView()
        tabAdapter = null
        contentAdapter?.setItemClickListener(null)
        contentAdapter?.setChatClickListener(null)
        contentAdapter = null
        // Cancelling the animator and removing its listeners stops later start or end callbacks
        // from touching the destroyed view.
        if (dataCountAnimator?.isRunning == true) {
            dataCountAnimator?.cancel()
        }
        dataCountAnimator?.removeAllListeners()
        dataCountAnimator = null
        dismissPopupWindow()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Adds each broadcast gift. On channel 1 a ticker that was not visible is shown and starts
     * rolling.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftBroadCastEvent(event: GiftBroadCastEvent) {
        event.broadCast?.let {
            getView()?.findViewById<GiftBroadCastView>(R.id.gift_broadcast_view)?.run {
                getView()?.findViewById<GiftBroadCastView>(R.id.gift_broadcast_view)?.addGift(it)
                if (getView()?.findViewById<GiftBroadCastView>(R.id.gift_broadcast_view)?.visibility != View.VISIBLE
                        && channel == 1) {
                    getView()?.findViewById<GiftBroadCastView>(R.id.gift_broadcast_view)?.visibility = View.VISIBLE
                    getView()?.findViewById<GiftBroadCastView>(R.id.gift_broadcast_view)?.startRolling()
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RechargeGuideEvent) {
        val response = event.rechargeGuideResponse
        val entrance = getView()?.findViewById<ImageView>(R.id.top_recharge_entrance)
        // INVISIBLE rather than GONE keeps the entry's space in the top bar when it is hidden.
        entrance?.visibility = if (response.isDisplayEntrance == 1) View.VISIBLE else View.INVISIBLE

        // 点击入口弹出充值引导弹窗
        getView()?.findViewById<ImageView>(R.id.top_recharge_entrance)?.setOnClickListener {
            response.product?.run {
                RechargeGuideDialog.show(childFragmentManager, id, response.guideDialogImage)
            }
        }
    }

    /**
     * With no free chances left, guideStatus falls back to 1 and any open popup is dismissed and
     * released.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FreeChanceUsedUpEvent) {

        resetGuideStatus()

        if (popupWindow?.isShowing == true) {
            popupWindow?.dismiss()
            popupWindow = null
        }
    }

    /**
     * Sets the label, color and icon from presenter.hasSelectedFilter. setCompoundDrawables uses
     * the drawable's own bounds, so each icon is first sized to a 16dp square.
     */
    fun updateFilterEntrance() {
        if (mPresenter.hasSelectedFilter()) {
            getView()?.findViewById<TextView>(R.id.top_filter_entrance)?.text = getString(R.string.already_filter)
            getView()?.findViewById<AppCompatTextView>(R.id.top_filter_entrance)?.setTextColor(Color.parseColor("#FFFB482D"))
            var drawable = ResourcesCompat.getDrawable(resources, R.mipmap.icon_user_home_filter_selected, null);
            val size = ScreenUtil.dip2px(16f)
            drawable?.setBounds(0, 0, size, size);
            getView()?.findViewById<AppCompatTextView>(R.id.top_filter_entrance)?.setCompoundDrawables(null, null, drawable, null);
        } else {
            getView()?.findViewById<TextView>(R.id.top_filter_entrance)?.text = getString(R.string.yuanfen_filter)
            getView()?.findViewById<AppCompatTextView>(R.id.top_filter_entrance)?.setTextColor(Color.parseColor("#FF313332"))
            var drawable = ResourcesCompat.getDrawable(resources, R.mipmap.icon_user_home_filter, null);
            val size = ScreenUtil.dip2px(16f)
            drawable?.setBounds(0, 0, size, size);
            getView()?.findViewById<AppCompatTextView>(R.id.top_filter_entrance)?.setCompoundDrawables(null, null, drawable, null);
        }
    }

    /**
     * The filter entry exists only on channel 1, and its label is refreshed whenever it is shown.
     */
    fun updateFilterEntranceVisibility() {
        if (channel == 1) {
            getView()?.findViewById<TextView>(R.id.top_filter_entrance)?.visibility = View.VISIBLE
            updateFilterEntrance()
        } else {
            getView()?.findViewById<TextView>(R.id.top_filter_entrance)?.visibility = View.GONE
        }
    }

    /**
     * Fills the badge with count and clears isReverse, so the animator plays forward and schedules
     * its own reverse.
     */
    override fun onRefreshCount(count: Int) {
        if (isDtuMatched()) return
        LogUtil.d(TAG, "onRefreshCount() count== $count")
        getView()?.findViewById<TextView>(R.id.user_home_data_count_view)?.text = String.format(resources.getString(R.string.text_update_data_count), count)
        isReverse = false
        dataCountAnimator?.start()
    }

    companion object {
        private const val TAG = "UserHomeFragment"
    }
}

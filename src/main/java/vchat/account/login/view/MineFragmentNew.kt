/*
 * Shows the signed-in user's profile page. It asks MinePresenter for sign-in tasks, the diamond
 * balance, operation lists, visitor and like counts and say-hi voices, and the presenter answers
 * through the MineContract.View callbacks, which fill the header, diamond, sign-in and operation
 * widgets. EventBus events for user, VIP, diamond and visitor changes, and for a closed
 * conversation, trigger reloads, so the fragment registers in onViewCreated and unregisters in
 * onDestroyView. The first operation list has to arrive before the first say-hi load and visitor
 * request, because showMineOperationList starts both. The companion's handleOperationClick sends
 * an operation's jump_url to a web page or an in-app route.
 */
package vchat.account.login.view

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.app.hubert.guide.model.HighlightOptions
import com.kevin.core.utils.DensityUtil
import com.kevin.core.utils.LogUtil
import com.kevin.core.utils.StatusBarUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import vchat.account.R
import vchat.account.login.bean.MineOperation
import vchat.account.login.bean.MineOperationResponse
import vchat.account.login.contract.MineContract
import vchat.account.login.presenter.MinePresenter
import vchat.account.login.view.widget.MineDiamondView
import vchat.account.login.view.widget.MineHeaderView
import vchat.account.login.view.widget.MineHorizontalOpView
import vchat.account.login.view.widget.MineSayHiGuideView
import vchat.account.login.view.widget.MineSignInView
import vchat.account.login.view.widget.MineVerticalOpView
import vchat.common.analytics.Analytics
import vchat.common.call.CallManager
import vchat.common.entity.VoiceContent
import vchat.common.entity.response.TaskListResponse
import vchat.common.entity.response.UserInfo
import vchat.common.event.ConversationPageFinishEvent
import vchat.common.event.DiamondChangeEvent
import vchat.common.event.UserInfoChangeEvent
import vchat.common.event.VisitorChangeEvent
import vchat.common.event.VisitorsCountChangeEvent
import vchat.common.manager.SchemeManager
import vchat.common.manager.UserManager
import vchat.common.manager.VipChangeEvent
import vchat.common.manager.VipManager
import vchat.common.mvp.TabChildFragment
import vchat.common.web.view.WebActivity
import vchat.common.widget.CommonToast
import vchat.common.widget.MasterVerify2Dialog
import vchat.common.widget.MineNestedScrollView

class MineFragmentNew : TabChildFragment<MinePresenter>(),MineContract.View {
    /**
     * Set once the verification dialog has been shown, so onResume opens it at most once for this
     * fragment instance.
     */
    private var verifyDialogShown = false
    /**
     * Stays true until the first operation list arrives. Until then onTabChangeShow skips the
     * say-hi load, so the initial load happens only once, from showMineOperationList.
     */
    private var firstLoad = true
    /**
     * Pairs with the registration in onViewCreated, so event handlers stop running once the view
     * they look up is gone.
     */
    override fun onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }

    /**
     * Reads UserManager directly rather than taking a parameter, so it shows the latest cached
     * profile; it runs on view creation and on each UserInfoChangeEvent.
     */
    private fun updateUserViews(){
        val mineHeaderView = view?.findViewById<MineHeaderView>(R.id.mine_header_view)
        mineHeaderView?.setData(UserManager.getInstance().userInfo)

        // Check if user is McnUser or OnLineMasterUser, then hide the MineDiamondView
        val userInfo: UserInfo = UserManager.getInstance().userInfo
        if (userInfo.isMcnUser || userInfo.isOnLineMasterUser) {
            val mineDiamondView = view?.findViewById<MineDiamondView>(R.id.mine_diamond_view)
            mineDiamondView?.visibility = View.GONE
        } else {
            val mineDiamondView = view?.findViewById<MineDiamondView>(R.id.mine_diamond_view)
            mineDiamondView?.visibility = View.VISIBLE
        }
    }

    /**
     * Reloads only the visitor count; the result comes back through getVisitorSuccess.
     */
    private fun refreshData() {
        mPresenter.loadVisitorCount()
    }

    /**
     * Handlers run on the main thread because they touch views; any user info change redraws the
     * header and the diamond panel visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun close(event: UserInfoChangeEvent?) {
        updateUserViews()
    }

    /**
     * Closing a conversation reloads the balance with false, the same server fetch that
     * onViewCreated makes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun conversationFinish(event: ConversationPageFinishEvent?) {
        mPresenter.loadVipInfo(false)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun diamondChange(event: DiamondChangeEvent?) {
        mPresenter.loadVipInfo(false)
    }

    /**
     * Shows paid plus bonus diamonds, e.g. diamond 120 and bonusDiamond 30 display 150; a null
     * result leaves the old number on screen.
     */
    override fun fetchVipInfoSuccess(vipInfo: VipManager.VipInfo?) {
        vipInfo?.let {
            view?.findViewById<MineDiamondView>(R.id.mine_diamond_view)?.setDiamond(vipInfo.diamond + vipInfo.bonusDiamond)
        }

    }

    override fun getLayoutId(): Int = R.layout.fragment_mine_new
    /**
     * The fragment subscribes to VisitorChangeEvent, not VisitorsCountChangeEvent, so this post
     * does not loop back into refreshData. The same count then becomes the badge on both operation
     * views.
     */
    override fun getVisitorSuccess(visitors: Long) {
        EventBus.getDefault().post(VisitorsCountChangeEvent())
        view?.findViewById<MineHorizontalOpView>(R.id.mine_horizontalOpView)?.setBadgeNum(visitors)
        view?.findViewById<MineVerticalOpView>(R.id.mine_VerticalOpView)?.updateVisitorBadge(visitors)
    }

    /**
     * The sign-in gap and view stay hidden until tasks arrive. The view!! calls require the
     * fragment view to exist, and a null response passes a null list to setData.
     */
    override fun initSignIn(response: TaskListResponse?) {
        view!!.findViewById<View>(R.id.sign_in_gap).visibility = View.VISIBLE
        view!!.findViewById<MineSignInView>(R.id.mine_sign_in_view).visibility = View.VISIBLE
        view!!.findViewById<MineSignInView>(R.id.mine_sign_in_view).setData(response?.signList)
    }

    override fun createPresenter(): MinePresenter {
        return MinePresenter()
    }

    /**
     * Like counts reload on every resume. For an MCN user whose real_person_status is not 2, the
     * dialog opens once, e.g. status 0 shows it and status 2 does not; later resumes skip it even
     * if the status is still not 2.
     */
    override fun onResume(tabFrom: String?) {
        super.onResume(tabFrom)
        mPresenter.loadLikeUserNum()
        val userInfo = UserManager.getInstance().userInfo
        if (userInfo != null && !verifyDialogShown) {
            if (userInfo.isMcnUser && userInfo.real_person_status != 2) {
                MasterVerify2Dialog.show(childFragmentManager, 2)
                verifyDialogShown = true
            }
        }
    }

    /**
     * Reloads say-hi voices each time the tab is shown again, but only after the first operation
     * list has done the initial load.
     */
    override fun onTabChangeShow(from: String?) {
        super.onTabChangeShow(from)
        if (!firstLoad) {
            mPresenter.loadSayHiVoices()
        }
    }

    /**
     * Events are subscribed before any request starts, so changes posted while the requests are in
     * flight still trigger reloads. The operations reply then triggers the say-hi and visitor
     * loads.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        mPresenter.loadSignInTasks()
        // From the server, not the cache: a chat may have spent diamonds since the last fetch.
        mPresenter.loadVipInfo(false)
        mPresenter.loadMineOperations()
        updateUserViews()
        (view.findViewById<MineHeaderView>(R.id.mine_header_view)?.layoutParams as LinearLayout.LayoutParams).let {
            it.topMargin = StatusBarUtil.getStatusBarHeight(context);
            view.findViewById<MineHeaderView>(R.id.mine_header_view).layoutParams = it
        }
        // The guide is built on the first global layout of the view handed to the callback, when
        // its position is known, so the circle highlight (round 0, padding minus 16dp) lands on
        // it. Removing the listener afterwards stops later layouts from adding the guide again.
        view.findViewById<MineHorizontalOpView>(R.id.mine_horizontalOpView)?.callback = {
            it.viewTreeObserver.addOnGlobalLayoutListener ( object: ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {

                    val highlightOptions = HighlightOptions.Builder()
                        .build()
                    val builder = GuidePage.newInstance()
                    builder.addHighLight(it, HighLight.Shape.CIRCLE, 0,
                        -DensityUtil.dp2px(context, 16f), highlightOptions)
                    builder.setEverywhereCancelable(true)
                    builder.setLayoutRes(R.layout.view_guide_my_charm)
                    NewbieGuide.with(this@MineFragmentNew)
                        .setLabel("my_charm")
                        .addGuidePage(builder)
                        .show()
                    it.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })

        }
    }

    override fun onVoiceSayHiData(
        data: MutableList<VoiceContent>?,
        effectiveData: MutableList<VoiceContent>?
    ) {
        // The say-hi guide appears only when the effective list has fewer than 5 entries, e.g. 4
        // shows it, while 5 or a null list does not. The guide view becomes the scroll listener
        // and then points at the say-hi item in the vertical list.
        if (effectiveData != null && effectiveData.size < 5) {
            view?.findViewById<MineNestedScrollView>(R.id.mine_scrollview)?.let {
                it.setOnScrollListener(view?.findViewById<MineSayHiGuideView>(R.id.say_hi_guide_view))
            }
            view?.findViewById<MineSayHiGuideView>(R.id.say_hi_guide_view)?.let {
                it.showGuide(view!!.findViewById<MineVerticalOpView>(R.id.mine_VerticalOpView).getSayHiItemView() )
            }

        }
    }

    override fun init(view: View?) {

    }

    /**
     * Public entry point that reloads only the sign-in tasks.
     */
    fun reloadAll() {
        mPresenter.loadSignInTasks()
    }


    /**
     * A null response passes null lists to both views. Only the first reply starts the say-hi load
     * and clears firstLoad, after which onTabChangeShow takes over; every reply also refreshes the
     * visitor count.
     */
    override fun showMineOperationList(response: MineOperationResponse?) {
        view?.findViewById<MineHorizontalOpView>(R.id.mine_horizontalOpView)?.setData(response?.horizontal)
        view?.findViewById<MineVerticalOpView>(R.id.mine_VerticalOpView)?.setData(response?.vertical)

        if (firstLoad) {
            mPresenter.loadSayHiVoices()
            firstLoad = false
        }

        refreshData()
    }

    override fun updateLikeUserNum(myLikeNum: Int, likeMeNum: Int) {
        view?.findViewById<MineHeaderView>(R.id.mine_header_view)?.setLikeCounts(myLikeNum, likeMeNum)
    }

    /**
     * A VIP change reloads with true, unlike the diamond and conversation handlers, which pass
     * false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun vipChange(event: VipChangeEvent?) {
        mPresenter.loadVipInfo(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun visitorChange(event: VisitorChangeEvent?) {
        refreshData()
    }


    companion object {
        /**
         * Lives in the companion so callers can route a click without a fragment instance. http
         * URLs open in WebActivity. For app-scheme URLs only the parsed path goes to ARouter, so
         * any query parameters are dropped. Any other URL does nothing.
         */
        fun handleOperationClick(context: Context, operation: MineOperation) {
            LogUtil.debug("MineFragmentNew", "jump_url:${operation.jump_url}")
            if (SchemeManager.getInstance().isHttpUrl(operation.jump_url)) {
                WebActivity.start(context, operation.jump_url)
                //我的魅力加埋点
                if(operation.name=="我的魅力"){
                    Analytics.instance.trackClick("mycharm_my_click",hashMapOf("position" to "2"))
                }
            } else if (SchemeManager.getInstance().isAppScheme(operation.jump_url)) {
                val uri = Uri.parse(operation.jump_url)
                val path = uri.path
                LogUtil.debug("MineFragmentNew", "path:$path")
                // The beauty preview route is blocked while a video call page is open: a toast is
                // shown and navigation is skipped.
                if ("/common/beauty/preview"==path){
                    if(CallManager.getInstance().isVideoPageOpen){
                        CommonToast.showLongToast("通话中不能设置美颜哦~")
                        return;
                    }
                }
                ARouter.getInstance().build(path).navigation(context)
            }
        }
    }
}

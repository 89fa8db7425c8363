/*
 * Builds the main screen, either the teen-mode page or the tab bar over MainTabController, and is
 * the view side of NewMainPagePresenter. init chooses between showYoung and showTabs by the stored
 * password. showTabs picks the home tag, wires tab clicks and highlighting, then starts the
 * presenter's background calls. The popup chain passes control back and forth: each presenter
 * result calls a view method that either shows a dialog whose close callback (reg) starts the next
 * step, or calls the next check directly. EventBus subscriptions, registered in init and removed
 * in onDestroyView, refresh the unread badge, toggle the tab bar and start the sign-in and
 * recommendation flows.
 */
package vchat.faceme.view

import android.Manifest
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import vchat.account.login.view.MineFragmentNew
import vchat.common.entity.RechargeGuideResponse
import vchat.common.entity.RecommendMcnUserInfo
import vchat.common.entity.SignInItemData
import vchat.common.entity.TaskItemData
import vchat.common.entity.response.AppUpdateInfo
import vchat.common.entity.response.GoddnessCheckResponse
import vchat.common.entity.response.MasterActiveData
import vchat.common.entity.response.UserNewInfo
import vchat.common.event.GetMessageEvent
import vchat.common.event.HomePageEvent
import vchat.common.event.MainTabDoubleClickEvent
import vchat.common.event.MessageCountEvent
import vchat.common.event.ReadStatusEvent
import vchat.common.event.RechargeGuideEvent
import vchat.common.event.RecommendMcnCallEvent
import vchat.common.greendao.user.UserBase
import vchat.common.manager.ConfigManager
import vchat.common.manager.SignInEvent
import vchat.common.manager.UserManager
import vchat.common.manager.VipManager
import vchat.common.mvp.ForegroundFragment
import vchat.common.mvp.MainTabController
import vchat.common.viewmodel.MainViewModel
import vchat.common.widget.dialog.ActiveDialog
import vchat.common.widget.dialog.UpdateVersionDialog
import vchat.contacts.home.UserHomeFragment
import vchat.contacts.home.UserHomeListFragment
import vchat.contacts.main.HomeFragment
import vchat.faceme.R
import vchat.faceme.contract.NewMainPageContract
import vchat.faceme.message.view.fragment.NewConversationFragment
import vchat.faceme.presenter.NewMainPagePresenter

/**
 * The tab host of LaunchActivity. Tabs by tag: "0" host home, "1" user home, "6" user home grid
 * (one of these three is the home tab, by role and config), "2" messages, "3" mine. With teen mode
 * on (a stored teen-mode password) it shows only YoungFragment until that is unlocked.
 * When it opens, the popups run one after another: update, then tasks, then (hosts) one-key
 * accost, then the recharge guide; "key_from_fill_female_info" skips them.
 */
class MainFragment : ForegroundFragment<NewMainPageContract.Presenter>(), NewMainPageContract.View {

    /** Tag of the tab shown, "" until the tabs are up. */
    var currTab: String = ""
        /**
         * Written only by the tab-change listener, so it follows every selection, including those
         * made through toastMessage.
         */
        private set

    /**
     * Stays null in teen mode until the tabs are built; onHomePage uses that to ignore events
     * before then.
     */
    private var tabController: MainTabController? = null
    private lateinit var model: MainViewModel
    private lateinit var homeTag: String
    private var skipDialog = false

    override fun createPresenter(): NewMainPageContract.Presenter {
        return NewMainPagePresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_main
    }

    override fun init(view: View) {
        // Scoped to the activity, so the same MainViewModel instance is shared with the activity's
        // other fragments.
        model = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        // With no arguments or no such key this is false, and the popup chain runs.
        skipDialog = arguments?.getBoolean("key_from_fill_female_info", false) ?: false
        model.firstLoad = skipDialog
        // Paired with the unregister in onDestroyView, so each created view registers once.
        EventBus.getDefault().register(this)
        // Teen mode applies only when a non-empty password is stored under KEY_YOUNG_PASSWORD.
        if (SPUtils.getInstance().getString(KEY_YOUNG_PASSWORD).isNullOrEmpty()) {
            showTabs(view)
        } else {
            showYoung(view)
        }
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    private fun showYoung(view: View) {
        // The bar stays hidden while the teen page covers main_container.
        view.findViewById<View>(R.id.main_tab_bar)?.visibility = View.GONE
        val young = YoungFragment()
        young.setOnYoungListener(object : YoungFragment.OnYoungButtonListener {
            override fun goToHomeContent() {
                // commitNowAllowingStateLoss runs the removal synchronously, so the teen page is
                // gone before showTabs fills the same container.
                childFragmentManager.beginTransaction().remove(young).commitNowAllowingStateLoss()
                showTabs(view)
            }
        })
        childFragmentManager.beginTransaction().replace(R.id.main_container, young, TAG_YOUNG).commitNowAllowingStateLoss()
    }

    private fun showTabs(view: View) {
        val user = UserManager.getInstance().user
        // Example: a host or an MCN user gets "0"; a non-MCN user of the grid-layout package with
        // the grid config gets "6"; anyone else gets "1".
        homeTag = if (user != null && (user.isOnLineMasterUser || user.isMcnUser)) "0"
        else if (showUserHomeList()) "6" else "1"
        view.findViewById<View>(R.id.main_tab_bar)?.visibility = View.VISIBLE
        // All five tags are registered, but the bar's home button reaches only homeTag; in this
        // class the other home tags can be selected only through toastMessage.
        val controller = MainTabController(childFragmentManager, R.id.main_container,
            "0" to HomeFragment::class.java,
            "1" to UserHomeFragment::class.java,
            "2" to NewConversationFragment::class.java,
            "3" to MineFragmentNew::class.java,
            "6" to UserHomeListFragment::class.java)
        tabController = controller
        val tabs = mapOf(R.id.tab_home to homeTag, R.id.tab_message to "2", R.id.tab_mine to "3")
        val titles = mapOf(R.id.tab_home to R.string.main_tab_home, R.id.tab_message to R.string.main_tab_message,
            R.id.tab_mine to R.string.main_tab_mine)
        tabs.forEach { (id, tag) ->
            view.findViewById<TabItemView>(id)?.run {
                setTitle(titles.getValue(id))
                setOnClickListener {
                    // A tap on the tab already shown posts a double-click event and then reselects
                    // the same tab.
                    if (tag == currTab) EventBus.getDefault().post(MainTabDoubleClickEvent())
                    controller.selectTab(tag)
                }
            }
        }
        controller.addOnTabChangeListener(object : MainTabController.OnTabChangeListener {
            override fun onTabChanged(oldTab: String?, newTab: String) {
                currTab = newTab
                tabs.forEach { (id, tag) -> view.findViewById<View>(id)?.isSelected = tag == newTab }
            }
        })
        // Home is selected before toastMessage is observed, so a tag the model already holds is
        // delivered afterwards and overrides it.
        controller.selectTab(homeTag)
        model.toastMessage.observe(viewLifecycleOwner, Observer { tag ->
            if (!tag.isNullOrEmpty()) controller.selectTab(tag)
        })

        // These calls run each time the tabs appear, including after teen mode is unlocked.
        mPresenter.getUnreadCount()
        mPresenter.fetchVipInfo()
        mPresenter.clearAllNotifications(context)
        mPresenter.reportLocationCity()
        // Only hosts are asked about the host activity.
        if (user != null && user.isOnLineMasterUser) mPresenter.checkMasterActive()
        if (!skipDialog) {
            // The start of the popup chain: the update result leads to the task check, then the
            // accost check, then the recharge guide.
            mPresenter.checkAppUpdate()
        }
    }

    private fun showUserHomeList(): Boolean {
        val user = UserManager.getInstance().user
        // All three must hold: the grid-layout package, the grid config on, and a logged-in user
        // who is not an MCN user.
        return "com.livechat.mitu.app" == requireContext().packageName && ConfigManager.getInstance().isHomePageGridLayout
                && user != null && !user.isMcnUser
    }

    override fun onShowActiveDialog(data: GoddnessCheckResponse) {
        // Copies the fields ActiveDialog needs from the response into its own data type.
        val active = MasterActiveData()
        active.activeImageUrl = data.activeUrl
        active.jumpUrl = data.jumpUrl
        active.reportName = data.reportName
        ActiveDialog.newInstance(childFragmentManager, active)
    }

    override fun showAppUpdateDialog(info: AppUpdateInfo?) {
        if (info == null) {
            // Null means no newer version or a failed check, so the chain moves on to the tasks.
            toCheckTask()
        } else {
            // The popup chain stops here; the update comes first.
            UpdateVersionDialog.show(childFragmentManager, info)
        }
    }

    override fun toCheckTask() {
        mPresenter.taskCheck(false)
    }

    override fun showTaskDialog(tasks: List<TaskItemData>?, signInInfo: List<SignInItemData>?, fromSignInMine: Boolean) {
        // The lists are copied into mutable ones for TaskDialog.
        val dialog = TaskDialog.show(childFragmentManager, tasks?.toMutableList(), signInInfo?.toMutableList(), fromSignInMine)
        // When opened at launch, closing continues the chain; when opened from Mine, closing
        // reloads the Mine tab found by its controller tag "3", if it is added.
        if (!fromSignInMine) dialog.reg { toCheckAccostDialog() }
        else dialog.reg { (childFragmentManager.findFragmentByTag("3") as? MineFragmentNew)?.reloadAll() }
    }

    override fun toCheckAccostDialog() {
        // Only hosts get the one-key accost step; others go straight to the recharge guide.
        if (UserManager.getInstance().user?.isOnLineMasterUser == true) {
            mPresenter.accostCheck(false)
        } else {
            checkRechargeGuide()
        }
    }

    override fun showAccostDialog(users: List<UserBase>, time: Long, checkOnly: Boolean) {
        // In check-only mode no dialog is shown and the chain does not go on to the recharge
        // guide.
        if (checkOnly) {
            showAccostEnter()
            return
        }
        // Closing the accost dialog continues to the recharge guide.
        AccostDialog.show(childFragmentManager, ArrayList(users), time).reg { checkRechargeGuide() }
    }

    override fun showAccostEnter() {
    }

    override fun checkRechargeGuide() {
        mPresenter.checkRechargeGuide()
    }

    /** The home tabs show the guide (they subscribe to RechargeGuideEvent). */
    override fun onRechargeGuideResponse(data: RechargeGuideResponse) {
        // This fragment doesn't show the guide itself; it hands the response to subscribers.
        EventBus.getDefault().post(RechargeGuideEvent(data))
    }

    override fun getRecommendMcnInfoSuccess(info: RecommendMcnUserInfo, from: String) {
        ARouter.getInstance().build("/video/mcn_recommend")
            .withParcelable("user_base", info.user_info)
            .withString("recommend_tips", info.tips ?: "")
            .withString("from", from)
            .navigation(activity)
    }

    override fun showNewUserDialog(newUserInfo: UserNewInfo) {
    }

    override fun getCountSuccess(count: Int?) {
        // Example: 3 sets 3, while 0 or a missing count passes null instead of a number.
        view?.findViewById<TabItemView>(R.id.tab_message)?.setNumber(if (count != null && count > 0) count else null)
    }

    override fun getMessageCount(messageCount: Int) {
        getCountSuccess(messageCount)
    }

    override fun onGetRechargeDialogTimes(times: Int) {
    }

    override fun storagePermission() {
        // Asks for read and write with request code 1, although the presenter checks only the
        // write permission.
        requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
    }

    override fun onGetVipInfo(vipInfo: VipManager.VipInfo?) {
    }

    override fun checkNewbieGuide() {
        // The result is ignored; the call only records that the guide has been offered.
        mPresenter.newbieGuideShown()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageCount(event: MessageCountEvent) {
        // Each of these events recomputes the total from the IM store rather than adjusting the
        // badge.
        mPresenter.getUnreadCount()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReadStatus(event: ReadStatusEvent) {
        mPresenter.getUnreadCount()
    }

    /** A message that arrives while the messages tab was never opened still raises its count. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(event: GetMessageEvent) {
        mPresenter.getUnreadCount()
    }

    /** The audio record page of the home tab hides the tab bar while it records. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomePage(event: HomePageEvent) {
        // Ignored before the tabs exist, so the teen page keeps its hidden bar.
        if (tabController != null) view?.findViewById<View>(R.id.main_tab_bar)?.visibility = event.visibility
    }

    /** The Mine tab's sign-in button opens the sign-in list. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignIn(event: SignInEvent) {
        // With true the sign-in list shows even if the user signed in today, and closing it
        // doesn't start the accost step.
        mPresenter.taskCheck(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecommendMcnCall(event: RecommendMcnCallEvent) {
        mPresenter.getRecommendMcnInfo("main")
    }

    companion object {
        /**
         * The stored teen-mode password whose presence sends init to showYoung.
         */
        private const val KEY_YOUNG_PASSWORD = "key_app_young_setting_password"
        private const val TAG_YOUNG = "young"
    }
}

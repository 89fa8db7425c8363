package vchat.square.fragment

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.kevin.core.utils.DensityUtil
import com.kevin.core.utils.StatusBarUtil
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems
import kotlinx.android.synthetic.main.fragment_dynamic_square.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import vchat.common.analytics.Analytics
import vchat.common.event.DynamicNotifyEvent
import vchat.common.manager.ConfigManager
import vchat.common.manager.UserManager
import vchat.common.mvp.TabChildFragment
import vchat.common.web.WebUtil
import vchat.common.widget.FragmentPagerAdapterCompat
import vchat.common.widget.UnreadTextView
import vchat.common.widget.rtlviewpager.RtlViewPager
import vchat.square.R
import vchat.square.presenter.ContentListPresenter
import java.util.HashMap

/**
 * 动态广场页面：标签栏、动态列表、发布与通知入口
 */
class DynamicSquareFragment : TabChildFragment<ContentListPresenter>() {

    private var tabTitles: Array<String>? = null // 标题
    private var pagerItemsCreator: FragmentPagerItems.Creator? = null
    private var pagerAdapter: FragmentPagerAdapterCompat? = null
    private var unreadNotifyCount = 0
    private var currentPosition = 0

    override fun createPresenter(): ContentListPresenter {
        return ContentListPresenter()
    }

    override fun getLayoutId(): Int = R.layout.fragment_dynamic_square

    override fun init(view: View?) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // Top padding keeps content below the status bar; the 50dp bottom leaves room below the
        // content.
        view.setPadding(0, StatusBarUtil.getStatusBarHeight(context), 0, DensityUtil.dp2px(context, 50f))

        // There is a single tab, so index 0 is the only title and page.
        tabTitles = arrayOf(getString(R.string.dynamic_square))
        pagerItemsCreator = FragmentPagerItems.with(context)
        // The list class is fixed here; onCurrentTabClickAgain repeats this check to cast to the
        // same class, so both must agree.
        if (showUserHomeList()) {
            pagerItemsCreator!!.add(tabTitles!![0], DynamicSquareStupidListFragment::class.java)
        } else {
            pagerItemsCreator!!.add(tabTitles!![0], DynamicSquareListFragment::class.java)
        }
        pagerAdapter = FragmentPagerAdapterCompat(childFragmentManager, pagerItemsCreator!!.create())
        // The custom tab provider is set before setViewPager, which is what creates the tab views.
        setupTabLayout()
        viewpager.adapter = pagerAdapter
        tablayout.setViewPager(viewpager)
        setupPublishButton()
        setupDynamicNotify()
    }

    /**
     * The count is kept in a preferences file named after the user id; with no user the count and
     * badge stay as they are.
     */
    private fun getUnReadDynamicNotify() {
        UserManager.getInstance().userInfo?.let {
            val keyUnreadDynamicNtfCount = it.userId.toString()
            val spUtils = SPUtils.getInstance(keyUnreadDynamicNtfCount)
            unreadNotifyCount = spUtils.getInt("key_unread_dynamic_ntf_count", 0)
            updateNotifyCount()
        }
    }

    fun getMTabs(): Array<String>? = tabTitles

    private fun setupTabLayout() {
        tablayout?.setCustomTabView(object : SmartTabLayout.TabProvider {
            override fun createTabView(container: ViewGroup?, position: Int, adapter: PagerAdapter?): View {
                val view = View.inflate(context, R.layout.view_dynamic_tab_item, null)
                val tabText = view!!.findViewById<AppCompatTextView>(R.id.tabText)
                val unreadTv = view.findViewById<UnreadTextView>(R.id.unread_tv)
                val tabs = getMTabs()
                tabText.text = tabs?.get(position)
                // Page 0 starts selected, so its tab is drawn with the same bold 24dp style
                // initTab gives the current tab.
                if (position == 0) {
                    unreadTv.setNumber(0)
                    val paint = tabText.paint
                    paint.isFakeBoldText = true
                    tabText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24F)
                    context?.let { tabText.setTextColor(ContextCompat.getColor(it, R.color.common_color_212121)) }
                } else {
                    unreadTv.setNumber(0)
                }
                return view
            }
        })
        tablayout?.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Restyles the tabs and records the position that onCurrentTabClickAgain uses.
            override fun onPageSelected(position: Int) {
                viewpager.currentItem = position
                initTab(position)
                currentPosition = position
            }

        })
    }

    /**
     * The selected tab gets bold 24dp text, all others plain 16dp; tabs without a tabText view are
     * skipped.
     */
    fun initTab(position: Int) {
        val size = getMTabs()?.size ?: 0
        for (i in 0 until size) {
            val tabView = tablayout.getTabAt(i)
            val tabText = tabView?.findViewById<AppCompatTextView>(R.id.tabText)
            tabText?.let {
                if (i == position) {
                    tabText.let { it.paint?.isFakeBoldText = true }
                    tabText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24F)
                    context?.let { tabText.setTextColor(ContextCompat.getColor(it, R.color.common_color_212121)) }
                } else {
                    val paint = tabText.paint
                    paint.isFakeBoldText = false
                    tabText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16F)
                    context?.let { tabText.setTextColor(ContextCompat.getColor(it, R.color.common_color_666666)) }
                }
            }
        }
    }

    private fun setupDynamicNotify() {
        getUnReadDynamicNotify()
        // Opening the notification page also posts notified = true, which this fragment receives
        // and uses to clear its own badge.
        dynamic_notify.setOnClickListener {
            WebUtil.openWebPage(activity, getString(R.string.dynamic_notify),
                ConfigManager.getInstance().config.h5.dynamic_notification)
            EventBus.getDefault().post(DynamicNotifyEvent().apply {
                this.notified = true
            })
            val map: HashMap<String, String> = HashMap()
            map.put("type", "notice")
            Analytics.instance.trackClick("DynamicSquare_click", map)
        }
    }

    /**
     * The badge shows only for a count above zero; zero or below hides it.
     */
    private fun updateNotifyCount() {
        if (unreadNotifyCount > 0) {
            dynamic_notify_count.apply {
                visibility = View.VISIBLE
                dynamic_notify_count.text = unreadNotifyCount.toString()
            }
        } else {
            dynamic_notify_count.apply {
                visibility = View.GONE
            }
        }
    }

    /**
     * notified = true resets the count to 0; any other event adds one, so three such events raise
     * 0 to 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dynamicNotify(event: DynamicNotifyEvent?) {
        event?.run {
            if (notified) {
                unreadNotifyCount = 0
            } else {
                unreadNotifyCount += 1
            }
            updateNotifyCount()
        }
    }

    private fun setupPublishButton() {
        publish_dynamic?.let {
            it.setOnClickListener {
                ARouter.getInstance()
                    .build("/square/publish_dynamic")
                    .navigation(activity)

                val map: HashMap<String, String> = HashMap()
                map.put("type", "publish")
                Analytics.instance.trackClick("DynamicSquare_click", map)
            }
        }
    }

    override fun onCurrentTabClickAgain() {
        if (showUserHomeList()) {
            (pagerAdapter?.getFragment(currentPosition) as? DynamicSquareStupidListFragment)?.scrollToTopAndRefresh()
        } else {
            (pagerAdapter?.getFragment(currentPosition) as? DynamicSquareListFragment)?.scrollToTopAndRefresh()
        }
    }

    /**
     * False until the view exists, since the package name comes from the view's context; a missing
     * user also gives false.
     */
    private fun showUserHomeList(): Boolean {
        val userInfo = UserManager.getInstance().userInfo
        return ("com.livechat.mitu.app" == this@DynamicSquareFragment.view?.context?.packageName) &&
            ConfigManager.getInstance().isHomePageGridLayout() && (userInfo != null && !userInfo.isMcnUser())
    }

    override fun onTabChangeShow(from: String?) {
        super.onTabChangeShow(from)
        Analytics.instance.trackShow("DynamicSquare_show")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Must match an existing page, since getFragment reads this position on a repeat tab click.
     */
    fun setCurrentPosition(currentPosition: Int) {
        this.currentPosition = currentPosition
    }
}

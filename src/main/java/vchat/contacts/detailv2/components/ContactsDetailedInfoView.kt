/*
 * Shows a white vertical panel whose tab strip and pager present the contact's detailed
 * information and dynamic list as two fragment pages. The init block inflates the layout and
 * builds the adapter only under a FragmentActivity. It then binds the SmartTabLayout to the
 * ViewPager and styles the first tab as selected. The page listener and currentPage work as a
 * pair: each selection restyles the previous tab, then the new one. User data reaches the
 * fragments only through the adapter.
 */
package vchat.contacts.detailv2.components

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager

import com.kevin.core.utils.LogUtil
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems

import vchat.common.greendao.user.User
import vchat.contacts.R
import vchat.contacts.detailv2.ContactsDetailFragmentPagerAdapter
import vchat.contacts.detailv2.fragment.ContactsDetailedInfoFragment
import vchat.square.fragment.UserDynamicListFragment

/*
 * 个人详情-个人信息视图
 */
class ContactsDetailedInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr), IComponentCommunicate {

    /**
     * Null when the context is not a FragmentActivity; updateUser2 then does nothing.
     */
    private var pagerAdapter: ContactsDetailFragmentPagerAdapter? = null

    // 当前页签位置
    private var currentPage: Int = 0

    /**
     * The selected tab becomes bold, 20sp and dark, and the previously selected tab is reset to
     * normal weight, 14sp and grey. Tabs that are not TextView instances are left unstyled.
     */
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageSelected(position: Int) {
            LogUtil.d("ContactDetailInfoView", "onPageSelected() currentPosition== $currentPage  position== $position")
            val currentTextView = findViewById<SmartTabLayout>(R.id.contacts_detailed_info_tab_layout).getTabAt(currentPage)
            if (currentTextView is TextView) {
                (currentTextView.paint).isFakeBoldText = false // 字体不加粗
                currentTextView.textSize = 14F
                currentTextView.setTextColor(ResourcesCompat.getColor(this@ContactsDetailedInfoView.resources, R.color.color_626665, null))
            }
            // 获取tab
            val textView = findViewById<SmartTabLayout>(R.id.contacts_detailed_info_tab_layout).getTabAt(position)
            (textView as? TextView)?.apply {
                paint.isFakeBoldText = true
                textSize = 20F
                setTextColor(ResourcesCompat.getColor(this@ContactsDetailedInfoView.resources, R.color.common_color_313332, null))
            }
            // Recorded so the next selection knows which tab to reset.
            currentPage = position
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageScrollStateChanged(state: Int) {}

    }

    init {
        setBackgroundColor(Color.WHITE)

        orientation = VERTICAL

        LayoutInflater.from(context).inflate(R.layout.contacts_detail_detailed_info_view, this)

        // 初始化tab数据
        if (context is FragmentActivity) {
            val titles = arrayOf(R.string.text_contacts_detail_information, R.string.dynamic, R.string.photo_wall_activity_label)
            // 设置详情个人信息 tab
            val creator = FragmentPagerItems.with(context)
            creator.add(titles[0], ContactsDetailedInfoFragment::class.java) // 详细信息
            creator.add(titles[1], UserDynamicListFragment::class.java) // 个人动态

            // The adapter uses the activity's supportFragmentManager, so its fragments belong to
            // the hosting activity.
            pagerAdapter = ContactsDetailFragmentPagerAdapter(context.supportFragmentManager, creator.create())
            findViewById<ViewPager>(R.id.contacts_detailed_info_content_view).adapter = pagerAdapter
        }

        // 绑定tabLayout
        findViewById<SmartTabLayout>(R.id.contacts_detailed_info_tab_layout).setViewPager(findViewById(R.id.contacts_detailed_info_content_view))
        findViewById<SmartTabLayout>(R.id.contacts_detailed_info_tab_layout).setOnPageChangeListener(pageChangeListener)
        // Called by hand so tab 0 starts in the selected style. Since currentPage is also 0, tab 0
        // is first reset and then bolded.
        pageChangeListener.onPageSelected(0)
    }

    override fun updateUser2(user: User) {
        LogUtil.d("ContactDetailInfoView", "updateUser()")
        pagerAdapter?.setUser(user)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes the listener so the tab layout stops calling back into this view once it leaves
        // the window.
        findViewById<SmartTabLayout>(R.id.contacts_detailed_info_tab_layout).setOnPageChangeListener(null)
    }

    fun onShow() {

    }

    fun onHide() {

    }

    /**
     * The pager height becomes the given height minus the tab strip's height, e.g. 1200 - 120 =
     * 1080 px. Before the tab strip has been laid out its height reads 0, so the pager would then
     * get the full height.
     */
    fun setDisplayHeight(height: Int) {

        val tabHeight = findViewById<SmartTabLayout>(R.id.contacts_detailed_info_tab_layout).height // 获取Tab高度
        LogUtil.d("ContactDetailInfoView", "setDisplayHeight() height== $height tab height== $tabHeight")
        val layoutParams = findViewById<ViewPager>(R.id.contacts_detailed_info_content_view).layoutParams
        layoutParams.height = height - findViewById<SmartTabLayout>(R.id.contacts_detailed_info_tab_layout).height
        findViewById<ViewPager>(R.id.contacts_detailed_info_content_view).layoutParams = layoutParams
    }
}

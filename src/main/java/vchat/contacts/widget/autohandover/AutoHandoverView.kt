/*
 * Shows a user's video and photo backgrounds in a ViewPager2, with a row of thumbnail tabs kept in
 * step and a flipper of online and nearby badges. bindUser builds the media list and passes it to
 * setAutoHandoverList, which gives it to the adapter and builds one tab per item when there is
 * more than one. The code treats pager positions as cycling every data.size pages. Page changes
 * therefore pick a tab by taking the position modulo the tab count, and tab taps map back into the
 * current cycle. The host forwards onResume, onPause and onDestroy.
 */
package vchat.contacts.widget.autohandover

import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ViewFlipper

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.kevin.core.app.KlCore
import com.kevin.core.imageloader.FaceImageView
import com.kevin.core.utils.DensityUtil
import com.kevin.core.utils.LogUtil

import vchat.common.analytics.Analytics
import vchat.common.entity.MediaGalleryInfo
import vchat.common.greendao.user.User
import vchat.common.manager.ConfigManager
import vchat.common.manager.UserManager
import vchat.common.widget.mediagallery.MediaGalleryActivity
import vchat.contacts.R

class AutoHandoverView constructor(container: ViewGroup) {

    private val adapter: AutoHandoverAdapter = AutoHandoverAdapter(container.context)
    private val transformer = DefaultPageTransformer()

    private var animator: ValueAnimator? = null
    private var contentPager: ViewPager2? = null
    private var thumbnailTab: TabLayout? = null
    private var onlineStatusView: View? = null
    private var statusViewFlipper: ViewFlipper? = null
    private var defaultBgView: FaceImageView? = null


    /**
     * Keeps the thumbnail tabs in step with the pager: the selected tab is widened and marked, and
     * every other tab is shrunk to 45dp.
     */
    private val pageChangeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageSelected(position: Int) {
            val tabLayout = thumbnailTab ?: return
            val tabCount = tabLayout.tabCount
            if (tabCount == 0) return
            // Positions cycle through the items; with 3 tabs, position 7 gives index 1, so the
            // second tab is highlighted.
            val index = position % tabCount
            // Landing on the first item of a cycle rebinds that page after the current layout
            // pass; any other item stops auto-scroll through pauseAutoScroll.
            if (index == 0) {
                contentPager?.post {
                    adapter.notifyItemChanged(position)
                }
            } else {
                pauseAutoScroll()
            }
            // Selecting the tab fires onTabSelected from buildTabs, but toPagerPosition(index)
            // equals position there, so that listener leaves the pager where it is.
            val tabAt = tabLayout.getTabAt(index)
            tabAt?.select()
            for (i in 0 until tabCount) {
                val tab = tabLayout.getTabAt(i)
                val tabView = tab?.view
                val photoWallTabItemView = tabLayout.getTabAt(i)?.customView as PhotoWallTabItemView
                val params = photoWallTabItemView.layoutParams
                if (i == index) {
                    // When selected, the first tab grows to 50dp and the others to 55dp; the same
                    // width goes to both the TabView and its custom content view.
                    tabView?.let { setTabWidth(it, DensityUtil.dp2px(KlCore.getApplicationContext(), if (i == 0) 50f else 55f)) }
                    params.width = DensityUtil.dp2px(KlCore.getApplicationContext(), if (i == 0) 50f else 55f)
                    params.height = DensityUtil.dp2px(KlCore.getApplicationContext(), 42f)
                    photoWallTabItemView.layoutParams = params
                    photoWallTabItemView.setPadding(if (i == 0) 0 else DensityUtil.dp2px(KlCore.getApplicationContext(), 5f),
                            0,
                            DensityUtil.dp2px(KlCore.getApplicationContext(), 8f), 0)
                    photoWallTabItemView.showSelected()
                } else {
                    tabView?.let { setTabWidth(it, DensityUtil.dp2px(KlCore.getApplicationContext(), 45f)) }
                    params.width = DensityUtil.dp2px(KlCore.getApplicationContext(), 45f)
                    params.height = DensityUtil.dp2px(KlCore.getApplicationContext(), 42f)
                    photoWallTabItemView.layoutParams = params
                    photoWallTabItemView.setPadding(0, 0, DensityUtil.dp2px(KlCore.getApplicationContext(), 3f), 0)
                    photoWallTabItemView.showUnselected()
                }
            }
        }
    }


    /**
     * Logs a click with type "2" for video and "1" otherwise, then opens the gallery on the tapped
     * item.
     */
    private val itemClickListener = object : AutoHandoverAdapter.OnItemClickListener {
        override fun onItemClick(isVideo: Boolean) {
            LogUtil.d(TAG, "onClickItem() currentItem== ${contentPager?.currentItem}")
            if (isVideo) {
                Analytics.instance.trackClick(
                    "photowall_informationpage_click",
                    hashMapOf(
                        "type" to "2"
                    )
                )
            } else {
                Analytics.instance.trackClick(
                    "photowall_informationpage_click",
                    hashMapOf(
                        "type" to "1"
                    )
                )
            }
            // The gallery receives a new list, so later changes to the adapter's list do not alter
            // the one handed over.
            val mediaGalleryInfos = ArrayList(adapter.data)
            // Maps the looping pager position to a data index: with 4 items, pager position 9
            // opens item 1.
            val currentItem = contentPager!!.currentItem % mediaGalleryInfos.size

            if (mediaGalleryInfos.isNotEmpty()) {
                MediaGalleryActivity.launch(container.context, mediaGalleryInfos, currentItem)
            }
        }
    }

    /**
     * Adds up to two badges to the flipper, an online notice and a nearby tag, and shows or flips
     * the flipper only when there is something in it.
     */
    private fun showStatusFlipper(user: User, context: Context) {
        val statusView = View.inflate(context, R.layout.view_online_status, null)
        val nearbyTabView = View.inflate(context, R.layout.view_nearby_tab, null)
        var validCount = 0
        // No badges are added on the signed-in user's own profile; the two views inflated above
        // are then discarded.
        if(user.userId == UserManager.getInstance().userInfo.userId) {
            return
        }
        // 2: the user is online
        if (user.onlineStatus == 2) {
            validCount += 1
            val onlineTv = statusView.findViewById<AppCompatTextView>(R.id.online_status_text)
            onlineStatusView?.visibility = View.VISIBLE
            if (user.sex == 1) {
                onlineTv?.text = "他现在正在线哦～"
            } else {
                onlineTv?.text = "她现在正在线哦～"
            }
            statusViewFlipper?.addView(statusView)
        }
        if (user.nearbyTag?.isNotEmpty() == true) {
            validCount += 1
            statusViewFlipper?.addView(nearbyTabView)
        }
        if (validCount > 0) {
            onlineStatusView?.visibility = View.VISIBLE
            statusViewFlipper?.visibility = View.VISIBLE
        }
        // Flipping starts only when both badges are present; a single badge stays static.
        if (validCount > 1) {
            statusViewFlipper?.startFlipping()
        }

    }

    /**
     * Rebuilds one tab per adapter item and tags each with its data index, so a tap can be mapped
     * back to a pager position.
     */
    private fun buildTabs() {
        val tabLayout = thumbnailTab ?: return
        tabLayout.removeAllTabs()
        tabLayout.visibility = View.VISIBLE
        var index = 0
        for (item in adapter.data) {
            val tab = tabLayout.newTab()
            val tabView = tab.view
            tabView.tag = index
            if (index == 0) {
                // Initial widths match the first item being selected: a 55dp TabView for the first
                // tab and 45dp for the rest, with content views of 50dp and 45dp.
                setTabWidth(tab.view, DensityUtil.dp2px(KlCore.getApplicationContext(), 55f))
            } else {
                setTabWidth(tab.view, DensityUtil.dp2px(KlCore.getApplicationContext(), 45f))
            }
            val content = PhotoWallTabItemView(contentPager!!.context)
            val params = if (index == 0) {
                ConstraintLayout.LayoutParams(DensityUtil.dp2px(KlCore.getApplicationContext(), 50f),
                        DensityUtil.dp2px(KlCore.getApplicationContext(), 42f))
            } else {
                ConstraintLayout.LayoutParams(DensityUtil.dp2px(KlCore.getApplicationContext(), 45f),
                        DensityUtil.dp2px(KlCore.getApplicationContext(), 42f))
            }

            content.layoutParams = params
            if (index == 0) {
                content.setPadding(0, 0, DensityUtil.dp2px(KlCore.getApplicationContext(), 8f), 0)
                content.showSelected()
            } else {
                content.setPadding(0, 0, DensityUtil.dp2px(KlCore.getApplicationContext(), 3f), 0)
                content.showUnselected()
            }

            val info = adapter.data[index]
            // Video items show a fixed play icon instead of a thumbnail; photos without a
            // thumbnail keep an empty content view.
            if(info.isVideo) {
                content.setImageIcon(R.mipmap.user_detail_video_play_icon)
            }else if (info.thumbnail != null) {
                content.loadImage(info.thumbnail!!)
            }
            tab.customView = content
            tabLayout.addTab(tab)
            index++
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: com.google.android.material.tabs.TabLayout.Tab?) {
                // NoOp
            }

            override fun onTabUnselected(tab: com.google.android.material.tabs.TabLayout.Tab?) {
                // NoOp
            }

            override fun onTabSelected(tab: com.google.android.material.tabs.TabLayout.Tab) {
                // Jumps within the current cycle instead of rewinding to the first one: with 3
                // items and the pager at 5, tapping tab 0 moves to 3.
                val i = toPagerPosition(tab.view.tag as Int)
                // The guard stops a tab selected by onPageSelected from scrolling the pager again.
                if (contentPager == null || contentPager?.currentItem != i) {
                    contentPager?.setCurrentItem(i, true)
                }
            }
        })
    }

    /**
     * Listeners are removed and the field is cleared, so onResume and onPause skip the animator
     * afterwards.
     */
    private fun cancelAnimator() {
        animator?.cancel()
        animator?.removeAllListeners()
        animator?.removeAllUpdateListeners()
        animator = null
    }

    init {
        // Passing the container as root attaches the inflated layout to it immediately.
        val inflate = LayoutInflater.from(container.context).inflate(R.layout.view_auto_handoverview, container)
        contentPager = inflate.findViewById(R.id.content_view)
        thumbnailTab = inflate.findViewById(R.id.thumbnail_tab)
        onlineStatusView = inflate.findViewById(R.id.online_status_view)
        statusViewFlipper = inflate.findViewById(R.id.status_view_flipper)
        defaultBgView = inflate.findViewById(R.id.default_bg)
        defaultBgView?.setImageUrl(ConfigManager.getInstance().config.commonConfig.default_background_img)

        adapter.setOnItemClickListener(itemClickListener)
        contentPager?.adapter = adapter
        contentPager?.setOffscreenPageLimit(1)
        contentPager?.registerOnPageChangeCallback(pageChangeCallback)
    }

    fun pauseAutoScroll() {
        adapter.scrollDelay = 0
        adapter.stopScroll()
    }

    fun resumeAutoScroll() {
        adapter.startScroll()
    }

    /**
     * Returns the zero-based cycle that holds the current item, which is currentItem / size
     * rounded down. With 3 items, currentItem 5 gives 6/3 + 0 - 1 = 1 and currentItem 6 gives 7/3
     * + 1 - 1 = 2. An empty list gives 0.
     */
    fun getPageIndex(): Int {
        val size = adapter.data.size
        contentPager?.let { pager ->
            if (size == 0) return 0
            return (pager.currentItem + 1) / size + (if ((pager.currentItem + 1) % size > 0) 1 else 0) - 1
        }
        return 1
    }

    fun toPagerPosition(i: Int): Int {
        return getPageIndex() * adapter.data.size + i
    }

    fun setAutoHandoverList(data: List<MediaGalleryInfo>) {
        LogUtil.d(TAG, "setAutoHandoverList() data size== ${data.size}")
        adapter.setData(data)
        // A single item gets no tabs; the tab row keeps whatever visibility the layout gives it.
        if (data.size > 1) {
            buildTabs()
        }
    }

    /**
     * Builds the media list with the recommended video first and then photo backgrounds, before
     * setting up the status badges.
     */
    fun bindUser(user: User, context: Context) {
        val bg = user.background_img
        val list = ArrayList<MediaGalleryInfo>()
        if(!user.recommendVideoCopy.isNullOrEmpty()){
            list.add(MediaGalleryInfo(user.recommendVideoCopy, null, 2, 1))
        }
        if(!bg.isNullOrEmpty()) {
            for(item in bg){
                // Only backgrounds of type 0 with a non-empty thumbnail and bgStatus 0 or 2 are
                // kept; the status is passed through to MediaGalleryInfo.
                if(item.type == 0 && !TextUtils.isEmpty(item.thumbnail) && (item.bgStatus == 0 || item.bgStatus == 2)) {
                    list.add(MediaGalleryInfo(null, item.thumbnail, 1, item.bgStatus))
                }
            }
        }
        if (list.isNotEmpty()) {
            // The default background stays visible for 3 seconds after media arrives, then hides;
            // with no media it stays.
            defaultBgView?.postDelayed({
                defaultBgView?.visibility = View.GONE
            }, 3000)
            setAutoHandoverList(list)
        }
        showStatusFlipper(user, context)
    }

    fun onResume() {
        LogUtil.d(TAG, "onResume() anim isPaused== ${animator?.isPaused}")
        resumeAutoScroll()
        if (animator != null && animator!!.isPaused) {
            animator?.resume()
        }
    }

    fun onPause() {
        LogUtil.d(TAG, "onPause() anim isRunning== ${animator?.isRunning}")
        pauseAutoScroll()
        if (animator != null && animator!!.isRunning) {
            animator?.pause()
        }
    }

    /**
     * Tears down what init set up: it unregisters the page callback, releases the adapter and
     * clears its click listener, so clicks are no longer reported.
     */
    fun onDestroy() {
        LogUtil.d(TAG, "onDestroy()")
        contentPager?.unregisterOnPageChangeCallback(pageChangeCallback)
        adapter.release()
        adapter.setOnItemClickListener(null)
        cancelAnimator()
    }

    /**
     * 设置tab的选项卡的宽度和设置间距
     *
     * @param width 宽度
     */
    fun setTabWidth(tabView: TabLayout.TabView, width: Int) {
        // Reuses the tab's existing LinearLayout params when present, else creates them with a
        // 42dp height; margins are zeroed so tabs sit flush and only the width sets spacing.
        val parentWidth = width
        var params = tabView.layoutParams as LinearLayout.LayoutParams?
        if (params == null) {
            params = LinearLayout.LayoutParams(parentWidth, DensityUtil.dp2px(KlCore.getApplicationContext(), 42f))
        }
        params.width = parentWidth
        params.leftMargin = 0
        params.rightMargin = 0
        tabView.layoutParams = params
        tabView.invalidate()
    }
}

const val TAG = "AutoHandoverView"

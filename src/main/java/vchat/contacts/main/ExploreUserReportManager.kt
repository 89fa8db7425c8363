/*
 * Sends an Analytics show event for each list user who comes into view. The check runs whenever
 * the RecyclerView stops scrolling and whenever reportVisibleUsers is called directly. The visible
 * range runs from the first visible row to the last fully visible row. It is extended over partly
 * visible rows whose top lies at least offsetPx above the list bottom. visibleUserIds keeps the
 * ids found at the previous check, so a user who stays on screen is not reported again.
 */
package vchat.contacts.main

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.kevin.core.utils.LogUtil

import vchat.common.analytics.Analytics
import vchat.common.entity.OnlineUser
import vchat.contacts.adapter.HomeListAdapter

class ExploreUserReportManager(
    private val recyclerView: RecyclerView,
    private val listAdapter: HomeListAdapter
) {
    private val offsetPx = SizeUtils.dp2px(15f)
    private var visibleUserIds = arrayListOf<String>()
    private var reportedUserIds = arrayListOf<Long>()

    init {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        reportVisibleUsers()
                    }
                }
            }
        })
    }

    /**
     * Requires a LinearLayoutManager; any other layout manager fails the cast.
     */
    fun reportVisibleUsers() {
        // 可见的item
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstItemPosition = layoutManager.findFirstVisibleItemPosition()
        var lastItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()

        val lastPosition: Int = layoutManager.findLastVisibleItemPosition()
        val rvBottom = recyclerView.height

        // 根据item顶部与rv底部的距离，判断是否可见，是的话则认定可见
        for (i in (lastItemPosition + 1)..lastPosition) {
            val view = layoutManager.findViewByPosition(i) ?: break
            // Example: with a list height of 1000 px and offsetPx at 45 px, a row with its top at
            // 950 counts (995), while a row at 960 ends the scan (1005).
            if (view.top + offsetPx > rvBottom) {
                break
            }
            lastItemPosition = i
        }

        val currentReportUserIds = arrayListOf<String>()
        for (i in firstItemPosition..lastItemPosition) {
            val user: OnlineUser = listAdapter.getItem(i) ?: continue

            val userId = user.userId.toString()
            currentReportUserIds.add(userId)

            if (!visibleUserIds.contains(userId)) {
                logUserShow(i, user)
            }
        }

        // Replacing the ids instead of adding to them means a user who scrolled away is reported
        // again on return.
        visibleUserIds.clear()
        visibleUserIds.addAll(currentReportUserIds)
    }

    /**
     * 用户展示埋点
     * @param position Int 在UserList中的位置
     * @param user OnlineUser 用户对象
     */
    private fun logUserShow(position: Int, user: OnlineUser) {
        LogUtil.i("sam_user_report", "name:${user.showNickname}")

        val map = hashMapOf<String, String>()
        map["list_index"] = position.toString()
        map["user_id"] = user.userId.toString()
        Analytics.shared().trackShow("userlist_single_show", map)

        if (!reportedUserIds.contains(user.userId)) {
            reportedUserIds.add(user.userId)
        }
    }
}

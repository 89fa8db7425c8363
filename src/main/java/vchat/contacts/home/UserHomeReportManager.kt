package vchat.contacts.home

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import vchat.common.analytics.Analytics
import vchat.common.entity.UserRowData

/**
 * Collects the users shown on screen in the home list. Their ids go to the server with the next
 * refresh or page (exposure_user_ids) and to the analytics as "home_exposure".
 */
class UserHomeReportManager(
    private val recyclerView: RecyclerView,
    private val adapter: RecyclerView.Adapter<*>,
    private val userHome: IUserHome
) {
    private val exposed = LinkedHashSet<Long>()

    init {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) collectVisible()
            }
        })
    }

    /** Runs block once the list has been laid out. */
    fun setOnReady(block: () -> Unit) {
        recyclerView.post { block() }
    }

    /** Adds the users now on screen and reports them. */
    fun reportExposure() {
        val ids = collectVisible()
        if (ids.isEmpty()) return
        Analytics.instance.trackShow("home_exposure", hashMapOf(
                "channel" to userHome.getChannelString(),
                "user_ids" to ids.joinToString(",")))
    }

    fun reportOnRefresh() = reportExposure()

    /** The users seen since the last call. */
    fun exposedList(): List<Long> {
        collectVisible()
        val list = ArrayList(exposed)
        exposed.clear()
        return list
    }

    fun getReportData(): List<Long> = exposedList()

    private fun collectVisible(): List<Long> {
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return emptyList()
        val first = manager.findFirstVisibleItemPosition()
        val last = manager.findLastVisibleItemPosition()
        if (first < 0 || last < first) return emptyList()
        val ids = ArrayList<Long>()
        for (position in first..last) {
            when (adapter) {
                is UserHomeListAdapter -> adapter.getItem(position)?.let { ids.add(it.userId) }
                is UserHomeAdapter -> (adapter.getItem(position) as? UserRowData)?.let { row ->
                    row.leftUser?.let { ids.add(it.userId) }
                    row.rightUser?.let { ids.add(it.userId) }
                }
            }
        }
        exposed.addAll(ids)
        return ids
    }
}

/*
 * Shows one tab fragment at a time in a container, keyed by tag, with one FragmentManager
 * transaction per switch. A fragment is first looked up by tag in the manager and built from its
 * registered class only when absent, so tabs are hidden and kept rather than replaced. The
 * outgoing fragment is hidden and capped at STARTED, the incoming one shown and allowed to
 * RESUMED, and listeners are told after the commit. Choosing the current tag again only notifies
 * that fragment.
 */
package vchat.common.mvp

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.kevin.core.app.KlCore

class MainTabController constructor(
    val manager: FragmentManager,
    @IdRes private val mContainerId: Int,
    vararg fragments: Pair<String, Class<out ForegroundFragment<*>>>
) {

    private val array = HashMap<String, Class<out ForegroundFragment<*>>>()

    var currentTag: String? = null
        private set
    private var currentFragment: Fragment? = null

    private val listeners = ArrayList<OnTabChangeListener>()

    interface OnTabChangeListener {
        fun onTabChanged(oldTab: String?, newTab: String)
    }

    init {
        // When two pairs share a tag, the class in the later pair is kept.
        fragments.forEach {
            array[it.first] = it.second
        }
    }

    private fun switchTab(tag: String) {
        // On reselection only a TabChildFragment is told, and nothing else changes.
        if (tag == currentTag) {
            (currentFragment as? TabChildFragment<*>)?.onCurrentTabClickAgain()
            return
        }
        val targetFragment = manager.findFragmentByTag(tag) ?: run {
            // A tag with no existing fragment and no registered class returns quietly and leaves
            // the current tab as it is.
            val clazz = array[tag] ?: return
            Fragment.instantiate(KlCore.getApplicationContext(), clazz.name, null)
        }
        val transaction = manager.beginTransaction()
        currentFragment?.also {
            // Capping at STARTED lets the hidden tab drop out of the resumed state without being
            // stopped.
            transaction.setMaxLifecycle(it, Lifecycle.State.STARTED)
            transaction.hide(it)
            (it as? TabChildFragment<*>)?.onTabChangeHide(tag)
        }
        // A fragment found by tag is already in the manager; only a newly built one is added,
        // under the same tag, so later lookups find it.
        if (!targetFragment.isAdded) {
            transaction.add(mContainerId, targetFragment, tag)
        }

        transaction.setMaxLifecycle(targetFragment,Lifecycle.State.RESUMED)
        transaction.show(targetFragment)
        (targetFragment as? TabChildFragment<*>)?.onTabChangeShow(tag)
        // Commits synchronously, even after state is saved, so the new tab is in place before
        // listeners run.
        transaction.commitNowAllowingStateLoss()

        // Listeners get the previous tag before currentTag moves on; on the first switch it is
        // null.
        onTabChanged(currentTag, tag)

        currentTag = tag
        currentFragment = targetFragment
    }

    private fun onTabChanged(oldTab: String?, newTab: String) {
        listeners.forEach {
            it.onTabChanged(oldTab, newTab)
        }
    }

    fun addOnTabChangeListener(listener: OnTabChangeListener) {
        listeners.add(listener)
    }

    fun selectTab(tag: String) {
        switchTab(tag)
    }
}

package vchat.faceme.message.view.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import vchat.common.mvp.ForegroundFragment
import vchat.common.mvp.ForegroundPresenter
import vchat.faceme.message.R

/**
 * Messages tab with its pages: chats (0), intimacy (1) and calls (2); the selected page's title is
 * marked selected and its fragment is shown in the container (pages are kept once made). The shown
 * page is told it is visible to the user (the intimacy page loads its list then), the hidden one not.
 */
class NewConversationFragment : ForegroundFragment<ForegroundPresenter<*>>() {

    private val titles = intArrayOf(R.id.tab_chats, R.id.tab_intimacy, R.id.tab_calls)
    private var current = -1

    override fun getLayoutId(): Int = R.layout.message_fragment_new_conversation

    override fun createPresenter(): ForegroundPresenter<*>? = null

    override fun init(rootView: View?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titles.forEachIndexed { index, id -> view.findViewById<TextView>(id).setOnClickListener { selectTab(index) } }
        selectTab(0)
    }

    fun selectTab(index: Int) {
        if (index == current) return
        val manager = childFragmentManager
        val transaction = manager.beginTransaction()
        val previous = manager.findFragmentByTag(tag(current))
        previous?.let { transaction.hide(it) }
        val page = manager.findFragmentByTag(tag(index))
        if (page == null) {
            transaction.add(R.id.conversation_page_container, newPage(index), tag(index))
        } else {
            transaction.show(page)
        }
        transaction.commitNowAllowingStateLoss()
        current = index
        previous?.userVisibleHint = false
        manager.findFragmentByTag(tag(index))?.userVisibleHint = true
        titles.forEachIndexed { i, id -> requireView().findViewById<TextView>(id).isSelected = i == index }
    }

    private fun tag(index: Int) = "conversation_page_$index"

    private fun newPage(index: Int): Fragment = when (index) {
        1 -> IntimateDegreeListFragment()
        2 -> ConversationCallFragment()
        else -> ConversationListFragment()
    }
}

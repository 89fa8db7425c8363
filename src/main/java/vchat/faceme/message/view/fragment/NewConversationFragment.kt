package vchat.faceme.message.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import vchat.faceme.message.R

/**
 * Messages tab with its pages: chats (0), intimacy (1) and calls (2); the selected page's title is
 * marked selected and its fragment is shown in the container (pages are kept once made).
 */
class NewConversationFragment : Fragment() {

    private val titles = intArrayOf(R.id.tab_chats, R.id.tab_intimacy, R.id.tab_calls)
    private var current = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.message_fragment_new_conversation, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titles.forEachIndexed { index, id -> view.findViewById<TextView>(id).setOnClickListener { selectTab(index) } }
        selectTab(0)
    }

    fun selectTab(index: Int) {
        if (index == current) return
        val manager = childFragmentManager
        val transaction = manager.beginTransaction()
        manager.findFragmentByTag(tag(current))?.let { transaction.hide(it) }
        val page = manager.findFragmentByTag(tag(index))
        if (page == null) {
            transaction.add(R.id.conversation_page_container, newPage(index), tag(index))
        } else {
            transaction.show(page)
        }
        transaction.commitNowAllowingStateLoss()
        current = index
        titles.forEachIndexed { i, id -> requireView().findViewById<TextView>(id).isSelected = i == index }
    }

    private fun tag(index: Int) = "conversation_page_$index"

    private fun newPage(index: Int): Fragment = when (index) {
        1 -> IntimateDegreeListFragment()
        2 -> ConversationCallFragment()
        else -> ConversationListFragment()
    }
}

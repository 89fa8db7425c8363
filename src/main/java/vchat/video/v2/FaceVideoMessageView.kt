/*
 * Keeps the in-call messages in a list it owns and shows them in a RecyclerView whose adapter
 * builds one plain white TextView per row and fills it by the message's type. addMessage appends,
 * tells the adapter of the single inserted row and scrolls to it, so the newest row stays in view.
 */
package vchat.video.v2

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The in-call message list: texts and gifts of both sides, newest at the bottom.
 */
class FaceVideoMessageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    /**
     * The adapter reads this list for both count and bind. Only addMessage changes it, and always
     * at the end, so earlier rows never shift position.
     */
    private val messages = ArrayList<FaceVideo2Contract.MessageData>()

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = object : Adapter<ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                val view = TextView(parent.context)
                view.setTextColor(Color.WHITE)
                return object : ViewHolder(view) {}
            }

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                (holder.itemView as TextView).text = textOf(messages[position])
            }

            override fun getItemCount() = messages.size
        }
    }

    fun addMessage(message: FaceVideo2Contract.MessageData) {
        messages.add(message)
        // Notifying one insertion at the last index lets the list add a single row instead of
        // rebinding them all. For example, after the third message the size is 3, so index 2 is
        // inserted and scrolled to.
        adapter?.notifyItemInserted(messages.size - 1)
        scrollToPosition(messages.size - 1)
    }

    /** Type 0 text in, 1 text out, 2 gift in, 3 gift out. */
    private fun textOf(message: FaceVideo2Contract.MessageData): CharSequence? = when (message.type) {
        0 -> message.messageIn?.message
        1 -> message.messageOut?.message
        // Every type other than 0, 1 or 2 takes the gift-out branch. A missing part gives null
        // text, so its row shows empty.
        2 -> message.giftIn?.text
        else -> message.giftOut?.text
    }
}

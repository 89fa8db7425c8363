package vchat.contacts.home

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import vchat.common.greendao.user.User

/**
 * Users of the home list, one a row.
 */
class UserHomeListAdapter : RecyclerView.Adapter<UserHomeListViewHolder>() {
    private val users = ArrayList<User>()
    private var itemClickListener: UserHomeListViewHolder.IClickItemListener? = null
    private var accostClickListener: UserHomeListViewHolder.IClickItemListener? = null

    fun setItemClickListener(listener: UserHomeListViewHolder.IClickItemListener?) {
        itemClickListener = listener
    }

    fun setAccostClickListener(listener: UserHomeListViewHolder.IClickItemListener?) {
        accostClickListener = listener
    }

    fun setData(list: List<User>) {
        users.clear()
        users.addAll(list)
        notifyDataSetChanged()
    }

    fun appendData(list: List<User>) {
        if (list.isEmpty()) return
        val start = users.size
        users.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    fun clear() {
        users.clear()
        notifyDataSetChanged()
    }

    /**
     * Puts the user back at position when it still holds the same userId and redraws the row.
     */
    fun updateChatState(user: User, position: Int) {
        if (position in users.indices && users[position].userId == user.userId) {
            users[position] = user
            notifyItemChanged(position)
        }
    }

    fun getItem(position: Int): User? = users.getOrNull(position)

    override fun getItemCount(): Int = users.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserHomeListViewHolder {
        return UserHomeListViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: UserHomeListViewHolder, position: Int) {
        holder.bind(users[position], position, itemClickListener, accostClickListener)
    }
}

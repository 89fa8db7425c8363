package vchat.contacts.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.kevin.core.imageloader.FaceImageView
import vchat.common.greendao.user.User
import vchat.contacts.R

/**
 * One user per row of the home list: avatar, name, age and sign, and the accost button, which
 * accosts a user not chatted with yet and otherwise opens the conversation.
 */
class UserHomeListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val avatarView: FaceImageView? = itemView.findViewById(R.id.user_home_list_avatar)
    private val nameView: TextView? = itemView.findViewById(R.id.user_home_list_name)
    private val infoView: TextView? = itemView.findViewById(R.id.user_home_list_info)
    private val signView: TextView? = itemView.findViewById(R.id.user_home_list_sign)
    private val accostView: TextView? = itemView.findViewById(R.id.user_home_list_accost)

    fun bind(user: User, position: Int, itemListener: IClickItemListener?, accostListener: IClickItemListener?) {
        avatarView?.setImageUrl(user.thumbnailAvatar)
        nameView?.text = user.nickname
        infoView?.text = listOfNotNull(user.age?.takeIf { it > 0 }?.toString(), user.city?.takeIf { it.isNotEmpty() })
                .joinToString(" · ")
        signView?.text = user.signOrDefault
        val chatted = user.isChat
        accostView?.setText(if (chatted) R.string.user_home_list_chat else R.string.user_home_list_accost)
        itemView.setOnClickListener { itemListener?.onClickItem2(position, user) }
        accostView?.setOnClickListener { accostListener?.onAccostClick(user, !user.isChat, position) }
    }

    interface IClickItemListener {
        /**
         * isAccost is true when the user has not been chatted with yet.
         */
        fun onAccostClick(user: User, isAccost: Boolean, position: Int)

        fun onClickItem2(i: Int, userHomeUserModel: User)
    }

    companion object {
        fun create(parent: ViewGroup): UserHomeListViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_user_home_list, parent, false)
            return UserHomeListViewHolder(view)
        }
    }
}

/*
 * Binds one RecyclerView row that holds up to two users, a left and a right card, from a
 * UserRowData. bindRowData asks the IClickItemListener for the left user's data position and
 * places the right user one after it. It hands each card its user, that position, the channel from
 * IUserHome and whether the position matches selectedPosition. Card clicks log an analytics event
 * and then call onItemClick, while chat-button clicks go to onChatClick. selectedPosition lives in
 * the companion, so every holder shares one value and reads it only when a row is bound.
 */
package vchat.contacts.home

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.kevin.core.utils.LogUtil

import vchat.common.analytics.Analytics
import vchat.common.entity.UserRowData
import vchat.common.greendao.user.User
import vchat.common.widget.HomeUserItemView
import vchat.contacts.R

/**
 * clickListener must be non-null whenever a row has a user, because bindRowData dereferences it
 * with !! to get the data position. userHome may be null; then the bound channel is null and click
 * analytics leave channel out.
 */
class UserHomeViewHolder(
    itemView: View, itemSizeArray: IntArray,
    private val clickListener: IClickItemListener?,
    private val userHome: IUserHome?
) : RecyclerView.ViewHolder(itemView) {

    /**
     * These are looked up in init and are nullable, so binding quietly skips a card whose id is
     * not in the inflated layout.
     */
    private var leftItemView: HomeUserItemView? = null
    private var rightItemView: HomeUserItemView? = null

    /**
     * Holders are recycled, so each bind resets both cards' visibility and replaces every click
     * listener. That way no card keeps the previous row's user.
     */
    fun bindRowData(position: Int, rowData: UserRowData) {
        LogUtil.d("UserHomeViewHolder", "onBindViewHolder() " + "position== " + position + " ")
        val channel = userHome?.getChannelString()
        if (rowData.leftUser != null) {
            leftItemView?.visibility = View.VISIBLE
            // Example: if getDataPosition(4) returns 8, the left card is bound as data position 8
            // and the right as 9. A card is drawn selected only when selectedPosition equals its
            // number.
            val dataPosition = clickListener!!.getDataPosition(position)
            leftItemView?.bind(
                rowData.leftUser!!,
                dataPosition, channel, selectedPosition == dataPosition
            )
            // The listener captures this bind's rowData and dataPosition, so a click reports the
            // user shown now, not an earlier row's.
            leftItemView?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (rowData.leftUser != null) {
                        // label_name is added only when non-empty, and position and anchor_id are
                        // always added. channel is added only with a userHome, and tag=nearby only
                        // when nearbyTag has text. The event is tracked before onItemClick runs.
                        val param = HashMap<String, String>()
                        if (!TextUtils.isEmpty(rowData.leftUser!!.label_name)) {
                            param["label_name"] = rowData.leftUser!!.label_name!!
                        }
                        param["position"] = dataPosition.toString()
                        param["anchor_id"] = rowData.leftUser!!.userId.toString()
                        if (userHome != null) param["channel"] = userHome.getChannelString()
                        if (!rowData.leftUser!!.nearbyTag.isNullOrEmpty()) {
                            param["tag"] = "nearby"
                        }
                        Analytics.instance.trackClick("700", param)
                        clickListener?.onItemClick(dataPosition, rowData.leftUser!!)
                    }
                }
            })
            // Passes the inverse of isChat as the isVideo argument. It passes the adapter row
            // position, not the data position, so a receiver that needs the user's index has to
            // map it.
            leftItemView?.mChatButton?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    clickListener?.onChatClick(
                        rowData.leftUser!!,
                        !rowData.leftUser!!.isChat,
                        position
                    )
                }
            })
        } else {
            // INVISIBLE rather than GONE keeps the empty slot's space in the row layout.
            leftItemView?.visibility = View.INVISIBLE
        }
        if (rowData.rightUser != null) {
            rightItemView?.visibility = View.VISIBLE
            // The right user sits one data position after the left one
            val dataPosition = clickListener!!.getDataPosition(position) + 1
            rightItemView?.bind(
                rowData.rightUser!!, dataPosition,
                channel, selectedPosition == dataPosition
            )
            rightItemView?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (rowData.rightUser != null) {
                        val param = HashMap<String, String>()
                        if (!TextUtils.isEmpty(rowData.rightUser!!.label_name)) {
                            param["label_name"] = rowData.rightUser!!.label_name!!
                        }
                        param["position"] = dataPosition.toString()
                        param["anchor_id"] = rowData.rightUser!!.userId.toString()
                        if (userHome != null) param["channel"] = userHome.getChannelString()
                        if (!rowData.rightUser!!.nearbyTag.isNullOrEmpty()) {
                            param["tag"] = "nearby"
                        }
                        Analytics.instance.trackClick("700", param)
                        clickListener?.onItemClick(dataPosition, rowData.rightUser!!)
                    }
                }
            })
            rightItemView?.mChatButton?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    clickListener?.onChatClick(
                        rowData.rightUser!!,
                        !rowData.rightUser!!.isChat, position
                    )
                }
            })
        } else {
            rightItemView?.visibility = View.INVISIBLE
        }
    }

    /**
     * These are the callbacks the holder needs from its owner. getDataPosition maps an adapter row
     * index to the data index of that row's left user.
     */
    interface IClickItemListener {

        fun getDataPosition(itemPosition: Int): Int

        fun onItemClick(position: Int, user: User)

        fun onChatClick(user: User, isVideo: Boolean, position: Int)
    }

    /**
     * Property initializers and init blocks run in declaration order, so this runs after the null
     * initializers above. Moving it above them would let them reset the cards to null.
     */
    init {
        leftItemView = itemView.findViewById(R.id.user_left)
        rightItemView = itemView.findViewById(R.id.user_right)
    }

    companion object {
        // Data position shown as selected by the item views
        var selectedPosition = -1

        /**
         * Only stores the value. Rows already on screen keep their old highlight until they are
         * bound again.
         */
        fun updateSelectedPosition(position: Int) {
            selectedPosition = position
        }
        fun create(
            parent: ViewGroup, itemSizeArray: IntArray,
            clickListener: IClickItemListener?, userHome: IUserHome?
        ): UserHomeViewHolder {
            // attachToRoot is false because the RecyclerView adds the holder's view itself.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_home_user_row, parent, false)
            return UserHomeViewHolder(view, itemSizeArray, clickListener, userHome)
        }
    }
}

/*
 * Shows a list of MineOperation entries as a four-column grid and hides itself when the list is
 * null or empty. Binding an item sets its icon and name and forwards taps to
 * MineFragmentNew.handleOperationClick. Binding also records the position of the item whose
 * op_type is fangkejilu, which setBadgeNum later uses to find its badge, and passes the view of
 * the first item to callback when that item has a fixed name. So both setBadgeNum and the callback
 * depend on items having been bound first.
 */
package vchat.account.login.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.kevin.core.imageloader.FaceImageView

import vchat.account.R
import vchat.account.login.bean.MineOperation
import vchat.account.login.view.MineFragmentNew

class MineHorizontalOpView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    /**
     * Stays -1 until an item with op_type fangkejilu is bound; a later bind of such an item
     * overwrites it.
     */
    private var selectedPosition = -1

    fun setBadgeNum(num: Long) {
        // Looks the item up by child index in the layout manager, so it finds it only while it is
        // laid out at that index.
        val itemView = layoutManager?.getChildAt(selectedPosition)
        val tvNumView = itemView?.findViewById<TextView>(R.id.tv_num_view)
        // A count of 0 or less hides the badge but still writes the number.
        tvNumView?.visibility = if (num > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        tvNumView?.text = num.toString()
    }


    /**
     * Invoked during binding with the first item's view, and may run again each time that item is
     * rebound.
     */
    var callback: ((View) -> Unit)? = null
    fun setData(list: List<MineOperation>?) {
        if (null == list || list.isEmpty()) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        // Each call builds a new adapter that captures this list.
        adapter = object : RecyclerView.Adapter<OpViewHolder>() {
            override fun onBindViewHolder(holder: OpViewHolder, position: Int) {
                val op: MineOperation = list[position]
                holder.itemView.findViewById<FaceImageView>(R.id.op_icon).setImageUrl(op.icon)
                val tvName = holder.itemView.findViewById<TextView>(R.id.op_name)
                tvName.text = op.name
                holder.itemView.setOnClickListener {
                    MineFragmentNew.handleOperationClick(context, op)
                }
                if (op.op_type == "fangkejilu") {
                    selectedPosition = position
                }
                if (position == 0 && op.name == "我的魅力") {
                    callback?.invoke(holder.itemView)
                }
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OpViewHolder {
                return OpViewHolder(parent)
            }

            override fun getItemCount(): Int {
                return list.size
            }
        }
        layoutManager = GridLayoutManager(context, 4)
    }

    /**
     * Inflates the item layout without attaching it; its views are found by ID in
     * onBindViewHolder.
     */
    class OpViewHolder(parentView: ViewGroup) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(parentView.context)
                .inflate(R.layout.mine_horizontal_item_view, parentView, false)
        )
}

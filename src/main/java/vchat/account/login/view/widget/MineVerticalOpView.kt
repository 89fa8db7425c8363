/*
 * Lists the entries of a vertical operations menu in a RecyclerView. setData hides the whole view
 * for a null or empty list; otherwise it builds a fresh adapter over that list and sets a vertical
 * LinearLayoutManager. Binding fills the icon, name, corner icon and subtitle, records the
 * positions of the "fangkejilu" and "dashanshezhi" items, and sends taps to
 * MineFragmentNew.handleOperationClick. updateVisitorBadge and getSayHiItemView use those recorded
 * positions to reach item views, so they find nothing until setData has run and those items have
 * been bound.
 */
package vchat.account.login.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kevin.core.imageloader.FaceImageView
import vchat.account.R
import vchat.account.login.bean.MineOperation
import vchat.account.login.view.MineFragmentNew

/**
 * Description Mine page vertical list
 */
class MineVerticalOpView(context: Context, attributeSet: AttributeSet?): RecyclerView(context,
    attributeSet) {

    /**
     * Position of the "fangkejilu" item recorded during binding; it stays -1 until that item is
     * bound and is not cleared when setData runs again.
     */
    private var visitorIndex = -1
    private var sayHiIndex = -1

    /**
     * A positive count shows the number badge and hides the corner icon, while zero or a negative
     * count does the reverse; for example, num 3 shows "3" and hides the corner icon. The text is
     * set even when the badge is hidden, and a missing layout manager or child makes every step a
     * no-op.
     */
    fun updateVisitorBadge(num: Long) {
        // getChildAt indexes the currently attached children, while the stored value is an adapter
        // position, so the two line up only while the list is shown from its first item.
        val itemView = layoutManager?.getChildAt(visitorIndex);
        val badgeTv = itemView?.findViewById<TextView>(R.id.tv_num_view)
        badgeTv?.visibility = if (num > 0) View.VISIBLE else View.GONE
        badgeTv?.text = num.toString()
        val cornerImage = itemView?.findViewById<View>(R.id.corner_icon)
        cornerImage?.visibility = if(num > 0) View.GONE else View.VISIBLE
    }

    /**
     * Uses the same position-as-child-index lookup as updateVisitorBadge and returns null if there
     * is no layout manager or no such child.
     */
    fun getSayHiItemView():View?{
        return layoutManager?.getChildAt(sayHiIndex)
    }

    fun setData(list: List<MineOperation>?) {
        // Returning early leaves any earlier adapter attached and simply hides the view.
        if(list.isNullOrEmpty()){
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // The count is fixed when setData runs; the adapter reads list by position, so the list
        // must keep at least that many elements.
        val count = list.size
        adapter = object: RecyclerView.Adapter<OpViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OpViewHolder {
                return OpViewHolder(parent)
            }

            override fun getItemCount(): Int {
                return count
            }

            override fun onBindViewHolder(holder: OpViewHolder, position: Int) {
                val op = list[position]

                val opIcon = holder.itemView.findViewById<FaceImageView>(R.id.op_icon)
                // "bangzhuyufankui" with a blank icon uses the bundled feedback image, and
                // "shezhi" uses the bundled setting image when its icon is blank. Every other case
                // passes op.icon to setImageUrl even when it is blank.
                if(op.op_type == "bangzhuyufankui" && op.icon.isNullOrBlank()) {
                    opIcon.setImageResource(R.mipmap.icon_feedback)
                } else if (op.op_type == "shezhi") {
                    if (op.icon.isNullOrBlank()) {
                        opIcon.setImageResource(R.mipmap.icon_setting)
                    } else {
                        opIcon.setImageUrl(op.icon)
                    }
                } else {
                    opIcon.setImageUrl(op.icon)
                }

                holder.itemView.findViewById<TextView>(R.id.op_name).text = op.name
                val cornerIcon = holder.itemView.findViewById<FaceImageView>(R.id.corner_icon)
                if (op.corner_icon.isNullOrBlank()) {
                    cornerIcon.visibility = View.GONE
                } else {
                    cornerIcon.visibility = View.VISIBLE
                    cornerIcon.setImageUrl(op.corner_icon)
                }

                val subMic = holder.itemView.findViewById<FaceImageView>(R.id.sub_icon)
                val subTitle = holder.itemView.findViewById<TextView>(R.id.sub_title)
                // The sub icon and subtitle are shown only as a pair, when both are non-blank; if
                // either one is blank, both are hidden.
                if(op.sub_icon.isNullOrBlank() || op.sub_title.isNullOrBlank()) {
                    subMic.visibility = View.GONE
                    subTitle.visibility = View.GONE
                } else {
                    subMic.visibility = View.VISIBLE
                    subTitle.visibility = View.VISIBLE
                    subMic.setImageUrl(op.sub_icon)
                    subTitle.text = op.sub_title.toString()
                }
                // Positions are recorded only when an item is bound, so they depend on the
                // matching items having been displayed.
                if(op.op_type == "fangkejilu") {
                    visitorIndex = position
                }else if(op.op_type == "dashanshezhi") {
                    sayHiIndex = position
                }
                // A new listener is set on every bind so that it captures the op for this position
                // and not one from a recycled holder.
                holder.itemView.setOnClickListener {
                    MineFragmentNew.handleOperationClick(context, op)
                }
            }

        }
        // Set after the adapter; the LinearLayoutManager defaults to a vertical layout.
        layoutManager =  LinearLayoutManager(context)
    }

    /**
     * Inflates the item with attachToRoot false, because the RecyclerView attaches item views
     * itself.
     */
    class OpViewHolder(parentView: ViewGroup): RecyclerView.ViewHolder(
        LayoutInflater.from(parentView.context).inflate(
        R.layout.mine_vertical_item_view, parentView, false)
    )
}

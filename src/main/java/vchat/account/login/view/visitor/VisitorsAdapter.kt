/*
 * Adapts a list of visitors to a RecyclerView with one footer row after the last visitor.
 * Positions inside the list pass their Visitor to ViewTypeFactory, and any other position passes
 * null, which selects the footer.
 */
package vchat.account.login.view.visitor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import vchat.common.greendao.user.Visitor

internal class VisitorsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val visitors: ArrayList<Visitor> = ArrayList<Visitor>()
    private var clickListener: VisitorsViewHolder.IClickItemListener? = null
    private val typeFactory: ITypeFactory<Visitor> = ViewTypeFactory()

    /**
     * Takes effect only for holders created afterwards, since onCreateViewHolder hands the
     * listener over at creation.
     */
    fun setClickListener(listener: VisitorsViewHolder.IClickItemListener?) {
        this.clickListener = listener
    }

    /**
     * Replaces the adapter's own copy of the items and redraws every row.
     */
    fun setVisitors(visitor: List<Visitor>) {
        visitors.clear()
        visitors.addAll(visitor)
        this.notifyDataSetChanged()
    }

    /**
     * The count is always one more than the list: three visitors give 4 rows, with positions 0 to
     * 2 as visitors and 3 as the footer. An empty list still shows the footer alone.
     */
    override fun getItemCount(): Int {
        // One extra row for the footer
        return visitors.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        val data = if (position >= 0 && position < visitors.size) visitors[position] else null
        return typeFactory.getItemViewType(data, position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = if (position >= 0 && position < visitors.size) visitors[position] else null
        typeFactory.bindViewHolder(holder, data, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is a layout resource ID from ViewTypeFactory, so it is inflated as is.
        val itemView = inflater.inflate(viewType, parent, false)
        return typeFactory.createViewHolder(viewType, itemView, clickListener)
    }
}

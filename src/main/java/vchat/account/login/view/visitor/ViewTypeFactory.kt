/*
 * Maps visitor rows to two layouts: a real Visitor gets the visitor item layout and a null item
 * gets the footer layout. Each layout resource ID doubles as the view type, so the adapter can
 * inflate the type directly.
 */
package vchat.account.login.view.visitor

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import vchat.account.R
import vchat.common.greendao.user.Visitor

internal class ViewTypeFactory : ITypeFactory<Visitor> {
    override fun getItemViewType(data: Visitor?, position: Int): Int {
        return if (data != null) {
            visitorLayoutRes
        } else {
            visitorFooterLayoutRes
        }
    }

    /**
     * Binding happens only for a non-null Visitor in a VisitorsViewHolder; the footer is never
     * bound.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder, data: Visitor?, position: Int) {
        if (data != null && holder is VisitorsViewHolder) {
            holder.bindViewHolder(data, position)
        }
    }

    override fun createViewHolder(type: Int, itemView: View, listener: VisitorsViewHolder.IClickItemListener?): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        // Any type other than the visitor layout gets a plain holder without a listener, so the
        // footer row does not respond to clicks.
        if (type == visitorLayoutRes) {
            val visitorsViewHolder = VisitorsViewHolder(itemView)
            visitorsViewHolder.listener = listener
            viewHolder = visitorsViewHolder
        } else {
            viewHolder = EmptyViewHolder(itemView)
        }
        return viewHolder
    }

    private class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {

        private val visitorLayoutRes = R.layout.layout_item_visitor
        private val visitorFooterLayoutRes = R.layout.layout_item_visitor_footer
    }
}

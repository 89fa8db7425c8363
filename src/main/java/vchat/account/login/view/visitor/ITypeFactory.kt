/*
 * Contract the visitor adapter delegates to: turning an item (null allowed) into a view type,
 * creating that type's holder, and binding data.
 */
package vchat.account.login.view.visitor

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * VisitorsAdapter 适配类
 */
interface ITypeFactory<T> {
    fun getItemViewType(data: T?, position: Int): Int
    fun bindViewHolder(holder: RecyclerView.ViewHolder, data: T?, position: Int)
    fun createViewHolder(type: Int, itemView: View, listener: VisitorsViewHolder.IClickItemListener?): RecyclerView.ViewHolder
}

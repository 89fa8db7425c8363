/*
 * Base holder that inflates a layout into the given parent, or wraps the given view as it is, and
 * caches child views by id for the chained setters. Clicks go through the adapter given to
 * setAdapter. A click reads the item at the holder's layout position and passes it, with the
 * clicked view, to the adapter's first listener.
 */
package vchat.common.recycler

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import kotlin.TypeCastException

/**
 * With a layoutId, the view must be the parent ViewGroup and is inflated without being attached; a
 * view that is not a ViewGroup throws, and a null layoutId makes the view itself the itemView.
 */
abstract class BindViewHolder<T> protected constructor(view: View, @LayoutRes layoutId: Int?) : RecyclerView.ViewHolder(if (layoutId != null) if (view is ViewGroup) LayoutInflater.from(view.context).inflate(layoutId, view, false) else throw RuntimeException("?啥情况") else view) {

    private var adapter: BaseBindAdapter? = null
    private val views = SparseArray<View>()

    abstract fun bindItem(item: T, position: Int)

    fun setItemClickListeners(@IdRes vararg viewIds: Int): BindViewHolder<T> {
        for (id in viewIds) {
            val v: View = getView(id)
            if (!v.isClickable) {
                v.isClickable = true
            }
            v.setOnClickListener { v1 ->
                adapter?.let { adapter ->
                    try {
                        // Any exception from the item lookup or from the listener is swallowed, so
                        // a click at a position with no item does nothing.
                        adapter.clickListener1?.let {
                            val t = adapter.getItemData(layoutPosition)
                            it.onItemClick(t, v1)
                        }
                    } catch (ignored: Exception) {
                    }
                }
            }
        }
        return this
    }

    fun setAdapter(adapter: BaseBindAdapter) {
        this.adapter = adapter
    }

    open fun setText2(@IdRes id: Int, text: CharSequence?): BindViewHolder<T> {
        getView<TextView>(id).text = text
        return this
    }

    open fun setImageResource2(@IdRes id: Int, @DrawableRes resId: Int): BindViewHolder<T> {
        getView<ImageView>(id).setImageResource(resId)
        return this
    }

    // Looks the view up once and caches it by id
    open fun <V : View?> getView(@IdRes viewId: Int): V {
        // An id not found in itemView ends in a TypeCastException instead of returning null.
        return views[viewId] as? V ?: itemView.findViewById<V>(viewId).also {
            views.put(viewId, it)
        } ?: throw TypeCastException("null cannot be cast to non-null type T")
    }
}

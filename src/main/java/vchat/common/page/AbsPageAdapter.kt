/*
 * Paged RecyclerView adapter that gives each row a view type and builds holders from factories
 * keyed by that type. getItemCount adds a footer row when hasLoadMore is true, and getItemViewType
 * gives that row Int.MAX_VALUE. For other rows it matches the item's class or a superclass in
 * viewTypeMap before falling back to resolveViewType. onBindViewHolder hands the footer holder
 * loadMoreStatus instead of an item.
 */
package vchat.common.page

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * The shared callback is typed for Any and cast to T; this holds because it only calls equals.
 */
@Suppress("UNCHECKED_CAST")
abstract class AbsPageAdapter<T : Any, VH : AbsPageAdapter.ViewHolder<T>> protected constructor() :
    PagedListAdapter<T, VH>(PageItemCallback() as DiffUtil.ItemCallback<T>) {

    private var loadMoreStatus: LoadMoreStatus? = null
    private var viewTypeMap: ArrayMap<Class<*>, Int>? = ArrayMap()
    /**
     * Indexed by view type; when empty, createDefaultViewHolder builds every holder.
     */
    private var factories: SparseArray<ViewHolderFactory<*>>? = SparseArray()

    protected fun resolveViewType(item: T): Int {
        throw RuntimeException("Cannot parse view type for (" + item.javaClass + ")")
    }

    protected fun hasLoadMore(): Boolean {
        val status = loadMoreStatus
        if (status != null) {
            status.isEnabled
            throw NullPointerException()
        }
        return false
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: VH, i: Int) {
        // Int.MAX_VALUE marks the load-more footer row
        if (getItemViewType(i) == Int.MAX_VALUE) {
            // The cast to T is unchecked, so the holder for this view type receives a
            // LoadMoreStatus as its item.
            holder.bind(loadMoreStatus!! as T, i)
        } else {
            // getItem returns null for unloaded placeholders, which is why bind takes T?.
            holder.bind(getItem(i), i)
        }
    }

    protected fun createDefaultViewHolder(parent: ViewGroup): VH {
        throw RuntimeException("onCreateViewHolder(ViewGroup, int) is not implemented.")
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): VH {
        return if (factories!!.size() > 0) {
            factories!![i].create(parent) as VH
        } else {
            createDefaultViewHolder(parent)
        }
    }

    override fun getItemCount(): Int {
        // With 20 loaded items and load-more on, this gives 21 rows, with the footer at position
        // 20.
        return super.getItemCount() + if (hasLoadMore()) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        if (hasLoadMore() && position == itemCount - 1) {
            return Int.MAX_VALUE
        }
        return if (viewTypeMap!!.size > 0) {
            // Needs a loaded item at this position; the !! throws on a null placeholder.
            var itemViewType = getItemViewType(getItem(position)!!.javaClass)
            if (itemViewType == Int.MIN_VALUE) {
                itemViewType = resolveViewType(getItem(position)!!)
            }
            itemViewType
        } else {
            resolveViewType(getItem(position)!!)
        }
    }

    // Walks up the class hierarchy looking for a registered view type; Int.MIN_VALUE if none
    protected fun getItemViewType(clazz: Class<*>?): Int {
        if (viewTypeMap!!.size > 0) {
            var current = clazz
            // Stops at Object; e.g. with Base mapped to 3, a Sub item misses its own class, then
            // matches Base and returns 3.
            while (current != Any::class.java) {
                if (current != null && viewTypeMap!!.containsKey(current)) {
                    return viewTypeMap!![current]!!
                }
                current = current!!.superclass
            }
        }
        return Int.MIN_VALUE
    }

    abstract class ViewHolder<T> protected constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

        abstract fun bind(item: T?, position: Int)
    }

    interface ViewHolderFactory<VH : ViewHolder<*>> {
        fun create(parent: ViewGroup): VH
    }
}

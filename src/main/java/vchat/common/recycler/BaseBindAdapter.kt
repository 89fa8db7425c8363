/*
 * Drives a RecyclerView from a mixed list of items and picks a view holder for each item by its
 * runtime class. Callers register one BindViewHolderFactory per class, so a lookup goes from class
 * to view type to factory. setData hands the list to an AsyncListDiffer, and the item count, view
 * type and binding are all read from its currentList. A class that was never registered falls back
 * to the overridable default type and holder hooks, and a null from those hooks ends in a
 * RuntimeException.
 */
package vchat.common.recycler

import android.util.ArrayMap
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

open class BaseBindAdapter : RecyclerView.Adapter<BindViewHolder<Any>>() {

    var clickListener1: OnItemChildClickListener1? = null
    var clickListener2: OnItemChildClickListener2? = null
    var clickListener3: OnItemChildClickListener3? = null

    private val mViewHolderTypeRegistry = ArrayMap<Class<*>, Int>()
    private val mViewHolderFactoryRegistry = SparseArray<BindViewHolderFactory>()
    /**
     * Both callbacks use equals, so an item counts as the same only when its content is also
     * equal, and an edited item is diffed as a removal plus an insertion, not as a change.
     */
    private val asyncListDiffer = AsyncListDiffer(this, object : DiffUtil.ItemCallback<Any>() {

        private fun isEqualItem(o: Any?, o2: Any?): Boolean {
            return o == o2
        }

        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return isEqualItem(oldItem, newItem)
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return isEqualItem(oldItem, newItem)
        }
    })

    private fun createHolder(parent: ViewGroup, viewType: Int): BindViewHolder<Any> {
        var holder: BindViewHolder<Any>? = null
        mViewHolderFactoryRegistry[viewType]?.apply {
            holder = createViewHolder(parent) as? BindViewHolder<Any>
        }
        // Fall back to the default holder when no factory is registered for this type
        if (holder == null) {
            holder = onCreateDefaultViewHolder(parent)
        }
        if (holder == null) {
            throw RuntimeException("register this type ？$viewType")
        }
        // The holder keeps this adapter so that a child click can reach the click listeners and
        // the item data.
        holder!!.setAdapter(this)
        return holder!!
    }

    override fun getItemCount(): Int {
        return asyncListDiffer.currentList.size
    }

    internal fun getItemData(position: Int): Any {
        return asyncListDiffer.currentList[position]
    }

    override fun getItemViewType(position: Int): Int {
        val item = asyncListDiffer.currentList[position]
        return getItemViewType(item!!.javaClass)
    }

    override fun onBindViewHolder(holder: BindViewHolder<Any>, position: Int) {
        holder.bindItem(asyncListDiffer.currentList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindViewHolder<Any> {
        return createHolder(parent, viewType)
    }

    fun register(clazz: Class<*>, factory: BindViewHolderFactory) {
        // Registering a class again keeps its view type and replaces its factory, while a new
        // class gets the current factory count; for example, after two classes the third gets type
        // 2.
        val type = mViewHolderTypeRegistry[clazz] ?: mViewHolderFactoryRegistry.size()
        mViewHolderTypeRegistry[clazz] = type
        mViewHolderFactoryRegistry.put(type, factory)
        notifyDataSetChanged()
    }

    fun setData(data: List<Any>) {
        asyncListDiffer.submitList(data)
    }

    protected open fun onCreateDefaultType(clazz: Class<*>): Int? {
        return null
    }

    protected open fun onCreateDefaultViewHolder(parent: ViewGroup): BindViewHolder<Any>? {
        return null
    }

    /**
     * A registered class takes precedence, and the subclass hook decides only for a class that was
     * never registered.
     */
    private fun getItemViewType(clazz: Class<*>): Int {
        return mViewHolderTypeRegistry[clazz] ?: onCreateDefaultType(clazz) ?: throw RuntimeException("register this type ？$clazz")
    }

    interface OnItemChildClickListener1 {
        fun onItemClick(t: Any, v: View)
    }

    interface OnItemChildClickListener2

    interface OnItemChildClickListener3
}

/*
 * Single-layout adapter: every class that was never registered maps to type -1 and gets a
 * DefaultViewHolder inflated from layoutId, whose bindItem casts the item to T and passes it on to
 * bind.
 */
package vchat.common.recycler

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

abstract class BindAdapter<T> : BaseBindAdapter() {

    abstract fun bind(holder: BindViewHolder<T>, item: T, position: Int)

    @get:LayoutRes
    abstract val layoutId: Int

    override fun onCreateDefaultViewHolder(parent: ViewGroup): BindViewHolder<Any> {
        return DefaultViewHolder(parent)
    }

    override fun onCreateDefaultType(clazz: Class<*>): Int? {
        return -1
    }

    private inner class DefaultViewHolder(view: View) : BindViewHolder<Any>(view, layoutId) {

        override fun bindItem(item: Any, position: Int) {
            bind(this as BindViewHolder<T>, item as T, position)
        }
    }
}

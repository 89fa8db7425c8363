/*
 * Diffs paged items by equals alone, so the identity and contents checks always agree.
 */
package vchat.common.page

import androidx.recyclerview.widget.DiffUtil

class PageItemCallback : DiffUtil.ItemCallback<Any>() {

    /**
     * Classes without an equals override compare by reference, so each new instance counts as a
     * new row.
     */
    private fun isSameObject(o: Any, o1: Any): Boolean {
        return o == o1
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return isSameObject(oldItem, newItem)
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return isSameObject(oldItem, newItem)
    }
}

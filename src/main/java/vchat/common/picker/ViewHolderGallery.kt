/*
 * Base holder for gallery picker rows; binding sets a row click that reports the entry and its
 * position to the adapter's listener.
 */
package vchat.common.picker

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ViewHolderGallery<T : GalleryPickerContract.IGalleryEntry>(
    itemView: View,
    private val adapter: GalleryPickerAdapter
) : RecyclerView.ViewHolder(itemView) {

    fun getAdapter(): GalleryPickerAdapter {
        return adapter
    }

    open fun bindItem(
        item: T,
        position: Int
    ) {
        itemView.setOnClickListener {
            // With no listener set, a click does nothing.
            getAdapter().itemClickListener?.onItemClick(item, position)
        }
    }
}

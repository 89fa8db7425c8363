/*
 * Shows gallery entries in a RecyclerView and picks each holder's layout from the entry's view
 * type. setData hands the list to an AsyncListDiffer, which diffs it off the main thread, swaps in
 * the new list and notifies this adapter. Item counts, view types and bindings all read the
 * differ's currentList. Each holder is built with a reference to this adapter.
 */
package vchat.common.picker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import vchat.common.R
import vchat.common.picker.GalleryPickerContract.IGalleryEntry

class GalleryPickerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setOnRecyclerViewItemClickListener is called, because the setter is private.
     */
    var itemClickListener: OnRecyclerViewItemClickListener? = null
        private set

    fun setOnRecyclerViewItemClickListener(onRecyclerViewItemClickListener: OnRecyclerViewItemClickListener) {
        itemClickListener = onRecyclerViewItemClickListener
    }

    /**
     * Both callbacks use equals. Data-class image and video entries therefore match by value,
     * while camera entries (plain classes) match only the same instance and are rebound on every
     * submit.
     */
    private val differ = AsyncListDiffer<IGalleryEntry>(this, object : DiffUtil.ItemCallback<IGalleryEntry>() {
        override fun areItemsTheSame(oldItem: IGalleryEntry, newItem: IGalleryEntry) = areEqual(oldItem, newItem)
        override fun areContentsTheSame(oldItem: IGalleryEntry, newItem: IGalleryEntry) = areEqual(oldItem, newItem)
        private fun areEqual(oldItem: Any?, newItem: Any?) = oldItem == newItem
    })

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun getItemViewType(position: Int): Int {
        return differ.currentList[position].getViewType()
    }

    /**
     * The safe cast skips binding silently for any holder that is not a ViewHolderGallery.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? ViewHolderGallery<IGalleryEntry>)?.apply {
            bindItem(differ.currentList[position], position)
        }
    }

    /**
     * View types 2 and 3 both fall to else, so photo and video capture share one camera layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 0 图片，1 视频，其余为拍摄入口
        return when (viewType) {
            0 -> ViewHolderImage(LayoutInflater.from(parent.context).inflate(R.layout.gallery_pick_item_image, parent, false), this)
            1 -> ViewHolderVideo(LayoutInflater.from(parent.context).inflate(R.layout.gallery_pick_item_video, parent, false), this)
            else -> ViewHolderCamera(LayoutInflater.from(parent.context).inflate(R.layout.gallery_pick_camera, parent, false), this)
        }
    }

    fun setData(data: List<IGalleryEntry>) {
        // Diffing is asynchronous, so getItemCount can still report the previous list until the
        // result is dispatched.
        differ.submitList(data)
    }

    interface OnRecyclerViewItemClickListener {
        fun onItemClick(file: IGalleryEntry, position: Int)
    }
}

/*
 * Shows a horizontal strip of photo slots, a title counting filled slots against total slots, and
 * a send button that is enabled only while at least one slot is filled. State is a fixed-length
 * array of nullable paths plus a current slot index. addPath writes into the current slot,
 * removePath clears a slot, and selectItem or setIndex moves the index. Each of these goes through
 * updateView, which recounts filled slots, refreshes the title and button, and rebinds the whole
 * list. The view starts hidden.
 */
package vchat.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.kevin.core.app.KlCore
import com.kevin.core.imageloader.FaceImageView

import kotlinx.android.synthetic.main.gallery_picker_choose_view.view.*

import vchat.common.R

class GalleryPickerChooseView constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    /**
     * Holds this view so it can read paths and index directly and call selectItem and removePath
     * on taps.
     */
    private val adapter = Adapter(this)
    private var index = 0
    /**
     * Holds one entry per slot, where null or empty marks an empty slot; its length is both the
     * item count and the total shown in the title.
     */
    private var paths = arrayOf<String?>()

    val sendBtn: View
        get() = btn

    private class Adapter(val choose: GalleryPickerChooseView) :
        RecyclerView.Adapter<Adapter.ItemView>() {

        class ItemView(parent: ViewGroup) : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.choose_view_item, parent, false)
        ) {
            val faceImageView: FaceImageView = itemView.findViewById(R.id.face_image_view)
            val closeButton: View = itemView.findViewById(R.id.choose_close)
            val outView: View = itemView.findViewById(R.id.choose_out)
        }

        override fun getItemCount() = choose.paths.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemView {
            return ItemView(parent)
        }

        override fun onBindViewHolder(holder: ItemView, position: Int) {
            holder.faceImageView.setImageUrl(choose.paths[position])
            // The marker shows only on the slot at the current index, so any index change needs a
            // rebind to move it.
            holder.outView.visibility = if (choose.index == position) View.VISIBLE else View.GONE
            // Empty slots hide the close button, so removing is offered only for filled slots.
            holder.closeButton.visibility = if (choose.paths[position].isNullOrEmpty()) View.GONE else View.VISIBLE

            // The listeners capture the bound position, which stays correct because updateView
            // rebinds every item after each change.
            holder.itemView.setOnClickListener {
                choose.selectItem(position)
            }

            holder.closeButton.setOnClickListener {
                choose.removePath(position)
            }
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.gallery_picker_choose_view, this)

        recycler_view.adapter = adapter
        recycler_view.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        visibility = View.GONE
    }

    fun setIndex(index: Int) {
        // Clamps into 0..size-1, e.g. setIndex(5) with 3 slots gives 2; with no slots, size-1 is
        // -1 and the outer maxOf gives 0.
        this.index = maxOf(minOf(index, paths.size - 1), 0)
        updateView()
    }

    private val size: Int
        get() {
            // Counts only slots holding a non-empty path, e.g. [a, null, ""] gives 1.
            var size = 0
            paths.forEach {
                if (!it.isNullOrEmpty()) {
                    size++
                }
            }
            return size
        }

    private fun updateView() {
        val size = size
        btn.isEnabled = size != 0
        btn.alpha = if (btn.isEnabled) 1.0f else 0.5f
        // Shows filled count then total, e.g. 2 of 4 slots filled appends " 2 - 4".
        title.text = KlCore.getApplicationContext().getString(R.string.choose_your_photos) + " $size - " + paths.size
        adapter.notifyDataSetChanged()
    }

    fun addPath(path: String, selected: Boolean) {
        // With no slots there is nowhere to write, and paths[index] would throw.
        if (paths.isEmpty()) {
            return
        }
        paths[index] = path

        if (selected) {
            // Advances the index but stops at the last slot, e.g. with 3 slots and index 2 it
            // stays 2, so later adds overwrite that slot.
            index = maxOf(minOf(index + 1, paths.size - 1), 0)
            recycler_view.smoothScrollToPosition(index)
        }


        updateView()
    }

    fun selectItem(int: Int) {
        // A tap on the current slot does nothing, which avoids a rebind and a scroll.
        if (index == int) {
            return
        }
        index = int
        updateView()
        recycler_view.smoothScrollToPosition(int)
    }

    fun removePath(index: Int) {
        // Clears the slot without shifting the others, so positions and total stay the same and
        // index is not moved.
        paths[index] = null
        updateView()
    }
}

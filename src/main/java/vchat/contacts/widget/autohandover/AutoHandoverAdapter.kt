package vchat.contacts.widget.autohandover

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.kevin.core.imageloader.FaceImageView
import vchat.common.entity.MediaGalleryInfo

/**
 * Pages of a user's photos and videos for the looping pager of AutoHandoverView: with more than
 * one item the positions run on past the data size (position modulo size). While started, the
 * pager moves to the next page every scrollDelay ms. Videos show their cover here; a tap on a page
 * tells whether it is a video.
 */
class AutoHandoverAdapter(private val context: Context) : RecyclerView.Adapter<AutoHandoverAdapter.PageHolder>() {

    val data = ArrayList<MediaGalleryInfo>()

    /** Milliseconds between pages; 0 or less uses the default. */
    var scrollDelay = DEFAULT_DELAY

    private var listener: OnItemClickListener? = null
    private var recyclerView: RecyclerView? = null
    private val handler = Handler(Looper.getMainLooper())
    private val scrollTask = object : Runnable {
        override fun run() {
            val pager = recyclerView?.parent as? ViewPager2 ?: return
            if (data.size > 1) pager.currentItem = pager.currentItem + 1
            handler.postDelayed(this, delay())
        }
    }

    interface OnItemClickListener {
        fun onItemClick(isVideo: Boolean)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    fun setData(list: List<MediaGalleryInfo>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun startScroll() {
        handler.removeCallbacks(scrollTask)
        if (data.size > 1) handler.postDelayed(scrollTask, delay())
    }

    fun stopScroll() {
        handler.removeCallbacks(scrollTask)
    }

    fun release() {
        stopScroll()
        recyclerView = null
    }

    private fun delay(): Long = if (scrollDelay > 0) scrollDelay else DEFAULT_DELAY

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        stopScroll()
        this.recyclerView = null
    }

    override fun getItemCount(): Int = if (data.size > 1) Int.MAX_VALUE else data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val image = FaceImageView(context)
        image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return PageHolder(image)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val info = data[position % data.size]
        holder.image.setImageUrl(info.thumbnail)
        holder.image.setOnClickListener { listener?.onItemClick(info.isVideo) }
    }

    class PageHolder(val image: FaceImageView) : RecyclerView.ViewHolder(image)

    companion object {
        private const val DEFAULT_DELAY = 3000L
    }
}

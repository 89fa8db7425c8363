/*
 * Gallery row for a video entry: it shows a thumbnail, falling back to the video's path, and the
 * duration as a minutes:seconds label.
 */
package vchat.common.picker

import android.view.View
import android.widget.TextView
import com.kevin.core.imageloader.FaceImageView
import vchat.common.R

internal class ViewHolderVideo(
    itemView: View,
    adapter: GalleryPickerAdapter
) : ViewHolderGallery<GalleryPickerContract.GalleryEntryVideo>(itemView, adapter) {

    private val faceImageView: FaceImageView = itemView.findViewById(R.id.face_image_view)
    private val lengthView = itemView.findViewById<TextView>(R.id.video_length)

    // Pads a value below 10 with a leading zero
    private fun Int.int2TwoStr(): String {
        return if (this < 10) "0$this" else toString()
    }

    private fun formatDuration(duration: Long): String {
        // Zero or negative durations leave the length label empty.
        if (duration <= 0) return ""
        // Treats duration as milliseconds: 125500 gives 125 s, then 2 min and 5 s, shown as
        // "02:05"; minutes are not capped, so 6000000 gives "100:00".
        val second = duration / 1000
        val min = (second / 60).toInt()
        val sec = (second % 60).toInt()
        return "${min.int2TwoStr()}:${sec.int2TwoStr()}"
    }

    override fun bindItem(
        item: GalleryPickerContract.GalleryEntryVideo,
        position: Int
    ) {
        super.bindItem(item, position)
        faceImageView.setImageUrl(item.thumbnail ?: item.path)
        lengthView.text = formatDuration(item.duration)
    }
}

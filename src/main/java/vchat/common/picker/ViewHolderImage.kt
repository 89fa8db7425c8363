/*
 * Gallery row for an image entry: it keeps the base click handling and loads the entry's path into
 * the face image view.
 */
package vchat.common.picker

import android.view.View
import com.kevin.core.imageloader.FaceImageView
import vchat.common.R

internal class ViewHolderImage(
    itemView: View,
    adapter: GalleryPickerAdapter
) : ViewHolderGallery<GalleryPickerContract.GalleryEntryImage>(itemView, adapter) {

    private val faceImageView: FaceImageView = itemView.findViewById(R.id.face_image_view)

    override fun bindItem(
        item: GalleryPickerContract.GalleryEntryImage,
        position: Int
    ) {
        // Calls the base bind first so the row click listener is set.
        super.bindItem(item, position)
        faceImageView.setImageUrl(item.path)
    }
}

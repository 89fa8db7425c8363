/*
 * Holds the camera-entry cell and adds nothing to ViewHolderGallery.
 */
package vchat.common.picker

import android.view.View
import vchat.common.picker.GalleryPickerContract.IGalleryEntry

class ViewHolderCamera(
        itemView: View,
        adapter: GalleryPickerAdapter
) : ViewHolderGallery<IGalleryEntry>(itemView, adapter)

/*
 * Defines the MVP contract for the gallery picker. The presenter loads device media into folders,
 * and the view shows the folder list, an empty state or one chosen folder. Each entry carries an
 * integer view type that the adapter maps to a layout. Path entries hold a file path; camera
 * entries hold nothing.
 */
package vchat.common.picker

import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

interface GalleryPickerContract {

    interface View : ForegroundView {

        fun showEmptyState()

        fun showFolders(folders: List<LocalMediaFolder>)

        fun onFolderSelected(folder: LocalMediaFolder)
    }

    /**
     * Loads the device's media into folders (type: the bit flags of GalleryPickerPresenter) and
     * hands the view one folder at a time.
     */
    abstract class Presenter : ForegroundPresenter<View>() {

        abstract fun loadFolders(type: Int)

        abstract fun selectFolder(path: String)

        abstract fun loadFolderList()

        abstract val isFolderMapEmpty: Boolean
    }

    /**
     * 视图类型：0 图片，1 视频，2 拍照，3 录像
     */
    interface IGalleryEntry {

        fun getViewType(): Int

    }

    /**
     * path is open so the data-class subclasses can override it, which puts path into their
     * generated equals.
     */
    abstract class GalleryPathEntry(open val path: String) : IGalleryEntry

    data class GalleryEntryImage(
            override val path: String
    ) : GalleryPathEntry(path) {
        override fun getViewType() = 0
    }

    data class GalleryEntryVideo(
            val thumbnail: String?,
            override val path: String,
            val duration: Long
    ) : GalleryPathEntry(path) {
        override fun getViewType() = 1
    }

    /**
     * This is not a data class, so two instances are never equal and only identity matches in
     * diffs.
     */
    class GalleryEntryCameraImage : IGalleryEntry {
        override fun getViewType() = 2
    }

    class GalleryEntryCameraVideo : IGalleryEntry {
        override fun getViewType() = 3
    }

    /**
     * preview and count are var, so they can change after the folder is built. list may contain
     * null entries.
     */
    data class LocalMediaFolder(
            val name: String,
            val path: String,
            var preview: GalleryPathEntry?,
            var count: Int,
            val list: List<IGalleryEntry?>
    )
}

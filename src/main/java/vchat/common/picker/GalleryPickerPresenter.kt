/*
 * Queries the device media store for images and mp4 videos chosen by a bit mask, turns each row
 * into a gallery entry and groups the entries into folders for a picker view. loadFolders queues
 * two jobs: a quick one over the 100 newest rows that selects a recent folder, and a full scan
 * that rebuilds the shared folders map under lock and selects the recent folder again.
 * selectFolder and loadFolderList read that map under the same lock. currentPath, set by
 * selectFolder, decides which folder loadFolderList leaves out.
 */
package vchat.common.picker

import android.database.Cursor
import android.os.Environment
import android.provider.MediaStore
import com.kevin.core.utils.GetTypeByHead
import com.kevin.core.utils.LogUtil
import java.io.File
import vchat.common.mvp.ExecPresenter
import vchat.common.picker.GalleryPickerContract.GalleryPathEntry
import vchat.common.picker.GalleryPickerContract.LocalMediaFolder

open class GalleryPickerPresenter : GalleryPickerContract.Presenter() {

    companion object {
        /**
         * Column order matters: createGalleryPathEntryFromCursor reads these by position (0 id, 1
         * mime type, 2 file path, 3 duration).
         */
        private val projection = arrayOf(MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.MIME_TYPE, MediaStore.Files.FileColumns.DATA, MediaStore.Video.Media.DURATION)

        /**
         * findTopLevelDirectory compares file paths against this root to decide how to group them.
         */
        private val rootPath = Environment.getExternalStorageDirectory().path
    }

    /**
     * A single camera tile instance is shared by every folder built while bit 0x10 is set.
     */
    private val cameraImage by lazy {
        GalleryPickerContract.GalleryEntryCameraImage()
    }

    private val cameraVideo by lazy {
        GalleryPickerContract.GalleryEntryCameraVideo()
    }

    /**
     * Holds the key of the folder last selected; the recent folder's key is "", so the starting
     * value matches it.
     */
    private var currentPath: String = ""

    private val lock = Any()
    /**
     * Keyed by the absolute path of each top-level directory, plus "" for the recent folder;
     * guarded by lock.
     */
    private val folders = hashMapOf<String, GalleryPickerContract.LocalMediaFolder>()

    // type bit flags: 1 png, 2 jpg, 4 gif, 8 mp4, 0x10 camera image, 0x20 camera video
    private fun createCursor(type: Int, limit: Long? = null): Cursor? {
        // Each set bit among 1, 2, 4 and 8 adds its MIME clauses, joined by OR, with the arguments
        // kept in the same order. For example, type 3 gives "mime=? OR mime=? or mime=?" with png,
        // jpg, jpeg. Bits 0x10 and 0x20 do not change the query.
        val uri = MediaStore.Files.getContentUri("external")
        val builder = StringBuilder()
        val pairs = arrayListOf<String>()

        var isAppended = false
        if (type and 1 != 0) {
            isAppended = true
            builder.append(MediaStore.Files.FileColumns.MIME_TYPE + "=?")
            pairs += "image/png"
        }
        if (type and 2 != 0) {
            if (isAppended) {
                builder.append(" OR ")
            } else {
                isAppended = true
            }
            builder.append(MediaStore.Files.FileColumns.MIME_TYPE + "=? or " + MediaStore.Files.FileColumns.MIME_TYPE + "=?")
            pairs += "image/jpg"
            pairs += "image/jpeg"
        }
        if (type and 4 != 0) {
            if (isAppended) {
                builder.append(" OR ")
            } else {
                isAppended = true
            }
            builder.append(MediaStore.Files.FileColumns.MIME_TYPE + "=?")
            pairs += "image/gif"
        }
        // This is the last clause, so isAppended is not updated here.
        if (type and 8 != 0) {
            if (isAppended) {
                builder.append(" OR ")
            }
            builder.append(MediaStore.Files.FileColumns.MIME_TYPE + "=?")
            pairs += "video/mp4"
        }
        var sel = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + " OR " + MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
        // The parentheses keep the MIME OR group bound to the AND, so only image or video rows
        // match one of the chosen types.
        sel = "($sel) AND ($builder)"
        val order = StringBuilder()
        order.append(" " + MediaStore.Images.Media.DATE_MODIFIED + " DESC ")
        // The limit is carried on the sort-order argument, after the DESC ordering.
        if (limit != null) {
            order.append(" LIMIT $limit ")
        }

        val orderBy = order.toString()
        LogUtil.log("jdoe", "$sel   $orderBy")
        return context.contentResolver.query(uri, projection, sel, pairs.toTypedArray(), orderBy)
    }

    /**
     * Returns null for an empty path, a MIME type not listed, a file whose header check fails when
     * verify is true, or a video without a positive duration.
     */
    private fun createGalleryPathEntryFromCursor(type: Int, cursor: Cursor, verify: Boolean = true): GalleryPickerContract.GalleryPathEntry? {
        var result: GalleryPickerContract.GalleryPathEntry? = null
        val id = cursor.getLong(0)
        val mime = cursor.getString(1)
        val path = cursor.getString(2)
        if (path.isNullOrEmpty()) {
            return null
        }
        when (mime) {
            "image/jpg", "image/jpeg" -> if (verify && !GetTypeByHead.isJpg(path)) result = null else result = GalleryPickerContract.GalleryEntryImage(path)
            "image/png" -> if (verify && !GetTypeByHead.isPng(path)) result = null else result = GalleryPickerContract.GalleryEntryImage(path)
            "image/gif" -> if (verify && !GetTypeByHead.isGif(path)) result = null else result = GalleryPickerContract.GalleryEntryImage(path)
            "video/mp4" -> {
                // A null duration column is kept as null and then rejected along with zero, so no
                // video entry is made.
                val duration: Long? = if (cursor.isNull(3)) null else cursor.getLong(3)
                if (duration != null && duration > 0) {
                    var thumb: String? = null
                    // Looks up the thumbnail by the video's row id and takes only the first match;
                    // thumb stays null if there is none.
                    context.contentResolver.query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Video.Thumbnails.DATA), MediaStore.Video.Thumbnails.VIDEO_ID + "=?", arrayOf(id.toString()), null)?.use {
                        if (it.moveToFirst()) {
                            thumb = if (it.isNull(0)) null else it.getString(0)
                        }
                    }
                    result = GalleryPickerContract.GalleryEntryVideo(thumb, path, duration)
                }
            }
        }
        return result
    }

    override fun selectFolder(path: String) {
        LogUtil.log("jdoe", path)
        exec(object : ExecPresenter.Exec<Pair<String, LocalMediaFolder?>>(false) {
            // Reads the map under lock so it never sees a map the full scan is partway through
            // rebuilding.
            override fun fetchValueSync() = synchronized(lock) { path to folders[path] }

            override fun onGetValueSuccessful(e: Pair<String, LocalMediaFolder?>) {
                // currentPath changes even when no folder exists for the path; the view is told
                // only when one does.
                currentPath = e.first
                LogUtil.log("jdoe", " $currentPath ${e.second}")
                e.second?.also { mView?.onFolderSelected(it) }
            }
        })
    }

    override val isFolderMapEmpty: Boolean
        get() = folders.isEmpty()

    override fun loadFolders(type: Int) {
        exec(object : ExecPresenter.Exec<LocalMediaFolder?>(true) {
            override fun fetchValueSync(): LocalMediaFolder? {
                val entries = ArrayList<GalleryPathEntry>()
                // This capped query gives a fast first result and leaves the shared folders map
                // alone.
                createCursor(type, 100)?.use { cursor ->
                    while (cursor.moveToNext()) {
                        val e = createGalleryPathEntryFromCursor(type, cursor) ?: continue
                        entries += e
                    }
                }
                return buildLocalMediaFolder(type, buildRecentFolder(entries))
            }

            override fun onGetValueSuccessful(folder: LocalMediaFolder?) {
                folder?.also { mView?.onFolderSelected(it) }
            }
        })
        // This full scan builds the folder groups; only this job writes to folders.
        exec(object : ExecPresenter.Exec<LocalMediaFolder?>(false) {
            override fun fetchValueSync(): LocalMediaFolder? {
                val entries = ArrayList<GalleryPathEntry>()
                val time = System.currentTimeMillis()
                val temp = HashMap<String, Folder>()
                var count = 0
                createCursor(type)?.use { cursor ->
                    LogUtil.log("jdoe", "time = ${System.currentTimeMillis() - time} Cursor=${cursor.count}")
                    while (cursor.moveToNext()) {
                        val e = createGalleryPathEntryFromCursor(type, cursor) ?: continue
                        count++
                        if (entries.size < 100) entries += e
                        addEntryToFolder(e, temp)
                    }
                }
                LogUtil.log("jdoe", "time = ${System.currentTimeMillis() - time} count=$count")
                // With no valid entries the existing map is kept and null is returned.
                if (entries.isEmpty()) return null
                return synchronized(lock) {
                    // Clearing and refilling inside one lock means readers see either the old map
                    // or the complete new one.
                    folders.clear()
                    temp.forEach {
                        if (it.value.list.isEmpty()) return@forEach
                        folders[it.key] = buildLocalMediaFolder(type, it.value)
                    }
                    val folder = buildLocalMediaFolder(type, buildRecentFolder(entries))
                    // The recent folder's path is "", so it is stored under the "" key that
                    // getListExceptKey treats specially.
                    folders[folder.path] = folder
                    folder
                }
            }

            override fun onGetValueSuccessful(folder: LocalMediaFolder?) {
                // showEmptyState is called on every completion of the full scan, before any folder
                // is selected.
                mView?.showEmptyState()
                folder?.also { mView?.onFolderSelected(it) }
            }
        })
    }

    private fun buildRecentFolder(entries: MutableList<GalleryPathEntry>): Folder {
        // The empty path marks this as the recent folder.
        return Folder("最近项目", "", entries)
    }

    // Files under the storage root are grouped by their top-level directory there.
    private fun findTopLevelDirectory(file: File): File? {
        // Climbs parents until the next parent is the root. With root /storage/emulated/0, the
        // file /storage/emulated/0/DCIM/Camera/a.jpg gives /storage/emulated/0/DCIM. Files outside
        // the root use their direct parent.
        if (file.absolutePath.startsWith(rootPath)) {
            var parent = file
            while (parent.parent != rootPath) {
                parent = parent.parentFile
            }
            return parent
        } else {
            return file.parentFile
        }
    }

    private fun addEntryToFolder(entry: GalleryPathEntry, map: HashMap<String, Folder>) {
        val top = findTopLevelDirectory(File(entry.path)) ?: return
        if (entry.path.isEmpty()) {
            return
        }
        // The folder for a directory is created the first time an entry under it is seen, then
        // reused for later entries.
        val folder = map[top.absolutePath]
                ?: let {
                    val folder = Folder(top.name, top.absolutePath, arrayListOf())
                    map[top.absolutePath] = folder
                    folder
                }
        folder.list += entry
    }

    /**
     * Camera tiles come first, then the media entries. latest is the first entry, which is the
     * newest given the query order. The count covers media entries only, without the camera tiles.
     */
    private fun buildLocalMediaFolder(type: Int, folder: Folder): LocalMediaFolder {
        val entries = folder.list
        val mutable = arrayListOf<GalleryPickerContract.IGalleryEntry>()
        val latest = entries.getOrNull(0)
        if (type and 0x10 != 0) {
            mutable += cameraImage
        }
        if (type and 0x20 != 0) {
            mutable += cameraVideo
        }
        mutable += entries
        return GalleryPickerContract.LocalMediaFolder(folder.name, folder.path, latest, entries.size, mutable)
    }

    /**
     * Get the folder list except {@param exceptKey}.
     * In folders, the recent folder is saved as "".
     * So when exceptKey = "", the list holds all other folders without it.
     */
    private fun getListExceptKey(exceptKey: String): List<GalleryPickerContract.LocalMediaFolder?> {
        var recentFolder: LocalMediaFolder? = null
        // The caller must hold lock. The remaining folders are sorted by name, and the recent
        // folder goes first unless it is the one excluded. For example, with exceptKey
        // "/storage/emulated/0/DCIM", the result is the recent folder followed by all the other
        // folders except DCIM, sorted by name.
        val list = folders.mapNotNull {
            when (it.key) {
                "" -> {
                    recentFolder = it.value
                    return@mapNotNull null
                }
                exceptKey -> null
                else -> it.value
            }
        }.sortedBy {
            it.name
        }
        val mutable = ArrayList<LocalMediaFolder?>()
        if (recentFolder != null && exceptKey != "") {
            mutable += recentFolder
        }
        mutable += list
        return mutable
    }

    override fun loadFolderList() {
        exec(object : ExecPresenter.Exec<List<GalleryPickerContract.LocalMediaFolder?>>(false) {
            override fun fetchValueSync(): List<LocalMediaFolder?> {
                LogUtil.log("jdoe", "$currentPath")
                // Builds the list from the current map under lock, leaving out the folder now
                // selected.
                synchronized(lock) { return getListExceptKey(currentPath) }
            }

            override fun onGetValueSuccessful(e: List<LocalMediaFolder?>) {
                // Null entries are removed before the list reaches the view.
                mView?.showFolders(e.filterNotNull())
            }

        })
    }

    /**
     * A mutable group used while scanning; its list grows as addEntryToFolder appends entries.
     */
    private data class Folder(val name: String, val path: String, val list: MutableList<GalleryPathEntry>)
}

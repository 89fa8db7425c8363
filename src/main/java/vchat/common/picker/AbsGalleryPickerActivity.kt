/*
 * Base screen for picking media: a three-column grid shows the entries of one folder, a sliding
 * panel lists the folders, and camera entries start photo capture or video recording. On create it
 * asks for storage read permission, and once that is held it asks GalleryPickerPresenter to load
 * folders; the GalleryPickerContract.View callbacks then fill both adapters. Every pick, whether
 * tapped, captured or recorded, runs through a chain of open hooks that ends in onPathPicked and
 * onPathSelected, so subclasses can step in at any level. The path of a pending photo is kept in
 * currentPhotoPath and saved with the instance state, so a camera result that arrives after the
 * activity is recreated still finds its file.
 */
package vchat.common.picker

import android.Manifest
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.PermissionUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.kevin.core.imageloader.FaceImageView
import com.kevin.core.utils.DensityUtil
import com.kevin.core.utils.LogUtil
import com.sothree.slidinguppanel.SlidingUpPanelLayout

import java.io.File

import kotlinx.android.synthetic.main.gallery_picker_activity.*

import vchat.common.R
import vchat.common.camera.IntentUtil
import vchat.common.helper.PermissionHelper
import vchat.common.mvp.ForegroundActivity
import vchat.common.mvp.ForegroundPresenter
import vchat.common.util.SavePathUtils
import vchat.common.widget.CommonToast
import vchat.common.widget.dialog.TipsDialog

/**
 * P is the main presenter of ForegroundActivity; the gallery presenter is a separate extend
 * presenter registered in onCreateExtendPresenters.
 */
abstract class AbsGalleryPickerActivity<P : ForegroundPresenter<*>> : ForegroundActivity<P>(), GalleryPickerContract.View {
    private var tipsDialog: TipsDialog? = null
    private val folderAdapter = Adapter()
    private val pickerAdapter: GalleryPickerAdapter = GalleryPickerAdapter()

    /**
     * Resolved lazily on first use, which must come after onCreateExtendPresenters has registered
     * the presenter; the cast throws if the lookup returns anything else.
     */
    protected val loader: GalleryPickerPresenter by lazy { getExtendPresenter(GalleryPickerPresenter::class.java) as GalleryPickerPresenter }
    private val permissionHelper : PermissionHelper by lazy { PermissionHelper(this) }


    /**
     * Shows the folder switch, which onCreate hides until this point, titles the toolbar with the
     * folder name and replaces the grid with the folder's non-null entries.
     */
    override fun onFolderSelected(folder: GalleryPickerContract.LocalMediaFolder) {
        group.visibility = View.VISIBLE
        toolbar_title.text = folder.name
        pickerAdapter.setData(folder.list.filterNotNull())
    }


    /**
     * Forwards to choose_view; within this class, onPathPicked is the only caller and it passes
     * true.
     */
    protected fun setChosenPath(path : String, v: Boolean) {
        choose_view.addPath(path, v)
    }


    /**
     * Creates the temp directory if it is missing, but only names the file; the camera app writes
     * it through EXTRA_OUTPUT.
     */
    protected open fun createImageFile() : File {
        val dir = File(SavePathUtils.getTempDir())
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val time =  System.currentTimeMillis()
        return File(dir, "${time}.png")
    }


    override fun showFolders(list : List<GalleryPickerContract.LocalMediaFolder>) {
        folderAdapter.setNewData(list)
        LogUtil.info("yaocheng", "${list.size}")
    }


    override fun showEmptyState() {
        // The folder arrow is hidden when the presenter has no folders, which matches the group
        // click handler refusing to expand in that case.
        toolbar_arrow.visibility = if (loader.isFolderMapEmpty) View.GONE else View.VISIBLE
    }

    /**
     * Path that the camera app was asked to write to; it is read back in onActivityResult for
     * request 200 and stays empty until a capture starts.
     */
    private var currentPhotoPath: String = ""

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The camera app may run while this activity is destroyed, so the path must survive;
        // onCreate restores it.
        outState.putString("currentPhotoPath", currentPhotoPath)
    }


    /**
     * Used by back, the close button and a denied storage permission is handled separately by
     * finish; subclasses can override this to return a result first.
     */
    protected open fun closeActivity() {
        finish()
    }

    protected open fun onPathPicked(path: String) {
        // Empty paths stop here, so neither choose_view nor onPathSelected ever receives one.
        if (path.isEmpty()){
            return
        }
        setChosenPath(path, true)
        onPathSelected(path)
    }

    /** A path was chosen (picked, captured or recorded). */
    protected open fun onPathSelected(path: String) {
    }

    /**
     * Default chain: item click, then onImagePicked, then onPathPicked; override any step to
     * change it.
     */
    protected open fun onImageItemClicked(image: GalleryPickerContract.GalleryEntryImage) {
        onImagePicked(image)
    }

    protected open fun onImagePicked(image: GalleryPickerContract.GalleryEntryImage) {
        onPathPicked(image.path)
    }

    protected open fun onVideoPicked(video: GalleryPickerContract.GalleryEntryVideo) {
        onPathPicked(video.path)
    }

    /** A photo taken with the camera. */
    protected open fun onImagePathPicked(path: String) {
        onPathPicked(path)
    }

    /** A video recorded with the camera. */
    protected open fun onVideoPathPicked(path: String) {
        onPathPicked(path)
    }

    /** How many items may be chosen. */
    protected open fun getMaxSelectCount() = 1

    /**
     * Runs from checkPermission once READ_EXTERNAL_STORAGE is held, whether it was already granted
     * or just granted.
     */
    protected open fun onStoragePermissionGranted() {
        startLoading()
    }

    /** Loads the media this picker offers (type bits of GalleryPickerPresenter). */
    protected open fun startLoading() {
        // The argument is a bit mask of media types read by the presenter; subclasses narrow what
        // is offered by overriding this method.
        loader.loadFolders(63)
    }

    /**
     * The path is stored before launch so the result handler can find the file. From Android N on,
     * a FileProvider content URI with authority packageName.fileprovider is used, because file
     * URIs can't be passed to other apps there. onFailure runs only if launching throws, for
     * example when no camera app can handle the intent.
     */
    private fun captureImage(onFailure: ()-> Unit) {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val photoFile: File = createImageFile()
        currentPhotoPath = photoFile.absolutePath

        LogUtil.info("yaocheng","${currentPhotoPath}")
        val photoURI: Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(this, "$packageName.fileprovider", photoFile)
        } else {
            Uri.fromFile(photoFile)
        }
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
        try {
            // 200 is the request code matched in onActivityResult.
            startActivityForResult(cameraIntent, 200)
        } catch (e: Exception) {
            LogUtil.error("yaocheng", "[cache]", e)
            onFailure()
        }
    }

    protected open fun onVideoItemClicked(video: GalleryPickerContract.GalleryEntryVideo) {
        onVideoPicked(video)
    }


    protected open fun onVideoRecorded(path: String) {
        onVideoPathPicked(path)


    }

    /**
     * Only RESULT_OK is handled, so a cancelled capture just leaves currentPhotoPath unused. The
     * recording result carries no path; IntentUtil.getLastVideo looks the file up, and nothing
     * happens if it returns null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                200 -> {
                    onCapturedImage(currentPhotoPath)
                }
                IntentUtil.requestCode -> {
                    IntentUtil.getLastVideo(this@AbsGalleryPickerActivity, true)?.let {
                        LogUtil.debug("wenbo_profile", "Video record success :" + it.absolutePath)
                        onVideoRecorded(it.absolutePath)
                    }
                }
            }
        }
    }

    /**
     * Sends back presses through closeActivity, so back and the close button behave the same.
     */
    override fun onBackPressed() {
        closeActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored before anything can consume the pending photo path.
        savedInstanceState?.getString("currentPhotoPath")?.let { currentPhotoPath = it }
        setContentView(R.layout.gallery_picker_activity)
        // Loading starts at once if permission is already held; otherwise the helper's result
        // decides, and a denial finishes the activity.
        checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE) { onStoragePermissionGranted() }

        val gridLayoutManager = GridLayoutManager(this, 3)
        recycler_view.layoutManager = gridLayoutManager

        val divider = DensityUtil.dp2px(this, 1.5f)
        recycler_view.addItemDecoration(object: RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // Column index in the 3-column grid: column 0 gets only a right offset, column 2
                // only a left one, and the middle column both. If divider came out as 3 px, every
                // inner gap would be 3+3 = 6 px, both across and between rows, and the outer edges
                // would get 0.
                when (parent.getChildLayoutPosition(view) % 3) {
                    0 -> {
                        outRect.right = divider
                        outRect.left = 0
                    }
                    2 -> {
                        outRect.right = 0
                        outRect.left = divider
                    }
                    else -> {
                        outRect.right = divider
                        outRect.left = divider
                    }
                }
                outRect.bottom = divider
                outRect.top = divider
            }
        })

        pickerAdapter.setOnRecyclerViewItemClickListener(object : GalleryPickerAdapter.OnRecyclerViewItemClickListener {

            override fun onItemClick(item: GalleryPickerContract.IGalleryEntry, position: Int) {
                // Camera entries start a capture or a recording, while media entries go to the
                // pick hooks.
                when (item) {
                    is GalleryPickerContract.GalleryEntryCameraImage -> tryOpenCamera()
                    is GalleryPickerContract.GalleryEntryCameraVideo -> recordVideo()
                    is GalleryPickerContract.GalleryEntryImage -> onImageItemClicked(item)
                    is GalleryPickerContract.GalleryEntryVideo -> {
                        // Duration is compared in milliseconds against the whole last second. With
                        // the default 300 s, 300900 ms is accepted and 301000 ms is rejected with
                        // a toast.
                        if (item.duration < (getMaxVideoSeconds() + 1) * 1000) {
                            onVideoItemClicked(item)
                        } else {
                            CommonToast.showShortToast(getString(R.string.video_cannot_exceed, getMaxVideoSeconds().toString()))
                        }
                    }
                }
            }
        })
        recycler_view.adapter = pickerAdapter
        close.setOnClickListener { closeActivity() }

        recycler_view_folder.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        recycler_view_folder.adapter = folderAdapter


        // Toggles the folder panel, expanding it only when folders exist and reloading the folder
        // list each time it opens; other panel states are ignored.
        group.setOnClickListener {
            LogUtil.info("yaocheng",sliding_layout.panelState.toString())
            when (sliding_layout.panelState){
                SlidingUpPanelLayout.PanelState.COLLAPSED-> {
                    if (!loader.isFolderMapEmpty){
                        sliding_layout.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
                        loader.loadFolderList()
                    }
                }
                SlidingUpPanelLayout.PanelState.EXPANDED ->sliding_layout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
                else -> {}
            }
        }
        // getOrNull guards against a stale position, and the panel collapses even when no folder
        // matches.
        folderAdapter.setOnItemClickListener { _, _, position ->
            folderAdapter.data.getOrNull(position)?.let {
                loader.selectFolder(it.path)
            }
            sliding_layout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
        }
        group.visibility = View.GONE
    }

    /**
     * The lazy loader lookup depends on this registration.
     */
    override fun onCreateExtendPresenters() {
        super.onCreateExtendPresenters()
        registerExtendPresenter(GalleryPickerPresenter())
    }

    protected open fun onCapturedImage(path: String) {
        onImagePathPicked(path)
    }


    /**
     * Serves as both the recording limit passed to IntentUtil and the length limit for picking
     * existing videos.
     */
    protected open fun getMaxVideoSeconds() = 300

    /**
     * Each folder row shows a cover from the folder's preview entry (the path is null when there
     * is no preview), then the name and the item count.
     */
    class Adapter : BaseQuickAdapter<GalleryPickerContract.LocalMediaFolder, BaseViewHolder>(R.layout.list_folder_item) {
        override fun convert(helper: BaseViewHolder, item: GalleryPickerContract.LocalMediaFolder) {
            helper.getView<FaceImageView>(R.id.face_image_view).setImageUrl(item.preview?.path)
            helper.setText(R.id.title, item.name)
            helper.setText(R.id.des, "${item.count}")
        }
    }



    /**
     * Requires both camera and write-storage permission. Without them it requests them under
     * IntentUtil.requestCode, and onRequestPermissionsResult starts recording once they are
     * granted.
     */
    private fun recordVideo() {
        if(PermissionUtils.isGranted(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            IntentUtil.recordVideo(this@AbsGalleryPickerActivity, SavePathUtils.videoDir, getMaxVideoSeconds(), IntentUtil.requestCode)
        } else {
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                IntentUtil.requestCode
            )
        }
    }

    /**
     * Follows the same pattern for photos with its own request code, and both launch failures and
     * refusals end in the camera error dialog.
     */
    private fun tryOpenCamera() {
        // request code for the camera permission needed to take a photo
        val requestCode = 16843
        if (PermissionUtils.isGranted(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            captureImage(::showCameraErrorDialog)
        } else {
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                requestCode
            )
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Checks the permissions again instead of reading grantResults, so only the current grant
        // state matters.
        if (requestCode == 16843) {
            if (PermissionUtils.isGranted(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                captureImage(::showCameraErrorDialog)
            } else {
                showCameraErrorDialog()
            }
        }
        else if(requestCode == IntentUtil.requestCode) {
            if(PermissionUtils.isGranted(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                IntentUtil.recordVideo(this@AbsGalleryPickerActivity, SavePathUtils.videoDir, getMaxVideoSeconds(), IntentUtil.requestCode)
            } else {
                showCameraErrorDialog()
            }
        }
    }
    /**
     * The dialog is built once and reused, and it is shown only when not already visible, so
     * repeated failures never stack dialogs.
     */
    private fun showCameraErrorDialog() {
        if (tipsDialog == null) {
            tipsDialog = TipsDialog.builder().apply {
                setTitleText("Camera Error")
                setContentText("Can't connect to camera, please retry!")
                setCancelable(false)
            }.build(this)
        }
        if (tipsDialog?.isShowing == false) {
            tipsDialog?.show()
        }
    }

    /**
     * Each call makes a fresh helper. Its success listener ignores which permission it reports and
     * just runs the callback, while a denial closes the picker.
     */
    protected fun checkPermission(permission: String, successCallback: ()-> Unit) {
        if (!PermissionUtils.isGranted(permission)) {
            LogUtil.info("yaocheng","")
            val helper = PermissionHelper(this)
            helper.setSuccessListener(object : PermissionHelper.PermissionSuccessListener{
                override fun play(permission: String?) {
                    successCallback.invoke()
                }
            })
            helper.setFailListener(object : PermissionHelper.PermissionFailListener{
                override fun deny(setting: String?, cancel: String?, requestCode: Int) {
                    finish()
                }
            })

            helper.request(permission)
        } else {
            successCallback.invoke()
        }
    }
}

/*
 * Backs a photo wall of nine slots, each a PhotoWallContract.Item whose background is loaded from
 * the owner user, replaced by uploading a chosen image or video, or cleared. The view must call
 * choose with a slot before onBgChosen; the chosen background is validated and uploaded in a
 * coroutine that reports progress back to the view on the main dispatcher. collectBgs builds the
 * list sent by save from every slot's pending background, and hasChanged compares that list with
 * the owner's stored one. The items list is shared by all these methods and is rebuilt by load.
 */
package vchat.contacts.photowall

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.text.TextUtils

import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.kevin.core.app.KlCore
import com.kevin.core.http.net.RestClient
import com.kevin.core.utils.LogUtil

import java.io.ByteArrayOutputStream
import java.io.File

import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withContext

import vchat.common.entity.response.UserInfo
import vchat.common.greendao.user.User
import vchat.common.greendao.user.UserBg
import vchat.common.manager.MasterVerifyManager
import vchat.common.manager.UploadManager
import vchat.common.manager.UserManager
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.NotifyUserException
import vchat.common.widget.CommonToast
import vchat.contacts.R

class PhotoWallPresenter : PhotoWallContract.Presenter() {

    /**
     * Slots in display order. load refills this list, and collectBgs and hasChanged read it.
     */
    private val items : ArrayList<PhotoWallContract.Item>
    /**
     * Set by choose and read by onBgChosen, so a background chosen before any slot was picked is
     * ignored.
     */
    private var chosenItem : PhotoWallContract.Item? = null
    init {
        items = ArrayList()
    }

    /**
     * Validates only videos (type 1): they must last at most 5 × 60 × 1000 = 300000 ms and be at
     * most 50 × 1024 × 1024 = 52428800 bytes. Any other type passes unchecked.
     */
    private fun checkVideo(item: PhotoWallContract.Item) {
        val bg = item.bg ?: throw RuntimeException()
        if (bg.type == 1) {
            //视频
            val retrieve = MediaMetadataRetriever()
            try {
                // The duration comes from the file's metadata in milliseconds. The retriever is
                // released in finally even when the check throws.
                retrieve.setDataSource(KlCore.getApplicationContext(), Uri.fromFile(File(bg.file)))
                val dur = retrieve.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION).toLong()
                LogUtil.d("jdoe", dur.toString())
                if (dur > 5 * 60 * 1000) {
                    //视频最长5分钟
                    throw NotifyUserException("This video is too large")
                }
            } finally {
                retrieve.release()
            }

            val size = File(bg.file).length()

            if (size > 50 * 1024 * 1024) {
                throw NotifyUserException("This video is too large")
            }
        }
    }

    /**
     * Returns the frame nearest 1 microsecond, snapped to the closest sync frame, as a JPEG at
     * quality 100.
     */
    private fun extractFirstFrame(s: String): ByteArray {
        val retrieve = MediaMetadataRetriever()
        try {
            retrieve.setDataSource(KlCore.getApplicationContext(), Uri.fromFile(File(s)))
            val frame = retrieve.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
            val bos = ByteArrayOutputStream()
            frame.compress(Bitmap.CompressFormat.JPEG, 100, bos)
            frame.recycle()
            return bos.toByteArray()
        } finally {
            retrieve.release()
        }
    }

    /**
     * Runs the whole upload for one slot: it validates the file, uploads a video thumbnail first
     * (0 to 10 percent), then streams the main file's progress into the 10 to 100 percent range.
     * On any failure it resets the slot and rethrows.
     */
    private fun upload(item: PhotoWallContract.Item) {
        LogUtil.d("jdoe", item.toString())
        val bg = item.bg ?: return
        exec(false) {
            withContext(ExecPresenter.mainDispatcher) {
                item.setUploading(true)
                item.setProgress(1)
                mView?.updateItem(item)
            }

            // Written from the upload callback so that only increasing whole percentages are sent
            // through the channel.
            var progress = 0
            val channel = Channel<Int>()

            try {
                checkVideo(item)

                var thumb : String? = null

                // For a video, an existing thumbnail file is uploaded as is. Otherwise the first
                // frame is extracted and uploaded under the slot index, for example 3.jpeg.
                if (bg.type == 1) {
                    //视频提取第一帧
                    if (bg.thumbnail.isNullOrEmpty()) {
                        //先上传第一帧
                        thumb = UploadManager.uploadBytes(
                                extractFirstFrame(bg.file), item.index.toString() + ".jpeg")
                    } else {
                        thumb = UploadManager.uploadFileWithResult(File(bg.thumbnail))
                    }
                    withContext(ExecPresenter.mainDispatcher) {
                        item.setProgress(10)
                        mView?.updateItem(item)
                    }
                }

                LogUtil.d("jdoe", thumb.toString())

                // Runs the file upload concurrently so this coroutine can drain the channel while
                // bytes are sent.
                val remoteFile = async {
                    try {
                        val remoteFile = UploadManager.uploadFileWithProgress(
                                File(bg.file)
                        ) { _: PutObjectRequest, l: Long, l1: Long ->
                            val next = l*100/l1
                            if (next > progress) {
                                progress = next.toInt()
                                try {
                                    channel.offer(progress)
                                } catch (t : Exception) {
                                    LogUtil.e("jdoe", "", t)
                                }
                            }
                        }
                        channel.close()
                        remoteFile
                    } catch (t : Exception) {
                        LogUtil.e("jdoe", "", t)
                        // Closing with the cause makes the loop below rethrow it, which sends
                        // control to the outer catch.
                        channel.close(t)
                        null
                    }
                }

                LogUtil.d("jdoe", "block")

                // Ends when the upload closes the channel. For example, a progress of 50 shows as
                // 10 + 45 = 55.
                for (prog in channel) {
                    withContext(ExecPresenter.mainDispatcher) {
                        item.setProgress((10 + 0.9 * prog).toInt())
                        mView?.updateItem(item)
                    }
                }

                val file = remoteFile.await() ?: ""

                LogUtil.d("jdoe", "$thumb  $file")

                withContext(ExecPresenter.mainDispatcher) {
                    // When a thumbnail was uploaded the slot becomes type 1 with the thumbnail and
                    // the file. Otherwise it is type 0 with the file in both places.
                    item.setBg(
                        if (thumb != null) {
                            UserBg(1, thumb, file)
                        } else {
                           UserBg(0, file, file)
                        }
                    )
                    item.setUploading(false)
                    item.setProgress(100)
                    mView?.updateItem(item)
                }

            } catch (t: Exception) {
                withContext(ExecPresenter.mainDispatcher) {
                    item.setUploading(false)
                    item.setProgress(0)
                    // Dropping the pending background means collectBgs leaves this slot out of
                    // what save sends.
                    item.setPendingBg(null)
                    mView?.updateItem(item)
                }
                throw t
            } finally {
                // Closes the channel on every path, including validation failures that happen
                // before the async block starts.
                channel.close()
            }

        }
    }

    /**
     * Takes each slot's pending background in slot order and skips slots that are still uploading.
     */
    private fun collectBgs() : MutableList<UserBg> {
        val ret = ArrayList<UserBg>()
        for (item in items) {
            if (!item.isUploading()) {
                item.pendingBg?.let {
                    ret.add(it)
                }
            }
        }
        return ret
    }

    override fun onBgChosen(userBg: UserBg) {
        LogUtil.i("asmith_video",userBg.toString())
        chosenItem?.let {
            it.setPendingBg(userBg)
            mView?.updateItem(it)
            // The slot shows the chosen background before the upload starts.
            upload(it)
        }
    }

    override fun choose(choose: PhotoWallContract.Item) {
        chosenItem = choose
    }

    /**
     * Rebuilds the slots from the owner's stored backgrounds and pads them with empty slots up to
     * nine. For example, three backgrounds give slots 0 to 2 filled and 3 to 8 empty, and nine or
     * more give no padding.
     */
    override fun load() {
        exec {
            val owner = User.createOwner()
            val bgs = owner.background_img
            var index = 0
            items.clear()
            bgs?.let {
                for (bg in it) {
                    items.add(PhotoWallContract.Item(index++,bg,null))
                }
            }
            //补齐清空
            val len = bgs?.size ?:0
            for (i in len until 9) {
                items.add(PhotoWallContract.Item(index++,null,null))
            }
            withContext(ExecPresenter.mainDispatcher) {
                for (item in items) {
                    mView?.updateItem(item)
                }
            }
        }
    }

    override fun clear(item: PhotoWallContract.Item) {
        item.setBg(null)
        item.setPendingBg(null)
        mView?.updateItem(item)
    }

    /**
     * A slot that is still uploading counts as a change. Otherwise the pending list is checked
     * against the stored list with list equality, element by element and in order.
     */
    override fun hasChanged(): Boolean {

        for (item in items) {
            if (item.isUploading()) {
                return true
            }
        }

        val origBgs = ArrayList<UserBg>()
        val owner = User.createOwner()
        owner.background_img?.let {
            origBgs.addAll(it)
        }

        val pendingBgs = collectBgs()

        return pendingBgs != origBgs
    }

    /**
     * Refuses with a toast while any slot is uploading. If anything changed, it posts the
     * nickname, the profile when it is not empty, and the collected backgrounds, then stores the
     * returned user info.
     */
    override fun save() {

        for (item in items) {
            if (item.isUploading()) {
                CommonToast.showShortToast(R.string.text_please_wait_to_upload)
                return
            }
        }

        exec {
            if (hasChanged()) {
                MasterVerifyManager.getInstance()?.setVerifyPassed(true)
                val params = HashMap<String, Any>()
                val manager = UserManager.getInstance()
                val userInfo = manager.userInfo
                params["nickname"] = userInfo.nickname
                if (!TextUtils.isEmpty(userInfo.profile)) {
                    params["profile"] = userInfo.profile
                }

                params["background"] = collectBgs()

                val builder = RestClient.builder()
                builder.setUrl("/matche/user/userApi/UpdateUserInfo")
                builder.setParams(params)
                val buildSync = builder.buildSync(UserInfo::class.java)
                val newUserInfo = buildSync.getData()
                UserManager.getInstance().saveUserInfo(newUserInfo)
            }
            // The view is notified even when nothing changed and no request was sent.
            mView?.let { view ->
                withContext(ExecPresenter.mainDispatcher) {
                    view.onSaveFinished()
                }
            }
        }
    }
 }

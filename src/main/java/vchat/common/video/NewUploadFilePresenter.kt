/*
 * Uploads a user background file to storage and reports progress to the view, with extra work for
 * entries whose type is 1 (video). uploadProgessFile emits a progress item and can check duration
 * and size limits. For videos it then uploads a JPEG thumbnail and moves the bar to 10. Next it
 * uploads the file in a child coroutine whose OSS progress callback feeds a channel, which the
 * parent drains on the main thread. It ends by building a new UserBg from the uploaded URLs.
 * hashFile sends a file through the generic exec path and passes the returned value to the view.
 */
package vchat.common.video

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.kevin.core.app.KlCore
import com.kevin.core.utils.LogUtil
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withContext
import vchat.common.R
import vchat.common.greendao.user.UserBg
import vchat.common.manager.UploadManager
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.LocaleException
import vchat.common.mvp.NotifyUserException

class NewUploadFilePresenter : UploadFileContract.Presenter() {

    @Throws(Exception::class)
    private fun checkLimits(bg: UserBg) {
        if (bg.type == 1) {
            if (getVideoDuration(bg) > 300_000) {
                throw NotifyUserException(context.getString(R.string.this_video_is_too_large))
            }
            if (getFileSize(bg) > 50 * 1024 * 1024) {
                throw NotifyUserException("This video is too large")
            }
        }
    }

    /**
     * Returns the duration in milliseconds from the file's metadata, or 0 for other types;
     * parseLong throws if the metadata is missing, and the retriever is released either way.
     */
    private fun getVideoDuration(bg: UserBg): Long {
        if (bg.type == 1) {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(KlCore.getApplicationContext(),
                        Uri.fromFile(File(bg.file)))
                val time = retriever.extractMetadata(
                        MediaMetadataRetriever.METADATA_KEY_DURATION)
                val duration = java.lang.Long.parseLong(time)
                LogUtil.d("yaocheng", duration.toString())
                return duration
            } finally {
                retriever.release()
            }
        } else {
            return 0
        }
    }

    private fun getFileSize(bg: UserBg): Long {
        // File.length gives 0 for a missing file rather than throwing.
        return File(bg.file).length()
    }

    /**
     * Takes the sync frame closest to 1 microsecond, encodes it as JPEG at quality 100, and
     * recycles the bitmap once its bytes are in the stream.
     */
    private fun extractThumbnail(path: String?): ByteArray {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(KlCore.getApplicationContext(), Uri.fromFile(File(path)))
            val bitmap = retriever.getFrameAtTime(1,
                    MediaMetadataRetriever.OPTION_CLOSEST_SYNC)

            val bo = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bo)
            bitmap.recycle()
            return bo.toByteArray()
        } finally {
            retriever.release()
        }
    }

    /**
     * The result reaches the view only when it is attached and the value is non-null; an error
     * goes to the base handler first, then to onError.
     */
    override fun hashFile(path: String) {

        exec(object : ExecPresenter.Exec<String?>() {
            override fun fetchValueSync(): String? {
                return UploadManager.uploadFile(File(path))
            }

            override fun onGetValueSuccessful(sign: String?) {
                if (isViewAttached && sign != null) {
                    mView.onUploadSuccess(path, sign)
                }
            }

            override fun onGetValueError(error: LocaleException) {
                super.onGetValueError(error)
                mView?.onError()
            }
        })
    }

    override fun uploadProgessFile(userBg: UserBg, checkLimit: Boolean, icon: Int) {
        exec(false) {
            // Selected with progress 0 marks the start of an upload; the same item is updated and
            // re-sent at every stage.
            val progressItem = UploadFileContract.Item(null, icon)
            withContext(ExecPresenter.MAIN) {
                progressItem.selected = true
                progressItem.progress = 0
                mView?.onFileUpdated(progressItem)
            }
            // The upload runs in a child coroutine and reports its progress through this channel
            val channel = Channel<Int>()
            // Written by the callback so that only rising percentages are sent.
            var lastProgress = 0
            try {
                if (checkLimit && userBg.type == 1) {
                    checkLimits(userBg)
                }
                // Only videos get a thumbnail, and whether it is null later decides which UserBg
                // is built.
                val thumbnail: String? = if (userBg.type == 1) {
                    UploadManager.uploadBytes(
                            extractThumbnail(userBg.file), "file.jpeg")
                } else {
                    null
                }

                withContext(ExecPresenter.MAIN) {
                    progressItem.progress = 10
                    mView?.onFileUpdated(progressItem)
                }
                // Runs in the same scope so the parent can drain the channel while the upload
                // proceeds; on failure the channel is closed with the exception, which makes the
                // loop below rethrow it into the catch.
                val url: Deferred<String?> = async {
                    return@async try {
                        val url = UploadManager.uploadFile(
                                File(userBg.file), progressCallback = object : OSSProgressCallback<PutObjectRequest> {
                            override fun onProgress(request: PutObjectRequest, currentSize: Long, totalSize: Long) {
                                // For example, 2,500,000 of 10,000,000 bytes gives 25.
                                val progress = currentSize * 100 / totalSize
                                if (progress > lastProgress) {
                                    lastProgress = progress.toInt()
                                    try {
                                        // The channel is unbuffered, so values sent while the
                                        // receiver is busy on the main thread are dropped rather
                                        // than queued.
                                        channel.trySend(lastProgress)
                                    } catch (e: Exception) {
                                        LogUtil.e("wenbo_profile", "", e)
                                    }
                                }
                            }
                        })
                        // Normal close ends the loop below.
                        channel.close()
                        url
                    } catch (e: Exception) {
                        LogUtil.e("wenbo_profile", e.message, e)
                        channel.close(e)
                        null
                    }
                }
                for (x in channel) {
                    withContext(ExecPresenter.MAIN) {
                        // Maps upload percent 0 to 100 onto bar 10 to 100; x = 50 gives 10 + 45 =
                        // 55.
                        progressItem.progress = (10 + 0.9 * x).toInt()
                        mView?.onFileUpdated(progressItem)
                    }
                }

                val ossUrl = url.await() ?: ""
                LogUtil.d("wenbo_profile", "$thumbnail  $ossUrl")
                withContext(ExecPresenter.MAIN) {
                    // Videos pass the thumbnail URL and the file URL; other types pass the file
                    // URL twice.
                    progressItem.userBg = if (thumbnail != null) {
                        UserBg(1, thumbnail, ossUrl)
                    } else {
                        UserBg(0, ossUrl, ossUrl)
                    }
                    progressItem.selected = false
                    progressItem.progress = 100
                    // Duration in whole seconds, e.g. 95,400 ms becomes 95; 0 for non-video
                    // entries.
                    progressItem.uploaded = (getVideoDuration(userBg) / 1000).toInt()
                    progressItem.fileSize = getFileSize(userBg)
                    mView?.onFileUpdated(progressItem)
                }
            } catch (e: Exception) {
                LogUtil.e("wenbo_profile", e.message, e)

                // Clears the bar and reports the error, then rethrows so exec also sees the
                // failure.
                withContext(ExecPresenter.MAIN) {
                    progressItem.selected = false
                    progressItem.progress = 0
                    mView?.onFileUpdated(progressItem)
                    mView?.onError()
                }
                throw e
            } finally {
                // Closes the channel when an early step throws before the child closes it; closing
                // an already closed channel has no further effect.
                channel.close()
            }
        }
    }

}

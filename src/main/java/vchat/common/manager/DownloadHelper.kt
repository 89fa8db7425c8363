/*
 * Downloads a URL into a file and blocks the calling thread until the download library reports
 * that the task has finished. It reuses a task already registered for the same URL and path. A
 * finish listener wakes the waiting thread through a monitor created for each call. The task's
 * final status then decides whether the call returns or throws an exception chosen by the kind of
 * failure.
 */
package vchat.common.manager

import com.kevin.core.R
import com.kevin.core.app.KlCore
import com.kevin.core.http.net.exception.RestException
import com.kevin.core.utils.LogUtil
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadList
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.exception.FileDownloadHttpException
import com.liulishuo.filedownloader.exception.FileDownloadOutOfSpaceException
import com.liulishuo.filedownloader.model.FileDownloadStatus
import com.liulishuo.filedownloader.util.FileDownloadUtils
import vchat.common.mvp.NotifyUserException
import vchat.common.mvp.OutOfSpaceException
import java.io.File

/**
 * @Description 下载辅助类
 */
class DownloadHelper {

    fun downloadSync(url: String?,file: File) {


        var task: BaseDownloadTask?
        val lock = Object()
        synchronized(lock) {
            // The id comes from both the URL and the absolute path, so an existing task is reused
            // only when both match.
            val existingTaskId = FileDownloadList.getImpl().get(FileDownloadUtils.generateId(url, file.absolutePath))
            task = existingTaskId?.origin
            if (task == null) {
                task = FileDownloader.getImpl().create(url).setPath(file.absolutePath)
            }
            val finishListener = object: BaseDownloadTask.FinishListener {
                override fun over(task: BaseDownloadTask?) {
                    LogUtil.d("yaocheng","in ${task!!.status}")
                    // This takes the same monitor, so notifyAll can run only after the caller's
                    // wait() has released it, and the wake-up cannot fall between start() and
                    // wait().
                    synchronized(lock) { lock.notifyAll() }
                }

            }
            task!!.addFinishListener(finishListener)
            LogUtil.d("yaocheng","in ${task!!.status} ${task!!.isRunning} ${task!!.isAttached}  ${task!!.isUsing()}")

            try {
                // A status not matched by any branch here, such as completed, skips waiting and
                // goes straight to the status check below.
                if (task!!.status == FileDownloadStatus.paused) {
                    if (task!!.reuse()){
                        task!!.start()
                    }
                    lock.wait()
                } else if (task!!.status == FileDownloadStatus.INVALID_STATUS){
                    task!!.start()
                    lock.wait()
                } else if(FileDownloadStatus.isIng(task!!.status.toInt())){
                    lock.wait()
                }
            } finally {
                // Removed in finally so a reused task does not keep this call's listener after the
                // call returns or wait() throws.
                task!!.removeFinishListener(finishListener)
            }
        }

        // A missing exception becomes a user-facing network error, and HTTP failures keep their
        // status code.
        if(task!!.status != FileDownloadStatus.completed){

            val exception = task!!.ex
            if(exception == null){
                throw NotifyUserException(KlCore.getApplicationContext().resources.getString(R.string.network_error))
            } else if(exception is FileDownloadHttpException){
                throw RestException(exception,exception.code,KlCore.getApplicationContext().resources.getString(R.string.network_error))
            } else if(exception is FileDownloadOutOfSpaceException){
                throw OutOfSpaceException()
            } else{
                throw RestException(exception)
            }
        }

    }
}

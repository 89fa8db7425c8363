/*
 * Uploads recorded accost voice clips and posts them to one target user, reporting each outcome to
 * the view. A local send uploads the file through UploadManager and then posts the returned path,
 * a remote send posts an existing URL, and an upload on its own hands the URL to the view without
 * posting. Each runs in exec with a listener whose error hook reports failure to the view, and
 * success callbacks switch to the main dispatcher.
 */
package vchat.common.widget.mvp

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.brinotia.deercommon.bean.base.BaseResponse
import com.kevin.core.http.net.RestClient
import java.io.File
import kotlinx.coroutines.withContext
import vchat.common.manager.UploadManager
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.LocaleException
import vchat.common.widget.CommonToast

class AccostVoicePresenter : AccostVoiceContract.Presenter() {

    fun sendLocalAccostVoice(
        path: String, duration: Long, targetUserId: Long
    ) {
        exec(object : ExecPresenter.DefaultCoroutineScopeExcetionListener() {
            override fun onGetValueError(source: Exception, error: LocaleException) {
                super.onGetValueError(source, error)
                mView?.onSendFailed()
            }
        }) {
            val file = File(path)
            val voicePath: String = UploadManager.uploadFile(file)
            postAccost(voicePath, duration, targetUserId)
            // Reached only after both upload and post return without throwing; the view callback
            // runs on the main dispatcher.
            withContext(ExecPresenter.mainDispatcher()) {
                mView?.onSendSuccess()
            }
        }
    }

    fun sendRemoteAccostVoice(
        url: String, duration: Long, targetUserId: Long
    ) {
        exec(object : ExecPresenter.DefaultCoroutineScopeExcetionListener() {
            override fun onGetValueError(source: Exception, error: LocaleException) {
                super.onGetValueError(source, error)
                // Only the remote path also shows the error message as a toast.
                CommonToast.showShortToast(error.message)
                mView?.onSendFailed()
            }
        }) {
            // Here duration is treated as seconds and scaled to milliseconds for postAccost, so 5
            // becomes 5000 and is posted as 5.
            postAccost(url, duration * 1000, targetUserId)
            withContext(ExecPresenter.mainDispatcher()) {
                mView?.onSendSuccess()
            }
        }
    }

    private fun postAccost(voicePath: String, duration: Long, targetUserId: Long) {
        val jsarr: JsonArray = JsonArray()
        // target_users is an array holding just this one id.
        jsarr.add(targetUserId)
        val json = JsonObject()
        // duration arrives in milliseconds; the server gets whole seconds, at least one
        var pDur = duration / 1000
        // For example, 800 ms divides to 0 and is raised to 1, while 2500 ms truncates to 2.
        if (pDur == 0L) {
            pDur = 1
        }
        json.addProperty("duration", pDur)
        json.addProperty("size", 0)
        json.addProperty("url", voicePath)

        RestClient.builder()
                .setUrl("/matche/user/userApi/McnAccost").addParam("target_users", jsarr)
                .addParam("accost_voice_info", json)
                .buildSync(BaseResponse::class.java).request()
    }

    fun uploadLocalAccostVoice(path: String, duration: Long) {
        exec(object : ExecPresenter.DefaultCoroutineScopeExcetionListener() {
            override fun onGetValueError(source: Exception, error: LocaleException) {
                super.onGetValueError(source, error)
                mView?.onUploadFailed()
            }
        }) {
            val file = File(path)
            val voicePath = UploadManager.uploadFile(file)
            withContext(ExecPresenter.mainDispatcher()) {
                mView?.onUploadSuccess(voicePath, duration)
            }
        }
    }
}

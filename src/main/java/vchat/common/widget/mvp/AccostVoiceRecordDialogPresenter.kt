/*
 * Feeds the accost voice dialog's view from two background jobs. The first reads the verify info's
 * say-hi voice entries, keeps those with status 2 and hands them to the view on the main
 * dispatcher. The second requests the remaining accost count from the server and passes the parsed
 * number to the view.
 */
package vchat.common.widget.mvp

import com.kevin.core.http.net.RestClient
import org.json.JSONException
import org.json.JSONObject
import vchat.common.entity.VoiceContent
import vchat.common.manager.MasterVerifyManager
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.LocaleException
import kotlinx.coroutines.withContext

class AccostVoiceRecordDialogPresenter : AccostVoiceRecordDialogContract.Presenter() {
    override fun startRecording() {
        // On failure the default error handling runs first, and then the view still receives
        // onRecordStarted.
        execUntilEnd(false, object : DefaultCoroutineScopeExcetionListener() {
            override fun onGetValueError(
                source: Exception,
                error: LocaleException
            ) {
                super.onGetValueError(source, error)
                mView?.onRecordStarted()
            }

        }) {
            // Both lookups are non-null asserted, so a missing manager or verify info throws
            // inside this block and no list is delivered.
            val manager = MasterVerifyManager.getInstance()!!
            val info = manager.fetchVerifyInfo()!!
            val voiceContents: MutableList<VoiceContent> = ArrayList()
            // Only entries with status 2 are kept. A null or empty list yields an empty result,
            // which is still passed to the view.
            if (info.sayHiVoice != null && info.sayHiVoice.size > 0) {
                for (voiceContent in info.sayHiVoice) {
                    if (voiceContent.status == 2) {
                        voiceContents.add(voiceContent)
                    }
                }
            }
            // The view is touched only on the main dispatcher, whatever thread ran the lookup
            // above.
            withContext(ExecPresenter.mainDispatcher()) {
                mView?.onVoiceContentLoaded(voiceContents)
            }
        }
    }

    override fun finishRecording() {
        exec(object : Exec<String?>() {
            override fun fetchValueSync(): String? {
                val builder = RestClient.builder()
                builder.setUrl("/matche/user/userApi/GetRemainAccostNum")
                return builder.buildSync(String::class.java).method
            }

            override fun onGetValueSuccessful(value: String?) {
                try {
                    // A null response, or one without a data object, ends with no view call. A
                    // missing remain_num reads as 0, so {"data":{}} reports 0 to the view.
                    // Malformed JSON is caught and only printed.
                    val dataJson = JSONObject(value ?: return)
                    val obj = dataJson.optJSONObject("data") ?: return
                    val count = obj.optInt("remain_num")
                    if (mView != null) {
                        mView?.onRecordDurationChanged(count)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }
}

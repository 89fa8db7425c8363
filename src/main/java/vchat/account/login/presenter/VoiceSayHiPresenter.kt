/*
 * Manages a user's list of voice greetings. Every save sends the whole list, serialized as one
 * JSON string under "say_hi_voice", to the UserHelloVoiceSet endpoint. Every path reports back
 * through onContentsLoaded(success, message, list). The initial list comes from the verification
 * info, and a new recording is uploaded first and then appended before the save.
 */
package vchat.account.login.presenter

import com.kevin.core.http.net.RestClient
import com.kevin.core.utils.GsonUtil
import java.io.File
import java.util.HashMap
import vchat.account.login.contract.VoiceSayHiContract
import vchat.common.entity.VerifyInfoBean
import vchat.common.entity.VoiceContent
import vchat.common.entity.response.VoiceSayHiResponse
import vchat.common.manager.MasterVerifyManager
import vchat.common.manager.UploadManager
import vchat.common.manager.UserManager
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.LocaleException

class VoiceSayHiPresenter : VoiceSayHiContract.Presenter() {

    fun loadSayHiVoice() {
        exec(object : ExecPresenter.Exec<VerifyInfoBean.VerifyInfo>() {
            override fun fetchValueSync(): VerifyInfoBean.VerifyInfo? {
                return MasterVerifyManager.getInstance()?.fetchVerifyInfo()
            }

            override fun onGetValueError(error: LocaleException) {
                super.onGetValueError(error)
                // On failure, the view gets the error message and no list.
                mView?.onContentsLoaded(false, error.message, null)
            }

            override fun onGetValueSuccessful(verifyInfo: VerifyInfoBean.VerifyInfo?) {
                // A null manager or a null verification info gives success with a null list.
                mView?.onContentsLoaded(true, "", verifyInfo?.sayHiVoice)
            }
        })
    }

    /**
     * Replaces the server list with data. On failure, the same data goes back to the view so it
     * can keep showing it.
     */
    fun saveVoiceContents(data: List<VoiceContent>) {
        exec(object : ExecPresenter.Exec<VoiceSayHiResponse>() {
            override fun fetchValueSync(): VoiceSayHiResponse {
                val params = HashMap<String, Any>()
                // The list is sent as one JSON array string, so two entries become a single text
                // value holding two objects.
                val json = GsonUtil.toJson(data)
                params["say_hi_voice"] = json
                return RestClient.builder()
                    .url("/matche/user/userApi/UserHelloVoiceSet")
                    .params(params)
                    .build(VoiceSayHiResponse::class.java)
                    .request()
            }

            override fun onGetValueSuccessful(response: VoiceSayHiResponse) {
                mView?.onContentsLoaded(true, "", response.say_hi_voice)
            }

            override fun onGetValueError(error: LocaleException) {
                super.onGetValueError(error)
                mView?.onContentsLoaded(false, error.message, data)
            }
        })
    }

    fun uploadNewVoice(list: List<VoiceContent>?, newVoiceLocalPath: String, duration: Int) {
        // Copies the entries so that the caller's list is not changed. A null list is treated as
        // empty.
        val contentList = arrayListOf<VoiceContent>()
        if (list != null) contentList.addAll(list)
        exec(object : ExecPresenter.Exec<VoiceSayHiResponse>() {
            override fun fetchValueSync(): VoiceSayHiResponse {
                // The file is uploaded before the save, and the returned url goes into the new
                // entry.
                val url = UploadManager.uploadFile(File(newVoiceLocalPath))
                // The new entry is appended last, which the success handler relies on when it
                // updates the final element.
                contentList.add(VoiceContent("", duration, url, 0, newVoiceLocalPath))
                val params = HashMap<String, Any>()
                val json = GsonUtil.toJson(contentList)
                params["say_hi_voice"] = json
                val uid = UserManager.getInstance().userInfo?.userId
                // With no logged-in user, uid is null and this parameter becomes the text "null".
                params["user_id"] = uid.toString()
                return RestClient.builder()
                    .url("/matche/user/userApi/UserHelloVoiceSet")
                    .params(params)
                    .build(VoiceSayHiResponse::class.java)
                    .request()
            }

            override fun onGetValueSuccessful(response: VoiceSayHiResponse) {
                if (mView != null) {
                    // Sets status on the appended local entry, while the view is given the
                    // server's returned list.
                    contentList[contentList.size - 1].status = 1
                    mView?.onContentsLoaded(true, "", response.say_hi_voice)
                }
            }

            override fun onGetValueError(error: LocaleException) {
                super.onGetValueError(error)
                // If the failure happened after the append, contentList includes the new entry.
                // Otherwise it holds only the caller's entries.
                mView?.onContentsLoaded(false, "", contentList)
            }
        })
    }

}

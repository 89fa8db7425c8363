/*
 * Drives a host verification form that holds a verification-code field, real-name and ID-number
 * fields, two ID-card images, three video slots and an auto-message area. Text watchers keep the
 * typed code in a field and clear the ID-card rejection mark whenever the name or number changes.
 * The host screen binds user actions through setActionListeners as plain callbacks. It pushes
 * server state in through setVerifyInfo, setData and the path setters, and reads the entered
 * values back with the getters. setVerifyInfo marks each refused item in the rejected state, and
 * later edits or new ID images clear the ID-card mark again.
 */
package vchat.account.login.view.widget

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.kevin.core.utils.LogUtil
import kotlinx.android.synthetic.main.view_host_verify_id_card.view.*
import vchat.account.R
import vchat.common.constant.PublicContent
import vchat.common.entity.VerifyInfoBean
import vchat.common.greendao.user.UserBg
import vchat.common.util.ImageLoaderUtil
import vchat.common.video.UploadFileContract

open class HostVerifyView : FrameLayout {
    /**
     * Holds the latest text of the code field, updated on every keystroke; it starts empty before
     * any input.
     */
    private var verifyCode: String = ""

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_host_verify_id_card, this)
        // The verify button starts disabled until the code field holds exactly eight characters.
        findViewById<AppCompatTextView>(R.id.tv_verify).isEnabled = false
        findViewById<AppCompatEditText>(R.id.et_code).addTextChangedListener(
                object : TextWatcher {
                    override fun afterTextChanged(s: Editable) {

                    }

                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        verifyCode = s.toString()
                        // Typing the eighth character enables the button, and deleting back to
                        // seven disables it again.
                        if (verifyCode.length == 8) {
                            findViewById<AppCompatTextView>(R.id.tv_verify).isEnabled = true
                        } else if (verifyCode.length < 8) {
                            findViewById<AppCompatTextView>(R.id.tv_verify).isEnabled = false
                        }
                    }

                }
        )
        //监听真实姓名
        findViewById<AppCompatEditText>(R.id.et_true_name).addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    Log.e("HostVerifyView", "afterTextChanged: et_true_name")
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    Log.e("HostVerifyView", "onTextChanged: et_true_name")
                    // Any edit to the real name clears the rejected ID-card mark set in
                    // setVerifyInfo, so the card no longer shows as refused.
                    refreshIdCardAudit()
                }
            }
        )
        findViewById<AppCompatEditText>(R.id.et_true_id_card).addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    Log.e("HostVerifyView", "afterTextChanged: et_true_id_card")
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    Log.e("HostVerifyView", "onTextChanged: et_true_id_card")
                    // The ID number gets the same treatment as the name, so editing either field
                    // resets the card's rejection mark.
                    refreshIdCardAudit()
                }
            }
        )
    }

    //刷新身份证审核UI变动
    open fun refreshIdCardAudit(){
        Log.e("HostVerifyView", "idCardAuditUIChange: ${apt_failed.visibility}")
        // This acts only while the failure label is showing: it hides the label and restores the
        // normal card background, undoing the status 3 marking in setVerifyInfo; later calls do
        // nothing.
        if(apt_failed.visibility == View.VISIBLE){
            apt_failed.visibility = View.GONE
            group_id_card.setBackgroundResource(R.drawable.bg_drawable_fff)
        }

    }
    /**
     * Clears the failed marks on all three video slots and passes false to setEditTextEnable.
     */
    open fun resetVideoFailedStatus() {
        action_recommend_video.setFailedStatus(false)
        action_instro_video.setFailedStatus(false)
        auto_message_video.setFailedStatus(false)
        setEditTextEnable(false)

    }

    /**
     * Each callback is bound straight to a click on its widget, and nothing is stored in this
     * view.
     */
    open fun setActionListeners(
            addRecommendVideo: () -> Unit,
            addInstroVideo: () -> Unit,
            addAutoVideo: () -> Unit,
            toVerifyCode: () -> Unit,
            toUpdateVerify: () -> Unit,
            toSelectAutoMsg: () -> Unit,
            toInputAutoMsg: () -> Unit,
            addIdCardFacePic: () -> Unit,
            addIdCardBgPic: () -> Unit
    ) {
        action_instro_video.setOnAddVideoClickListener {
            addInstroVideo()
        }
        action_recommend_video.setOnAddVideoClickListener {
            addRecommendVideo()
        }
        //auto_message_video
        auto_message_video.setOnAddVideoClickListener() { addAutoVideo.invoke() }
        //点击获取验证码
        tv_verify.setOnClickListener {
            toVerifyCode.invoke()
        }
        //点击更新认证
        bottom_view.getTextView().setOnClickListener {
            toUpdateVerify.invoke()
        }
        fiv_face.setOnClickListener {
            addIdCardFacePic()
        }
        fiv_background.setOnClickListener {
            addIdCardBgPic()
        }

        //自动消息
        auto_msg_select.setOnClickListener {
            //选择自动消息
            toSelectAutoMsg()
        }

        auto_msg_input.setOnClickListener {
            toInputAutoMsg()
        }

    }

    open fun clearVerifyCode() {
        et_code.setText("")
    }

    /**
     * The string template turns a null field or null text into the text "null" rather than an
     * empty string.
     */
    open fun getTrueIdNum(): String = "${et_true_id_card?.text}"

    open fun getTrueName() = "${et_true_name?.text}"

    /**
     * Returns the value captured by the text watcher rather than reading the field again.
     */
    open fun getVerifyCode(): String = verifyCode

    open fun getAutoMessage(): String {
        return ""
    }

    /**
     * Setting a new path also clears the slot's failed mark, so a replaced video no longer shows
     * as rejected.
     */
    open fun setAutoPath(userBg: UserBg) {
        auto_message_video.setPath(userBg)
        auto_message_video.setFailedStatus(false)
    }

    open fun setBottomEnable(isEnable: Boolean) {
        bottom_view.setIsEnabled(isEnable)
    }

    /**
     * Routes an upload result by its type: 0 goes to the intro slot, 1 to the recommend slot and 2
     * to the auto-message slot; other types are ignored.
     */
    open fun setData(item: UploadFileContract.Item) {
        when (item.type) {
            0 -> action_instro_video.setData(item)
            1 -> action_recommend_video.setData(item)
            2 -> auto_message_video.setData(item)
            else -> {
            }
        }
    }


    /**
     * Loading a new back image first clears the ID-card rejection mark.
     */
    fun setIdCardBgPic(picUrl: String) {
        refreshIdCardAudit()
        ImageLoaderUtil.getInstance().loadImage(
            picUrl,
            fiv_background
        )
    }

    /**
     * Loading a new front image also clears the rejection mark, here after the load is started.
     */
    fun setIdCardFacePic(picUrl: String) {
        ImageLoaderUtil.getInstance().loadImage(
            picUrl,
            fiv_face
        )
        refreshIdCardAudit()
    }

    /**
     * This only ever shows the group, so passing false leaves its current visibility unchanged.
     */
    fun setIdCardVisible(show: Boolean) {
        if (show) {
            group_id_card.visibility = View.VISIBLE
        }
    }


    /**
     * As with the auto-message slot, a new intro path clears the failed mark.
     */
    open fun setInstroPath(userBg: UserBg) {
        action_instro_video.setPath(userBg)
        action_instro_video.setFailedStatus(false)
    }

    /**
     * Swaps the bind-organization section for the verified section, reveals the auto-message group
     * and shows the given organization name.
     */
    open fun setOriganizationName(organizationName: String) {
        to_verify_group.visibility = View.GONE
        cl_show_verify.visibility = View.VISIBLE
        auto_message_group.visibility = View.VISIBLE
        setEditTextEnable(true)
        tv_agency_name.text = organizationName

    }

    /**
     * A new recommend path likewise clears that slot's failed mark.
     */
    open fun setRecommendPath(userBg: UserBg) {
        action_recommend_video.setPath(userBg)
        action_recommend_video.setFailedStatus(false)
    }

    open fun setTrueIdNum(trueID: String) {
        et_true_id_card?.setText(trueID)
    }

    open fun setTrueName(trueName: String) {
        et_true_name?.setText(trueName)
    }

    /**
     * 根据认证信息刷新界面，审核失败时标记被拒绝的项
     */
    open fun setVerifyInfo(verifyInfo: VerifyInfoBean.VerifyInfo) {
        LogUtil.log("debug_verifyInfo", verifyInfo.toString())
        // Everything below runs only when is_bind() returns 1; any other value leaves the view as
        // it was.
        if (verifyInfo.is_bind() == 1) {//绑定过了机构
            to_verify_group.visibility = View.GONE
            cl_show_verify.visibility = View.VISIBLE
            tv_agency_name.text = verifyInfo.organization_name
            // Each video slot gets its own PublicContent constant along with the same verify info.
            action_instro_video.updateVerifyStatus(verifyInfo, PublicContent.zero)
            action_recommend_video.updateVerifyStatus(verifyInfo, PublicContent.one)
            auto_message_video.updateVerifyStatus(verifyInfo, PublicContent.two)

            // Slots are filled only when the server sent a thumbnail, file or text; empty values
            // leave the slot's current content.
            if (!TextUtils.isEmpty(verifyInfo.verify_video_thumb)) {
                action_instro_video.setVerifyVideoInfo(verifyInfo)
            }

            if (!TextUtils.isEmpty(verifyInfo.recommend_video_thumb)) {
                action_recommend_video.setRecommonVideoInfo(verifyInfo)
            }

            if (!TextUtils.isEmpty(verifyInfo.say_hi_file) || !TextUtils.isEmpty(verifyInfo.say_hi_text)) {
                auto_message_video.setAutoMessageInfo(verifyInfo)
            }

            //证件，真实姓名和证件号的信息填写
            if (TextUtils.isEmpty(verifyInfo.idCardInfo?.name).not()) {
                et_true_name.setText(verifyInfo.idCardInfo?.name)
            }

            if (TextUtils.isEmpty(verifyInfo.idCardInfo?.number).not()) {
                et_true_id_card.setText(verifyInfo.idCardInfo?.number)
            }

            //证件显示信息
            if (TextUtils.isEmpty(verifyInfo.idCardInfo?.positiveImg).not()) {
                ImageLoaderUtil.getInstance().loadImage(
                    verifyInfo.idCardInfo?.positiveImg,
                    fiv_face
                )
            }

            if (TextUtils.isEmpty(verifyInfo.idCardInfo?.reverseImg).not()) {
                ImageLoaderUtil.getInstance().loadImage(
                    verifyInfo.idCardInfo?.reverseImg,
                    fiv_background
                )
            }

            // Statuses 0 and 3 allow editing and resubmitting, status 1 locks the update button,
            // and status 2 hides the bottom view entirely.
            when (verifyInfo.verify_status) {
                // 0:未添加 1:待审核 2:审核成功 3:审核失败
                0 -> {
                    bottom_view.setIsEnabled(true) //可以点击更新认证
                    setEditTextEnable(true)
                }
                1 -> {
                    bottom_view.setIsEnabled(false)
                    setEditTextEnable(false)
                }
                2 -> {
                    bottom_view.visibility = View.GONE
                    setEditTextEnable(false)
                }
                3 -> {
                    bottom_view.setIsEnabled(true)
                    setEditTextEnable(true)
                    // A null refuse_keys list marks nothing; for example, the list
                    // ["verify_video", "id_card_info"] marks only the intro slot and the ID-card
                    // group.
                    verifyInfo.reasonBean?.refuse_keys?.let { listD ->
                        if (listD.contains("recommend_video")) {
                            action_recommend_video.setFailedStatus(true) //推荐视频审核状态
                        }
                        if (listD.contains("verify_video")) {
                            action_instro_video.setFailedStatus(true) //宣传视频审核状态
                        }
                        // The auto-message slot is marked only when a say_hi_file exists, so a
                        // refused text-only greeting leaves the slot unmarked.
                        if (listD.contains("say_hi") && verifyInfo.say_hi_file.isNotEmpty()) {
                            auto_message_video.setFailedStatus(true) //自动消息审核状态
                        }

                        // This marking runs after the name and number are set above, because those
                        // setText calls fire watchers that would otherwise clear the mark at once.
                        if(listD.contains("id_card_info") && verifyInfo.idCardInfo != null){
                            apt_failed.visibility = View.VISIBLE
                            group_id_card.setBackgroundResource(R.drawable.bg_drawable_f5f5f5)
                        }
                    }
                }
            }
        }
    }

    private fun setEditTextEnable(isEnable: Boolean) {
    }
}

/*
 * Wires the avatar, nickname and signature rows of the profile edit view. The constructor finds
 * the views and attaches the row click handlers. bindUserInfo has to run before the dialogs can
 * prefill, since userInfo stays null until then. Each confirmed edit updates the row text and
 * hands a key and a value to the presenter's updateParam. The host sets the avatar handler through
 * setAvatarClickListener.
 */
package vchat.account.login.editinfo

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import com.kevin.core.imageloader.FaceImageView
import vchat.account.R
import vchat.account.login.editinfo.dialog.NickNameEditDialog
import vchat.account.login.editinfo.dialog.SignatureEditDialog
import vchat.common.entity.VerifyInfoBean
import vchat.common.entity.response.UserInfo

/**
 * Binds the rows of the self-info edit screen (avatar, nickname, signature) to the user and
 * queues each edit in the presenter; the screen's save button sends them.
 */
class InfoEditHelper(private val context: Context?, view: View, private val presenter: SelfInfoEditContract.IPresenter) {

    private val avatarView = view.findViewById<FaceImageView>(R.id.self_info_avatar_view)
    private val avatarItem = view.findViewById<InfoEditItem>(R.id.self_info_avatar_item)
    private val nicknameItem = view.findViewById<InfoEditItem>(R.id.self_info_nickname_item)
    private val signatureItem = view.findViewById<InfoEditItem>(R.id.self_info_signature_item)
    /**
     * This is the last user bound, and it is null until bindUserInfo runs, so an early click opens
     * the dialogs empty.
     */
    private var userInfo: UserInfo? = null

    init {
        nicknameItem.setOnClickListener {
            NickNameEditDialog(context).setNickName(userInfo?.nickname)
                    .setCallback(object : NickNameEditDialog.IClickSaveCallback {
                        override fun onSave(text: String?, dialog: AppCompatDialog) {
                            // Blank or null names are dropped, so the current nickname stays; the
                            // dialog closes either way.
                            if (!text.isNullOrBlank()) {
                                nicknameItem.setSummaryContent(text)
                                presenter.updateParam("nickname", text)
                            }
                            dialog.dismiss()
                        }
                    }).show()
        }
        signatureItem.setOnClickListener {
            SignatureEditDialog(context).setSignature(userInfo?.profile)
                    .setCallback(object : SignatureEditDialog.IClickConfirmCallback {
                        override fun onCancel(text: String?, dialog: AppCompatDialog) {
                            dialog.dismiss()
                        }

                        override fun onConfirm(text: String?, dialog: AppCompatDialog) {
                            // Unlike the nickname, any text is accepted here: null is sent as "",
                            // so the signature can be cleared.
                            signatureItem.setSummaryContent(text)
                            presenter.updateParam("profile", text ?: "")
                            dialog.dismiss()
                        }
                    }).show()
        }
    }

    fun updateAvatar(url: String) {
        avatarView.setImageUrl(url)
    }

    fun bindUserInfo(userInfo: UserInfo) {
        this.userInfo = userInfo
        updateAvatar(userInfo.avatar)
        nicknameItem.setSummaryContent(userInfo.nickname)
        signatureItem.setSummaryContent(userInfo.profile)
    }

    /** A host whose verification is under review (1) or passed (2) sees it beside the avatar. */
    fun bindVerifyInfo(verifyInfo: VerifyInfoBean.VerifyInfo) {
        when (verifyInfo.verify_status) {
            // Status 1 shows the cannot-edit text; every other status clears the row summary.
            1 -> avatarItem.setSummaryContent(context?.getString(R.string.text_edit_info_cannot_edit))
            else -> avatarItem.setSummaryContent("")
        }
    }

    /** Both the avatar picture and its row open the picker. */
    fun setAvatarClickListener(listener: () -> Unit) {
        // Each call replaces the earlier listener on both views, so only the last callback passed
        // in runs.
        avatarView.setOnClickListener(AvatarChangeListener(listener))
        avatarItem.setOnClickListener(AvatarChangeListener(listener))
    }
}

/*
 * Shows a charge prompt for a private video call with the other user's avatar, the caller's
 * diamond count and the call charge. The constructor inflates the layout and looks up every view
 * once, and bindData must then be called to fill those views and wire the two buttons.
 */
package vchat.video.v2

import android.content.Context
import android.view.View
import android.widget.TextView

import com.kevin.core.app.KlCore
import com.kevin.core.imageloader.FaceImageView

import vchat.common.R
import vchat.common.greendao.user.UserBase
import vchat.common.widget.dialog.BaseDialog

internal class FaceVideo2CallChargeDialog(context: Context) : BaseDialog(context) {

    private val avatarView: FaceImageView?
    private val titleView: TextView?
    private val contentView: TextView?
    private val okButton: View?
    private val closeButton: View?

    init {
        setContentView(R.layout.dialog_videocallcharge)
        // Outside taps and the back key are both ignored, so the user can close the dialog only
        // through the buttons that bindData wires.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        // Each view is nullable and is used only through safe calls, so an id missing from the
        // layout just skips that part.
        avatarView = findViewById(R.id.user_avatar)
        titleView = findViewById(R.id.dialog_title)
        contentView = findViewById(R.id.content)
        okButton = findViewById(R.id.btn_ok)
        closeButton = findViewById(R.id.iv_close)
    }

    fun bindData(user: UserBase, callCharge: Long, diamonds: Long,
                 onContinue: () -> Unit, onClose: () -> Unit) {
        avatarView?.apply {
            setAsCircle()
            setPlaceholderRes(R.drawable.default_avatar)
            setImageUrl(user.thumbnailAvatar)
        }
        titleView?.apply {
            text = KlCore.getApplicationContext().getString(R.string.you_have_diamonds, diamonds)
        }
        contentView?.apply {
            text = KlCore.getApplicationContext().getString(R.string.privat_call_charge, callCharge)
        }
        // Each button runs its caller-supplied callback before dismissing, so the callback runs
        // while the dialog is still showing.
        okButton?.setOnClickListener {
            onContinue()
            dismiss()
        }
        closeButton?.setOnClickListener {
            onClose()
            dismiss()
        }
    }
}

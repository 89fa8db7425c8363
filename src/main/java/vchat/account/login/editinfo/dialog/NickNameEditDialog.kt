/*
 * Shows a bottom-sheet dialog for editing a nickname: the name given to setNickName appears only
 * in the title, and tapping save passes the edit field's text and the dialog to the callback. The
 * setters only store values, so they take effect only when called before the dialog is first
 * shown.
 */
package vchat.account.login.editinfo.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import vchat.account.R

class NickNameEditDialog(context: Context?) :
        AppCompatDialog(context, R.style.CommonBottomDialogTheme) {
    /**
     * Read once in onCreate for the title; the edit field is not prefilled with it.
     */
    private var nickName: String? = null
    private var callback: IClickSaveCallback? = null
    fun setCallback(callback: IClickSaveCallback): NickNameEditDialog {
        this.callback = callback
        return this
    }
    fun setNickName(s: String?): NickNameEditDialog {
        this.nickName = s
        return this
    }
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_nick_name_edit)
        // Tapping outside closes the dialog without calling onSave.
        setCanceledOnTouchOutside(true)
        val params = window?.attributes
        params?.gravity = Gravity.BOTTOM
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = params
        findViewById<AppCompatTextView>(R.id.nickname_dialog_title_view)!!.text = "昵称：${nickName}"
        // Save does not dismiss the dialog; the receiver gets the dialog to close it. The text is
        // null only if the field's text is null.
        findViewById<AppCompatTextView>(R.id.nickname_dialog_save_view)!!
                .setOnClickListener {
                    val text = findViewById<AppCompatEditText>(R.id.nickname_dialog_edit_view)!!
                            .text
                            ?.toString()
                    callback?.onSave(text, this)
                }
    }
    interface IClickSaveCallback {
        fun onSave(text: String?, dialog: AppCompatDialog)
    }
}

/*
 * Shows a full-screen, undimmed input dialog for typing a chat message during the call. After its
 * view is created it waits briefly, then focuses the EditText and asks for the soft keyboard. Send
 * passes non-empty text to callBack and closes. The dialog also closes on a tap on the root view,
 * or when SoftKeyboardStateHelper reports that the keyboard has closed, so hiding the keyboard
 * ends the input.
 */
package vchat.video.v2

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView

import androidx.core.content.ContextCompat

import vchat.common.mvp.BaseFragmentDialog
import vchat.common.mvp.ForegroundPresenter
import vchat.common.util.SoftKeyboardStateHelper
import vchat.video.R

internal class FaceVideo2KeyBoard(val callBack: (CharSequence)->Unit) : BaseFragmentDialog<ForegroundPresenter<*>>(), SoftKeyboardStateHelper.SoftKeyboardStateListener {
    override fun dismiss() {
        // Every dismissal goes through dismissAllowingStateLoss, so a close triggered by a
        // keyboard or click callback after the state is saved does not throw.
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.fragment_key_board_theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.face_video_2_key_board_layout, null)
    }

    override fun onStart() {
        super.onStart()
        // Window attributes can be set only once the dialog and its window exist, so the method
        // returns early if either is missing.
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        val lp = window.attributes
        // With no dimming and a match-parent size, the call stays visible behind the dialog, and
        // the root view covers the screen so it can catch dismissing taps.
        lp.dimAmount = 0.0f
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        lp.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
        window.attributes = lp
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SoftKeyboardStateHelper(view).addListener(this)
        view.setOnClickListener {
            dismiss()
        }
        requireView().findViewById<ImageView>(R.id.send).setOnClickListener {
            val content = requireView().findViewById<EditText>(R.id.edit_text).text
            // Null or empty text is ignored, and the dialog stays open.
            if (!content.isNullOrEmpty()) {
                requireView().findViewById<EditText>(R.id.edit_text).setText("")
                callBack.invoke(content)
                dismiss()
            }
        }
        // The 200 ms delay postpones focusing and the keyboard request until after the dialog is
        // laid out, and the context check skips both if the fragment has been detached by then.
        requireView().findViewById<EditText>(R.id.edit_text).postDelayed({
            context?.let {
                requireView().findViewById<EditText>(R.id.edit_text).requestFocus()
                val imm = ContextCompat.getSystemService(it, InputMethodManager::class.java)
                imm?.showSoftInput(requireView().findViewById<EditText>(R.id.edit_text), 1)
            }
        }, 200)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onSoftKeyboardOpened(keyboardHeightInPx: Int) {

    }

    override fun onSoftKeyboardClosed() {
        // Any keyboard close, including the back key hiding it, also closes this dialog.
        dismiss()
    }

}

/*
 * show() packs the phrases and their remaining-use counts into the fragment arguments and opens
 * the sheet, and reg() then attaches the chat panel that receives taps. onCreateView reads both
 * lists back and builds one padded TextView row per phrase. onStart pins the dialog window to the
 * bottom at full width. The panel is held only in a field, so a tap sends nothing until reg() has
 * been called.
 */
package vchat.faceme.message.view.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.kevin.core.utils.DensityUtil
import vchat.faceme.message.view.iv.IContralPanel

/**
 * Bottom sheet of the greeting phrases the server offers for this chat. Tapping one sends it as a
 * text message through the chat screen and closes the sheet. listType holds, per phrase, how many
 * uses are left; a phrase with none left is shown disabled.
 */
class ChatCommonWordsDialog : DialogFragment() {

    companion object {
        private const val KEY_WORDS = "words"
        private const val KEY_TYPES = "types"

        fun show(manager: FragmentManager, words: List<String>?, listType: List<Int>?): ChatCommonWordsDialog {
            val dialog = ChatCommonWordsDialog()
            dialog.arguments = Bundle().apply {
                // A null list is stored as empty, so onCreateView always finds both keys; with no
                // words the sheet has no rows.
                putStringArrayList(KEY_WORDS, ArrayList(words ?: emptyList()))
                putIntegerArrayList(KEY_TYPES, ArrayList(listType ?: emptyList()))
            }
            dialog.show(manager, "ChatCommonWordsDialog")
            return dialog
        }
    }

    private var panel: IContralPanel? = null

    fun reg(panel: IContralPanel): ChatCommonWordsDialog {
        this.panel = panel
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val words = arguments?.getStringArrayList(KEY_WORDS) ?: arrayListOf()
        val left = arguments?.getIntegerArrayList(KEY_TYPES) ?: arrayListOf()
        val padding = DensityUtil.dp2px(context, 14f)
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        words.forEachIndexed { index, word ->
            val item = TextView(context)
            item.text = word
            item.setPadding(padding, padding, padding, padding)
            // A phrase with no matching count stays enabled: with words [a, b, c] and counts [2,
            // 0], a is enabled, b is disabled with 0 left, and c is enabled because index 2 is
            // past the counts.
            item.isEnabled = index >= left.size || left[index] > 0
            item.setOnClickListener {
                panel?.onMessageSend(word)
                // The state-loss variant avoids the exception a plain dismiss throws after the
                // host has saved its state.
                dismissAllowingStateLoss()
            }
            layout.addView(item)
        }
        return layout
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists only once the dialog has been created, which is why its layout
        // is set here and not in onCreateView.
        dialog?.window?.run {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}

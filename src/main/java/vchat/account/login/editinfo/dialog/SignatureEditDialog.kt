/*
 * Shows a bottom-sheet dialog for editing a signature, with a live character counter drawn as
 * "length/50" and its number coloured by a span. onCreate prefills the edit field and draws the
 * first counter from the stored signature. From onStart to onStop a TextWatcher rebuilds the
 * counter in a reused SpannableStringBuilder after each edit. Cancel and confirm both hand the
 * field's current text and the dialog to the callback and leave closing to it; setters only store
 * values, so they must be called before the first show.
 */
package vchat.account.login.editinfo.dialog

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.Editable
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import vchat.account.R

class SignatureEditDialog(context: Context?) :
        AppCompatDialog(context, R.style.CommonBottomDialogTheme) {
    private var signature: CharSequence? = null
    private var callback: IClickConfirmCallback? = null
    /**
     * A single span instance shared by the first counter and every rebuilt one, built from the
     * dialog context at construction.
     */
    private val colorSpan = ForegroundColorSpan(
            ContextCompat.getColor(
                    this.context,
                    R.color.common_color_313332
            )
    )
    /**
     * Reused for every counter update instead of allocating a new string on each edit.
     */
    private val builder = SpannableStringBuilder()
    fun setCallback(callback: IClickConfirmCallback): SignatureEditDialog {
        this.callback = callback
        return this
    }
    fun setSignature(sequence: CharSequence?): SignatureEditDialog {
        this.signature = sequence
        return this
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_signature_edit)
        setCanceledOnTouchOutside(true)
        val params = window?.attributes
        params?.gravity = Gravity.BOTTOM
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = params
        // A null or empty signature leaves the field as the layout defines it. Text set here comes
        // before onStart attaches the watcher, so the first counter is drawn by the block below
        // instead.
        if (!TextUtils.isEmpty(signature)) {
            findViewById<AppCompatEditText>(R.id.signature_dialog_edit_view)!!
                    .setText(signature)
        }
        findViewById<AppCompatTextView>(R.id.signature_dialog_cancel_view)!!
                .setOnClickListener {
                    val text = findViewById<AppCompatEditText>(R.id.signature_dialog_edit_view)!!
                            .text
                            ?.toString()
                    // Cancel still reports the typed text; the receiver decides whether to discard
                    // it and close the dialog.
                    callback?.onCancel(text, this)
                }
        findViewById<AppCompatTextView>(R.id.signature_dialog_confirm_view)!!
                .setOnClickListener {
                    val text = findViewById<AppCompatEditText>(R.id.signature_dialog_edit_view)!!
                            .text
                            ?.toString()
                    callback?.onConfirm(text, this)
                }
        // For a five-character signature this gives "5/50", and the span covers index 0 to 1, the
        // "5".
        val string = SpannableString(
                "${signature?.length ?: 0}/50"
        )
        // Colour the current length, i.e. the part before the slash
        string.setSpan(colorSpan, 0, string.indexOf('/'), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        findViewById<AppCompatTextView>(R.id.signature_dialog_word_count_view)!!.text = string
    }
    /**
     * Removing before adding keeps a single registration if onStart runs again after onStop.
     * textWatcher is declared further down, but as a property it is initialised during
     * construction, so it exists by now.
     */
    override fun onStart() {
        super.onStart()
        findViewById<AppCompatEditText>(R.id.signature_dialog_edit_view)!!.removeTextChangedListener(
                textWatcher
        )
        findViewById<AppCompatEditText>(R.id.signature_dialog_edit_view)!!.addTextChangedListener(
                textWatcher
        )
    }
    /**
     * Detaching while stopped means edits made while the dialog is hidden do not update the
     * counter.
     */
    override fun onStop() {
        super.onStop()
        findViewById<AppCompatEditText>(R.id.signature_dialog_edit_view)!!.removeTextChangedListener(
                textWatcher
        )
    }
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // For "hello world!" (12 characters) the builder holds "12/50", and the span covers
            // index 0 to 2, the digits "12".
            builder.clear()
            builder.append("${s?.length ?: 0}/50")
            val indexOf = builder.indexOf('/')
            if (indexOf > 0) {
                builder.setSpan(colorSpan, 0, indexOf, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            findViewById<AppCompatTextView>(R.id.signature_dialog_word_count_view)!!.text = builder
        }
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }
    interface IClickConfirmCallback {
        fun onCancel(text: String?, dialog: AppCompatDialog)
        fun onConfirm(text: String?, dialog: AppCompatDialog)
    }
}

/*
 * A form for one custom greeting ("say hi" text) with an edit box, a live length counter and a
 * read-only preview, backed by a VerifyInfoBean.DiySayHiText. Every keystroke is mirrored into
 * MasterVerifyManager.accostText. setData loads a saved bean into both the editor and the preview
 * and shows either the verify button or the remaining-use count. setMode then picks which of the
 * two panels is visible, so it should run after setData or setDiyText has set the bean. getData
 * reads the editor back into that same bean.
 */
package vchat.account.login.view.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import vchat.account.R
import vchat.common.entity.VerifyInfoBean
import vchat.common.manager.ConfigManager
import vchat.common.manager.MasterVerifyManager

class HostAutoMsgView constructor(context: Context,
                                  attrs: AttributeSet?
) : FrameLayout(
        context,
        attrs
) {

    /**
     * Holds the bean being edited. It is null until setData, setDiyText or a non-blank getData
     * call sets it.
     */
    private var diyText: VerifyInfoBean.DiySayHiText? = null

    init {
        LayoutInflater.from(context)
                .inflate(R.layout.view_host_auto_msg, this)
        val content = findViewById<AppCompatEditText>(R.id.auto_message_content)
        content.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence,
                                           start: Int,
                                           count: Int,
                                           after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence,
                                       start: Int,
                                       before: Int,
                                       count: Int
            ) {
                // Runs on every change, including the programmatic setText in setData, so the
                // shared accostText always matches the editor.
                MasterVerifyManager.getInstance()
                        ?.accostText = s.toString()
                val num = findViewById<AppCompatTextView>(R.id.auto_message_num)
                // Counts raw characters, so five typed letters show "5/100".
                num.text = "${s.toString().length}/100"
            }
        })

    }

    /**
     * Returns null for empty or whitespace-only input and leaves diyText unchanged; otherwise it
     * creates or updates diyText in place and returns it.
     */
    fun getData(): VerifyInfoBean.DiySayHiText? {
        val content = findViewById<AppCompatEditText>(R.id.auto_message_content)
        val text = content.text.toString()
        if (text.trim().isNotEmpty()) {
            if (diyText == null) {
                val content = findViewById<AppCompatEditText>(R.id.auto_message_content)
                // A new bean starts with status 1 and a leftNum of 0.
                diyText = VerifyInfoBean.DiySayHiText(content.text.toString(), 1, 0)
            }
            diyText?.let {
                // 文本内容改变时，状态改回 1（未审核）
                if (it.content != text) {
                    diyText?.status = 1
                }
                it.content = text

                return it
            }
        }
        return null
    }

    fun getDiyText(): VerifyInfoBean.DiySayHiText? = diyText

    /**
     * Loads a saved greeting into the editor, preview and counters.
     */
    fun setData(sayHiText: VerifyInfoBean.DiySayHiText) {
        this.diyText = sayHiText
        val content = findViewById<AppCompatEditText>(R.id.auto_message_content)
        content.setText(sayHiText.content)
        // setText above has already fired the watcher, so accostText now holds the loaded content
        // and is saved as the baseline in lastAccostText.
        MasterVerifyManager.getInstance()?.let { it.lastAccostText = it.accostText }

        val preview = findViewById<AppCompatTextView>(R.id.preview_content)
        preview.text = sayHiText.content

        val left = findViewById<TextView>(R.id.left_count)
        // The counters stay hidden unless the approved branch with a positive use limit shows
        // them.
        left.visibility = INVISIBLE
        val total = findViewById<TextView>(R.id.total_count)
        total.visibility = INVISIBLE


        if (sayHiText.status == 1) {
            // 未审核
            val verifyButton = findViewById<AppCompatTextView>(R.id.verification_btn)
            verifyButton.visibility = VISIBLE
        } else {
            // 内容已审核
            val verifyButton = findViewById<AppCompatTextView>(R.id.verification_btn)
            verifyButton.visibility = GONE

            // 判断是否需要显示未使用次数
            if (ConfigManager.getInstance().config.commonConfig.sayhi_text_max_use_times > 0) {
                left.visibility = VISIBLE
                total.visibility = VISIBLE

                val left = findViewById<TextView>(R.id.left_count)
                left.text = sayHiText.leftNum.toString()
                val total = findViewById<TextView>(R.id.total_count)
                // With leftNum 3 and a limit of 5, this shows "3" followed by "/5".
                total.text = "/" + ConfigManager.getInstance().config.commonConfig.sayhi_text_max_use_times.toString()

            }

        }

    }

    /**
     * Only replaces the bean; no view is refreshed.
     */
    fun setDiyText(text: VerifyInfoBean.DiySayHiText?) {
        diyText = text
    }

    /**
     * Shows the preview when mode is true, when the text is unreviewed, or when leftNum is below
     * the use limit and content is not empty. For example, with a limit of 5, an approved bean
     * with leftNum 5 and mode false shows the editor.
     */
    fun setMode(mode: Boolean) {
        // 满足任一条件时显示预览，否则显示输入框
        if (mode || diyText?.status == 1 || (diyText != null && diyText!!.leftNum < ConfigManager.getInstance().config.commonConfig.sayhi_text_max_use_times
                && !diyText?.content.isNullOrEmpty())) {
            findViewById<AppCompatEditText>(R.id.auto_message_content).visibility = GONE
            findViewById<AppCompatTextView>(R.id.auto_message_num).visibility = GONE
            findViewById<ConstraintLayout>(R.id.preview_layout).visibility = VISIBLE
        } else {
            findViewById<ConstraintLayout>(R.id.preview_layout).visibility = GONE
            findViewById<AppCompatEditText>(R.id.auto_message_content).visibility = VISIBLE
            findViewById<AppCompatTextView>(R.id.auto_message_num).visibility = VISIBLE
        }
    }

    fun setPosition(position: Int) {
        // The position is zero-based, so position 0 shows hint number 1.
        findViewById<AppCompatEditText>(R.id.auto_message_content).hint = resources.getString(R.string.please_input_your_reply,
                position + 1)
    }
}

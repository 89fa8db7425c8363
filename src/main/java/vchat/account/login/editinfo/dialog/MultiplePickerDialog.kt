/*
 * Shows a bottom-sheet dialog that lays out string tags in a TagFlowLayout and lets the user
 * select up to a set number of them, reporting positions rather than texts. The chainable setters
 * only store values in fields, and onCreate reads them once, so they must be called before show();
 * only setSummary also updates a view that already exists. The adapter restyles each tag as it is
 * selected or unselected and forwards the change with the current count. The cancel and confirm
 * buttons hand a copy of the selected positions and the dialog to the callback without dismissing
 * it themselves.
 */
package vchat.account.login.editinfo.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.norvarel.framework.core.utils.ScreenUtil
import vchat.account.R
import vchat.common.widget.flowlayout.FlowLayout
import vchat.common.widget.flowlayout.TagAdapter
import vchat.common.widget.flowlayout.TagFlowLayout

class MultiplePickerDialog(
    context: Context?
) : AppCompatDialog(context, R.style.CommonBottomDialogTheme) {
    /**
     * Tag texts in display order; every position reported to the callback indexes into this list.
     */
    private val tags = ArrayList<String>()
    /**
     * Positions to preselect when the view is built; they are applied only if the list is
     * non-empty.
     */
    private val selectedIndexes = ArrayList<Int>()
    /**
     * Upper bound handed to the flow layout in onCreate; it defaults to a single choice.
     */
    private var maxSelectCount = 1
    private var callback: IMultiplePickerCallback? = null
    /**
     * Both paddings stay 0 until onCreate converts them from dp, so tag views must be built after
     * that point.
     */
    private var paddingVertical: Int = 0
    private var paddingHorizontal: Int = 0
    /**
     * Builds the unselected look of a tag; unSelected restores the same background and text
     * colour, so the two must change together.
     */
    private fun createTagView(text: String?): View = TextView(context).apply {
        this.text = text
        setTextColor(ResourcesCompat.getColor(context.resources, R.color.common_color_313332, null))
        textSize = 14F
        setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
        setBackgroundResource(R.drawable.common_shape_bg_gray_15)
    }
    @StringRes
    private var titleRes: Int = R.string.text_edit_select_interests
    private var summary: CharSequence? = null
    fun setTitleRes(@StringRes res: Int): MultiplePickerDialog {
        titleRes = res
        return this
    }
    /**
     * An empty list is ignored rather than clearing, so setTags(listOf("a", "b")) followed by
     * setTags(emptyList()) still shows both tags.
     */
    fun setTags(data: List<String>): MultiplePickerDialog {
        if (data.isEmpty().not()) {
            tags.clear()
            tags.addAll(data)
        }
        return this
    }
    fun setMaxSelectCount(count: Int): MultiplePickerDialog {
        maxSelectCount = count
        return this
    }
    fun setCallback(callback: IMultiplePickerCallback): MultiplePickerDialog {
        this.callback = callback
        return this
    }
    /**
     * Same empty-list rule as setTags: an empty list keeps any earlier selection and cannot clear
     * it.
     */
    fun setSelectedIndexes(selected: List<Int>): MultiplePickerDialog {
        if (selected.isEmpty().not()) {
            selectedIndexes.clear()
            selectedIndexes.addAll(selected)
        }
        return this
    }
    /**
     * The value is stored for onCreate; if the summary view can already be found it is also
     * updated at once, otherwise the ?. skips it.
     */
    fun setSummary(summaryContent: CharSequence): MultiplePickerDialog {
        summary = summaryContent
        findViewById<AppCompatTextView>(R.id.multiple_picker_summary_view)?.text = summary
        return this
    }
    /**
     * The lists given to onConfirm and onCancel are fresh copies, so the receiver may modify them.
     */
    interface IMultiplePickerCallback {
        fun onConfirm(selected: MutableList<Int>, dialog: AppCompatDialog)
        fun onCancel(selected: MutableList<Int>, dialog: AppCompatDialog)
        fun onSelectionChanged(selected: Boolean, position: Int, selectedCount: Int)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_multiple_picker_view)
        // Tapping outside closes the dialog without calling onCancel, which only the cancel button
        // triggers.
        setCanceledOnTouchOutside(true)
        // Anchors the window to the bottom edge at full width and content height.
        val params = window?.attributes
        params?.gravity = Gravity.BOTTOM
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = params
        // These are set before the adapter is created and attached, because createTagView reads
        // the fields each time it builds a tag view.
        paddingVertical = ScreenUtil.dp2px(5f)
        paddingHorizontal = ScreenUtil.dip2px(18f)
        findViewById<AppCompatTextView>(R.id.multiple_picker_title_view)!!.setText(titleRes)
        findViewById<AppCompatTextView>(R.id.multiple_picker_summary_view)!!.text = summary
        // The limit is applied before the adapter is attached.
        findViewById<TagFlowLayout>(R.id.multiple_picker_flow_layout)!!.setMaxSelectCount(maxSelectCount)
        val adapter = object : TagAdapter<String>(tags) {
            override fun onSelected(position: Int, view: View?) {
                super.onSelected(position, view)
                view?.setBackgroundResource(R.drawable.common_round_btn_shape_bg)
                if (view is TextView) {
                    view.setTextColor(Color.WHITE)
                }
                // Passes the size of the layout's selected list at this moment together with the
                // changed position.
                callback?.onSelectionChanged(
                    true,
                    position,
                    findViewById<TagFlowLayout>(R.id.multiple_picker_flow_layout)!!.selectedList.size
                )
            }
            override fun unSelected(position: Int, view: View?) {
                super.unSelected(position, view)
                view?.setBackgroundResource(R.drawable.common_shape_bg_gray_15)
                if (view is TextView) {
                    view.setTextColor(ResourcesCompat.getColor(context.resources, R.color.common_color_313332, null))
                }
                callback?.onSelectionChanged(
                    false,
                    position,
                    findViewById<TagFlowLayout>(R.id.multiple_picker_flow_layout)!!.selectedList.size
                )
            }
            override fun getView(parent: FlowLayout?, position: Int, content: String?): View = createTagView(content)
        }
        // Skipping an empty list leaves the adapter with no preselection.
        if (selectedIndexes.isEmpty().not()) {
            adapter.setSelectedList(selectedIndexes)
        }
        findViewById<TagFlowLayout>(R.id.multiple_picker_flow_layout)!!.adapter = adapter
        // Copies the selected positions into a new list so the callback cannot alter the layout's
        // own list; the dialog stays open unless the callback dismisses it.
        findViewById<AppCompatTextView>(R.id.multiple_picker_cancel_view)!!.setOnClickListener {
            val result = ArrayList<Int>()
            result.addAll(findViewById<TagFlowLayout>(R.id.multiple_picker_flow_layout)!!.selectedList)
            callback?.onCancel(result, this)
        }
        // Same copy as for cancel; closing after confirm is left to the callback.
        findViewById<AppCompatTextView>(R.id.multiple_picker_confirm_view)!!.setOnClickListener {
            val result = ArrayList<Int>()
            result.addAll(findViewById<TagFlowLayout>(R.id.multiple_picker_flow_layout)!!.selectedList)
            callback?.onConfirm(result, this)
        }
    }
}

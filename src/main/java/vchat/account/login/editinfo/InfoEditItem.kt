/*
 * Builds one settings row from an inflated layout with a title, an arrow, and a summary area. The
 * summary area is either a text view or a tag flow layout. The constructor reads the InfoEditItem
 * XML attributes and only overrides the layout's defaults for attributes that are present. Callers
 * then fill the row through the setters: text, color and gravity for the summary, or an array of
 * strings that becomes non-clickable grey tag chips. Every setter looks its child up with
 * findViewById, so the inflated layout must contain all of the ids used here.
 */
package vchat.account.login.editinfo

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.norvarel.framework.core.utils.ScreenUtil
import com.kevin.core.utils.LogUtil
import vchat.account.R
import vchat.common.widget.flowlayout.FlowLayout
import vchat.common.widget.flowlayout.TagAdapter
import vchat.common.widget.flowlayout.TagFlowLayout

class InfoEditItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "InfoEditItem"
    }

    /**
     * This padding is applied to every tag chip in createTagView: 5 dp top and bottom, 12 dp left
     * and right.
     */
    private val verticalPadding = ScreenUtil.dp2px(5F)
    private val horizontalPadding = ScreenUtil.dip2px(12F)

    init {
        // Inflation must happen before any findViewById below, or every lookup returns null.
        LayoutInflater.from(context).inflate(R.layout.view_info_edit_item, this)
        setBackgroundColor(Color.WHITE)
        val paddingStart = ScreenUtil.dip2px(16F)
        setPadding(paddingStart, 0, paddingStart, 0)

        // Each block below runs only when hasValue is true, so an attribute left out of the XML
        // keeps whatever the inflated layout sets.
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.InfoEditItem, defStyleAttr, 0)

        if (typeArray.hasValue(R.styleable.InfoEditItem_info_item_title)) {
            findViewById<AppCompatTextView>(R.id.info_edit_title_view)
                .text = typeArray.getString(R.styleable.InfoEditItem_info_item_title)
        }

        if (typeArray.hasValue(R.styleable.InfoEditItem_right_arrow_visible)) {
            // The true default is never used, because hasValue has already confirmed the attribute
            // exists.
            val visible = typeArray.getBoolean(R.styleable.InfoEditItem_right_arrow_visible, true)
            findViewById<AppCompatImageView>(R.id.info_edit_arrow_view).visibility = if (visible) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        if (typeArray.hasValue(R.styleable.InfoEditItem_summary_text_color)) {
            val summaryColor = typeArray.getColor(
                R.styleable.InfoEditItem_summary_text_color,
                ResourcesCompat.getColor(resources, R.color.color_969998, null)
            )
            findViewById<AppCompatTextView>(R.id.info_edit_summary_view).setTextColor(summaryColor)
        }

        if (typeArray.hasValue(R.styleable.InfoEditItem_summary_type)) {
            // Values other than 0 and 1 match no branch, and both views keep their layout
            // visibility.
            when (typeArray.getInt(R.styleable.InfoEditItem_summary_type, 0)) {
                // 0 编辑文本展示
                0 -> {
                    findViewById<AppCompatTextView>(R.id.info_edit_summary_view).visibility = View.VISIBLE
                    findViewById<TagFlowLayout>(R.id.info_edit_flow_layout).visibility = View.GONE
                }
                // 1 流式标签
                1 -> {
                    findViewById<TagFlowLayout>(R.id.info_edit_flow_layout).visibility = View.VISIBLE
                    findViewById<AppCompatTextView>(R.id.info_edit_summary_view).visibility = View.GONE
                }
            }
        }

        if (typeArray.hasValue(R.styleable.InfoEditItem_summary_gravity)) {
            when (typeArray.getInt(R.styleable.InfoEditItem_summary_gravity, 0)) {
                // 0 text view 右对齐
                0 -> {
                    findViewById<AppCompatTextView>(R.id.info_edit_summary_view).gravity = Gravity.END or Gravity.CENTER_VERTICAL
                }
                // 1 text view 左对齐
                1 -> {
                    findViewById<AppCompatTextView>(R.id.info_edit_summary_view).gravity = Gravity.START or Gravity.CENTER_VERTICAL
                }
            }
        }

        // The TypedArray must be recycled, and only after every read above, because reading from
        // it after recycle is not allowed.
        typeArray.recycle()
    }

    /**
     * TextView.getLineCount returns 0 until the text has been laid out, so calling this before
     * layout gives 0.
     */
    fun getSummaryLineCount() = findViewById<AppCompatTextView>(R.id.info_edit_summary_view).lineCount

    /**
     * Expects a View visibility constant such as View.VISIBLE, View.INVISIBLE or View.GONE,
     * applied to the photo wall layout.
     */
    fun setDiamondsVisibility(mVisibility: Int) {
        findViewById<ConstraintLayout>(R.id.self_info_photo_wall_layout).visibility = mVisibility
    }

    fun setFlowLayoutContent(flowArray: Array<String>?) {
        LogUtil.d(TAG, "setFlowLayoutContent() flowArray size== ${flowArray?.size}")
        // A null or empty array returns early and leaves any earlier adapter in place, so old tags
        // stay visible.
        if (!flowArray.isNullOrEmpty()) {
            findViewById<TagFlowLayout>(R.id.info_edit_flow_layout)
                .setClickAble(false)
            findViewById<TagFlowLayout>(R.id.info_edit_flow_layout)
                .adapter = object : TagAdapter<String>(flowArray.toList()) {
                override fun getView(parent: FlowLayout?, position: Int, content: String?): View {
                    return createTagView(content)
                }
            }
        }
    }

    fun setSummaryColor(@ColorRes colorRes: Int) {
        LogUtil.d(TAG, "setSummaryColor()")
        findViewById<AppCompatTextView>(R.id.info_edit_summary_view)
            .setTextColor(ResourcesCompat.getColor(resources, colorRes, null))
    }

    fun setSummaryContent(summary: CharSequence?) {
        LogUtil.d(TAG, "setSummaryContent() summary== $summary")
        findViewById<AppCompatTextView>(R.id.info_edit_summary_view).text = summary
    }

    fun setSummaryGravity(gravity: Int) {
        LogUtil.d(TAG, "setSummaryGravity() gravity== $gravity")
        // CENTER_VERTICAL is always added, so passing Gravity.START gives START | CENTER_VERTICAL.
        findViewById<AppCompatTextView>(R.id.info_edit_summary_view).gravity = gravity or Gravity.CENTER_VERTICAL
    }

    private fun createTagView(s: String?): View {
        return TextView(context).apply {
            text = s
            setTextColor(ResourcesCompat.getColor(resources, R.color.color_969998, null))
            // The single-argument setTextSize uses sp units, so chips follow the user's font
            // scale.
            setTextSize(12f)
            setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            setBackgroundResource(R.drawable.common_shape_radius12_gray_bg)
        }
    }
}

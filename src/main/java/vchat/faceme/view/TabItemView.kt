package vchat.faceme.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import vchat.common.widget.UnreadTextView
import vchat.faceme.R

/**
 * Builds its children from layout_tab_icon and applies title, icon and text color from XML
 * attributes when present.
 */
class TabItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
  private val iconView: AppCompatImageView
  private val titleView: TextView
  private val red_dot: ImageView
  private val unread_text: UnreadTextView
  private val recommendCounts: AppCompatTextView

  /**
   * INVISIBLE keeps the icon's space, so the title stays put; recommendCounts uses GONE and frees
   * its space.
   */
  fun hideOrShowIcon(show: Boolean) {
    iconView.visibility = if (show) View.VISIBLE else View.INVISIBLE
  }

  fun hideOrShowRecommendCounts(show: Boolean) {
    recommendCounts.visibility = if (show) View.VISIBLE else View.GONE
  }

  fun setIcon(@DrawableRes id: Int) {
    iconView.setImageResource(id)
  }

  /**
   * null hides both badges, zero or below shows only the red dot, and a positive count shows only
   * the number.
   */
  fun setNumber(count: Int?) {
    val noShow = count == null
    val hideRedDot = !noShow && count!! <= 0
    val showUnreadText = !noShow && count!! > 0

    red_dot.visibility = if (hideRedDot) View.VISIBLE else View.GONE
    unread_text.visibility = if (showUnreadText) View.VISIBLE else View.GONE
    if(showUnreadText){
      unread_text.setNumber(count!!)
    }
  }

  fun setRecommendCounts(counts: String) {
    recommendCounts.setText(counts)
  }

  fun setTextColor(colors: ColorStateList) {
    titleView.setTextColor(colors)
  }

  fun setTitle(@StringRes id: Int) {
    setTitle(context.resources.getString(id))
  }

  fun setIcon(drawable: Drawable?) {
    iconView.setImageDrawable(drawable)
  }

  fun setTitle(value: CharSequence?) {
    titleView.setText(value)
  }

  init {
    val inflater = LayoutInflater.from(context)
    // Attaching to this must come before the findViewById calls below, which search this view's
    // own children.
    inflater.inflate(R.layout.layout_tab_icon, this)
    iconView = findViewById(R.id.image)
    titleView = findViewById(R.id.title)
    red_dot = findViewById(R.id.red_dot)
    unread_text = findViewById(R.id.unread_text)
    recommendCounts = findViewById(R.id.tv_recommend)
    // With no attributes, title, icon and the default text color are never applied.
    attrs?.let {
      val layoutAttrs = context.obtainStyledAttributes(attrs, R.styleable.TabItemView, 0, 0)
      // Styleable index 2 feeds the title, 0 the icon resource and 1 the text color resource.
      setTitle(layoutAttrs.getString(2))
      setIcon(layoutAttrs.getResourceId(0, 0))
      val textColor = layoutAttrs.getResourceId(1, R.color.selector_tab_text_color)
      ContextCompat.getColorStateList(context, textColor)?.let {
        setTextColor(it)
      }
      // Every read must come before recycle, which returns the array for reuse.
      layoutAttrs.recycle()
    }
  }
}

package vchat.common.task

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.kevin.core.imageloader.FaceImageView
import com.kevin.core.utils.DensityUtil

/**
 * One day of the seven-day check-in: its title, reward icon and reward title. Today's day is
 * selected; a day already claimed (status 1) is dimmed.
 */
class TaskDayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val title = TextView(context)
    private val icon = FaceImageView(context)
    private val iconTitle = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        val size = DensityUtil.dp2px(context, 40f)
        addView(title)
        addView(icon, LayoutParams(size, size))
        addView(iconTitle)
    }

    fun setData(info: TaskCheckContract.TaskInfo) {
        title.text = info.title
        icon.setImageUrl(info.icon)
        iconTitle.text = info.iconTitle
        isSelected = info.cur
        alpha = if (info.status == 1) 0.5f else 1f
    }
}

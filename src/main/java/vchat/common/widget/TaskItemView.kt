/*
 * Shows one task row. setTask copies the icon URL, name, description, button text and award into
 * child views. setBtnListener attaches the caller's click handler to the row's button. Both go
 * through findCachedView, so the two calls may happen in either order.
 */
package vchat.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView

import com.kevin.core.imageloader.FaceImageView

import vchat.common.R
import vchat.common.entity.TaskItemData

class TaskItemView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    private var viewCache: HashMap<Int, View?>? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_taskitem, this)
    }

    /**
     * The listener is set on task_btn alone, so taps elsewhere in the row are not forwarded.
     */
    fun setBtnListener(listener: View.OnClickListener) {
        (findCachedView(R.id.task_btn) as AppCompatButton).setOnClickListener(listener)
    }

    /**
     * The award is shown with a plus sign in front, so awardNum 20 displays as "+20".
     */
    fun setTask(task: TaskItemData) {
        (findCachedView(R.id.task_logo) as FaceImageView).setImageUrl(task.icon)
        (findCachedView(R.id.task_title) as AppCompatTextView).text = task.name
        (findCachedView(R.id.task_des) as AppCompatTextView).text = task.desc
        (findCachedView(R.id.task_btn) as AppCompatButton).text = task.btnText
        (findCachedView(R.id.task_reward) as AppCompatTextView).text = "+${task.awardNum}"
    }

    // Caches child views looked up by id
    fun findCachedView(id: Int): View? {
        // Creates the map on first use; a null lookup result is not treated as cached, so a
        // missing id is searched again each time.
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        var view = cache[id]
        if (view == null) {
            view = findViewById(id)
            cache[id] = view
        }
        return view
    }
}

/*
 * Shows a dialog that explains why a permission is needed, with its text picked from string
 * resources by permission name. The init block sets the layout and sizes the window to 80% of the
 * Activity's display width. It also pins the window to the top of the screen and turns off the
 * background dim. setContentForPermission then swaps the text and returns the dialog for chaining,
 * and isDialogAlive lets callers check whether the dialog and its Activity are still usable.
 */
package vchat.common.widget.dialog

import android.Manifest.permission
import android.Manifest.permission_group
import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import vchat.common.R

class UseInstructionDialog(mContext: Context) : BaseDialog(mContext) {
    /**
     * Holds the constructor context so isDialogAlive can test the owning Activity.
     */
    private var context: Context? = null
    /**
     * True only when the context is an Activity that is neither finishing nor destroyed and this
     * dialog is showing; a non-Activity context always yields false.
     */
    fun isDialogAlive(): Boolean {
        var alive = false
        val activityContext = context
        if (activityContext is android.app.Activity) {
            if (!activityContext.isFinishing) {
                if (!activityContext.isDestroyed && isShowing) {
                    alive = true
                }
            }
        }
        return alive
    }

    /**
     * 设置显示Content
     * @param permissionType permission
     */
    fun setContentForPermission(permissionType: String): UseInstructionDialog {
        // Handles READ_PHONE_STATE and the STORAGE, LOCATION and CAMERA groups; any other string
        // leaves the current text unchanged.
        when (permissionType) {
            permission.READ_PHONE_STATE -> {
                findViewById<AppCompatTextView>(R.id.dialog_use_instruction_content)!!.text =
                    getContext().getString(R.string.use_instruction_phone_content)
            }
            permission_group.STORAGE -> {
                findViewById<AppCompatTextView>(R.id.dialog_use_instruction_content)!!.text =
                    getContext().getString(R.string.use_instruction_storage_content)
            }
            permission_group.LOCATION -> {
                findViewById<AppCompatTextView>(R.id.dialog_use_instruction_content)!!.text =
                    getContext().getString(R.string.use_instruction_location_content)
            }
            permission_group.CAMERA -> {
                findViewById<AppCompatTextView>(R.id.dialog_use_instruction_content)!!.text =
                    getContext().getString(R.string.use_instruction_camera_content)
            }
        }
        return this
    }

    init {
        context = mContext
        setContentView(R.layout.use_instruction_layout)
        val metrics = DisplayMetrics()
        // Display metrics are read only from an Activity context.
        if (mContext is Activity) {
            mContext.windowManager
                .defaultDisplay.getMetrics(metrics)
        }
        val window = window
        val layoutParams = window?.attributes
        if (null != layoutParams) {
            // For a 1080-pixel-wide display the dialog is 864 pixels wide.
            layoutParams.width = (metrics.widthPixels * 0.8).toInt()
        }
        if (null != layoutParams) {
            layoutParams.gravity = Gravity.TOP
        }
        window?.attributes = layoutParams
        window?.setDimAmount(0f)
    }
}

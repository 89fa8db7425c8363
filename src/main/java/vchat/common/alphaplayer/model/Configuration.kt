package vchat.common.alphaplayer.model

import android.content.Context
import androidx.lifecycle.LifecycleOwner

/**
 * What PlayerController.create needs: a context, the owner whose lifecycle pauses, resumes and
 * releases the player, and the render view type.
 */
class Configuration(val context: Context, val lifecycleOwner: LifecycleOwner) {
    var viewType: AlphaVideoViewType = AlphaVideoViewType.GL_SURFACE_VIEW
}

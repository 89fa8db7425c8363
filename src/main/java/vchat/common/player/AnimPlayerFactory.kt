/*
 * Builds animation players by numeric type, either an alpha video view tied to a lifecycle owner
 * or an SVGA queue player. Both report completion to the given callback, and unknown types yield
 * null.
 */
package vchat.common.player

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.kevin.core.utils.LogUtil
import vchat.common.alphaplayer.AlphaPlayerView
import vchat.common.player.AnimPlayerContract.IPlayer
import vchat.common.player.AnimPlayerContract.IView

class AnimPlayerFactory {

    private fun createAlphaPlayer(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        callBack: IView
    ): IPlayer {
        val view = AlphaPlayerView(context)
        // Sets up the controller with the lifecycle owner and callback before the view is returned
        // as the player.
        view.initPlayerController(context, lifecycleOwner, callBack)
        return view
    }

    private fun createSvgaPlayer(context: Context, callBack: IView): IPlayer {
        // The callback is assigned after construction, and the second constructor argument is
        // null.
        val player = SvgaQueuePlayer(context, null)
        player.callBack = callBack
        return player
    }

    // type 1 creates an SVGA player, type 2 an alpha video player
    fun createAnimPlayer2(
        type: Int,
        context: Context,
        lifecycleOwner: LifecycleOwner,
        callBack: IView
    ): IPlayer? {
        LogUtil.log("AnimPlayerFactory", "createAnimPlayer() type== $type")
        return when (type) {
            2 -> {
                createAlphaPlayer(context, lifecycleOwner, callBack)
            }
            1 -> {
                createSvgaPlayer(context, callBack)
            }
            else -> {
                // Any other type, such as 0 or 3, returns no player, so callers must handle null.
                null
            }
        }
    }

}

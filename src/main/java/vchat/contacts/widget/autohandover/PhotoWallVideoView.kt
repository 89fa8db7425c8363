/*
 * A video view for the photo wall that differs from QttVideoView only by returning a fill-parent
 * aspect ratio from rendMode.
 */
package vchat.contacts.widget.autohandover

import android.content.Context
import com.qukan.media.player.utils.IQkmPlayer
import vchat.common.widget.QttVideoView

class PhotoWallVideoView : QttVideoView {
    constructor(context: Context) : super(context)

    override fun rendMode(): IQkmPlayer.AspectRatio {
        return IQkmPlayer.AspectRatio.AR_ASPECT_FILL_PARENT
    }
}

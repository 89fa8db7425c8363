/*
 * Contract between an animation player and the view that is told when playback completes.
 */
package vchat.common.player

import android.view.View

interface AnimPlayerContract {

    interface IPlayer {
        fun play(data: Any)
        fun stop()
        fun getView(): View

    }

    interface IView {
        fun onPlayComplete()
    }

}

package vchat.common.player

import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

interface SvgaPlayerContract {

    /**
     * entity is an SVGAVideoEntity when type is 1 and a File when type is 2.
     */
    interface View: ForegroundView {

        /**
         * @param type  动画类型 1:svga 2:video
         */
        fun onPlayAnim(type: Int, entity: Any)
    }

    /**
     * Loads an effect from its url and hands it to the view to play.
     */
    abstract class Presenter : ForegroundPresenter<View>()
}

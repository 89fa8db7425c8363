/*
 * Extends the controller contract with a way to supply a rendering Surface.
 */
package vchat.common.alphaplayer.controller

import android.view.Surface

interface IPlayerControllerExt : IPlayerController {
    fun setSurface(surface: Surface)
}

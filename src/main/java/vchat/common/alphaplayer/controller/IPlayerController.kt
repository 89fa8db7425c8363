/*
 * Minimal controller contract that exposes only a resume operation.
 */
package vchat.common.alphaplayer.controller

interface IPlayerController {
    fun resume()
}
